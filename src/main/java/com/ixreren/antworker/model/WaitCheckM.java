/*
 * Holds pending orders two levels deep: data is a DataBeanX whose own data field is the list of
 * order rows, so reaching a row takes getData().getData() with null checks at both steps. Each row
 * mixes camelCase and underscore names and keeps every value except picList as a String, including
 * counts and times. Pictures are held in a per-row list of PicListBean, each with one small image
 * URL. None of these classes has any logic.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WaitCheckM {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Returned by reference as set; callers must handle null and an empty list as separate
         * cases.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String orderSource;
            /**
             * Can be null or empty regardless of the other fields, so reading the first picture
             * needs a size check: get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<PicListBean> picList;
            private String orderType;
            private String orderId;
            private String address;
            /**
             * Numeric text, so summing it across rows needs parsing; joining "2" and "3" as
             * Strings gives "23".
             */
            private String work_people_count;
            /**
             * Stored as given; no date format is enforced or parsed here.
             */
            private String workStartTime;
            private String cityName;
            private String remarks;
            /**
             * A String flag, so checks must compare exact text.
             */
            private String zrx_flag;
            /**
             * A count held as text, which callers must parse when they need a number.
             */
            private String ywx_count;
            private String orderStatusFlagName;

            public String getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getWork_people_count() {
                return work_people_count;
            }

            public void setWork_people_count(String work_people_count) {
                this.work_people_count = work_people_count;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(String workStartTime) {
                this.workStartTime = workStartTime;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getZrx_flag() {
                return zrx_flag;
            }

            public void setZrx_flag(String zrx_flag) {
                this.zrx_flag = zrx_flag;
            }

            public String getYwx_count() {
                return ywx_count;
            }

            public void setYwx_count(String ywx_count) {
                this.ywx_count = ywx_count;
            }

            public String getOrderStatusFlagName() {
                return orderStatusFlagName;
            }

            public void setOrderStatusFlagName(String orderStatusFlagName) {
                this.orderStatusFlagName = orderStatusFlagName;
            }

            /**
             * Holds only the small image URL for each picture; this bean has no other field.
             */
            public static class PicListBean {

                private String smallImgUrl;

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }

                public void setSmallImgUrl(String smallImgUrl) {
                    this.smallImgUrl = smallImgUrl;
                }
            }
        }
    }
}
