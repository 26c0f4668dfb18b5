/*
 * Wraps one rule made of a name and its content text, both read through getters only.
 */
package com.ixreren.antworker.model;

public class CouponRuleInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
