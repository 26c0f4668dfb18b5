/*
 * Holds a payment parameter set under data, typed ObjectBean: appId, partnerid, prepayid,
 * noncestr, timestamp and sign, all as strings.
 */
package com.ixreren.antworker.model;

public class RechargeWxM {

    private ObjectBean data;

    public ObjectBean getData() {
        return data;
    }

    public void setData(ObjectBean data) {
        this.data = data;
    }

    public static class ObjectBean {

        private String appId;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a String here, so no numeric conversion happens in this class.
         */
        private String timestamp;
        /**
         * sign is stored as received and nothing here computes or checks it. If any other field
         * changes after it is set, this value is not updated to match.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
