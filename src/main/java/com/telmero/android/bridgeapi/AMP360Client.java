/*
 * Keeps one shared OkHttp client for blocking GET requests: one call returns a response body as
 * text, the other streams a response body into a local file. getInstance creates the single
 * instance on its first call, storing the application context and building the client through
 * init, so both request methods rely on that call having run first. Non-success status codes and
 * I/O failures are logged and reported as null or false instead of being thrown. Each request
 * blocks the calling thread, which is why MainActivity runs them on a worker thread.
 */
package com.telmero.android.bridgeapi;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 1. Set timeout of OKHttpClient
 * 2.fetchFileInfoFromUrl, download txt file from {url} and return its content, or null when it cannot be read
 * 3.downloadImgFileFromUrl, download file from {url} to {dstFileFullPath}
 */
public class AMP360Client {
    private static final String TAG = "BAT_AMP360Client";

    /**
     * the client timeout */
    private static final int DEFAULT_TIMEOUT = 40;
    /**
     * The read timeout limits the gap between successive reads, not the whole transfer, so a long
     * download can run well past 30 seconds as long as data keeps arriving.
     */
    private static final int READ_TIMEOUT = 30;

    /**
     * Volatile so that a thread reading the reference sees the instance only after it is fully
     * built.
     */
    private static volatile AMP360Client soleInstance = null;
    private final Context mContext;
    private OkHttpClient okHttpClient = null;

    private AMP360Client(Context context) {

        mContext = context;
    }
    /**
     * Synchronized so two threads cannot both find the field null and build two instances. A
     * context passed after the first call is ignored.
     */
    public static synchronized AMP360Client getInstance(Context context) {
        if (soleInstance == null) {
            // The application context is kept because the instance outlives any single activity
            // that calls this.
            soleInstance = new AMP360Client(context.getApplicationContext());
            soleInstance.init();
        }
        return soleInstance;
    }

    private void init() {

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns the whole response body as a string, or null for a non-2xx status or an IOException.
     */
    public String fetchFileInfoFromUrl(String url) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Log.d(TAG, "------ Send GET data to AMP 360 server\nUrl : " + url);

        String output = null;

        // Try-with-resources closes the response on every path, which releases its connection.
        try (Response response = okHttpClient.newCall(request).execute()) {
            if(response.isSuccessful()) {
                // The entire body is read into memory, so this suits small text files only.
                output = Objects.requireNonNull(response.body()).string();
                Log.d(TAG, "output: " + output);
            }
            else {
                Log.e(TAG, "OkHttp call response is not successful, response = " + response);
            }
        }
        catch (IOException e) {
            Log.e(TAG, "IOException e: " + e);
        }

        return output;
    }

    public boolean downloadImgFileFromUrl(String url, String dstFileFullPath) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Log.d(TAG, "------ Send GET data to AMP 360 server\nUrl : " + url);

        try (Response response = okHttpClient.newCall(request).execute()) {
            if(response.isSuccessful()) {
                Log.d(TAG, "Data Downloading...");
                File downloadedFile = new File(dstFileFullPath);
                // Okio.sink opens the file for writing, which replaces any existing file at that
                // path. The body is streamed in chunks rather than loaded all at once.
                try (BufferedSink sink = Okio.buffer(Okio.sink(downloadedFile))) {
                    long data = sink.writeAll(response.body().source());
                    Log.d(TAG, "writeAll, data = " + data);
                }

                // True is returned only after writeAll finished and the sink was closed, which
                // flushes its buffer to the file.
                return true;
            }
            else {
                Log.e(TAG, "OkHttp call response is not successful, response = " + response);
            }
        }
        catch (IOException e) {
            Log.e(TAG, "IOException e: " + e);
        }
        
        return false;
    }
}
