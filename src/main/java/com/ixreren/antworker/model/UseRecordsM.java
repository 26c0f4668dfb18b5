/*
 * Holds usage records two levels deep: data is a DataBeanX whose own data field is the list of
 * DataBean rows. Callers therefore read getData().getData() and must null-check both steps. Each
 * row is four Strings with no logic.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class UseRecordsM {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Returned by reference as set, and null until setData runs.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String infoId;
            private String orderType;
            private String usedTime;
            /**
             * A count held as text, so totals across rows need parsing; joining "3" and "4" as
             * Strings gives "34", not 7.
             */
            private String exchangeNum;

            public String getInfoId() {
                return infoId;
            }

            public void setInfoId(String infoId) {
                this.infoId = infoId;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getUsedTime() {
                return usedTime;
            }

            public void setUsedTime(String usedTime) {
                this.usedTime = usedTime;
            }

            public String getExchangeNum() {
                return exchangeNum;
            }

            public void setExchangeNum(String exchangeNum) {
                this.exchangeNum = exchangeNum;
            }
        }
    }
}
