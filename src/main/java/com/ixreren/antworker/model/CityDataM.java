/*
 * Holds a list of area entries, each with an id, a name and a selected marker stored as text.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CityDataM {
    private List<QuBean> data;

    public List<QuBean> getData() {
        return data;
    }

    /**
     * Callers can rewrite the id and name, but selected has only a getter, so it keeps the value
     * the instance was given.
     */
    public static class QuBean {
        private String areaId;
        private String areaName;
        private String selected;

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

        public String getSelected() {
            return selected;
        }
    }
}
