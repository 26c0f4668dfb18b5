/*
 * Adds no methods; implementers need only BaseView's showLoadding and hideLoadding.
 */
package com.ixreren.antworker.IView;

public interface DaoHangIView  extends BaseView {
}
