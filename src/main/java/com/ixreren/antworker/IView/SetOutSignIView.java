package com.ixreren.antworker.IView;

/**
 * 出发签到
 *
 */
public interface SetOutSignIView extends BaseView {

}
