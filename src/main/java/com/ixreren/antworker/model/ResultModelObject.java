/*
 * Pairs a ResultM code and message block with a DataBean of eight strings: tip, noticeUrl,
 * content, jumpUrl, rightId, windowTile, amount and desc. The result and data parts are set
 * separately, so either can be null while the other is set. Nothing here links a code to whether
 * data is present.
 */
package com.ixreren.antworker.model;

public class ResultModelObject {

    private ResultM result;
    private DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tip;
        private String noticeUrl;
        private String content;
        private String jumpUrl;
        /**
         * rightId is a string, so any numeric id arriving here is kept as text.
         */
        private String rightId;
        /**
         * windowTile is the field and accessor name, and renaming it changes what any binding by
         * field name sees.
         */
        private String windowTile;
        /**
         * amount is text like the other fields, so a caller doing arithmetic must parse it first.
         */
        private String amount;
        private String desc;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getRightId() {
            return rightId;
        }

        public void setRightId(String rightId) {
            this.rightId = rightId;
        }

        public String getWindowTile() {
            return windowTile;
        }

        public void setWindowTile(String windowTile) {
            this.windowTile = windowTile;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
