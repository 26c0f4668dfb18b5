/*
 * Wraps one DataBean that holds a string id and a brandName.
 */
package com.ixreren.antworker.model;

public class OrderAddPinPaiM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same two fields as OrderPinPaiM.DataBean.ChildBusListBean but is a separate class,
     * so values move between them only by copying each field.
     */
    public static class DataBean {

        private String id;
        private String brandName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }
}
