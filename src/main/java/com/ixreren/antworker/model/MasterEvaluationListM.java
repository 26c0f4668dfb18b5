/*
 * Holds one evaluation entry as five String fields. MasterEvaluationListM and DataBeanX declare no
 * members, so they only scope the entry type, which a caller names as
 * MasterEvaluationListM.DataBeanX.DataBean. Each field stays null until its setter runs.
 */
package com.ixreren.antworker.model;

public class MasterEvaluationListM {

    public static class DataBeanX {

        public static class DataBean {

            private String orderTypeName;
            /**
             * The star count is text, so any caller that compares or sums ratings has to parse it
             * and handle null or non-numeric input itself.
             */
            private String starNum;
            private String appraiserName;
            private String evaluateTime;
            private String evaluateContent;

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public String getStarNum() {
                return starNum;
            }

            public void setStarNum(String starNum) {
                this.starNum = starNum;
            }

            public String getAppraiserName() {
                return appraiserName;
            }

            public void setAppraiserName(String appraiserName) {
                this.appraiserName = appraiserName;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public void setEvaluateContent(String evaluateContent) {
                this.evaluateContent = evaluateContent;
            }
        }
    }
}
