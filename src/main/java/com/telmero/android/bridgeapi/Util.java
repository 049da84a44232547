/*
 * Reports whether the device has any connected network by asking ConnectivityManager for every
 * network it knows and checking each one's NetworkInfo.
 */
package com.telmero.android.bridgeapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

public class Util {

    /**
     * @return true when any of the device's networks is connected
     */
    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) {
            // getNetworkInfo gives null for a network it no longer knows, so null counts as not
            // connected. The first connected network ends the scan, and an empty list gives false.
            NetworkInfo info = cm.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
