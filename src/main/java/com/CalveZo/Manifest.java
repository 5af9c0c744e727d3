/*
 * Holds the platform name of the usage-stats permission as a constant.
 */
package com.CalveZo;

public final class Manifest {

    public static final class permission {
        public static final String PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";
    }
}
