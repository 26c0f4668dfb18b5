/*
 * Has an empty body, so implementing it means implementing only BaseView.
 */
package com.ixreren.antworker.IView;

public interface InsuranceExchangeListIView extends BaseView {

}
