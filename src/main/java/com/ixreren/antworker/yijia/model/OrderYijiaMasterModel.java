/*
 * Holds one response made of a result status and a data block with ids, an icon, two count strings
 * and two worker lists. The two lists have different element types: yjdWorkers holds WorkerList
 * and jdzWorkers holds WaitWorkerList. Records of the two types share workerId, workerName, icon
 * and tel but otherwise differ. Public fields and their accessors refer to the same storage, so a
 * value set either way reads back both ways. Nothing has a default, so any part never set stays
 * null.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

/**
 * Every nested type is static, so each can be built without an OrderYijiaMasterModel instance.
 */
public class OrderYijiaMasterModel {
    public Result result;
    /**
     * data stays null when unset, so reading getData().getYjdWorkers() needs a null check on both
     * steps.
     */
    public DataBean data;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Bare status pair with public fields and no accessors.
     */
    public static class Result {
        public String code;
        public String message;
    }

    /**
     * All values are strings, counts such as yjdrs and ddjdrs included, so any arithmetic needs a
     * parse first.
     */
    public static class DataBean {
        public String gzzrxId;
        public String myInsuranceId;


        public String getGzzrxId() {
            return gzzrxId;
        }

        public void setGzzrxId(String gzzrxId) {
            this.gzzrxId = gzzrxId;
        }

        public String getMyInsuranceId() {
            return myInsuranceId;
        }

        public void setMyInsuranceId(String myInsuranceId) {
            this.myInsuranceId = myInsuranceId;
        }

        public String myIcon;
        public String yjdrs;
        public String ddjdrs;

        public String getMyIcon() {
            return myIcon;
        }

        public void setMyIcon(String myIcon) {
            this.myIcon = myIcon;
        }

        public String getYjdrs() {
            return yjdrs;
        }

        public void setYjdrs(String yjdrs) {
            this.yjdrs = yjdrs;
        }

        public String getDdjdrs() {
            return ddjdrs;
        }

        public void setDdjdrs(String ddjdrs) {
            this.ddjdrs = ddjdrs;
        }



        /**
         * getYjdWorkers and getJdzWorkers return the stored reference, or null when nothing was
         * set; they never supply an empty list on their own.
         */
        public List<WorkerList> yjdWorkers;

        public List<WaitWorkerList> jdzWorkers;



        public List<WorkerList> getYjdWorkers() {
            return yjdWorkers;
        }

        public void setYjdWorkers(List<WorkerList> yjdWorkers) {
            this.yjdWorkers = yjdWorkers;
        }

        public List<WaitWorkerList> getJdzWorkers() {
            return jdzWorkers;
        }

        public void setJdzWorkers(List<WaitWorkerList> jdzWorkers) {
            this.jdzWorkers = jdzWorkers;
        }
    }

    /**
     * Record type for yjdWorkers. price, payDelayDay and payInfo are plain text, and type, vipFlag
     * and rsywxSignType are private, so only their accessors reach them.
     */
    public static class WorkerList {

        public String workerName;
        public String icon;
        public String tel;
        public String workerId;
        public String price;
        public String payDelayDay;
        public String payInfo;
        private String type;
        private String vipFlag;
        private String rsywxSignType;

        public String getRsywxSignType() {
            return rsywxSignType;
        }

        public void setRsywxSignType(String rsywxSignType) {
            this.rsywxSignType = rsywxSignType;
        }


        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayDelayDay() {
            return payDelayDay;
        }

        public void setPayDelayDay(String payDelayDay) {
            this.payDelayDay = payDelayDay;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Record type for jdzWorkers. takeStatus is private and reached only through its accessors,
     * while the other five fields are also public.
     */
    public static class WaitWorkerList {
        public String jdTimeInfo;
        private String takeStatus;
        public String workerId;
        public String workerName;
        public String icon;
        public String tel;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJdTimeInfo() {
            return jdTimeInfo;
        }

        public void setJdTimeInfo(String jdTimeInfo) {
            this.jdTimeInfo = jdTimeInfo;
        }

        public String getTakeStatus() {
            return takeStatus;
        }

        public void setTakeStatus(String takeStatus) {
            this.takeStatus = takeStatus;
        }
    }
}
