/*
 * Plain holder of public string fields for a payment request; data holds a nested WXPay of the
 * same shape.
 */
package com.ixreren.antworker.waitOrder;

public class WXPay {
    public String appid;
    public WXPay data;
    public String noncestr;
    public String packageStr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
