/*
 * Holds a list of DataBean groups, each carrying a list called cyBrands of ChildBusListBean
 * entries with a brandName and an id. Getting a flat list of brands means walking both levels.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderPinPaiM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, like the outer list, so a walk over both levels needs a null test at
         * each.
         */
        private List<ChildBusListBean> cyBrands;

        public List<ChildBusListBean> getCyBrands() {
            return cyBrands;
        }

        public void setCyBrands(List<ChildBusListBean> cyBrands) {
            this.cyBrands = cyBrands;
        }

        public static class ChildBusListBean {

            private String brandName;
            private String id;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
