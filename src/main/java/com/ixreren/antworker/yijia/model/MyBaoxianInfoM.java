/*
 * Holds one response: workerName, idCard, tel and a tip text, plus a list of childTypeInfo entries
 * that each add an intro, a high_coverage text and a unit_price text. Every value is a String, and
 * every getter returns the stored reference, which is null until its setter runs.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class MyBaoxianInfoM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String workerName;
        private String idCard;
        /**
         * tel stays a String so a leading zero or plus sign is kept; storing it as a number would
         * drop them.
         */
        private String tel;
        private String tip;
        /**
         * childTypeInfo can be null as well as empty, so a loop over getChildTypeInfo() needs a
         * null check first.
         */
        private List<ChildTypeInfoBean> childTypeInfo;

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public List<ChildTypeInfoBean> getChildTypeInfo() {
            return childTypeInfo;
        }

        public void setChildTypeInfo(List<ChildTypeInfoBean> childTypeInfo) {
            this.childTypeInfo = childTypeInfo;
        }

        public static class ChildTypeInfoBean {

            private String intro;
            private String high_coverage;
            /**
             * unit_price is text. new BigDecimal("12.50") reads it exactly, while a null makes
             * that constructor throw NullPointerException and other non-numeric text makes it
             * throw NumberFormatException.
             */
            private String unit_price;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getHigh_coverage() {
                return high_coverage;
            }

            public void setHigh_coverage(String high_coverage) {
                this.high_coverage = high_coverage;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }
        }
    }
}
