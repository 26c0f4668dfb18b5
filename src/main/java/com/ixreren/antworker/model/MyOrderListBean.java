/*
 * Describes one row of an order list as a flat bean of eighteen fields: sixteen Strings and two
 * lists, orderTags of OrderTagBean and pics of PicsBean. Nothing is checked or converted, so
 * price, picNum and statusCode stay as text. Setters store whatever reference they get, and unset
 * fields read as null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MyOrderListBean {

    private String orderId;
    private String address;
    private String orderType;
    /**
     * statusName and statusCode are both text and are set independently, so nothing here keeps the
     * two matching.
     */
    private String statusName;
    private String storeName;
    private String workStartTime;
    /**
     * A single text value kept beside the pics list. Setting one does not touch the other.
     */
    private String pic;
    /**
     * Price is text, so arithmetic or sorting needs parsing first, and the caller must handle a
     * null or non-numeric value.
     */
    private String price;
    private String statusCode;
    /**
     * setOrderTags and getOrderTags pass the same list object through, so adding to the returned
     * list changes this bean's tags.
     */
    private List<OrderTagBean> orderTags;
    private String quoteType;
    private List<PicsBean> pics;
    /**
     * A field of its own, not derived from pics, so it does not update by itself after pics
     * changes.
     */
    private String picNum;
    private String depoNotify;
    private String cityName;
    private String brand;
    private String defaultIdWorker;
    private String workerInvitationId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<OrderTagBean> getOrderTags() {
        return orderTags;
    }

    public void setOrderTags(List<OrderTagBean> orderTags) {
        this.orderTags = orderTags;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public String getPicNum() {
        return picNum;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public String getDepoNotify() {
        return depoNotify;
    }

    public void setDepoNotify(String depoNotify) {
        this.depoNotify = depoNotify;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDefaultIdWorker() {
        return defaultIdWorker;
    }

    public void setDefaultIdWorker(String defaultIdWorker) {
        this.defaultIdWorker = defaultIdWorker;
    }

    public String getWorkerInvitationId() {
        return workerInvitationId;
    }

    public void setWorkerInvitationId(String workerInvitationId) {
        this.workerInvitationId = workerInvitationId;
    }
}
