/*
 * Pairs an int check flag with item text. check defaults to 0 and itemContent to null, and the
 * setters do no validation.
 */
package com.ixreren.antworker.model;

public class ItemData {

    private int check;
    private String itemContent;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }
}
