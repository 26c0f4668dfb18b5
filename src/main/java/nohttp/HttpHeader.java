/*
 * Holds the identity fields sent at the head of each request body. Callers fill it only through
 * setters, and there are no getters, so the values are read back only by reflection, as Gson does
 * when it writes the object.
 */
package nohttp;

import java.util.Date;

/**
 * The "head" of every request body: who sends it from which device and app. Gson writes it out
 * field by field, so the field names are the JSON keys.
 */
public class HttpHeader {

    /**
     * Every field stays null until its setter runs. Gson leaves null fields out by default, so an
     * unset value is omitted from the JSON rather than sent as null.
     */
    private String appVersion;
    private String os;
    private String osVersion;
    private String model;
    private String iLogin;
    private String platform;
    private String roleType;
    private String sessionId;
    private String deviceId;
    private String imei;
    private String imsi;
    private String tel;
    /**
     * A java.util.Date, so its JSON form follows the date format of the Gson instance that writes
     * it.
     */
    private Date time;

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

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
