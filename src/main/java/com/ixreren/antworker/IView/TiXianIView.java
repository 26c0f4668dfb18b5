/*
 * Extends BaseView with three data callbacks, taking AccountCenterM, a ResultModelObj from the
 * yijia model package, and ResultModelData, plus error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.yijia.model.ResultModelObj;

public interface TiXianIView extends BaseView {
    void saveData(AccountCenterM data);
    void setTiXianData(ResultModelObj data);
    void succseTiXianData(ResultModelData data);
    void setError(String msg);
}
