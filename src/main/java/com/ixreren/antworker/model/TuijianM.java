/*
 * Pairs a ResultM block with an ObjectBean that holds one jumpUrl string.
 */
package com.ixreren.antworker.model;

public class TuijianM {
    public ResultM result;
    public ObjectBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public ObjectBean getData() {
        return data;
    }

    public void setData(ObjectBean data) {
        this.data = data;
    }

    public static class ObjectBean {
        /**
         * Starts as an empty string rather than null, so a fresh ObjectBean never yields null here
         * unless setJumpUrl(null) is called.
         */
        public String jumpUrl="";

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
