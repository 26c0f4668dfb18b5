/*
 * Binds the contract template view to BasePresenter without adding behaviour.
 */
package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.ContractTemplateIView;

public class ContractTemplatePresenter extends BasePresenter<ContractTemplateIView> {
}
