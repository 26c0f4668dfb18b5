/*
 * Holds a list of DataBean entries, each with a code, a name, show_fields text, an int check flag
 * and a nested list of ChildBusListBean entries that repeat the same four fields one level down.
 * The tree is two levels deep, because children carry no list of their own.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderTypeM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * busCode, show_fields and childBusList have getters but no setters here, so they can only
         * be filled by something that writes fields directly, such as reflection; other code can
         * only read them.
         */
        private String busCode;
        private String busName;
        private String show_fields;
        /**
         * This is an int, so an entry that was never set reads as 0.
         */
        private int check;
        private List<ChildBusListBean> childBusList;

        public String getBusCode() {
            return busCode;
        }

        public String getShow_fields() {
            return show_fields;
        }

        public List<ChildBusListBean> getChildBusList() {
            return childBusList;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public static class ChildBusListBean {

            private String busCode;
            private String busName;
            private String show_fields;
            private int check;

            public String getBusCode() {
                return busCode;
            }

            public String getShow_fields() {
                return show_fields;
            }

            public String getBusName() {
                return busName;
            }

            public void setBusName(String busName) {
                this.busName = busName;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
