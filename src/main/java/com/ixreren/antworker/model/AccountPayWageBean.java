/*
 * Holds a name, an entered money string and an int check flag. name has only a getter, and
 * inputMoney only a setter.
 */
package com.ixreren.antworker.model;

public class AccountPayWageBean {
    private String name;
    private String inputMoney;
    private int check;

    public String getName() {
        return name;
    }

    public void setInputMoney(String inputMoney) {
        this.inputMoney = inputMoney;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
