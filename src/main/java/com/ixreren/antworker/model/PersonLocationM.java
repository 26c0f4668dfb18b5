/*
 * Wraps a location string under an object field rather than data, so callers go through
 * getObject() and must handle it being null.
 */
package com.ixreren.antworker.model;

public class PersonLocationM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
