/*
 * Pairs a person's name with a cityId string; both start null and change only through their
 * setters.
 */
package com.ixreren.antworker.model;

public class PersonEntity {

    private String name;
    private String cityId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
