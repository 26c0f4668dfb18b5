/*
 * Declares no members and serves PayInsuranceIView through inherited BasePresenter behaviour.
 */
package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.PayInsuranceIView;

public class PayInsurancePresenter extends BasePresenter<PayInsuranceIView> {
}
