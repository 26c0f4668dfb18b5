/*
 * Groups success callbacks for list, detail, company detail, favorite, search and generic result
 * models, as well as payment and invite results. A single error callback, which takes no
 * arguments, covers failure.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.waitOrder.PayInfo;

public interface MasterView extends  BaseView{
    void SuccseInfo(MasterListM  viewInfoM);
    void SuccseDetailInfo(MasterDetailM  masterDetailM);
    void SuccseCompanyDetailInfo(CompanyDetailM masterDetailM);
    void SuccseFavoriteWorks(MasterFavoriteM data);
    void SuccseSearch(MasterSearchM  masterSearchM);
    void SuccseResult(ResultModel resultModel);

    void error();

    /**
     * PayInfo is imported from the waitOrder package, while every other parameter type here comes
     * from the model package.
     */
    void SuccsePayInfo(PayInfo payInfo);
    void SuccsePayWx(OrderPublishM orderPublishM);
    void saveInviteData(InviteMasterM inviteMasterM);
}
