/*
 * Holds a JSON answer's result object and its data list of name, code and couldInputXcpName
 * entries, all kept as strings.
 */
package com.ixreren.antworker.yijia.model;

import com.ixreren.antworker.model.ResultM;
import java.util.List;

public class YijiaOrderZidianM {

    /**
     * Filled from the answer's "result" key. When parsed through CustomHttpListener, this is the
     * same object checked for code "0" before parsing, so any instance that reaches doWork carries
     * a success result.
     */
    private ResultM result;
    private List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String xcpName;
        private String xcpCode;
        /**
         * Text, not a boolean.
         */
        private String couldInputXcpName;

        public String getXcpName() {
            return xcpName;
        }

        public void setXcpName(String xcpName) {
            this.xcpName = xcpName;
        }

        public String getXcpCode() {
            return xcpCode;
        }

        public void setXcpCode(String xcpCode) {
            this.xcpCode = xcpCode;
        }

        public String getCouldInputXcpName() {
            return couldInputXcpName;
        }

        public void setCouldInputXcpName(String couldInputXcpName) {
            this.couldInputXcpName = couldInputXcpName;
        }
    }
}
