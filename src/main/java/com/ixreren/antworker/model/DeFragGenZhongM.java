/*
 * Models a timeline grouped by year. Each DataBean holds a year and its MonthOrderOperationVo
 * entries. Each entry carries a date and a list of trails with type, title, text, subtitle, time,
 * two counts and pictures. Only year, isFirst and check on an entry can be written, which lets
 * callers stamp group data onto each entry after it is built.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class DeFragGenZhongM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String year;
        private List<MonthOrderOperationVo> days;

        public String getYear() {
            return year;
        }

        public List<MonthOrderOperationVo> getDays() {
            return days;
        }
    }

    public static class MonthOrderOperationVo {
        /**
         * A field separate from DataBean's year that stays null until set. It matches its group
         * only if a caller copies the value over.
         */
        private String year;
        private String date;
        /**
         * isFirst and check are ints that start at 0. Callers choose which values mark a first
         * entry or a checked one.
         */
        private int isFirst;
        private int check;
        private List<TrailsBean> trails;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getDate() {
            return date;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public List<TrailsBean> getTrails() {
            return trails;
        }

        public static class TrailsBean {
            private String trailType;
            private String trailTitle;
            private String trailContent;
            private String subtitle;
            private String time;
            /**
             * Both counts are strings, so comparing or adding them requires parsing first.
             */
            private String ygSignOnNum;
            private String sjSignOnNum;
            private List<PicturesBean> pictures;

            public String getTrailType() {
                return trailType;
            }

            public String getTrailTitle() {
                return trailTitle;
            }

            public String getTrailContent() {
                return trailContent;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTime() {
                return time;
            }

            public String getYgSignOnNum() {
                return ygSignOnNum;
            }

            public String getSjSignOnNum() {
                return sjSignOnNum;
            }

            public List<PicturesBean> getPictures() {
                return pictures;
            }

            /**
             * Each picture offers two URLs, small and origin, plus a fileType string. Nothing here
             * checks that either URL is present.
             */
            public static class PicturesBean {
                private String fileType;
                private String smallFileUrl;
                private String originFileUrl;

                public String getFileType() {
                    return fileType;
                }

                public String getSmallFileUrl() {
                    return smallFileUrl;
                }

                public String getOriginFileUrl() {
                    return originFileUrl;
                }
            }
        }
    }
}
