/*
 * Receives an InpartMasterM, a CommonStringM through zhiPaiData, or an error text through
 * setError.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.InpartMasterM;

public interface AssignmentIView extends BaseView{
    public void saveMasterData(InpartMasterM masterBean);
    public void setError(String tips);
    public void zhiPaiData(CommonStringM cStringM);
}
