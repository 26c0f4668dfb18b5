/*
 * Holds a ResultBean with code and message and a list of DataModer entries, each one record with
 * express number, logistic company code and name, status and status colour, dates, send type,
 * warehouse address, contacts, remark, error message and order id. Every DataModer value except
 * isCheck is a string. isCheck is a local flag that is changed only through setCheck.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WuliuModel {
    private ResultBean result;
    private List<DataModer> data;

    public List<DataModer> getData() {
        return data;
    }

    public void setData(List<DataModer> data) {
        this.data = data;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class DataModer {
        /**
         * Starts false on every new record; the accessors are named isCheck and setCheck, so
         * JavaBeans-style introspection sees it as a boolean property called check.
         */
        private boolean isCheck;
        private String expressContacts;
        private String expressNo;
        /**
         * expressNoReg is a field of its own; nothing here links it to expressNo.
         */
        private String expressNoReg;
        private String logisticCompanyCode;
        private String logisticCompanyName;
        private String remark;
        private String warehouseAddress;
        private String logisticStatus;
        /**
         * Kept as text; nothing here checks its format.
         */
        private String logisticStatusColor;
        /**
         * expectedArriveDate and sendDate are strings, so ordering or comparing them needs parsing
         * by the caller.
         */
        private String expectedArriveDate;
        private String sendDate;
        private String sendType;
        private String errorMsg;
        private String orderId;

        public String getExpressContacts() {
            return expressContacts;
        }

        public void setExpressContacts(String expressContacts) {
            this.expressContacts = expressContacts;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getLogisticStatusColor() {
            return logisticStatusColor;
        }

        public void setLogisticStatusColor(String logisticStatusColor) {
            this.logisticStatusColor = logisticStatusColor;
        }

        public String getWarehouseAddress() {
            return warehouseAddress;
        }

        public void setWarehouseAddress(String warehouseAddress) {
            this.warehouseAddress = warehouseAddress;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getExpectedArriveDate() {
            return expectedArriveDate;
        }

        public void setExpectedArriveDate(String expectedArriveDate) {
            this.expectedArriveDate = expectedArriveDate;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getExpressNoReg() {
            return expressNoReg;
        }

        public void setExpressNoReg(String expressNoReg) {
            this.expressNoReg = expressNoReg;
        }

        public String getLogisticStatus() {
            return logisticStatus;
        }

        public void setLogisticStatus(String logisticStatus) {
            this.logisticStatus = logisticStatus;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Alias for expressNo with no field of its own: after setExpressNo("A100") this returns
         * "A100", and after setKdOrderNumber("B200") getExpressNo also returns "B200".
         */
        public String getKdOrderNumber() {
            return expressNo;
        }

        /**
         * Writes expressNo directly, so whichever of setExpressNo and setKdOrderNumber runs last
         * decides the value both getters return.
         */
        public void setKdOrderNumber(String kdOrderNumber) {
            this.expressNo = kdOrderNumber;
        }

        public String getLogisticCompanyCode() {
            return logisticCompanyCode;
        }

        public void setLogisticCompanyCode(String logisticCompanyCode) {
            this.logisticCompanyCode = logisticCompanyCode;
        }

        public String getLogisticCompanyName() {
            return logisticCompanyName;
        }

        public void setLogisticCompanyName(String logisticCompanyName) {
            this.logisticCompanyName = logisticCompanyName;
        }
    }

    /**
     * Unlike the nested Result classes in TiXianMessM, WorkMateM and ValidateBasicsInfoM, code and
     * message here are private and reached only through getters and setters.
     */
    public static class ResultBean {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
