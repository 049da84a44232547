/*
 * Stand-in for the board maker's system-service SDK (com.ys.rkapi.MyManager), which binds the
 * device's own service and installs firmware. The device is not rebuilt here: binding "connects"
 * at once and calls back onConnect on the main thread, and the upgrade calls only log what the
 * device was asked to do.
 */
package com.ys.rkapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MyManager {
    private static final String TAG = "MyManager";

    private static MyManager instance;

    private ServiceConnectedInterface connectInterface;
    private boolean deleteAfterUpdate;
    private boolean updateWithDialog;

    public interface ServiceConnectedInterface {
        void onConnect();
    }

    public static synchronized MyManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyManager();
        }
        return instance;
    }

    public void bindAIDLService(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connectInterface != null) {
                    connectInterface.onConnect();
                }
            }
        });
    }

    public void setConnectClickInterface(ServiceConnectedInterface connectInterface) {
        this.connectInterface = connectInterface;
    }

    public void setUpdateSystemDelete(boolean delete) {
        deleteAfterUpdate = delete;
    }

    public void setUpdateSystemWithDialog(boolean dialog) {
        updateWithDialog = dialog;
    }

    public void upgradeSystem(String path) {
        Log.i(TAG, "upgradeSystem: " + path + " delete=" + deleteAfterUpdate + " dialog=" + updateWithDialog);
    }
}
