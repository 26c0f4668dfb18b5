/*
 * Holds a list of DataBean entries, each with a code, a name and a boolean check. Code and check
 * have setters, so a caller can mark an entry or rewrite its code on the same object, while name
 * stays read-only.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class DutyListM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private boolean check;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
