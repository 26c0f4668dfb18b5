/*
 * Holds a list of entries from a JSON answer's data array; each entry has an operation title, a
 * create time and a remark.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class YijiaGuijiModel {

    private List<DataModer> data;

    public List<DataModer> getData() {
        return data;
    }

    public void setData(List<DataModer> data) {
        this.data = data;
    }

    public static class DataModer {

        private String operationTitle;
        /**
         * A String, so the date format set on CustomHttpListener's Gson does not apply; the text
         * is kept as sent and sorts only as text.
         */
        private String createTime;
        private String remark;

        public String getOperationTitle() {
            return operationTitle;
        }

        public void setOperationTitle(String operationTitle) {
            this.operationTitle = operationTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
