/*
 * Holds one message record as a three-level tree of plain beans. The outer object wraps a single
 * DataBean, which carries the message's own text fields and two optional detail objects,
 * MsgInfoBean and B2fMsgInfoBean. Every leaf value is a String, so times, counts and flags arrive
 * as text, and any parsing or comparison is left to whoever reads the bean. Nothing is validated
 * or derived: each setter stores the reference it is given, each getter returns it, and any field
 * that was never set reads as null.
 */
package com.ixreren.antworker.model;

public class MyMessXQM {

    /**
     * The single payload, and no constructor or default fills it. A caller that reaches into
     * data.getMsgInfo() or any other nested value must first check data for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Its accessors keep the underscore as getMessage_type and setMessage_type. Renaming the
         * field to camel case therefore also renames the methods every caller uses.
         */
        private String message_type;
        private String title;
        /**
         * Kept as raw text with no date type, so ordering or formatting messages by send time
         * means parsing this string first.
         */
        private String sendTime;
        private String content;
        private String busStatus;
        /**
         * This is a String rather than a boolean, so a test on it must compare text. A null value,
         * which means it was never set, must be handled separately from any false-like text.
         */
        private String isB2fDetailPage;
        /**
         * MsgInfoBean and B2fMsgInfoBean are unrelated classes that both have orderId and address.
         * Nothing here links them or fills one from the other, so either, both or neither may be
         * null, and code must choose which one to read.
         */
        private MsgInfoBean msgInfo;
        private B2fMsgInfoBean b2fMsgInfo;

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBusStatus() {
            return busStatus;
        }

        public void setBusStatus(String busStatus) {
            this.busStatus = busStatus;
        }

        public String getIsB2fDetailPage() {
            return isB2fDetailPage;
        }

        public void setIsB2fDetailPage(String isB2fDetailPage) {
            this.isB2fDetailPage = isB2fDetailPage;
        }

        public MsgInfoBean getMsgInfo() {
            return msgInfo;
        }

        public void setMsgInfo(MsgInfoBean msgInfo) {
            this.msgInfo = msgInfo;
        }

        public B2fMsgInfoBean getB2fMsgInfo() {
            return b2fMsgInfo;
        }

        public void setB2fMsgInfo(B2fMsgInfoBean b2fMsgInfo) {
            this.b2fMsgInfo = b2fMsgInfo;
        }

        /**
         * Has nine string fields. workStartTime, planWorkEndTime and workDays are each stored
         * separately and none is computed from the others, so the three can disagree if they are
         * set independently.
         */
        public static class MsgInfoBean {

            private String sendUserName;
            private String companyName;
            private String orderTypeName;
            private String address;
            private String workStartTime;
            private String planWorkEndTime;
            private String workDays;
            private String orderId;
            private String insuranceId;

            public String getSendUserName() {
                return sendUserName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(String workStartTime) {
                this.workStartTime = workStartTime;
            }

            public String getPlanWorkEndTime() {
                return planWorkEndTime;
            }

            public void setPlanWorkEndTime(String planWorkEndTime) {
                this.planWorkEndTime = planWorkEndTime;
            }

            public String getWorkDays() {
                return workDays;
            }

            public void setWorkDays(String workDays) {
                this.workDays = workDays;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getInsuranceId() {
                return insuranceId;
            }

            public void setInsuranceId(String insuranceId) {
                this.insuranceId = insuranceId;
            }
        }

        /**
         * A smaller detail shape with a single workTime text instead of a start and end pair. Its
         * orderId and address are fields of their own, separate from the ones in MsgInfoBean.
         */
        public static class B2fMsgInfoBean {

            private String orderId;
            private String orderCode;
            private String constructType;
            private String workTime;
            private String address;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getConstructType() {
                return constructType;
            }

            public void setConstructType(String constructType) {
                this.constructType = constructType;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
