/*
 * Holds one read-only DataBean with an ad id, a picture URL, a jump URL and a seconds value;
 * seconds is a string, so a countdown must parse it and handle null or bad text.
 */
package com.ixreren.antworker.model;

public class LunchModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String adId;
        private String adPicUrl;
        private String adJumpUrl;
        private String seconds;

        public String getAdId() {
            return adId;
        }

        public String getAdPicUrl() {
            return adPicUrl;
        }

        public String getAdJumpUrl() {
            return adJumpUrl;
        }

        public String getSeconds() {
            return seconds;
        }
    }
}
