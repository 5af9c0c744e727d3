/*
 * Drives the launcher through its steps: the usage access dialog and its settings round trip, the
 * READ_PHONE_STATE request with its denial, retry and do-not-ask-again paths, and the 3-second
 * wait before HomeActivity. Each test starts from a zero splash-exit counter and moves the main
 * looper by hand, so posted work and delays run only when the test says. Permission answers come
 * back as activity results, the way the system delivers them.
 */
package com.CalveZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.CalveZo.constants.Constants;
import com.CalveZo.constants.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String READ_PHONE_STATE = android.Manifest.permission.READ_PHONE_STATE;
    /**
     * The action of the intent that a permission request starts, which the shadow records as the
     * next started activity.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private Application app;

    @Before
    public void setUp() {
        // googleCount is static and the splash changes it, so each test resets it before relying
        // on its parity.
        Constants.googleCount = 0;
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work the splash posted during setup, such as committing the dialog fragment,
        // but not the 3-second delay.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static AlertDialog usageAccessDialog(SplashActivity splash) {
        // Finds the dialog fragment among the splash's fragments. It must not be cancelable, so
        // neither back nor an outside tap can dismiss it.
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SplashActivity.UsageAcessDialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                assertFalse(dialogFragment.isCancelable());
                return (AlertDialog) dialogFragment.getDialog();
            }
        }
        return null;
    }

    @Test
    public void startsUnderMyAppAndLoadsBothInterstitials() {
        SplashActivity splash = startSplash();

        assertTrue(splash.getApplication() instanceof MyApp);
        // MyApp.onCreate set this field, so it must be the very Application the splash runs under.
        MyApp myApp = Constants.myApp;
        assertSame(splash.getApplication(), myApp);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        // Both interstitials take their ids from string resources: the Google one as its ad unit
        // id, the Facebook one as its placement id.
        assertEquals(app.getString(R.string.interstitial_full_screen), myApp.mInterstitialAd.getAdUnitId());
        assertEquals(app.getString(R.string.interstitial_full_screen_facebook), myApp.fInterstitialAd.getPlacementId());
    }

    @Test
    public void withoutUsageAccessTheDialogSendsToSettingsAndChecksAgainOnReturn() {
        // With usage access ignored, the splash shows the dialog instead of the permission
        // request.
        HomeActivityTest.setUsageAccess(AppOpsManager.MODE_IGNORED);
        SplashActivity splash = startSplash();
        ShadowActivity shadow = shadowOf(splash);

        AlertDialog dialog = usageAccessDialog(splash);
        assertTrue(dialog.isShowing());
        assertEquals("Usage Access Permission",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button opens the usage access settings for a result, so returning calls
        // back into the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());

        // Back, still denied: the dialog shows again.
        shadow.receiveResult(settings, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = usageAccessDialog(splash);
        assertTrue(again.isShowing());

        // Back, granted: on to the phone-state step.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Access is granted while the settings page is open, before its result arrives.
        HomeActivityTest.setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
    }

    /** Answers the pending permission request the way the system does, through the activity's results. */
    private static void answerPhoneStateRequest(ShadowActivity shadow, int grantResult) {
        Intent request = shadow.getNextStartedActivity();
        assertEquals(REQUEST_PERMISSIONS, request.getAction());
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{READ_PHONE_STATE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grantResult});
        // The grant results travel in the extras the platform reads when it turns a permission
        // activity result into onRequestPermissionsResult.
        shadow.receiveResult(request, Activity.RESULT_OK, answer);
    }

    @Test
    public void requestsPhoneStateUntilGrantedThenOpensHomeAtOnce() {
        SplashActivity splash = startSplash();
        ShadowActivity shadow = shadowOf(splash);
        // The splash asks for READ_PHONE_STATE under request code 100 as soon as it starts, since
        // the permission is not granted yet.
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        assertEquals(READ_PHONE_STATE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // After a plain denial the system may ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        answerPhoneStateRequest(shadow, PackageManager.PERMISSION_DENIED);
        answerPhoneStateRequest(shadow, PackageManager.PERMISSION_GRANTED);
        // No looper time has passed, so home opened from the grant itself, not from the delay.
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterDoNotAskAgainSendsToTheAppSettingsAndChecksAgainOnReturn() {
        SplashActivity splash = startSplash();
        ShadowActivity shadow = shadowOf(splash);

        // The system answers at once and won't ask again: the app's settings page is the way on.
        answerPhoneStateRequest(shadow, PackageManager.PERMISSION_DENIED);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The page is for this app, named by a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(shadow.getNextStartedActivity());

        // The permission is granted on the settings page, so returning then leads to the timed
        // path.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        shadow.receiveResult(settings, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashShownWhileTheCounterIsOddAlsoOpensHome() {
        // On a grant.
        Constants.googleCount = 1;
        SplashActivity splash = startSplash();
        answerPhoneStateRequest(shadowOf(splash), PackageManager.PERMISSION_GRANTED);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // After the 3 s wait.
        Constants.googleCount = 1;
        // Granted up front, so the splash goes straight to its timed wait.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        splash = startSplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The one exit after the wait raised the counter from 1 to 2.
        assertEquals(2, Constants.googleCount);
    }

    @Test
    public void withBothGrantedOpensHomeAfterThreeSeconds() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        SplashActivity splash = startSplash();
        ShadowActivity shadow = shadowOf(splash);

        // At 2 s the delay has not run yet, which pins the wait to between 2 and 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        assertTrue(splash.isFinishing());
        // Starting from 0, this single exit through the wait adds 1.
        assertEquals(1, Constants.googleCount);
    }
}
