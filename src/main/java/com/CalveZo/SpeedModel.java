/*
 * One list row: received bytes on Wi-Fi and on mobile, plus its label.
 */
package com.CalveZo;

public class SpeedModel {
    public long speedWifi;
    public long speedMobile;
    public String title;
}
