/*
 * Holds a list of DataBean entries, each pairing a typeCode with a price, both as strings.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderQuoteM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String typeCode;
        /**
         * Stored as text, so totals or comparisons need parsing. Entries with the same typeCode
         * are not merged here.
         */
        private String price;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
