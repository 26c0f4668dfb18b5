package com.ixreren.antworker.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a number field within integerDigits digits before the point and decimalDigits after it
 * (0: no point at all). Extra characters are cut off as they are typed; ".5" becomes "0.5" and a
 * leading zero before another digit is dropped.
 */
public class MyWatcher implements TextWatcher {

    private final int integerDigits;
    private final int decimalDigits;

    public MyWatcher(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Each edit here calls this again, so one fix is made per call. */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0) {
            int second = text.indexOf('.', dot + 1);
            if (decimalDigits <= 0) {
                s.delete(dot, text.length());
            } else if (second >= 0) {
                s.delete(second, text.length());
            } else if (dot == 0) {
                s.insert(0, "0");
            } else if (text.length() - dot - 1 > decimalDigits) {
                s.delete(dot + 1 + decimalDigits, text.length());
            } else if (dot > integerDigits) {
                s.delete(integerDigits, dot);
            } else if (dot > 1 && text.charAt(0) == '0') {
                s.delete(0, 1);
            }
        } else if (text.length() > integerDigits) {
            s.delete(integerDigits, text.length());
        } else if (text.length() > 1 && text.charAt(0) == '0') {
            s.delete(0, 1);
        }
    }
}
