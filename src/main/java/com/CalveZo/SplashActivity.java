/*
 * Runs the splash screen's permission gate, then moves on to HomeActivity. onCreate starts ad
 * loading through Constants.myApp and calls checkPermissions. On API 23 and up, that shows a
 * non-cancelable dialog until usage access is granted, and each return from a settings screen
 * reruns checkPermissions through onActivityResult; below API 23, checkPermissions takes no
 * action. With usage access granted, startService asks for READ_PHONE_STATE if it is missing. Once
 * that is held, the shared Constants.googleCount chooses between an interstitial and going
 * straight to HomeActivity, and the forward path ends in callnextActivity.
 */
package com.CalveZo;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.CalveZo.constants.Constants;
import com.google.android.gms.ads.AdListener;

public class SplashActivity extends AppCompatActivity {
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Ad loading starts here so that an interstitial may already be loaded by the time
        // googleInterstialShow checks isLoaded.
        Constants.myApp.loadGoogleAd();
        Constants.myApp.loadFacebookAd();

        progressBar=findViewById(R.id.progressBar);
        checkPermissions();
    }

    /**
     * One request code serves the phone-state request and both settings launches;
     * onRequestPermissionsResult acts only on this value, and onActivityResult ignores it.
     */
    private static final int REQUEST_READ_PHONE_STATE = 100;

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The interstitial path runs only while the shared counter is even; otherwise
                    // the next activity opens directly. The counter increments either way.
                    if (Constants.googleCount % 2 == 0) {
                        googleInterstialShow();
                    } else {
                        callnextActivity();
                    }
                    Constants.googleCount++;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                    // A denial the system may still ask about re-requests at once.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_READ_PHONE_STATE);

                } else {
                    // The user chose not to be asked again, so only the app's settings can grant it;
                    // the result returns to onActivityResult, which rechecks.
                    startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)), REQUEST_READ_PHONE_STATE);
                }
                return;
        }
    }

    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Usage access cannot be granted through a runtime prompt, so the dialog sends the
            // user to the system settings screen. commitAllowingStateLoss avoids the exception a
            // plain commit throws when the activity's state has already been saved.
            if (!hasUsageStatsPermission()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                UsageAcessDialogFragment dialogFragment = new UsageAcessDialogFragment();
                dialogFragment.setCancelable(false);
                ft.add(dialogFragment, null);
                ft.commitAllowingStateLoss();
            } else {
                Log.e("checkPermissions", "enter");
                startService();
            }
        }
    }

    /**
     * Starts no service; it only checks READ_PHONE_STATE, which getSubscriberId in
     * DailyDatausesActivity relies on, and requests it if missing, with the reply arriving in
     * onRequestPermissionsResult.
     */
    public void startService() {
        Log.e("startService", "enter");
        int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_READ_PHONE_STATE);
            Log.e("requestPermissions", "enter");
        } else {
            Log.e("Permissions", "enter");

            // With the permission already held, the next step waits 3000 ms on a Handler for this
            // thread; the parity choice is the same one made in onRequestPermissionsResult.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Constants.googleCount % 2 == 0) {
                        googleInterstialShow();
                    } else {
                        callnextActivity();
                    }
                    Constants.googleCount++;
                }
            }, 3000);
        }
    }

    /**
     * Static nested class so the framework can re-create it from its class name; it holds no
     * reference to the activity and reaches it through getActivity.
     */
    public static class UsageAcessDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("If you want to check your Internet speed you have to allow permission")
                    .setTitle("Usage Access Permission").setCancelable(false)
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Launched from the fragment, but the activity's onActivityResult
                            // receives the return and reruns the usage-access check whatever the
                            // codes are.
                            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_READ_PHONE_STATE);
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            return builder.show();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request and result codes are ignored, so returning from any screen started for a result
        // reruns the whole check.
        checkPermissions();
    }

    private boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = AppOpsManager.MODE_ALLOWED;
        // checkOpNoThrow needs API 19. Below it, mode stays MODE_ALLOWED, so the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), getPackageName());
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }


    public void googleInterstialShow() {
        // With no ad loaded the app moves on at once; otherwise it moves on only from the
        // listener, when the ad is closed or reports a load failure.
        if (Constants.myApp.mInterstitialAd.isLoaded()) {
            Constants.myApp.showGoogleAd();
            Constants.myApp.mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    // Load the next interstitial.
                    Constants.myApp.loadGoogleAd();
                    callnextActivity();
                }

                public void onAdFailedToLoad(int error) {
                    super.onAdFailedToLoad(error);
                    // Load the next interstitial.
                    Constants.myApp.loadGoogleAd();
                    callnextActivity();
                }

            });

        } else {
            callnextActivity();
        }
    }

    private void callnextActivity() {

        // finish removes the splash from the back stack, so Back from HomeActivity does not return
        // here.
        progressBar.setVisibility(View.GONE);

        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(i);
        finish();

    }
}
