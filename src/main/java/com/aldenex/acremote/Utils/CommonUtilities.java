package com.aldenex.acremote.Utils;

/**
 * The ad ids the screens use: the test devices, and the placements of the banners and of the
 * interstitial.
 */
public class CommonUtilities {
    public static String TestDeviceFB = "acremote-test-device";
    public static String TestDeviceID = "ACREMOTE-TEST-DEVICE";
    public static String BG_BANNER_ON_HOME = "acremote_banner_home";
    public static String AM_BANNER_ON_HOME = "acremote/banner_home";
    public static String BG_INTERSTITIAL = "acremote_interstitial";
}
