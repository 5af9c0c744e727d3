/*
 * Shared fixtures for the app's tests. installDevice fakes the recorded traffic and the SIM, and
 * the byte helpers give each day's amounts. rows reads a list's cells, which HomeActivityTest and
 * DailyDatausesActivityTest compare with their expected rows.
 */
package com.CalveZo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import device.RecordedNetworkStatsManager;

/**
 * Starts the app in its host, Robolectric: `mvn -B -q test -Dtest=AppStart`. Does the host's part
 * (a device with recorded traffic, a SIM and READ_PHONE_STATE), starts the launcher, follows it to
 * the home screen and prints the rows of its list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Serves both as the SIM's id and as the id on every mobile sample, so mobile queries made for
     * this id match those samples.
     */
    static final String SUBSCRIBER_ID = "310260000000001";
    static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Installs the device's network statistics service with 40 days of traffic recorded half a day
     * into each rolling 24-hour window before now: day d brings (d + 1) MB over wifi and (d + 1) *
     * 100 KB over mobile. Also sets the SIM's subscriber id.
     */
    static void installDevice(long now) {
        Application app = RuntimeEnvironment.getApplication();
        RecordedNetworkStatsManager stats = new RecordedNetworkStatsManager(app);
        for (int d = 0; d < 40; d++) {
            // Going back half a day puts sample d strictly inside the window [now - (d+1) days,
            // now - d days); for example, d = 0 sits 12 hours before now.
            long time = now - d * DAY - DAY / 2;
            stats.record(ConnectivityManager.TYPE_WIFI, "", time, wifiBytes(d));
            stats.record(ConnectivityManager.TYPE_MOBILE, SUBSCRIBER_ID, time, mobileBytes(d));
        }
        // Replaces the service the app fetches, so its queries are answered from these samples.
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, stats);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(SUBSCRIBER_ID);
    }

    static long wifiBytes(int day) {
        // Day 0 gives 1 MB and day 6 gives 7 MB; the L suffixes keep the product in long.
        return (day + 1) * 1024L * 1024L;
    }

    static long mobileBytes(int day) {
        return (day + 1) * 100L * 1024L;
    }

    /** The text of each of the list's rows: title, wifi, mobile, total. */
    static String[][] rows(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        String[][] rows = new String[adapter.getCount()][];
        for (int i = 0; i < rows.length; i++) {
            View row = adapter.getView(i, null, listView);
            rows[i] = new String[]{text(row, R.id.txtTitle), text(row, R.id.txtWIFI),
                    text(row, R.id.txtMOBILE), text(row, R.id.txtTOTAL)};
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void start() {
        installDevice(System.currentTimeMillis());
        // The permission is granted before the launcher starts, so the splash skips the
        // phone-state request and takes its timed path to home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's 3-second wait, after which it has started HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Builds home from the intent the splash started, the way the system would launch it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        for (String[] row : rows(home.findViewById(R.id.speedListView))) {
            System.out.println(String.join("\t", row));
        }
    }
}
