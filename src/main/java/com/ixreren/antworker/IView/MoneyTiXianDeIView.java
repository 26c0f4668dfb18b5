/*
 * Takes the same MoneyRecordDeM type as MoneyRecordDeIView, through saveData.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MoneyRecordDeM;

public interface MoneyTiXianDeIView extends BaseView {
    void saveData(MoneyRecordDeM moneyRecordDeM);

    void setError(String msg);
}
