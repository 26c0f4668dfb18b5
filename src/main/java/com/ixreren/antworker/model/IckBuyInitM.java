/*
 * Holds one DataBean with ickNum and usableAmount, both strings, so a caller must parse them
 * before any arithmetic.
 */
package com.ixreren.antworker.model;

public class IckBuyInitM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ickNum;
        private String usableAmount;

        public String getIckNum() {
            return ickNum;
        }

        public String getUsableAmount() {
            return usableAmount;
        }
    }
}
