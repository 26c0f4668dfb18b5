/*
 * Holds a list of areas, each an areaId paired with an areaName. setData keeps the caller's list
 * without copying, so getData returns that same list, or null before setData runs.
 */
package com.ixreren.antworker.waitOrder;

import java.util.List;

public class ProvinceListM {

    private List<AreaBean> data;

    public List<AreaBean> getData() {
        return data;
    }

    public void setData(List<AreaBean> data) {
        this.data = data;
    }

    public static class AreaBean {

        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
