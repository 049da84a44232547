/*
 * Checks Util.isAnyNetworkConnected under Robolectric. The default network counts as connected,
 * and once the active network's info is marked disconnected the method returns false.
 */
package com.telmero.android.bridgeapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void networkConnectedOnlyWhileOneIsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Util.isAnyNetworkConnected(app));

        // the networks stay known, none of them connected
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        // Networks must still exist here, so the false that follows comes from the connected check
        // and not from an empty loop.
        assertTrue(cm.getAllNetworks().length > 0);
        assertFalse(Util.isAnyNetworkConnected(app));
    }
}
