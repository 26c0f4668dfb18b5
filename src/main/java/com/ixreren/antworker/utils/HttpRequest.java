package com.ixreren.antworker.utils;

import java.util.Map;

import nohttp.HttpHeader;

/**
 * The JSON request of the app's protocol: {"head": {...}, "body": {...params}}.
 */
public class HttpRequest {

    private HttpHeader head;
    private Map<String, String> body;

    public void setHead(HttpHeader head) {
        this.head = head;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }
}
