package com.telmero.android.bridgeapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The app's start here: opens MainActivity in Robolectric, taps the views named in -Dtaps in
 * order (waiting after each tap until the controls are enabled again) and prints both texts.
 * Run with: mvn -q test -Dtest=Launcher [-Dtaps=switchForceUpgrade,btFetch] [-Dfirmware.server=URL]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final long TAP_TIMEOUT_MS = 120_000;

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = open();
        // An unset or empty taps property gives one empty entry, which is skipped. A misspelled
        // name resolves to id 0, and tap then fails on a null view.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                tap(activity, activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
            }
        }
        System.out.println("---- tvInfo\n" + ((TextView) activity.findViewById(R.id.tvInfo)).getText());
        System.out.println("---- tvResult\n" + ((TextView) activity.findViewById(R.id.tvResult)).getText());
    }

    /** Makes the Download/ folder that a device has (where MainActivity fixed it) and opens the app. */
    static MainActivity open() {
        // Read by reflection so the folder always matches the path MainActivity holds.
        String zipPath = ReflectionHelpers.getStaticField(MainActivity.class, "FILE_PATH_ZIP");
        new File(zipPath).getParentFile().mkdirs();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a view, then runs the main looper until the controls are enabled again. */
    static void tap(Activity activity, int id) throws InterruptedException {
        // btFetch being enabled again is the sign that work has finished, whichever view was
        // tapped.
        View button = activity.findViewById(R.id.btFetch);
        activity.findViewById(id).performClick();
        // The loop runs at least once, so tasks posted by the click are drained even when nothing
        // gets disabled. Sleeping gives work from other threads time to post back. At the timeout
        // it returns without failing, and the caller's asserts catch the stall.
        long end = System.currentTimeMillis() + TAP_TIMEOUT_MS;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!button.isEnabled() && System.currentTimeMillis() < end);
    }
}
