package com.ixreren.antworker.model;

import java.io.Serializable;

/**
 * The server's result block: code "0" means success, message holds the text to show otherwise.
 */
public class ResultM implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
