/*
 * Holds one tag as two strings, tagName and tagId. OrderTagM.DataBean has the same two fields plus
 * a check flag and couldInputXcpName.
 */
package com.ixreren.antworker.model;

public class OrderTagBean {

    private String tagName;
    private String tagId;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
