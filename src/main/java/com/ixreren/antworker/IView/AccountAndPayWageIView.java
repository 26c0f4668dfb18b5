/*
 * Adds no methods of its own; everything comes from BaseView.
 */
package com.ixreren.antworker.IView;

public interface AccountAndPayWageIView extends BaseView{
}
