/*
 * Delivers a ManaAuthenInfoM, an error string, a ResultM bundled with a CardInfo and three
 * strings, and a list of AliYunResultModel tagged with an int type.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.ManaAuthenInfoM;
import com.ixreren.antworker.model.ResultM;

import idcard.CardInfo;

import java.util.List;

public interface ManaAuthenticationIView extends BaseView {
    void saveManaData(ManaAuthenInfoM manaInfoM);

    void setError(String msg);

    void saveManaInfoData(ResultM resultM, CardInfo obj, String identityId, String name, String img);

    void saveHttpData(List<AliYunResultModel> dataList, int type);
}
