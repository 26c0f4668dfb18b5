/*
 * Receives a BatchPaymentM, the no-argument setError signal, and a boolean through
 * setIsLoadingMore.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.BatchPaymentM;

public interface BatchPaymentIView extends BaseView{
    public void saveData(BatchPaymentM waitOrderModel);
    public void setError();
    public void setIsLoadingMore(boolean isLoadingMore);
}
