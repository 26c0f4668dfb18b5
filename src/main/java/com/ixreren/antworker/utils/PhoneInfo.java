package com.ixreren.antworker.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifiers of the device, as far as the app may read them.
 */
public class PhoneInfo {

    private String imei;
    private String imsi;

    /** The ANDROID_ID of the device, or "" when there is none. */
    public String getDeviceid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getImei() {
        return imei;
    }

    void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    void setImsi(String imsi) {
        this.imsi = imsi;
    }
}
