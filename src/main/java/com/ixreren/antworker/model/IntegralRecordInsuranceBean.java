/*
 * A read-only record of a name, content and integral value, the last kept as a string rather than
 * a number.
 */
package com.ixreren.antworker.model;

public class IntegralRecordInsuranceBean {
    private String name;
    private String content;
    private String integral;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIntegral() {
        return integral;
    }
}
