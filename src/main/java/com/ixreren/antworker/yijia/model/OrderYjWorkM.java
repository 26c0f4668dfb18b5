/*
 * Flat worker record whose fields are the union of WorkerList and WaitWorkerList in
 * OrderYijiaMasterModel, under the same names, so one type can carry either kind of entry. Any
 * field not set stays null.
 */
package com.ixreren.antworker.yijia.model;

public class OrderYjWorkM {
    /**
     * These seven fields are public and also have accessors. The five declared below are private
     * and reachable only through their getters and setters.
     */
    public String workerName;
    public String icon;
    public String tel;
    public String workerId;
    /**
     * price and payDelayDay are plain strings with no format check, so callers must parse them
     * when they need numbers.
     */
    public String price;
    public String payDelayDay;
    public String payInfo;
    private String type;
    /**
     * WaitWorkerList adds jdTimeInfo and takeStatus, and WorkerList has no counterpart for them.
     */
    private String jdTimeInfo;
    private String takeStatus;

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
