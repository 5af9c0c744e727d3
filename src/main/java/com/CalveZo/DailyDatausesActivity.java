/*
 * Builds a list of received-byte totals from the device's network statistics and hands it to
 * ListAdaper for display. When usage access is granted, onCreate queries NetworkStatsManager for
 * Wi-Fi and mobile traffic. It does this for nine back-to-back 24-hour windows ending now, then
 * for a 7-day window and a one-month window. It adds one SpeedModel per window to speedList in
 * that order. Mobile queries pass the subscriber ID from getSubscriberId, while Wi-Fi queries pass
 * an empty string. Without usage access it opens the usage-access settings screen instead, and the
 * list stays empty.
 */
package com.CalveZo;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class DailyDatausesActivity extends AppCompatActivity {
    private static final String TAG = "Main";
    ListView speedListView;
    /**
     * Rows for the adapter, filled only inside onCreate and before the adapter is created.
     */
    ArrayList<SpeedModel> speedList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailydatauses);

        speedListView = findViewById(R.id.speedListView);
        speedList = new ArrayList<>();

        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is an app op rather than a runtime permission, so it is read through
        // AppOpsManager for this process's UID and package.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
            // Window i runs from now minus i days to now minus (i - 1) days, so i = 1 covers the
            // last 24 hours and i = 9 the span from 9 to 8 days ago. The day length of 86,400,000
            // ms is multiplied in int arithmetic: at i = 9 it reaches 777,600,000, and a
            // multiplier of 25 or more would pass the int maximum.
            for (int i = 1; i < 10; i++) {
                String formattedDate = "";
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendarGet = Calendar.getInstance();
                // The label is the date at the end of window i (now minus (i - 1) days), so i = 1
                // is labelled with today's date and i = 2 with yesterday's.
                calendarGet.setTimeInMillis(System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * (i - 1)));
                formattedDate = formatter.format(calendarGet.getTime());
                NetworkStats.Bucket bucket_wifi_loop = null;
                NetworkStats.Bucket bucket_mobile_loop = null;
                try {
                    bucket_wifi_loop = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * i), System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * (i - 1)));
                } catch (RemoteException e) {
                }

                try {
                    bucket_mobile_loop = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, getSubscriberId(this, ConnectivityManager.TYPE_MOBILE), System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * i), System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * (i - 1)));
                    Log.e("time Mobile", i + "..." + (System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * i)) + " to " + (System.currentTimeMillis() - ((24 * 60 * 60 * 1000) * (i - 1))));
                } catch (RemoteException e) {
                }
                SpeedModel speedModel_loop = new SpeedModel();
                // getRxBytes counts received bytes only, so each row reports downloaded traffic,
                // not uploads.
                speedModel_loop.speedWifi = bucket_wifi_loop.getRxBytes();
                speedModel_loop.speedMobile = bucket_mobile_loop.getRxBytes();
                speedModel_loop.title = formattedDate;
                speedList.add(speedModel_loop);
            }

            //Get usage between 7 days
            NetworkStats.Bucket bucket_wifi7 = null;
            NetworkStats.Bucket bucket_mobile7 = null;
            try {
                // 604800000L is 7 × 86,400,000 ms, a rolling seven-day window that ends now.
                bucket_wifi7 = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", System.currentTimeMillis() - 604800000L, System.currentTimeMillis());
            } catch (RemoteException e) {
            }

            try {
                bucket_mobile7 = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, getSubscriberId(this, ConnectivityManager.TYPE_MOBILE), System.currentTimeMillis() - 604800000L, System.currentTimeMillis());
            } catch (RemoteException e) {
            }

            Toast.makeText(this, "7 day = " + bucket_mobile7.getRxBytes(), Toast.LENGTH_SHORT).show();
            SpeedModel speedModel7 = new SpeedModel();
            speedModel7.speedWifi = bucket_wifi7.getRxBytes();
            speedModel7.speedMobile = bucket_mobile7.getRxBytes();
            speedModel7.title = "Last 7 days";
            speedList.add(speedModel7);


            //Get usage between 1 month
            NetworkStats.Bucket bucket_wifi30 = null;
            try {
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Steps back one calendar month in UTC rather than a fixed 30 days; Calendar
                // clamps the day, so from 31 March it lands on the last day of February.
                c.add(Calendar.MONTH, -1);
                long result = c.getTimeInMillis();
                bucket_wifi30 = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", result, System.currentTimeMillis());
            } catch (RemoteException e) {
            }

            NetworkStats.Bucket bucket_mobile30 = null;

            try {
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                c.add(Calendar.MONTH, -1);
                long result = c.getTimeInMillis();
                bucket_mobile30 = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, getSubscriberId(this, ConnectivityManager.TYPE_MOBILE), result, System.currentTimeMillis());
            } catch (RemoteException e) {
            }
            SpeedModel speedModel = new SpeedModel();
            speedModel.speedWifi = bucket_wifi30.getRxBytes();
            speedModel.speedMobile = bucket_mobile30.getRxBytes();
            speedModel.title = "Last 30 days";
            speedList.add(speedModel);


        } else {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivity(intent);
        }

        // Shows the row count: 11 when usage access was granted (nine daily rows, then the 7-day
        // and one-month rows), and 0 when the settings screen was opened instead.
        Toast.makeText(this, "" + speedList.size(), Toast.LENGTH_SHORT).show();
        ListAdapter listAdapter = new ListAdaper(getApplicationContext(), speedList);

        speedListView.setAdapter(listAdapter);

    }

    /**
     * Returns the SIM subscriber ID for mobile queries, which NetworkStatsManager uses to select
     * the mobile network's stats; any other type gets an empty string. The annotation only
     * silences lint, so READ_PHONE_STATE, which SplashActivity requests, must be held at runtime.
     */
    @SuppressLint("MissingPermission")
    private String getSubscriberId(Context context, int networkType) {
        if (ConnectivityManager.TYPE_MOBILE == networkType) {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        }
        return "";
    }

}
