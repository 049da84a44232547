/*
 * Runs a manual firmware check and install from one screen. onCreate binds the manager's service,
 * and the connect callback records the running build, chooses the .img or .zip package by SDK
 * level and enables the controls. buttonClicked disables the controls and then, on a worker
 * thread, fetches the remote build string through AMP360Client, compares it with the current
 * build, downloads the package and passes its path to the manager's upgradeSystem. The switches
 * set the dialog and force-upgrade flags that the worker reads. Every UI change is posted with
 * runOnUiThread, so the worker can report progress safely.
 */
package com.telmero.android.bridgeapi;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ys.rkapi.MyManager;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "BAT_MainActivity";

    /**
     * The server base comes from a system property with a default, and every URL below is built
     * from it once, at class load.
     */
    private static final String FIRMWARE_SERVER = System.getProperty("firmware.server", "https://firmware.example");
    private static final String FILE_PATH_IMG = Environment.getExternalStorageDirectory().getPath() + "/Download/update.img";
    private static final String DOWNLOAD_URL_IMG = FIRMWARE_SERVER + "/wp-content/uploads/firmware/update.img";
    private static final String FILE_PATH_ZIP = Environment.getExternalStorageDirectory().getPath() + "/Download/update.zip";
    private static final String DOWNLOAD_URL_ZIP = FIRMWARE_SERVER + "/wp-content/uploads/firmware/update.zip";
    /**
     * These two fields start on the .img pair; onConnect switches both to the .zip pair together,
     * so path and URL always match.
     */
    private String mDstFilePath = FILE_PATH_IMG;
    private String mRemoteFwDownloadUrl = DOWNLOAD_URL_IMG;
    private static final String REMOTE_FW_INFO_URL = FIRMWARE_SERVER + "/wp-content/uploads/firmware/firmware.txt";

    /**
     * Stays false in this class, so setUpdateSystemDelete always receives true.
     */
    private Boolean mKeepDownloadedPkg = false;
    /**
     * Written by the switch listeners on the UI thread and read later by the download thread.
     */
    private Boolean mShowFwDialog = false;

    private Button mBtFetch;
    private Switch mSwitchDialog;
    private Switch mSwitchForceUpgrade;
    private ConstraintLayout mProgressBarLayout;
    private TextView mTvInfo;
    private TextView mTvResult;

    private Boolean mForceUpgrade = false;
    private MyManager mManager;
    private String mCurrentBuild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mBtFetch = findViewById(R.id.btFetch);
        mTvInfo = findViewById(R.id.tvInfo);
        mTvResult = findViewById(R.id.tvResult);
        mSwitchDialog = findViewById(R.id.switchFwDialog);
        mSwitchForceUpgrade = findViewById(R.id.switchForceUpgrade);
        mProgressBarLayout = findViewById(R.id.progressBarLayout);

        mSwitchDialog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mShowFwDialog = isChecked;
                appendResult("Setting update: " + (isChecked ? "Show firmware install dialog" : "Do not show firmware install dialog"));
            }
        });

        mSwitchForceUpgrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mForceUpgrade = isChecked;
                appendResult("Setting update: Force firmware upgrade ? " + isChecked);
            }
        });

        // Binding the service completes asynchronously, and the connect callback below runs once
        // it finishes.
        mManager = MyManager.getInstance(this);
        mManager.bindAIDLService(this);

        mManager.setConnectClickInterface(new MyManager.ServiceConnectedInterface() {
            @Override
            public void onConnect() {
                // The only place mCurrentBuild is set. The download thread compares it with the
                // remote build string.
                mCurrentBuild = Build.DISPLAY;
                int ver = Build.VERSION.SDK_INT;
                // N_MR1 is API 25: for example, SDK 24 keeps update.img, while SDK 25 or higher
                // switches to update.zip.
                if (ver < Build.VERSION_CODES.N_MR1) {
                    appendInfo("Current build: " + Build.DISPLAY);
                    appendInfo("Android SDK version: " + ver + " | Require File 'update.img' For Upgrade\n");
                } else {
                    appendInfo("Current build: " + Build.DISPLAY);
                    appendInfo("Android SDK version: " + ver + " | Require File 'update.zip' For Upgrade");
                    mRemoteFwDownloadUrl = DOWNLOAD_URL_ZIP;
                    mDstFilePath = FILE_PATH_ZIP;
                }

                // The controls are enabled only here, after the service has connected.
                enableInteraction(true);
            }
        });
    }

    public void buttonClicked(View view) {

        // Clear previous messages
        clearResult();

        // From here on, every exit path re-enables the controls, including early returns and the
        // catch block.
        enableInteraction(false);

        // Get the remote build number
        appendResult("\n1. Reading remote firmware info...");
        // Checked on the UI thread before any worker starts, so an offline device never reaches
        // the network calls.
        if(!Util.isAnyNetworkConnected(this)) {
            appendResult("2. ERROR. Network is off, please check your network connection");
            enableInteraction(true);
            return;
        }

        // 1. checking firmware version
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking call; running it on this worker thread keeps the UI thread free.
                    String remoteBuild = AMP360Client.getInstance(getApplicationContext()).fetchFileInfoFromUrl(REMOTE_FW_INFO_URL);
                    if(remoteBuild == null) {
                        appendResult("2. ERROR. Cannot read remote firmware info");
                        enableInteraction(true);
                        return;
                    }
                    appendResult("2. Remote build: " + remoteBuild);

                    // Exact string equality: any difference, even a newer or older build, counts
                    // as an update. When the strings are equal, the download still goes ahead if
                    // force-upgrade is on.
                    if(!mCurrentBuild.equals(remoteBuild)) {
                        appendResult("3. Firmware update available!");
                    }
                    else {
                        appendResult("3. Your firmware is up to date！");
                        if(!mForceUpgrade) {
                            enableInteraction(true);
                            return;
                        }
                    }

                    // 2. Download the firmware package
                    appendResult("4. Downloading now, the process may takes up to 30 minutes");

                    // The download blocks this thread for its whole length, and the read timeout
                    // only fails it if data stops arriving.
                    boolean ret = AMP360Client.getInstance(getApplicationContext()).downloadImgFileFromUrl(mRemoteFwDownloadUrl, mDstFilePath);

                    // Check the download result
                    if(!ret) {
                        appendResult("5. Download error");
                        enableInteraction(true);
                    }
                    else {
                        // 3. Download firmware file successful
                        appendResult("5. Download successful");

                        // The file is checked again before its path is handed to the manager.
                        if (new File(mDstFilePath).exists()) {

                            // Both options are set before upgradeSystem is called so that this
                            // install uses them.
                            mManager.setUpdateSystemDelete(!mKeepDownloadedPkg);
                            mManager.setUpdateSystemWithDialog(mShowFwDialog);
                            mManager.upgradeSystem(mDstFilePath);

                            appendResult("6. Firmware upgrading...");

                            // Turn interaction back on once the upgrade has been started
                            enableInteraction(true);
                        } else {
                            appendResult("6. Firmware upgrade error: Cannot find copied firmware file");
                            enableInteraction(true);
                        }
                    }
                }
                catch (Exception e) {
                    appendResult("Error, exception: " + e);
                    enableInteraction(true);
                }
            }
        }).start();
    }

    /**
     * Public and posted to the UI thread, so the worker thread can call it. The progress layout is
     * shown exactly while the controls are disabled.
     */
    public void enableInteraction(final boolean enable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBtFetch.setEnabled(enable);
                mSwitchDialog.setEnabled(enable);
                mSwitchForceUpgrade.setEnabled(enable);
                mProgressBarLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Logging happens right away on the calling thread, but the text append is queued to the UI
     * thread.
     */
    private void appendResult(final String message) {
        Log.d(TAG, message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvResult.append(message + "\n");
            }
        });
    }

    /**
     * Posted like the appends, so when the same thread later calls appendResult, the clear runs
     * first.
     */
    private void clearResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvResult.setText("");
            }
        });
    }

    /**
     * Writes to the info view, which holds the device build details, while appendResult writes to
     * the result view.
     */
    private void appendInfo(final String message) {
        Log.d(TAG, message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvInfo.append(message + "\n");
            }
        });
    }
}
