/*
 * Holds a list of DataBean tags, each with tagName, tagId, a boolean check and couldInputXcpName
 * as a string.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderTagM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tagName;
        /**
         * Defaults to false and is set per entry, so nothing here limits how many entries are
         * checked at once.
         */
        private boolean check;
        private String tagId;
        /**
         * This is a String, not a boolean, so testing it means comparing text and handling null.
         */
        private String couldInputXcpName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getCouldInputXcpName() {
            return couldInputXcpName;
        }

        public void setCouldInputXcpName(String couldInputXcpName) {
            this.couldInputXcpName = couldInputXcpName;
        }
    }
}
