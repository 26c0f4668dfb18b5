/*
 * Holds a list of cities under data, each with a name, an id and an areaList of AreaBean id and
 * name pairs.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;
import java.util.List;

public class RangeListM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable lets a city entry and its areas go through Java serialization. That also needs
     * AreaBean to be Serializable and the list stored in areaList to be a serializable List.
     * RangeListM itself is not Serializable, so only the entries can be passed that way.
     */
    public static class DataBean implements Serializable {

        private String cityName;
        private List<AreaBean> areaList;
        private String cityId;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public static class AreaBean implements Serializable {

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
}
