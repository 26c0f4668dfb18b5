/*
 * Wraps a list of LocationBean entries, each holding four text fields: interval, latitude,
 * longitude and orderId.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class NearOrderLocationModel {

    /**
     * Null until setData is called, so callers that iterate must test for null as well as for an
     * empty list.
     */
    private List<LocationBean> data;

    public List<LocationBean> getData() {
        return data;
    }

    public void setData(List<LocationBean> data) {
        this.data = data;
    }

    public static class LocationBean {

        private String interval;
        /**
         * Coordinates are Strings, so any map or distance calculation must parse them into numbers
         * first and handle null or malformed text.
         */
        private String latitude;
        private String longitude;
        private String orderId;

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
