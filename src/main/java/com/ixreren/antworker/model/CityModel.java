/*
 * Models a three-level code and name hierarchy. Each DataBean lists ChildModel entries, each
 * ChildModel lists ChildModel2 entries, and ChildModel2 ends the tree.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CityModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private List<ChildModel> child;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildModel> getChild() {
            return child;
        }
    }

    /**
     * Declared directly inside CityModel rather than inside DataBean. Its child list is null
     * unless filled, so walks over the tree must guard it.
     */
    public static class ChildModel {
        private String code;
        private String name;
        private List<ChildModel2> child;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildModel2> getChild() {
            return child;
        }
    }

    /**
     * The leaf level has no child list, so any recursive walk stops here.
     */
    public static class ChildModel2 {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
