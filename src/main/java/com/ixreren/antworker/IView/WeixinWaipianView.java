/*
 * Extends BaseView with one success callback per result type (ResultModel, WeixinWpListM,
 * WeixinModel, MasterDetailM, OpenWechatM and CompanyDetailM) and one parameterless error
 * callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.OpenWechatM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WeixinModel;
import com.ixreren.antworker.model.WeixinWpListM;

public interface WeixinWaipianView extends BaseView{
    void SuccseResult(ResultModel data);

    void SuccseInfo(WeixinWpListM data);

    void SuccseSearch(WeixinModel data);

    void SuccseDetailInfo(MasterDetailM data);

    void SuccseFavoriteWorks(OpenWechatM data);

    void SuccseCompanyDetailInfo(CompanyDetailM data);
    void error();
}
