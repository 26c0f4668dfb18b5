/*
 * Holds a begin date, a begin time and a list of insurance begin times under data, all as strings.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class AllowTimeInfoM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String beginDate;
        private String beginTime;
        /**
         * Null unless assigned; callers must tell null apart from an empty list.
         */
        private List<String> insuranceBeginTimes;

        public String getBeginDate() {
            return beginDate;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public List<String> getInsuranceBeginTimes() {
            return insuranceBeginTimes;
        }
    }
}
