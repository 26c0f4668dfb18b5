/*
 * Holds a file id, a real path and a small picture URL under data. All three are strings with
 * getters only.
 */
package com.ixreren.antworker.model;

public class AliYunResultModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileId;
        private String real_path;
        private String smallPicUrl;

        public String getFileId() {
            return fileId;
        }

        public String getReal_path() {
            return real_path;
        }

        public String getSmallPicUrl() {
            return smallPicUrl;
        }
    }
}
