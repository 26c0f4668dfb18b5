/*
 * Binds the contract link search view to BasePresenter without adding behaviour.
 */
package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.ContractSearchLinkIView;

public class ContractSearchLinkPresenter extends BasePresenter<ContractSearchLinkIView> {
}
