/*
 * Holds a response whose data is a DataBeanX wrapping a workerList and a tip text. Each DataBean
 * in the list carries workerId, icon, workerName, price and showInviteBtn, all as Strings.
 * DataBean is declared beside DataBeanX at the top level of MyMasterModel, not inside it, so it is
 * referred to as MyMasterModel.DataBean.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class MyMasterModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * workerList is null until setWorkerList runs, and the setter keeps the caller's list
         * rather than a copy.
         */
        private List<DataBean> workerList;
        private String tip;

        public List<DataBean> getWorkerList() {
            return workerList;
        }

        public void setWorkerList(List<DataBean> workerList) {
            this.workerList = workerList;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    public static class DataBean {

        private String workerId;
        private String icon;
        private String workerName;
        private String price;
        /**
         * showInviteBtn is text. Comparing it as literal.equals(getShowInviteBtn()) gives false on
         * null instead of throwing.
         */
        private String showInviteBtn;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShowInviteBtn() {
            return showInviteBtn;
        }

        public void setShowInviteBtn(String showInviteBtn) {
            this.showInviteBtn = showInviteBtn;
        }
    }
}
