/*
 * Pins getFileSize's unit steps at each power of 1024, from zero bytes up to a count past the last
 * unit.
 */
package com.CalveZo;

import static org.junit.Assert.assertEquals;

import com.CalveZo.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric for its fixed en-US locale, whose decimal point the sizes use. */
@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void getFileSizeStepsUnitsAt1024() {
        assertEquals("0 B", Constants.getFileSize(0));
        // One byte below 1024 still stays in bytes.
        assertEquals("1023 B", Constants.getFileSize(1023));
        assertEquals("1 KB", Constants.getFileSize(1024));
        assertEquals("1.5 KB", Constants.getFileSize(1536));
        assertEquals("1 MB", Constants.getFileSize(1024L * 1024));
        assertEquals("1 GB", Constants.getFileSize(1024L * 1024 * 1024));
        assertEquals("1 TB", Constants.getFileSize(1024L * 1024 * 1024 * 1024));
        // For 2^51 bytes, four divisions reach TB, where the loop stops and leaves 2048 rather
        // than moving to a larger unit.
        assertEquals("2048 TB", Constants.getFileSize(2048L * 1024 * 1024 * 1024 * 1024));
    }
}
