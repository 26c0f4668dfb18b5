/*
 * Describes call record rows, each with a user name, a telephone number and a time split into hour
 * and minute. MobileRecordM and ObjectBean declare no members and only scope RecordListBean.
 */
package com.ixreren.antworker.model;

public class MobileRecordM {

    public static class ObjectBean {

        public static class RecordListBean {

            private String userName;
            /**
             * Hour and minute are separate Strings, so a combined time has to be built from both,
             * and either may be null.
             */
            private String hour;
            private String minute;
            private String telephone;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
