/*
 * Extends BaseView with a single parameterless saveData callback.
 */
package com.ixreren.antworker.IView;

/**
 * 订单界面
 *
 */
public interface WaitOrderIView extends BaseView{
    void saveData();
}
