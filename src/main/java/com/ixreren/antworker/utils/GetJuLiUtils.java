/*
 * Holds shared location settings in public static fields and computes the straight-line distance
 * in meters between two longitude/latitude points. getIsOpen reads a stored switch from
 * SharedPrefUtil, and isGPSOpen asks the system location service about the GPS provider.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class GetJuLiUtils {
    public static   String isOpen = "close";
    public static   String isOpenOrClose = "isOpen";
    /**
     * Copied from Params when the class loads.
     */
    public static double currentLongitude = Params.lng;
    public static double currentLatitue = Params.lag;
    public static String longitude = "longitude";
    public static String latitue = "latitue";
    public static List<String>orderIds = new ArrayList<>();
    public static  String lonlaSbHz = "63";
    public static  String lonlaSwith = "";
    public static  String lonlaCjHz = "10";
    public static  String lonlaGap;
    /**
     * Equatorial radius, so distances come out in meters.
     */
    private static final double EARTH_RADIUS = 6378137; //单位M


    //计算两点之间的直线距离
    public static double getDistance(double lng1,double lat1,double lng2,double lat2){
        // Uses the haversine formula, with longitude passed before latitude. Two points one degree
        // of latitude apart on the same meridian give 2·asin(sin 0.5°) = π/180 radians, which
        // times the radius is about 111319.4908 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places of a meter.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }
    private static double rad(double d){
        return d * Math.PI / 180.0;
    }


    public static String getIsOpen(Context context){
        // Returns "close" when nothing is stored under the "isOpen" key.
        return SharedPrefUtil.getString(context,isOpenOrClose,"close");
    }

    /**
     * Checks only the GPS provider; network location being on does not count.
     */
    public static boolean isGPSOpen(Context context){
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        if (locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return  true;
        }else {
           return false;
        }
    }

}
