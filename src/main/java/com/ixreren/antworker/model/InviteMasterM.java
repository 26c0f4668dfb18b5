/*
 * Holds one read-only DataBean with title, content, jumpUrl and shareIcon strings; getData()
 * returns null when the data field was never filled.
 */
package com.ixreren.antworker.model;

public class InviteMasterM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String jumpUrl;
        private String shareIcon;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getShareIcon() {
            return shareIcon;
        }
    }
}
