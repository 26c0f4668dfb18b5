/*
 * Adds a single setTime callback, which takes no arguments, on top of BaseView.
 */
package com.ixreren.antworker.IView;

public interface ManaCheckIView extends BaseView {

    void setTime();
}
