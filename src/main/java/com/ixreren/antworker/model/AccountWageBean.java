/*
 * Mutable bean for one person's entry, holding photo, name, zhize, code, id and a check flag. It
 * is Serializable, so it can be passed whole, for example in an Intent or a Bundle.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;

public class AccountWageBean implements Serializable {
    private String photo;
    private String name;
    private String zhize;
    private String code;
    private String id;
    /**
     * check starts as false, and neither constructor sets it.
     */
    private boolean check;

    public AccountWageBean() {
    }

    /**
     * Leaves id unset, so it is null, and leaves check false.
     */
    public AccountWageBean(String photo, String name, String zhize, String code) {
        this.photo = photo;
        this.name = name;
        this.zhize = zhize;
        this.code = code;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhize() {
        return zhize;
    }

    public void setZhize(String zhize) {
        this.zhize = zhize;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
