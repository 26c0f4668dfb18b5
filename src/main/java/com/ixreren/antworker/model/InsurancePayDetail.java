/*
 * Models one priced item, DataBean, made of descriptive strings, a list of ChildTypeInfoBean
 * sub-items and a selection flag on each level. Start date, days and price have setters, so a
 * caller can rewrite them on the same object after it is read, while the descriptive fields stay
 * read-only. isSelect is a public field and also has an accessor pair, so it can be changed either
 * way.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class InsurancePayDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String kind_code;
        private String name;
        private String intro;
        private String high_coverage;
        /**
         * unit_price and price are separate strings, so changing price through setPrice leaves
         * unit_price as it was.
         */
        private String unit_price;
        private String details_url;
        private String insurance_notice_url;
        private String startDate;
        private String days;
        private String price;
        /**
         * This field is public and is also wrapped by isSelect() and setSelect(); direct writes
         * and setter writes hit the same field, so both readers see either change.
         */
        public boolean isSelect;
        private List<ChildTypeInfoBean> childTypeInfo;

        public String getKind_code() {
            return kind_code;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getHigh_coverage() {
            return high_coverage;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getDetails_url() {
            return details_url;
        }

        public String getInsurance_notice_url() {
            return insurance_notice_url;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public List<ChildTypeInfoBean> getChildTypeInfo() {
            return childTypeInfo;
        }

        public static class ChildTypeInfoBean {
            private String name;
            private String intro;
            private String high_coverage;
            private String unit_price;
            /**
             * Each child keeps its own flag, so selecting the parent does not mark its children,
             * and selecting a child does not mark the parent.
             */
            public boolean isSelect;

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getHigh_coverage() {
                return high_coverage;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
