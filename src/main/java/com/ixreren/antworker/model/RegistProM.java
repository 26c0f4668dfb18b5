/*
 * Wraps one agreement string under an object field, so callers use getObject().getAgreement() and
 * must handle a null object.
 */
package com.ixreren.antworker.model;

public class RegistProM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String agreement;

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }
    }
}
