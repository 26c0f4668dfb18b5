/*
 * Only groups nested bean types: the outer class and ObjectBean declare no fields, so all data
 * lives in BusinessOneListBean and BusinessTwoListBean, each a name with an int check that starts
 * at 0.
 */
package com.ixreren.antworker.model;

public class SelectOrderTypeM {

    public static class ObjectBean {

        public static class BusinessOneListBean {

            private String bizName;
            private int check;

            public String getBizName() {
                return bizName;
            }

            public void setBizName(String bizName) {
                this.bizName = bizName;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            /**
             * Declared static inside BusinessOneListBean, so an instance holds no link to a
             * BusinessOneListBean, and no field joins the two levels; callers must track that
             * pairing themselves.
             */
            public static class BusinessTwoListBean {

                private String bizName;
                private int check;

                public String getBizName() {
                    return bizName;
                }

                public void setBizName(String bizName) {
                    this.bizName = bizName;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }
            }
        }
    }
}
