package com.ixreren.antworker.IView;

/**
 *  签到成功
 *
 */
public interface SignSuccessIView extends BaseView {
}
