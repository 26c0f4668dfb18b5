/*
 * Holds a list of DataBean entries, each a workerId, workerName, tel and idCard string; with no
 * setters, neither the list nor its entries can be replaced through this class.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class HistorybaoxianM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String workerId;
        private String workerName;
        private String tel;
        private String idCard;

        public String getWorkerId() {
            return workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getTel() {
            return tel;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
