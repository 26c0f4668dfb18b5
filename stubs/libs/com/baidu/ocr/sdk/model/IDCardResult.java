// Stand-in for the recognition service's ID card answer (com.baidu.ocr): the fields it read, empty when it read none.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    /**
     * Nothing sets these fields, so each getter returns ""; the SDK fills them from the service's
     * reply.
     */
    private String name = "";
    private String gender = "";
    private String ethnic = "";
    private String birthday = "";
    private String address = "";
    private String idNumber = "";
    private String issueAuthority = "";
    private String signDate = "";
    private String expiryDate = "";

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
