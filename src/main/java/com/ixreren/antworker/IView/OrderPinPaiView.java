/*
 * Receives an OrderPinPaiM through requestSuccese and an OrderAddPinPaiM through saveSucces.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderAddPinPaiM;
import com.ixreren.antworker.model.OrderPinPaiM;

public interface OrderPinPaiView extends BaseView {
    void requestSuccese(OrderPinPaiM orderPinPaiM);

    void saveSucces(OrderAddPinPaiM orderAddPinPaiM);
}
