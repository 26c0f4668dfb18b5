/*
 * Holds two lists under data: TagsBean entries with three strings v3, v2 and v1, and UserIdsBean
 * entries that pair a key with a value.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ResultCommentModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists start null, and the setters keep the reference passed in.
         */
        private List<TagsBean> tags;
        /**
         * userIds is a list of key and value pairs, not a map, so duplicate keys can appear and a
         * lookup means scanning the list.
         */
        private List<UserIdsBean> userIds;

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public List<UserIdsBean> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<UserIdsBean> userIds) {
            this.userIds = userIds;
        }
    }

    public static class TagsBean {

        /**
         * The three strings are independent fields; nothing here ties one to another or requires
         * any of them to be set.
         */
        private String v3;
        private String v2;
        private String v1;

        public String getV3() {
            return v3;
        }

        public void setV3(String v3) {
            this.v3 = v3;
        }

        public String getV2() {
            return v2;
        }

        public void setV2(String v2) {
            this.v2 = v2;
        }

        public String getV1() {
            return v1;
        }

        public void setV1(String v1) {
            this.v1 = v1;
        }
    }

    public static class UserIdsBean {

        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
