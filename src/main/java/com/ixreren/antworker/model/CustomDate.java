/*
 * Holds a year, month and day as ints set by the constructor, with no range checks.
 */
package com.ixreren.antworker.model;

public class CustomDate {
    /**
     * The fields are public and not final, so code can change them directly without going through
     * the getters.
     */
    public int year;
    public int month;
    public int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
