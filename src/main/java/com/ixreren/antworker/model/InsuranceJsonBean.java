/*
 * Wraps a list of insurance entries whose five fields are all strings, including total_days and
 * begin_time. None has a default, so all start null.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;
import java.util.List;

public class InsuranceJsonBean implements Serializable {


    public List<InsuranceBean> insuranceBeanList;

    public static class InsuranceBean implements Serializable {

        public String kind;
        public String recognizee_id;
        public String total_days;
        public String begin_time;
        public String type;
    }
}
