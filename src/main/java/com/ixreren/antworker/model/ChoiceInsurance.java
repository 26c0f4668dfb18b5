/*
 * Models an insurance choice response in three nested levels. A wrapper holds a DataBean, which
 * holds a notice URL and a list of InsuranceInfo products, and each product may hold a list of
 * InsuranceTypeListBean options. Most product fields can only be read, but begin time, days,
 * price, the select flag and the type list also have setters. Every option field except code can
 * be read and written, and code can only be written. Choices and edits are therefore recorded on
 * the same objects that carry the incoming data. Every value except the two select flags is a
 * string, so numbers such as price or days get no numeric checks here.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ChoiceInsurance {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String insurance_notice_url;
        private List<InsuranceInfo> insuranceInfo;

        public String getInsurance_notice_url() {
            return insurance_notice_url;
        }

        public List<InsuranceInfo> getInsuranceInfo() {
            return insuranceInfo;
        }

        public static class InsuranceInfo {
            private String kind_code;
            private String name;
            private String intro;
            private String high_coverage;
            private String details_url;
            /**
             * Kept as text rather than a boolean, so any test of this flag is a string comparison
             * done by callers.
             */
            private String is_must;
            private String statusCode;
            private String statusDesc;
            private String begin_time;
            /**
             * Days and price are strings with setters, and nothing here parses or checks them. A
             * caller that writes price must keep whatever format its readers expect.
             */
            private String days;
            private String price;
            /**
             * A primitive boolean, so it is false until setSelect is called. It is not derived
             * from is_must or statusCode.
             */
            private boolean select;
            private List<InsuranceTypeListBean> insuranceTypeList;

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

            public String getDetails_url() {
                return details_url;
            }

            public String getIs_must() {
                return is_must;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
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
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<InsuranceTypeListBean> getInsuranceTypeList() {
                return insuranceTypeList;
            }

            public void setInsuranceTypeList(List<InsuranceTypeListBean> insuranceTypeList) {
                this.insuranceTypeList = insuranceTypeList;
            }

            public static class InsuranceTypeListBean {
                private String code;
                private String name;
                /**
                 * Selection state of one option, separate from the product's own select flag.
                 * Nothing here keeps the two in step.
                 */
                private boolean select;

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
