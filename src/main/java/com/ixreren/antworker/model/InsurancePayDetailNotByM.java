/*
 * Follows InsurancePayDetail's shape, but swaps the price fields for ick_num, needIck_num and
 * total_ick_num and adds work start time, days, height and remarks. ChildTypeInfoBean sub-items
 * each carry their own ick_num and selection flag. Only needIck_num, total_ick_num and the
 * selection flags have setters, and the rest is read-only. All counts are strings, so any sum must
 * parse them first and handle null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class InsurancePayDetailNotByM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String kind_code;
        private String name;
        private String intro;
        private String high_coverage;
        private String details_url;
        private String insurance_notice_url;
        private String startDate;
        /**
         * days and work_days are separate strings, as are startDate and work_start_time; no code
         * links either pair.
         */
        private String days;
        private String ick_num;
        /**
         * needIck_num and total_ick_num have setters, so a caller can store recomputed values on
         * this object, while ick_num stays as it was read.
         */
        private String needIck_num;
        private String total_ick_num;
        private String work_start_time;
        private String work_days;
        private String work_height;
        private String remarks;
        /**
         * This field is public and is also reached through isSelect() and setSelect(), so direct
         * writes and setter calls change the same value.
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

        public String getDetails_url() {
            return details_url;
        }

        public String getInsurance_notice_url() {
            return insurance_notice_url;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getDays() {
            return days;
        }

        public String getIck_num() {
            return ick_num;
        }

        public String getNeedIck_num() {
            return needIck_num;
        }

        public void setNeedIck_num(String needIck_num) {
            this.needIck_num = needIck_num;
        }

        public String getTotal_ick_num() {
            return total_ick_num;
        }

        public void setTotal_ick_num(String total_ick_num) {
            this.total_ick_num = total_ick_num;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public String getWork_days() {
            return work_days;
        }

        public String getWork_height() {
            return work_height;
        }

        public String getRemarks() {
            return remarks;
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
            /**
             * Each child has its own ick_num string and its own selection flag, independent of the
             * parent's fields of the same names.
             */
            private String ick_num;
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

            public String getIck_num() {
                return ick_num;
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
