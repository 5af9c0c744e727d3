/*
 * Checks that DailyDatausesActivity, started directly on the recorded device, shows the same rows
 * as the home screen and its toasts. Also checks that without usage access it opens the settings.
 */
package com.CalveZo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyDatausesActivityTest {

    @Test
    public void listsTheSameRowsAndToastsTheCounts() {
        long now = System.currentTimeMillis();
        AppStart.installDevice(now);
        DailyDatausesActivity activity = Robolectric.buildActivity(DailyDatausesActivity.class).setup().get();

        // expectedRows is keyed to the same now that installDevice received, so the dates and
        // windows line up.
        String[][] expected = HomeActivityTest.expectedRows(now);
        assertArrayEquals(expected, AppStart.rows(activity.findViewById(R.id.speedListView)));
        long mobile7 = 0;
        for (int d = 0; d < 7; d++) {
            mobile7 += AppStart.mobileBytes(d);
        }
        // This sums mobile days 0 to 6: 100 + 200 + ... + 700 KB = 2800 KB, which is 2867200
        // bytes, shown as a raw number rather than formatted.
        assertTrue(ShadowToast.showedToast("7 day = " + mobile7));
        // The latest toast reads 11, the same as the number of rows expectedRows builds.
        assertEquals("11", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutUsageAccessOpensSettingsAndToastsZero() {
        AppStart.installDevice(System.currentTimeMillis());
        HomeActivityTest.setUsageAccess(AppOpsManager.MODE_IGNORED);
        DailyDatausesActivity activity = Robolectric.buildActivity(DailyDatausesActivity.class).setup().get();

        HomeActivityTest.assertSettingsOpened(activity);
        assertEquals("0", ShadowToast.getTextOfLatestToast());
    }
}
