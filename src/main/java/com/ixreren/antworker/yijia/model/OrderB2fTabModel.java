/*
 * Holds a list of tab entries, each a name, a value and an orderId, all as text. getData hands
 * back the stored list itself, so adding to it or removing from it changes this model.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class OrderB2fTabModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String value;
        /**
         * Each entry carries its own orderId, and nothing here makes them equal across the list.
         */
        private String orderId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
