/*
 * Delivers an OrderDateCheckM and an OrderDateDetailM paired with a date string, and has two
 * failure paths: a message, or setFail with no arguments.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderDateCheckM;
import com.ixreren.antworker.model.OrderDateDetailM;

public interface OrderDateCheckIView extends BaseView {
    void saveDateData(OrderDateCheckM orderDateCheckM);

    void saveOrderDateDetail(OrderDateDetailM orderDateDetailM,String date);

    void setError(String msg);

    void setFail();
}
