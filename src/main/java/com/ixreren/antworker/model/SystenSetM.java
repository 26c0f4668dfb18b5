/*
 * Same layout as SettingM: a ResultM block plus a nested ObjectBean carrying the call_us and
 * official_accounts strings. The two nested ObjectBean types are distinct classes, so an instance
 * of one cannot be assigned to a field of the other even though their members match.
 */
package com.ixreren.antworker.model;

public class SystenSetM {
    public ResultM result;
    public ObjectBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public ObjectBean getData() {
        return data;
    }

    public void setData(ObjectBean data) {
        this.data = data;
    }

    public static class ObjectBean {
        public String call_us;
        public String official_accounts;

        public String getCall_us() {
            return call_us;
        }

        public void setCall_us(String call_us) {
            this.call_us = call_us;
        }

        public String getOfficial_accounts() {
            return official_accounts;
        }

        public void setOfficial_accounts(String official_accounts) {
            this.official_accounts = official_accounts;
        }


    }
}
