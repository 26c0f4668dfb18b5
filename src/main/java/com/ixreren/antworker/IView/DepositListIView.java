/*
 * Declares nothing beyond the two no-argument callbacks inherited from BaseView.
 */
package com.ixreren.antworker.IView;

public interface DepositListIView extends BaseView {
}
