/*
 * Describes one file by name, type and two URLs, held in private fields behind plain accessors,
 * and is Serializable.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;

/**
 * Uses the default serial version id, derived from the class shape, so changing fields can make
 * earlier serialized copies unreadable.
 */
public class PicsBean implements Serializable {
    private String fileName;
    private String fileType;
    private String originFileUrl;
    private String tmpFileUrl;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getOriginFileUrl() {
        return originFileUrl;
    }

    public void setOriginFileUrl(String originFileUrl) {
        this.originFileUrl = originFileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTmpFileUrl() {
        return tmpFileUrl;
    }

    public void setTmpFileUrl(String tmpFileUrl) {
        this.tmpFileUrl = tmpFileUrl;
    }
}
