// Stand-in for the recognition service's access token (com.baidu.ocr); this build never gets one.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
