package com.ixreren.antworker.model;

import me.yokeyword.indexablelistview.IndexEntity;

/**
 * One city or area row of the indexed pickers; the name comes from IndexEntity.
 */
public class CityEntity extends IndexEntity {
    private String cityId;
    private int check;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
