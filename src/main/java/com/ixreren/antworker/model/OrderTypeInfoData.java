/*
 * Holds a response whose data block carries three InfoBean entries, ykjInfo, xjInfo and nbdInfo,
 * and two description strings, all as plain getter and setter pairs. A reader calls getData(),
 * then one of the three getters, then desc, infoFeeDesc or infoFeePrice. Each hop can return null
 * if that part was never set, since no constructor or default fills it.
 */
package com.ixreren.antworker.model;

public class OrderTypeInfoData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three InfoBean fields share one type, so code that handles one of them works for all
         * of them; they differ only by which getter is called.
         */
        private InfoBean ykjInfo;
        private InfoBean xjInfo;
        private InfoBean nbdInfo;
        private String needInvoiceDesc;
        private String noInvoiceDesc;

        public InfoBean getYkjInfo() {
            return ykjInfo;
        }

        public void setYkjInfo(InfoBean ykjInfo) {
            this.ykjInfo = ykjInfo;
        }

        public InfoBean getXjInfo() {
            return xjInfo;
        }

        public void setXjInfo(InfoBean xjInfo) {
            this.xjInfo = xjInfo;
        }

        public InfoBean getNbdInfo() {
            return nbdInfo;
        }

        public void setNbdInfo(InfoBean nbdInfo) {
            this.nbdInfo = nbdInfo;
        }

        public String getNeedInvoiceDesc() {
            return needInvoiceDesc;
        }

        public void setNeedInvoiceDesc(String needInvoiceDesc) {
            this.needInvoiceDesc = needInvoiceDesc;
        }

        public String getNoInvoiceDesc() {
            return noInvoiceDesc;
        }

        public void setNoInvoiceDesc(String noInvoiceDesc) {
            this.noInvoiceDesc = noInvoiceDesc;
        }
    }

    public static class InfoBean {

        private String desc;
        private String infoFeeDesc;
        /**
         * The price is kept as text, so a caller doing arithmetic must parse it and deal with null
         * or non-numeric content.
         */
        private String infoFeePrice;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getInfoFeeDesc() {
            return infoFeeDesc;
        }

        public void setInfoFeeDesc(String infoFeeDesc) {
            this.infoFeeDesc = infoFeeDesc;
        }

        public String getInfoFeePrice() {
            return infoFeePrice;
        }

        public void setInfoFeePrice(String infoFeePrice) {
            this.infoFeePrice = infoFeePrice;
        }
    }
}
