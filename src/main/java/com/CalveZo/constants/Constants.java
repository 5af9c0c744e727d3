/*
 * Holds static state that the application and the splash screen share, and the byte formatter that
 * every size column of the usage rows goes through.
 */
package com.CalveZo.constants;

import java.text.DecimalFormat;

/**
 * State shared across the app's screens, and the size format of the data usage rows.
 */
public class Constants {
    /** The running Application, set in MyApp.onCreate. */
    public static MyApp myApp;
    /** Counts the splash exits; the interstitial is tried only while it is even. */
    public static int googleCount;

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Turns a byte count into a readable size in 1024 steps, e.g. 1536 gives "1.5 KB". */
    public static String getFileSize(long bytes) {
        double size = bytes;
        int unit = 0;
        // The loop stops at TB, so larger counts stay in TB (2^51 bytes gives 2048 TB), and counts
        // below 1024, zero included, stay in B.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(size) + " " + UNITS[unit];
    }
}
