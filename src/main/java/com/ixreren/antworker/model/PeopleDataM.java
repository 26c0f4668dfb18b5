/*
 * Holds one person's name, phone, picture reference, numeric id and an int check flag as a flat
 * bean with no nested parts.
 */
package com.ixreren.antworker.model;

public class PeopleDataM {

    private String name;
    private String phone;
    private String picture;
    /**
     * id and check are primitive ints, so a fresh instance reads 0 for both, not null.
     */
    private int id;
    private int check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
