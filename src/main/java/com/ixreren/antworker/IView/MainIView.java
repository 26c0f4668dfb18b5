/*
 * Collects six callbacks that hand an implementer a ResultModel, a LunchModel, an UpdateVersionM,
 * a RegisterXieyiM and a NotReadM, plus a toast message string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.LunchModel;
import com.ixreren.antworker.model.NotReadM;
import com.ixreren.antworker.model.RegisterXieyiM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.UpdateVersionM;

public interface MainIView extends BaseView {
    void succse(ResultModel resultModel);


    void saveGuangGaoData(LunchModel datam);

    void saveData(UpdateVersionM data);

    void showToast(String msg);

    void saveXieyi(RegisterXieyiM registerXieyiM);

    void saveMessageData(NotReadM notReadM);
}
