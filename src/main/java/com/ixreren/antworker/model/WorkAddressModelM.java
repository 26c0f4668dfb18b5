package com.ixreren.antworker.model;

import java.util.List;

/**
 * The worker's earlier work-site addresses (worker/showHistoryAddress.do). Each entry carries the
 * same parts the order creation sends: area code, province/city/area names and codes, the address
 * line and its coordinates.
 */
public class WorkAddressModelM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String areaCode;
        private String provinceName;
        private String provinceCode;
        private String cityName;
        private String cityCode;
        private String areaName;
        private String workAddress;
        private String longitude;
        private String latitude;

        public String getAreaCode() {
            return areaCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
