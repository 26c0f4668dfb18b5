/*
 * Gathers the callbacks through which an implementer receives account, price, mobile-number and
 * coupon models and three kinds of recharge result. Errors arrive as a message string through
 * setError.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CashCouponDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MobileNumDataM;
import com.ixreren.antworker.model.MobilePriceM;
import com.ixreren.antworker.model.MobileWxM;
import com.ixreren.antworker.model.RechargeAliM;

public interface IntegralBuyIView extends BaseView {
    void saveData(AccountCenterM accountCenterM);

    /**
     * Besides the MobilePriceM, this carries an int position and a string that the caller supplies
     * with it.
     */
    void savePriceData(MobilePriceM mobilePriceM, int pos, String str);

    void setError(String msg);

    void saveMobileData(MobileNumDataM mobileNumDataM);

    void saveCashData(CashCouponDataM cashCouponDataM);

    /**
     * Each of the three recharge callbacks takes a different model: CommonStringM, RechargeAliM or
     * MobileWxM.
     */
    void saveRechargeYueData(CommonStringM stringM);
    void saveRechargeAliData(RechargeAliM stringM);
    void saveRechargeWxData(MobileWxM stringM);
}
