/*
 * Has callbacks for five result models (BusinessCardDeM, CommonStringM, InviteMasterM, GetPicHttpM
 * and VisitingCardM) plus setError, whose String parameter is named masterBean.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.BusinessCardDeM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.GetPicHttpM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.VisitingCardM;

public interface BusinessCardIView extends BaseView{
    public void saveData(BusinessCardDeM masterBean);
    public void setError(String masterBean);
    /**
     * This is the only callback here that also receives an id string with its result.
     */
    public void saveCompanyuData(CommonStringM masterBean, String id);
    public void saveInviteData(InviteMasterM masterBean);
    public void saveLogoData(GetPicHttpM masterBean);
    public void saveVisitingData(VisitingCardM masterBean);
}
