/*
 * Wraps one DataBean that holds two strings, a title and a url. Both have plain get and set
 * methods with no checks, and both read null until set.
 */
package com.ixreren.antworker.model;

public class OpenWechatM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
