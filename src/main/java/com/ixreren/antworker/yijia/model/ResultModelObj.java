/*
 * Holds one response made of a result status and a data block of text settings such as appCount,
 * rulesUrl, popAnnouncement and txMax, plus a group of four lonla values. Every field is a private
 * String reached through its getter and setter, so numbers and flags arrive as text and the caller
 * converts them. Nothing has a default, so unset fields and an unset data block read back as null.
 */
package com.ixreren.antworker.yijia.model;

public class ResultModelObj {

    /**
     * result and data are independent, and data can be null even when result is present.
     */
    private ResultBean result;
    private DataBean data;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Status pair whose code and message are kept as text, with no check on their values.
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

    /**
     * Holds thirteen string settings. The accessors are declared in a different order from the
     * fields, but each field has exactly one getter and one setter.
     */
    public static class DataBean {

        private String appCount;
        private String wxminCount;
        private String onDoorServiceDoc;
        private String url;
        private String popAnnouncement;
        /**
         * txMax and remainTxAmount are text, so comparing them as amounts needs a parse, and null
         * means the value was never set.
         */
        private String txMax;
        private String remainTxAmount;
        private String rulesUrl;
        /**
         * showInviteBtn is a String, not a boolean, so callers must compare its text.
         */
        private String showInviteBtn;

        /**
         * The four lonla values are stored and returned as given, with no range or format check.
         */
        private String lonlaSbHz;
        private String lonlaSwith;
        private String lonlaGap;
        private String lonlaCjHz;

        public String getRulesUrl() {
            return rulesUrl;
        }

        public void setRulesUrl(String rulesUrl) {
            this.rulesUrl = rulesUrl;
        }

        public String getAppCount() {
            return appCount;
        }

        public void setAppCount(String appCount) {
            this.appCount = appCount;
        }

        public String getWxminCount() {
            return wxminCount;
        }

        public void setWxminCount(String wxminCount) {
            this.wxminCount = wxminCount;
        }

        public String getRemainTxAmount() {
            return remainTxAmount;
        }

        public void setRemainTxAmount(String remainTxAmount) {
            this.remainTxAmount = remainTxAmount;
        }

        public String getTxMax() {
            return txMax;
        }

        public void setTxMax(String txMax) {
            this.txMax = txMax;
        }

        public String getPopAnnouncement() {
            return popAnnouncement;
        }

        public void setPopAnnouncement(String popAnnouncement) {
            this.popAnnouncement = popAnnouncement;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOnDoorServiceDoc() {
            return onDoorServiceDoc;
        }

        public void setOnDoorServiceDoc(String onDoorServiceDoc) {
            this.onDoorServiceDoc = onDoorServiceDoc;
        }

        public String getShowInviteBtn() {
            return showInviteBtn;
        }

        public void setShowInviteBtn(String showInviteBtn) {
            this.showInviteBtn = showInviteBtn;
        }

        public String getLonlaSbHz() {
            return lonlaSbHz;
        }

        public void setLonlaSbHz(String lonlaSbHz) {
            this.lonlaSbHz = lonlaSbHz;
        }

        public String getLonlaSwith() {
            return lonlaSwith;
        }

        public void setLonlaSwith(String lonlaSwith) {
            this.lonlaSwith = lonlaSwith;
        }

        public String getLonlaGap() {
            return lonlaGap;
        }

        public void setLonlaGap(String lonlaGap) {
            this.lonlaGap = lonlaGap;
        }

        public String getLonlaCjHz() {
            return lonlaCjHz;
        }

        public void setLonlaCjHz(String lonlaCjHz) {
            this.lonlaCjHz = lonlaCjHz;
        }
    }
}
