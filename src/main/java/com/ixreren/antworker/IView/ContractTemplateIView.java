/*
 * Adds no methods of its own; everything comes from BaseView.
 */
package com.ixreren.antworker.IView;

public interface ContractTemplateIView extends BaseView {

}
