/*
 * Holds one object under data describing a worker and a work site: the worker's name, telephone
 * and coordinates, the work address with its own coordinates, and the order type. Both coordinate
 * pairs are strings and are neither converted nor validated here, so a caller computing a distance
 * or placing map points must parse all four.
 */
package com.ixreren.antworker.model;

public class WorkerAddressOnlyM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The worker's position is split between workerLongitude here and workerLatitude at the
         * end of the list, so the field order does not keep each pair together.
         */
        private String workerLongitude;
        private String workerName;
        private String workAddress;
        private String orderType;
        private String workerTel;
        /**
         * workAddressLongitude pairs with workAddressLatitude and belongs to the work site, not to
         * the worker. Mixing one worker value with one work-address value gives a wrong point.
         */
        private String workAddressLongitude;
        private String workAddressLatitude;
        private String workerLatitude;

        public String getWorkerLongitude() {
            return workerLongitude;
        }

        public void setWorkerLongitude(String workerLongitude) {
            this.workerLongitude = workerLongitude;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public void setWorkerTel(String workerTel) {
            this.workerTel = workerTel;
        }

        public String getWorkAddressLongitude() {
            return workAddressLongitude;
        }

        public void setWorkAddressLongitude(String workAddressLongitude) {
            this.workAddressLongitude = workAddressLongitude;
        }

        public String getWorkAddressLatitude() {
            return workAddressLatitude;
        }

        public void setWorkAddressLatitude(String workAddressLatitude) {
            this.workAddressLatitude = workAddressLatitude;
        }

        public String getWorkerLatitude() {
            return workerLatitude;
        }

        public void setWorkerLatitude(String workerLatitude) {
            this.workerLatitude = workerLatitude;
        }
    }
}
