/*
 * A flat bean of three Strings. It defines no compareTo or comparator, so any ordering by
 * sortLetters is done by outside code.
 */
package com.ixreren.antworker.model;

public class SortModel {

    private String name;
    private String brandId;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
