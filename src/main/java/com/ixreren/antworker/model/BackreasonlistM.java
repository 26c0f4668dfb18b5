/*
 * Holds a list of rejections under data. Each has a reject time and a content string, both
 * read-only.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class BackreasonlistM {
    private List<RejectBean> data;

    public List<RejectBean> getData() {
        return data;
    }

    public static class RejectBean {
        private String rejectTime;
        private String content;

        public String getRejectTime() {
            return rejectTime;
        }

        public String getContent() {
            return content;
        }
    }
}
