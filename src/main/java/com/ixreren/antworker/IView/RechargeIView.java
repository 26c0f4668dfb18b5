/*
 * Receives a RechargeDataM, an UpdateVersionM paired with an int position, and recharge results as
 * either a RechargeAliM or a RechargeWxM, with errors as strings.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.RechargeAliM;
import com.ixreren.antworker.model.RechargeDataM;
import com.ixreren.antworker.model.RechargeWxM;
import com.ixreren.antworker.model.UpdateVersionM;

public interface RechargeIView extends BaseView {
    void saveListData(RechargeDataM moreListM);

    void setError(String msg);

    void saveRechargeData(UpdateVersionM homeM,int pos);
    void saveRechargeAliData(RechargeAliM homeM);
    void saveRechargeWxData(RechargeWxM homeM);
}
