/*
 * Receives a CashCouponDataM or an error keyed by an int id, plus the no-argument setAddPage,
 * setLoadMore and setFinally.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CashCouponDataM;

public interface CashCouponIView extends BaseView{
    public void saveOrderData(int id, CashCouponDataM data);
    public void setErrorData(int id);
    public void setAddPage();
    public void setLoadMore();
    public void setFinally();
}
