/*
 * Declares no members, so BaseView alone defines what implementers must provide.
 */
package com.ixreren.antworker.IView;

public interface JiZhangIView extends BaseView {

}
