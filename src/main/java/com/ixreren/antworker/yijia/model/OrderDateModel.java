/*
 * Holds one response: a DataBean with a timeStages list of code and name pairs, a minDate text, an
 * afterSubmitTip text and a modiTimeReasonList whose entries add a boolean check to their name and
 * code. TimeStagesBean and ModiTimeReasonList sit beside DataBean at the top level of
 * OrderDateModel. Getters return the stored references, which are null until set.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class OrderDateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TimeStagesBean> timeStages;
        /**
         * minDate is text, so ordering it against another date needs parsing first. Comparing the
         * strings only orders them correctly when both share one fixed-width format.
         */
        private String minDate;
        private String afterSubmitTip;
        private List<ModiTimeReasonList> modiTimeReasonList;

        public List<TimeStagesBean> getTimeStages() {
            return timeStages;
        }

        public void setTimeStages(List<TimeStagesBean> timeStages) {
            this.timeStages = timeStages;
        }

        public String getMinDate() {
            return minDate;
        }

        public void setMinDate(String minDate) {
            this.minDate = minDate;
        }

        public String getAfterSubmitTip() {
            return afterSubmitTip;
        }

        public void setAfterSubmitTip(String afterSubmitTip) {
            this.afterSubmitTip = afterSubmitTip;
        }

        public List<ModiTimeReasonList> getModiTimeReasonList() {
            return modiTimeReasonList;
        }

        public void setModiTimeReasonList(List<ModiTimeReasonList> modiTimeReasonList) {
            this.modiTimeReasonList = modiTimeReasonList;
        }
    }

    public static class TimeStagesBean {

        /**
         * code and name are separate texts, and nothing here ties a code to a particular name.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ModiTimeReasonList {

        private String name;
        /**
         * check is the only primitive field here. It starts false, so an entry reads unchecked
         * until setCheck(true), and it is never null.
         */
        private boolean check;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
