package com.ixreren.antworker.model;

/**
 * Answer of pushmsg/getUnreadList.do; data is the number of unread messages as text.
 */
public class NotReadM {
    private String data;

    public String getData() {
        return data;
    }
}
