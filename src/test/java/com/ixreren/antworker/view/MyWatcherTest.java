/*
 * Appends characters one at a time to an EditText carrying MyWatcher, so the watcher sees each
 * keystroke as typing would produce it, and compares the text left at the end.
 */
package com.ixreren.antworker.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The amount fields (RechargeActivity 6+2 digits, OrderCreateActivity 7+2) and the day count of
 * ConstructionTimeSelectActivity (4 digits, whole days) keep what is typed within their digits.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWatcherTest {

    /**
     * The first two arguments are MyWatcher's digit limits. With (6, 2), the seventh integer digit
     * of "1234567" is refused.
     */
    private static String type(int integerDigits, int decimalDigits, String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new MyWatcher(integerDigits, decimalDigits));
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void anAmountKeepsItsIntegerAndTwoDecimalDigits() {
        assertEquals("123456", type(6, 2, "1234567"));
        assertEquals("12.34", type(6, 2, "12.345"));
        assertEquals("a second point is refused", "1.23", type(6, 2, "1.2.3"));
        // A leading point gets a 0 put in front of it.
        assertEquals("0.5", type(6, 2, ".5"));
        // A leading zero followed by another digit is removed.
        assertEquals("5.01", type(6, 2, "05.01"));
        assertEquals("1234567.89", type(7, 2, "1234567.89"));
    }

    @Test
    public void aDayCountTakesNoPoint() {
        // With no decimals the point is refused and the following digit joins the integer part, so
        // "12.5" becomes "125".
        assertEquals("125", type(4, 0, "12.5"));
        assertEquals("1234", type(4, 0, "12345"));
    }
}
