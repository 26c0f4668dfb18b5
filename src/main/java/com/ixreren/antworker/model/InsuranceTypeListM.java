/*
 * Holds a list of read-only code and name pairs; getData() hands back the stored list reference
 * rather than a copy.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class InsuranceTypeListM {
    private List<InsuranceTypeListBean> data;

    public List<InsuranceTypeListBean> getData() {
        return data;
    }

    public static class InsuranceTypeListBean {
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
