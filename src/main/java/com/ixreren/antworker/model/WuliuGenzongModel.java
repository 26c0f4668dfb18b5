/*
 * Holds one tracking result under data: a state, a shipper name, a logistic code, a default
 * address string and a list of Traces. Each Traces entry has an acceptStation text and an
 * acceptTime, all as strings. Traces is declared beside DataBean, not inside it.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WuliuGenzongModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * state is text, and this class maps it to nothing.
         */
        private String state;
        private String shipperName;
        private String logisticCode;
        private String defaultUrl;
        /**
         * traces keeps the order it was given, and nothing here sorts by acceptTime. Because
         * acceptTime is a string, sorting by time needs a parse that matches its format.
         */
        private List<Traces> traces;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public void setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
        }

        public List<Traces> getTraces() {
            return traces;
        }

        public void setTraces(List<Traces> traces) {
            this.traces = traces;
        }
    }

    public static class Traces {

        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
