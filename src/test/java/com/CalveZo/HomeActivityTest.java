/*
 * Checks what the home screen lists for the traffic AppStart records, and that without usage
 * access it opens the usage access settings and leaves the list empty. Its helpers for expected
 * rows, usage access and the settings check also serve DailyDatausesActivityTest.
 */
package com.CalveZo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;

import com.CalveZo.constants.Constants;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private long now;

    @Before
    public void setUp() {
        // The same now feeds installDevice and expectedRows, so each sample's window matches a
        // row.
        now = System.currentTimeMillis();
        AppStart.installDevice(now);
    }

    /**
     * The 11 rows the data usage screens must show for the traffic AppStart.installDevice recorded:
     * sample d lies in the 24-hour window ending d days before now.
     */
    static String[][] expectedRows(long now) {
        String[][] rows = new String[11][];
        for (int i = 0; i < 9; i++) {
            // Row i is dated i days back in the default time zone, and day i's sample sits inside
            // that row's window.
            rows[i] = row(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(now - i * AppStart.DAY)),
                    AppStart.wifiBytes(i), AppStart.mobileBytes(i));
        }
        // The 30-day row counts samples from one calendar month ago in UTC, so how many it holds
        // follows the month's length.
        Calendar monthAgo = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        monthAgo.setTimeInMillis(now);
        monthAgo.add(Calendar.MONTH, -1);
        long wifi7 = 0, mobile7 = 0, wifi30 = 0, mobile30 = 0;
        // Sample d lies at now - d days - 12 h. In a 30-day month d runs 0 to 29, because d = 30
        // falls 12 h short; in a 31-day month it runs 0 to 30.
        for (int d = 0; now - d * AppStart.DAY - AppStart.DAY / 2 >= monthAgo.getTimeInMillis(); d++) {
            // The first seven samples, d 0 to 6, also make up the 7-day row.
            if (d < 7) {
                wifi7 += AppStart.wifiBytes(d);
                mobile7 += AppStart.mobileBytes(d);
            }
            wifi30 += AppStart.wifiBytes(d);
            mobile30 += AppStart.mobileBytes(d);
        }
        rows[9] = row("Last 7 days", wifi7, mobile7);
        rows[10] = row("Last 30 days", wifi30, mobile30);
        return rows;
    }

    private static String[] row(String title, long wifi, long mobile) {
        return new String[]{title, Constants.getFileSize(wifi), Constants.getFileSize(mobile), Constants.getFileSize(wifi + mobile)};
    }

    static void setUsageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Setting MODE_IGNORED here makes the screens open the usage access settings, as the tests
        // below expect.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    static void assertSettingsOpened(Activity activity) {
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void listsReceivedBytesPerWindowWithTheBanner() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertArrayEquals(expectedRows(now), AppStart.rows(home.findViewById(R.id.speedListView)));
        // The banner view must be the banner container's first child.
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void withoutUsageAccessOpensSettingsAndListsNothing() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertSettingsOpened(home);
        // The adapter must be set even when nothing is listed; an empty adapter is expected, not a
        // missing one.
        assertEquals(0, ((ListView) home.findViewById(R.id.speedListView)).getAdapter().getCount());
    }
}
