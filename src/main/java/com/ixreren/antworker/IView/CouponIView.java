/*
 * Receives a CouponInvoiceModel through savePData, a CouponRuleInfo, a toast text, and the
 * no-argument finalData signal.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CouponInvoiceModel;
import com.ixreren.antworker.model.CouponRuleInfo;

public interface CouponIView extends BaseView{
    public void showToast(String tips);
    public void savePData(CouponInvoiceModel pAddress);
    public void finalData();
    public void saveRuleData(CouponRuleInfo masterBean);
}
