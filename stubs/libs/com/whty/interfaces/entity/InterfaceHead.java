// Stand-in for the whty interfaces library (not served): the device/app head of an interface request.
package com.whty.interfaces.entity;

import java.util.HashMap;

public class InterfaceHead {

    private String appVersion;
    private String os;
    private String osVersion;
    private String model;
    private String iLogin;
    private String deviceId;
    private String imei;
    private String imsi;
    private HashMap<String, String> other;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setiLogin(String iLogin) {
        this.iLogin = iLogin;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setOther(HashMap<String, String> other) {
        this.other = other;
    }
}
