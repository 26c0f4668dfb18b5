/*
 * Holds a list of HelpListBean entries, each a read-only id and name pair; getData() returns the
 * stored list reference, not a copy.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class HelpListM {
    private List<HelpListBean> data;

    public List<HelpListBean> getData() {
        return data;
    }

    public static class HelpListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
