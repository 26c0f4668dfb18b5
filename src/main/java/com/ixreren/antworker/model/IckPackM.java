/*
 * Holds a list of read-only DataBean entries, each an id, ickNum and price kept as strings;
 * getData() returns the stored list reference, not a copy.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class IckPackM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ickNum;
        private String price;

        public String getId() {
            return id;
        }

        public String getIckNum() {
            return ickNum;
        }

        public String getPrice() {
            return price;
        }
    }
}
