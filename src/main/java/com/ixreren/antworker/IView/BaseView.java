/*
 * Declares showLoadding and hideLoadding, which every other interface shown here inherits.
 */
package com.ixreren.antworker.IView;

public interface BaseView {
    void showLoadding();
    void hideLoadding();
}
