/*
 * Models a two-level service tree. DataBean holds a flag and a list of BusParentBean groups, and
 * each group has a code, name, icon, alternate name, select flag and child services.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ConnectedServiceData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flag;
        /**
         * The inner list is also named data, so callers reach the groups with getData().getData().
         */
        private List<BusParentBean> data;

        public String getFlag() {
            return flag;
        }

        public List<BusParentBean> getData() {
            return data;
        }
    }

    public static class BusParentBean {
        private String busCode;
        private String busName;
        private String busIcon;
        private String elseName;
        /**
         * Parents and children each keep their own select flag as a string, set separately.
         * Nothing here updates a parent when its children change, so callers keep the two in step.
         */
        private String selectFlag;
        private List<ChildBusBean> childBusList;
        private List<ChildBusBean> slectedList;

        public String getBusCode() {
            return busCode;
        }

        public String getBusName() {
            return busName;
        }

        public String getBusIcon() {
            return busIcon;
        }

        public String getElseName() {
            return elseName;
        }

        public String getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(String selectFlag) {
            this.selectFlag = selectFlag;
        }

        public List<ChildBusBean> getChildBusList() {
            return childBusList;
        }

        public void setSlectedList(List<ChildBusBean> slectedList) {
            this.slectedList = slectedList;
        }

        /**
         * A child service holds only a name and its own select flag, with no code, so children are
         * told apart by name or by position in the list.
         */
        public static class ChildBusBean {
            private String busName;
            private String selectFlag;

            public String getBusName() {
                return busName;
            }

            public String getSelectFlag() {
                return selectFlag;
            }

            public void setSelectFlag(String selectFlag) {
                this.selectFlag = selectFlag;
            }
        }
    }
}
