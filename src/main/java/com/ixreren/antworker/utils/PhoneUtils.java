/*
 * Fills a PhoneInfo with the IMEI and IMSI from TelephonyManager. Both start as "", so a missing
 * service, a null answer or a SecurityException leaves "" rather than null.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the phone identifiers; without the phone-state permission they stay "".
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    public static PhoneInfo getPhoneInfo(Context context) {
        PhoneInfo info = new PhoneInfo();
        info.setImei("");
        info.setImsi("");
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                // Both values are read before either is stored, so an exception on the second read
                // leaves both "".
                String imei = tm.getDeviceId();
                String imsi = tm.getSubscriberId();
                info.setImei(imei != null ? imei : "");
                info.setImsi(imsi != null ? imsi : "");
            } catch (SecurityException e) {
                Logger.i("PhoneUtils", "no permission to read the phone ids");
            }
        }
        return info;
    }
}
