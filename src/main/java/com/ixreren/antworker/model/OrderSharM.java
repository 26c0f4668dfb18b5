/*
 * Pairs a ResultM with one DataBean of four strings: title, content, jumpUrl and shareIcon, each
 * stored and returned as given.
 */
package com.ixreren.antworker.model;

public class OrderSharM {

    private ResultM result;
    /**
     * Independent of result, so data may be null even when result is set, and both need null
     * tests.
     */
    private DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field is checked for form. jumpUrl and shareIcon are plain text, so checking that they
     * are well-formed is left to the caller.
     */
    public static class DataBean {

        private String title;
        private String content;
        private String jumpUrl;
        private String shareIcon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }
    }
}
