package com.ixreren.antworker.model;

/**
 * One collected position of the master, sent in a list as the "lonlaParams" of
 * worker/inputWorkerAddressInstantly.do.
 */
public class JsonLongBean {
    private String longitude;
    private String latitude;
    private String time;

    public JsonLongBean(String longitude, String latitude, String time) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.time = time;
    }
}
