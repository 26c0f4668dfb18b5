package com.ixreren.antworker.IView;

/**
 * function :问题详情
 *
 */
public interface WddDetailInfoIView extends BaseView{
}
