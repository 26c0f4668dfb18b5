/*
 * Nests two read-only area records, each an areaName with an int check; the outer classes hold no
 * fields themselves.
 */
package com.ixreren.antworker.model;

public class ExtraMasterAreaM {
    public static class MasterAreaBean {
        public static class AreaListBeanX {
            private String areaName;
            private int check;

            public String getAreaName() {
                return areaName;
            }

            public int getCheck() {
                return check;
            }

            /**
             * Repeats its enclosing type's fields but is a distinct type, not assignable to
             * AreaListBeanX.
             */
            public static class AreaListBean {
                private String areaName;
                private int check;

                public String getAreaName() {
                    return areaName;
                }

                public int getCheck() {
                    return check;
                }
            }
        }
    }
}
