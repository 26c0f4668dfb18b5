/*
 * Holds a list of entries that each carry only an area name, read through getters. Nothing here
 * sets them.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CityM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }
    }
}
