/*
 * Holds the list of groupId and groupName pairs found under a JSON answer's data array; both
 * values are kept as strings.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class YiImageModelTagM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Because groupId is text, two ids match only when the strings are equal.
         */
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
