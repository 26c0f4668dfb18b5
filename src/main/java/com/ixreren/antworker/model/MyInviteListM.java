/*
 * Holds invitation entries as a three-level tree: MyInviteListM wraps one DataBean, which wraps
 * the List of InviteBean entries. A caller reads getData().getData() and must check each level for
 * null. Each InviteBean carries an order id, type, price and quote type, brand, business type
 * name, address, work height, start and planned end times, status, invite text, a picture list,
 * the selected workers, an apply total and an invite worker. All scalar values are Strings, stored
 * and returned unchanged, and any field not set stays null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MyInviteListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<InviteBean> data;

        public List<InviteBean> getData() {
            return data;
        }

        public void setData(List<InviteBean> data) {
            this.data = data;
        }

        public static class InviteBean {

            private String type;
            private String orderId;
            /**
             * Holds PicsBean elements. The setter keeps the given list by reference, so changes
             * the caller makes to it afterwards show through getPics.
             */
            private List<PicsBean> pics;
            private String price;
            private String quoteType;
            private String brand;
            private String businessTypeName;
            /**
             * Start and planned end times are plain text and nothing parses them here. Any
             * ordering check, such as the end coming after the start, falls to the caller and must
             * allow for null.
             */
            private String workStartTime;
            private String address;
            private String workHeight;
            /**
             * disposeStatus is a String rather than an enum, so this class does not fix the set of
             * statuses, and any test on it is a string comparison.
             */
            private String disposeStatus;
            private String planWorkEndTime;
            private String inviteContent;
            /**
             * A list of strings kept by reference, like pics. An empty list and null are distinct
             * states here, and nothing converts one into the other.
             */
            private List<String> selectedWorkers;
            /**
             * applyTotal is a count held as text, so comparisons such as 10 against 9 need numeric
             * parsing first: compared as strings, "10" sorts before "9".
             */
            private String applyTotal;
            private String inviteWorker;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            public void setPics(List<PicsBean> pics) {
                this.pics = pics;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuoteType() {
                return quoteType;
            }

            public void setQuoteType(String quoteType) {
                this.quoteType = quoteType;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public void setBusinessTypeName(String businessTypeName) {
                this.businessTypeName = businessTypeName;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(String workStartTime) {
                this.workStartTime = workStartTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getWorkHeight() {
                return workHeight;
            }

            public void setWorkHeight(String workHeight) {
                this.workHeight = workHeight;
            }

            public String getDisposeStatus() {
                return disposeStatus;
            }

            public void setDisposeStatus(String disposeStatus) {
                this.disposeStatus = disposeStatus;
            }

            public String getPlanWorkEndTime() {
                return planWorkEndTime;
            }

            public void setPlanWorkEndTime(String planWorkEndTime) {
                this.planWorkEndTime = planWorkEndTime;
            }

            public String getInviteContent() {
                return inviteContent;
            }

            public void setInviteContent(String inviteContent) {
                this.inviteContent = inviteContent;
            }

            public List<String> getSelectedWorkers() {
                return selectedWorkers;
            }

            public void setSelectedWorkers(List<String> selectedWorkers) {
                this.selectedWorkers = selectedWorkers;
            }

            public String getApplyTotal() {
                return applyTotal;
            }

            public void setApplyTotal(String applyTotal) {
                this.applyTotal = applyTotal;
            }

            public String getInviteWorker() {
                return inviteWorker;
            }

            public void setInviteWorker(String inviteWorker) {
                this.inviteWorker = inviteWorker;
            }
        }
    }
}
