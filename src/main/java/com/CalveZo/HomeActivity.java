/*
 * Only sets activity_home as its content view, so what the screen lists comes from whatever that
 * layout holds.
 */
package com.CalveZo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen the splash opens: its layout holds DailydatausesFragment.
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
