/*
 * Receives a MoneyRecordDeM on success or a message string on error.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MoneyRecordDeM;

public interface MoneyRecordDeIView extends BaseView {
    void saveMoneyRecordDe(MoneyRecordDeM moneyRecordDeM);

    void setError(String msg);
}
