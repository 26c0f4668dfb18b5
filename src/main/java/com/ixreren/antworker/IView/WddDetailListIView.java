/*
 * Declares no members of its own beyond those inherited from BaseView.
 */
package com.ixreren.antworker.IView;

public interface WddDetailListIView extends BaseView{
}
