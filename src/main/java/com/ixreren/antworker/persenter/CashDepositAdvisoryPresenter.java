package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.CashDepositAdvisoryIView;

/**
 * 押金咨询
 */
public class CashDepositAdvisoryPresenter extends BasePresenter<CashDepositAdvisoryIView> {
}
