/*
 * Drives MainActivity end to end under Robolectric against one MockWebServer. The server answers
 * each request path with whatever body the test put in the shared files map, and with 404 for
 * anything else. Each test opens the activity and taps controls through Launcher.tap, which runs
 * the main looper until the fetch button is enabled again. It then checks the tvInfo or tvResult
 * text, the MyManager log line and that every control is back on. The server starts once per
 * class, and its address is published as a system property before any activity loads.
 */
package com.telmero.android.bridgeapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Path prefix under which the tests place firmware.txt and update.zip so the activity finds
     * them.
     */
    private static final String FIRMWARE_PATH = "/wp-content/uploads/firmware/";
    /**
     * Static so the dispatcher built in the static setup can read it. It is cleared before each
     * test so one test's bodies never reach another.
     */
    private static final Map<String, String> files = new HashMap<>();
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only an exact path match is served. A missing key becomes a 404, which is how
                // tests make the info or the image unavailable.
                String body = files.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // The server must be started before getPort gives the port it is bound to.
        server.start();
        // MainActivity reads its server once, when it first loads
        System.setProperty("firmware.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    @Before
    public void clearFiles() {
        files.clear();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True only when the fetch button and both switches are enabled and the progress layout is
     * gone, meaning no fetch is still running.
     */
    private static boolean controlsEnabled(MainActivity activity) {
        return activity.findViewById(R.id.btFetch).isEnabled()
                && activity.findViewById(R.id.switchFwDialog).isEnabled()
                && activity.findViewById(R.id.switchForceUpgrade).isEnabled()
                && activity.findViewById(R.id.progressBarLayout).getVisibility() == View.GONE;
    }

    @Test
    public void startShowsBuildAndEnablesControlsOnceDeviceConnects() {
        MainActivity activity = Launcher.open();

        // Expects the device build and SDK level 35 as the test environment reports it. Controls
        // must already be enabled right after open.
        assertEquals("Current build: " + Build.DISPLAY + "\n"
                + "Android SDK version: 35 | Require File 'update.zip' For Upgrade\n", text(activity, R.id.tvInfo));
        assertTrue(controlsEnabled(activity));
    }

    @Test
    public void switchesAppendTheirSettings() throws InterruptedException {
        MainActivity activity = Launcher.open();

        // The dialog switch is tapped twice, so both its on and off messages appear. The force
        // switch then reports its new value, true.
        Launcher.tap(activity, R.id.switchFwDialog);
        Launcher.tap(activity, R.id.switchFwDialog);
        Launcher.tap(activity, R.id.switchForceUpgrade);

        assertEquals("Setting update: Show firmware install dialog\n"
                + "Setting update: Do not show firmware install dialog\n"
                + "Setting update: Force firmware upgrade ? true\n", text(activity, R.id.tvResult));
    }

    @Test
    public void checkFindsUpdateThenDownloadsAndHandsItToTheDevice() throws Exception {
        // A build name different from Build.DISPLAY makes the check see an update and go on to
        // download update.zip.
        files.put(FIRMWARE_PATH + "firmware.txt", "NEW-BUILD");
        files.put(FIRMWARE_PATH + "update.zip", "firmware bytes");
        MainActivity activity = Launcher.open();

        // Turns the install dialog on, which the upgrade log line must then report as dialog=true.
        Launcher.tap(activity, R.id.switchFwDialog);
        Launcher.tap(activity, R.id.btFetch);

        assertEquals("\n1. Reading remote firmware info...\n"
                + "2. Remote build: NEW-BUILD\n"
                + "3. Firmware update available!\n"
                + "4. Downloading now, the process may takes up to 30 minutes\n"
                + "5. Download successful\n"
                + "6. Firmware upgrading...\n", text(activity, R.id.tvResult));
        // The upgrade request is checked through MyManager's log line. The path must end in
        // Download/update.zip, and both flags must be true.
        Matcher upgrade = Pattern.compile("upgradeSystem: (.*/Download/update\\.zip) delete=true dialog=true")
                .matcher(ShadowLog.getLogsForTag("MyManager").get(0).msg);
        assertTrue(upgrade.matches());
        // Reads the file at the logged path to prove the served body was written there unchanged.
        assertEquals("firmware bytes", new String(Files.readAllBytes(Paths.get(upgrade.group(1))), StandardCharsets.UTF_8));
        assertTrue(controlsEnabled(activity));
    }

    @Test
    public void upToDateStopsAtTheCheckUnlessForced() throws Exception {
        // firmware.txt equal to the current build makes the check report up to date and stop
        // before step 4.
        files.put(FIRMWARE_PATH + "firmware.txt", Build.DISPLAY);
        files.put(FIRMWARE_PATH + "update.zip", "firmware bytes");
        MainActivity activity = Launcher.open();

        Launcher.tap(activity, R.id.btFetch);

        // endsWith is used because tvResult keeps the lines of earlier fetches. The second run's
        // lines follow the first's.
        assertTrue(text(activity, R.id.tvResult).endsWith("2. Remote build: " + Build.DISPLAY + "\n"
                + "3. Your firmware is up to date！\n"));
        assertTrue(controlsEnabled(activity));

        // With the force switch on, the same up-to-date result goes on to download and upgrade.
        Launcher.tap(activity, R.id.switchForceUpgrade);
        Launcher.tap(activity, R.id.btFetch);

        assertTrue(text(activity, R.id.tvResult).endsWith("3. Your firmware is up to date！\n"
                + "4. Downloading now, the process may takes up to 30 minutes\n"
                + "5. Download successful\n"
                + "6. Firmware upgrading...\n"));
    }

    @Test
    public void unreadableFirmwareInfoShowsErrorWithoutDownload() throws InterruptedException {
        // Only update.zip is served, so firmware.txt gets a 404. The flow must stop at step 2
        // without asking the device to upgrade.
        files.put(FIRMWARE_PATH + "update.zip", "firmware bytes");
        MainActivity activity = Launcher.open();

        Launcher.tap(activity, R.id.btFetch);

        assertEquals("\n1. Reading remote firmware info...\n"
                + "2. ERROR. Cannot read remote firmware info\n", text(activity, R.id.tvResult));
        assertTrue(ShadowLog.getLogsForTag("MyManager").isEmpty());
        assertTrue(controlsEnabled(activity));
    }

    @Test
    public void failedDownloadShowsErrorAndEnablesControls() throws InterruptedException {
        // The info shows a newer build but update.zip is missing. The download therefore fails at
        // step 5, and no upgrade is logged.
        files.put(FIRMWARE_PATH + "firmware.txt", "NEW-BUILD");
        MainActivity activity = Launcher.open();

        Launcher.tap(activity, R.id.btFetch);

        assertTrue(text(activity, R.id.tvResult).endsWith("4. Downloading now, the process may takes up to 30 minutes\n"
                + "5. Download error\n"));
        assertTrue(ShadowLog.getLogsForTag("MyManager").isEmpty());
        assertTrue(controlsEnabled(activity));
    }

    @Test
    public void noNetworkShowsErrorAndEnablesControls() throws InterruptedException {
        MainActivity activity = Launcher.open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network disconnected. The request count taken next lets the test prove
        // the fetch never reached the server.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        int requests = server.getRequestCount();

        Launcher.tap(activity, R.id.btFetch);

        assertEquals("\n1. Reading remote firmware info...\n"
                + "2. ERROR. Network is off, please check your network connection\n", text(activity, R.id.tvResult));
        // An unchanged count means the activity stopped before sending any request.
        assertEquals(requests, server.getRequestCount());
        assertTrue(controlsEnabled(activity));
    }
}
