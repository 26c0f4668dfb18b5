package com.ixreren.antworker.utils;

/**
 * Values shared between screens: the last located position and a refresh flag.
 */
public class Params {

    /** Latitude of the last location; 0 until located. */
    public static double lag;
    /** Longitude of the last location; 0 until located. */
    public static double lng;
    public static String position_address = "";
    public static String position_city = "";
    /** Set to 1 when the service area changed, so screens showing it reload. */
    public static int NeedRefresh;
}
