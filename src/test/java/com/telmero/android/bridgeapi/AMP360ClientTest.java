/*
 * Checks under Robolectric with a MockWebServer that AMP360Client reports failure instead of data.
 * A 500 for the info text gives null, a 404 for the download gives false and creates no file, and
 * a stopped server again gives null.
 */
package com.telmero.android.bridgeapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AMP360ClientTest {

    @Test
    public void unsuccessfulAnswerOrNetworkErrorGivesNoTextAndNoFile() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Responses are served in queue order, so the info fetch gets the 500 and the download
            // gets the 404.
            server.enqueue(new MockResponse().setResponseCode(500).setBody("server error"));
            server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
            AMP360Client client = AMP360Client.getInstance(RuntimeEnvironment.getApplication());
            File dst = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.zip");

            String info = server.url("/firmware.txt").toString();

            assertNull(client.fetchFileInfoFromUrl(info));
            assertFalse(client.downloadImgFileFromUrl(server.url("/update.zip").toString(), dst.getPath()));
            assertFalse(dst.exists());

            // After shutdown nothing answers on the port, so this fetch goes down the
            // network-error path rather than an HTTP status.
            server.shutdown();
            assertNull(client.fetchFileInfoFromUrl(info));
        }
    }
}
