/*
 * The outer class has no members and serves only as a namespace for RangeListData, which pairs one
 * cityId with a list of districtIds strings.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class RangeListBean {

    public static class RangeListData {

        private List<String> districtIds;
        private String cityId;

        public List<String> getDistrictIds() {
            return districtIds;
        }

        public void setDistrictIds(List<String> districtIds) {
            this.districtIds = districtIds;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
