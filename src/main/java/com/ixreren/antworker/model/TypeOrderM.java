/*
 * A flat bean of two ints and one String. type and check start at 0 on construction while num
 * starts as null, so an unset num and a zero check read differently.
 */
package com.ixreren.antworker.model;

public class TypeOrderM {

    private int type;
    private String num;
    private int check;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
