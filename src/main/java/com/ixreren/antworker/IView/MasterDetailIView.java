/*
 * Receives an OrderTypeM, a ResultModel, a list of AliYunResultModel with an isLoad flag, and
 * error strings, each through its own callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;

import java.util.List;

public interface MasterDetailIView extends BaseView {
    void saveOrderType(OrderTypeM OrderTypeM);

    void saveHttpData(List<AliYunResultModel> dataCallM, boolean isLoad);

    void saveScuccse(ResultModel resultModel);

    void setError(String str);
}
