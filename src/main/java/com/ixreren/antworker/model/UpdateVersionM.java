/*
 * Holds one data block of five Strings describing an update: a type, content text, a URL, a
 * version code and one more field. Nothing here compares versions or fetches the URL; callers do
 * that with the raw strings.
 */
package com.ixreren.antworker.model;

public class UpdateVersionM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String updateType;
        private String updateContent;
        private String uploadUrl;
        /**
         * Held as a String, so comparing it with an int version needs Integer.parseInt, which
         * throws NumberFormatException on null or non-digit text.
         */
        private String versionCode;
        private String hasOrganName;

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getHasOrganName() {
            return hasOrganName;
        }

        public void setHasOrganName(String hasOrganName) {
            this.hasOrganName = hasOrganName;
        }
    }
}
