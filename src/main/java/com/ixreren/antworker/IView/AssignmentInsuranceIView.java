/*
 * Has callbacks for a YiZhiPaiListM, a MobileCallM paired with an id string, two CommonStringM
 * results (one with an int position), an error text, and the no-argument setLoadMore.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MobileCallM;
import com.ixreren.antworker.model.YiZhiPaiListM;

public interface AssignmentInsuranceIView extends BaseView{
    public void saveUserData(YiZhiPaiListM userInfoM);
    public void setMobileData(MobileCallM modelData, String id);
    public void setError(String e);
    public void setLoadMore();
    public void saveJiZhangData(CommonStringM modelData);
    public void saveDeleteData(CommonStringM modelData, int position);
}
