/*
 * Holds the list of dayTimes strings found under the data object of a JSON answer.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class PaiqiModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent; the strings are kept exactly as sent.
         */
        private List<String> dayTimes;

        public List<String> getDayTimes() {
            return dayTimes;
        }

        public void setDayTimes(List<String> dayTimes) {
            this.dayTimes = dayTimes;
        }
    }
}
