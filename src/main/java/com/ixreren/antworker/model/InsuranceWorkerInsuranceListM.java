/*
 * Holds a list of read-only DataBean entries, each with an insuranceId, state, insuranceInfo,
 * amount and begin and end bounds. Every field is a string, so sorting by begin or end, or summing
 * amount, means parsing the text first and handling null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class InsuranceWorkerInsuranceListM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String insuranceId;
        private String state;
        private String insuranceInfo;
        private String amount;
        private String begin;
        private String end;

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getState() {
            return state;
        }

        public String getInsuranceInfo() {
            return insuranceInfo;
        }

        public String getAmount() {
            return amount;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }
    }
}
