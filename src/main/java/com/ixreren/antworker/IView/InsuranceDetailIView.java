/*
 * Adds nothing to BaseView, so an implementer takes on only that contract.
 */
package com.ixreren.antworker.IView;

public interface InsuranceDetailIView extends BaseView {

}
