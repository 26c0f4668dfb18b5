package com.ixreren.antworker.IView;

/**
 *  出发签到详情
 *
 */
public interface SignDetailsIView extends BaseView {

}
