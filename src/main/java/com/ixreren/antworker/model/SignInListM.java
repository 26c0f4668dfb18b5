/*
 * Keeps a list of sign-in entries directly under data, with no result field, unlike SignInM. Each
 * ListBean is six Strings; time, signFlag and isOutsideWorker stay as text, so any date parsing or
 * flag checks happen in the code that reads them.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class SignInListM {

    /**
     * Returned by reference as set and null until setData is called, so callers must handle an
     * empty list and a missing one as separate cases.
     */
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {

        private String time;
        private String workerName;
        private String signFlag;
        private String workerId;
        private String isOutsideWorker;
        private String tel;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getIsOutsideWorker() {
            return isOutsideWorker;
        }

        public void setIsOutsideWorker(String isOutsideWorker) {
            this.isOutsideWorker = isOutsideWorker;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
