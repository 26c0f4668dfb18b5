/*
 * Holds one DataBean with text content and a list of image strings; getData() returns null unless
 * the data field is filled.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class HelpDetailM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private List<String> imageList;

        public String getContent() {
            return content;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
