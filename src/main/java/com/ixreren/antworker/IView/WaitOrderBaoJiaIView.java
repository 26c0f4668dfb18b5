package com.ixreren.antworker.IView;

/**
 * function :我的报价
 *
 */
public interface WaitOrderBaoJiaIView{
}
