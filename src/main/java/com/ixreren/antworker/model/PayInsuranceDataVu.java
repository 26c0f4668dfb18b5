/*
 * Holds five public String fields, no accessors, each null until assigned.
 */
package com.ixreren.antworker.model;

public class PayInsuranceDataVu {

    public String type;
    public String kind;
    public String recognizee_id;
    public String begin_time;
    public String total_days;
}
