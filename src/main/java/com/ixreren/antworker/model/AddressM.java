/*
 * Holds a list of mail addresses under data. Each entry carries an id, a recipient, a phone, an
 * address, a postal code and a default marker.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class AddressM {
    /**
     * Null unless assigned, so code that loops over it should check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field except isDefault has a setter, so entries can be edited in place; isDefault can
     * only be read.
     */
    public static class DataBean {
        private String mailAddressId;
        private String recipients;
        private String recipientsTel;
        private String mailAddress;
        private String postalCode;
        /**
         * A string marker, not a boolean; the values that mean default are set by whoever fills
         * and reads it.
         */
        private String isDefault;

        public String getMailAddressId() {
            return mailAddressId;
        }

        public void setMailAddressId(String mailAddressId) {
            this.mailAddressId = mailAddressId;
        }

        public String getRecipients() {
            return recipients;
        }

        public void setRecipients(String recipients) {
            this.recipients = recipients;
        }

        public String getRecipientsTel() {
            return recipientsTel;
        }

        public void setRecipientsTel(String recipientsTel) {
            this.recipientsTel = recipientsTel;
        }

        public String getMailAddress() {
            return mailAddress;
        }

        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
