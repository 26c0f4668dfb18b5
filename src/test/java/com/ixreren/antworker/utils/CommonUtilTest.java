/*
 * Checks CommonUtil.IDCardValidate on 18-digit numbers, including an X check digit in either case,
 * and on the 15-digit form. It also checks rejections for a wrong check digit, an impossible date,
 * a future date, a bad month, the wrong length and empty input.
 */
package com.ixreren.antworker.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The ID number check that TiXianPassChangeActivity applies before it lets a worker reset the
 * withdrawal password (made-up numbers with valid check digits).
 */
public class CommonUtilTest {

    @Test
    public void anIdNumberNeedsItsCheckDigitAndARealPastBirthDate() {
        assertTrue(CommonUtil.IDCardValidate("110105199001011232"));
        assertTrue(CommonUtil.IDCardValidate("32010219800808101X"));
        assertTrue(CommonUtil.IDCardValidate("32010219800808101x"));
        // The 15-digit form has a two-digit year (90 here) and no check digit, so only its date
        // and length can be checked.
        assertTrue("old 15-digit form", CommonUtil.IDCardValidate("110105900101123"));

        assertFalse("wrong check digit", CommonUtil.IDCardValidate("110105199001011233"));
        assertFalse("30 February", CommonUtil.IDCardValidate("110105199002301231"));
        assertFalse("born in the future", CommonUtil.IDCardValidate("110105209901011234"));
        assertFalse("15-digit with month 13", CommonUtil.IDCardValidate("110105901301123"));
        // Seventeen digits match neither accepted length.
        assertFalse("17 digits", CommonUtil.IDCardValidate("11010519900101123"));
        assertFalse(CommonUtil.IDCardValidate(""));
    }
}
