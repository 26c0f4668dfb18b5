/*
 * Holds a display string and a protocolV string under data, both as text with no parsing.
 */
package com.ixreren.antworker.model;

public class RegisterXieyiM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * display is a String rather than a boolean, so any flag reading of it is a text
         * comparison the caller makes.
         */
        private String display;
        private String protocolV;

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getProtocolV() {
            return protocolV;
        }

        public void setProtocolV(String protocolV) {
            this.protocolV = protocolV;
        }
    }
}
