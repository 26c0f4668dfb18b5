/*
 * Holds one DataBean whose typeList carries TypeListBean entries. Each entry has gzzrxCode,
 * gzzrxName, gzzrxPrice and insurerMoneyInfo, all read-only strings, plus a boolean check that
 * setCheck can flip. TypeListBean is nested directly in InsuranceTypeM rather than inside
 * DataBean, so other code names it InsuranceTypeM.TypeListBean.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class InsuranceTypeM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeListBean> typeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }
    }

    public static class TypeListBean {
        private String gzzrxCode;
        private String gzzrxName;
        private String gzzrxPrice;
        private String insurerMoneyInfo;
        private boolean check;

        public String getGzzrxCode() {
            return gzzrxCode;
        }

        public String getGzzrxName() {
            return gzzrxName;
        }

        public String getGzzrxPrice() {
            return gzzrxPrice;
        }

        public String getInsurerMoneyInfo() {
            return insurerMoneyInfo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
