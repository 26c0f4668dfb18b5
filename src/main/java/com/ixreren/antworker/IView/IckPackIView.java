/*
 * Hands an implementer an IckPackM, an OrderCreateM, an IckBuyInitM and a plain message string,
 * each through its own callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.IckBuyInitM;
import com.ixreren.antworker.model.IckPackM;
import com.ixreren.antworker.model.OrderCreateM;

public interface IckPackIView extends BaseView {
    void saveData(IckPackM ickPackM);
    void saveaccountBalance(OrderCreateM orderCreateM);

    void getickBuyData(IckBuyInitM ickPackM);

    void showToast(String msg);
}
