/*
 * Wraps a list under data of worker references, each only a workerId and a workerName held as
 * strings, with plain getters and setters.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WorkerRefM {

    /**
     * Null until setData runs, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String workerId;
        private String workerName;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }
}
