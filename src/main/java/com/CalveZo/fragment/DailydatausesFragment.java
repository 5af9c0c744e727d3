/*
 * Builds a list of received-byte totals, split into Wi-Fi and mobile, from the device's network
 * statistics and hands it to a list adapter. onCreateView first checks the usage-stats app op.
 * When it is granted, the method adds nine one-day rows, then a 7-day row and a one-month row,
 * each filled from two querySummaryForDevice calls. When it is not granted, it opens the usage
 * access settings and the list stays empty. The mobile queries take their subscriber ID from
 * getSubscriberId.
 */
package com.CalveZo.fragment;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStats.Bucket;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.CalveZo.ListAdaper;
import com.CalveZo.R;
import com.CalveZo.SpeedModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

// this class is used to display daily data usage
public class DailydatausesFragment extends Fragment {
    private static final String TAG = "Main";
    ListView speedListView;
    /**
     * Filled once per onCreateView and handed to the adapter only after every row has been added.
     */
    ArrayList<SpeedModel> speedList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dailydatauses, container, false);

        speedListView = view.findViewById(R.id.speedListView);
        speedList = new ArrayList<>();

        // load facebook banner ad
        AdView adView = new AdView(getActivity(), getString(R.string.Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        // Add the ad view to the fragment layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        final NetworkStatsManager networkStatsManager;
        AppOpsManager aom = (AppOpsManager) getActivity().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        int mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getActivity().getPackageName());
        // Usage stats access is granted per app in system settings, not as a runtime permission,
        // so the app op is checked before any NetworkStatsManager query.
        if (mode == AppOpsManager.MODE_ALLOWED) {

            networkStatsManager = (NetworkStatsManager) getActivity().getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
            // Runs for i = 1 to 9, giving nine rows. Row i covers the rolling 24 hours that end (i
            // - 1) days before now, not a calendar day: i = 1 is the last 24 hours, and i = 3
            // spans 72 to 48 hours ago.
            for (int i = 1; i < 10; i++) {
                NetworkStats.Bucket bucket_wifi_loop = null;
                Bucket bucket_mobile_loop = null;

                // date format
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar1 = Calendar.getInstance();
                // The label is the date at the window's end, so for i = 3 it is the date two days
                // ago. The int product peaks at 86400000 * 8 = 691,200,000 here and 86400000 * 9 =
                // 777,600,000 in the queries, both within int range.
                calendar1.setTimeInMillis(System.currentTimeMillis() - (86400000 * (i - 1)));
                String date_loop = formatter.format(calendar1.getTime());

                // get wifi uses
                try {
                    // Wi-Fi totals are not tied to a subscriber, so an empty subscriber ID is
                    // passed.
                    bucket_wifi_loop = networkStatsManager.querySummaryForDevice
                            (ConnectivityManager.TYPE_WIFI, "",
                                    System.currentTimeMillis() - (86400000 * i), System.currentTimeMillis() - (86400000 * (i - 1)));

                } catch (RemoteException ignored) {
                }

                // get mobile uses
                try {
                    bucket_mobile_loop = networkStatsManager.querySummaryForDevice
                            (ConnectivityManager.TYPE_MOBILE, getSubscriberId(getActivity(), ConnectivityManager.TYPE_MOBILE),
                                    System.currentTimeMillis() - (86400000 * i), System.currentTimeMillis() - (86400000 * (i - 1)));

                    Log.e("time Mobile", i + "..." + (System.currentTimeMillis() - (86400000 * i)) + " to " + (System.currentTimeMillis() - (86400000 * (i - 1))));
                } catch (RemoteException ignored) {
                }

                SpeedModel speedModel = new SpeedModel();
                // Only received bytes are stored; the bucket's transmitted bytes are not shown.
                speedModel.speedWifi = bucket_wifi_loop.getRxBytes(); // store wifi uses
                speedModel.speedMobile = bucket_mobile_loop.getRxBytes(); // store mobile uses
                speedModel.title = date_loop; // store date
                speedList.add(speedModel); // add to list

            }

            Bucket bucket7 = null;
            Bucket bucketMobile7 = null;

            // get last 7 days data
            try {
                // 604800000 ms is 7 × 86,400,000, a rolling week ending now; the L suffix keeps
                // the subtraction in long arithmetic.
                bucket7 = networkStatsManager.querySummaryForDevice
                        (ConnectivityManager.TYPE_WIFI, "",
                                System.currentTimeMillis() - 604800000L, System.currentTimeMillis());

            } catch (RemoteException ignored) {
            }

            try {
                bucketMobile7 = networkStatsManager.querySummaryForDevice
                        (ConnectivityManager.TYPE_MOBILE, getSubscriberId(getActivity(), ConnectivityManager.TYPE_MOBILE),
                                System.currentTimeMillis() - 604800000L, System.currentTimeMillis());
            } catch (RemoteException ignored) {
            }

            SpeedModel speedModel7 = new SpeedModel();
            speedModel7.speedWifi = bucket7.getRxBytes(); // store wifi uses
            speedModel7.speedMobile = bucketMobile7.getRxBytes(); // store mobile uses
            speedModel7.title = "Last 7 days"; // set title
            // Rows keep insertion order, so this weekly row comes tenth, after the nine daily
            // rows, and the month row comes eleventh.
            speedList.add(speedModel7); // add in list


            // get last 30 days
            Bucket bucket30 = null;

            // get wifi uses
            try {
                // Steps back one calendar month in UTC, so the window spans 28 to 31 days
                // depending on the month, not a fixed 30.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.add(Calendar.MONTH, -1);
                long thirtyDaysAgo = calendar.getTimeInMillis();

                bucket30 = networkStatsManager.querySummaryForDevice
                        (ConnectivityManager.TYPE_WIFI, "",
                                thirtyDaysAgo, System.currentTimeMillis());

            } catch (RemoteException ignored) {
            }

            Bucket bucketMobile30 = null;
            // get mobile uses
            try {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.add(Calendar.MONTH, -1);
                long thirtyDaysAgo = calendar.getTimeInMillis();

                bucketMobile30 = networkStatsManager.querySummaryForDevice
                        (ConnectivityManager.TYPE_MOBILE, getSubscriberId(getActivity(), ConnectivityManager.TYPE_MOBILE),
                                thirtyDaysAgo, System.currentTimeMillis());
            } catch (RemoteException ignored) {
            }

            SpeedModel speedModel = new SpeedModel();
            speedModel.speedWifi = bucket30.getRxBytes(); // store wifi uses
            speedModel.speedMobile = bucketMobile30.getRxBytes(); // store mobile uses
            speedModel.title = "Last 30 days"; // set title
            speedList.add(speedModel); // add in list

        } else {
            // open the usage access settings so the user can grant permission
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // No rows are added in this branch, so the adapter below is given an empty list.
            startActivity(intent);
        }

        // set adapter to list
        ListAdapter speedAdapter = new ListAdaper(getActivity().getApplicationContext(), speedList);
        speedListView.setAdapter(speedAdapter);

        return view;
    }

    @SuppressLint("MissingPermission")
    private String getSubscriberId(Context context, int networkType) {
        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        }
        return "";
    }
}
