/*
 * Plain holder for one payment string in the public field data.
 */
package com.ixreren.antworker.waitOrder;

public class PayInfo {
    public String data ;
}
