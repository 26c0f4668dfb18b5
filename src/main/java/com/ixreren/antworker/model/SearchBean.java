/*
 * Mutable holder for one search entry: an area id, an item's name and address, its latitude and
 * longitude, and a district. All six values are plain strings that start as null and change only
 * through the setters. The coordinates are never parsed or checked here, so any numeric use must
 * convert them first.
 */
package com.ixreren.antworker.model;

public class SearchBean {
    private String areaId;

    private String itemName;

    private String itemAddress;

    private String itemLat;

    private String itemLng;

    private String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
    }

    public String getItemLat() {
        return itemLat;
    }

    public void setItemLat(String itemLat) {
        this.itemLat = itemLat;
    }

    public String getItemLng() {
        return itemLng;
    }

    public void setItemLng(String itemLng) {
        this.itemLng = itemLng;
    }
}
