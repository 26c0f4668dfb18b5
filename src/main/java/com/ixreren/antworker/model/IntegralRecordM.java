/*
 * Nests IntegralRecordBean, a read-only title, date and integral triple kept as strings; the outer
 * class has no fields of its own.
 */
package com.ixreren.antworker.model;

public class IntegralRecordM {
    public static class IntegralRecordBean {
        private String title;
        private String date;
        private String integral;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
