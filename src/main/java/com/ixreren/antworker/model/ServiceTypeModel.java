/*
 * Holds a result object and a data block with two lists: service items that could be added and
 * services already confirmed. AddService and ConfirmedService are static types nested in
 * ServiceTypeModel itself, not in DataBean, so they are referenced as ServiceTypeModel.AddService.
 * Fields are plain Strings with no validation, and each getter returns null until set.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ServiceTypeModel {

    private ResultM result;
    private DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two lists are independent, so an item that appears in both is not detected here.
         */
        private List<AddService> couldAddServiceItemList;
        private List<ConfirmedService> confirmedServiceList;

        public List<AddService> getCouldAddServiceItemList() {
            return couldAddServiceItemList;
        }

        public void setCouldAddServiceItemList(List<AddService> couldAddServiceItemList) {
            this.couldAddServiceItemList = couldAddServiceItemList;
        }

        public List<ConfirmedService> getConfirmedServiceList() {
            return confirmedServiceList;
        }

        public void setConfirmedServiceList(List<ConfirmedService> confirmedServiceList) {
            this.confirmedServiceList = confirmedServiceList;
        }
    }

    /**
     * Unlike ConfirmedService, this type carries a serviceItemCode as well as the name.
     */
    public static class AddService {

        /**
         * Held as a String, not a boolean, so callers compare its text; Boolean.parseBoolean
         * returns false for any value other than "true" in any letter case.
         */
        private String checked;
        private String serviceItemCode;
        private String serviceItemName;

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getServiceItemCode() {
            return serviceItemCode;
        }

        public void setServiceItemCode(String serviceItemCode) {
            this.serviceItemCode = serviceItemCode;
        }

        public String getServiceItemName() {
            return serviceItemName;
        }

        public void setServiceItemName(String serviceItemName) {
            this.serviceItemName = serviceItemName;
        }
    }

    public static class ConfirmedService {

        private String serviceItemName;
        private String checked;

        public String getServiceItemName() {
            return serviceItemName;
        }

        public void setServiceItemName(String serviceItemName) {
            this.serviceItemName = serviceItemName;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }
    }
}
