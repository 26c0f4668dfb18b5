/*
 * Declares no members and serves PayCashDepositIView through inherited BasePresenter behaviour.
 */
package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.PayCashDepositIView;

public class PayCashDepositPresenter extends BasePresenter<PayCashDepositIView> {
}
