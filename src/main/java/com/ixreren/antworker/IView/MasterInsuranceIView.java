/*
 * Has an empty body, so BaseView's contract is all an implementer must meet.
 */
package com.ixreren.antworker.IView;

public interface MasterInsuranceIView extends BaseView {

}
