package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.DepositListIView;

/**
 * ========================================== * Description: * 配置Presenter，与View进行交互 *
 * ==========================================
 */
public class DepositListPresenter extends BasePresenter<DepositListIView>{
}
