/*
 * Receives an OrderPictureM, an HttpResultM, and two CommonStringM results via
 * savePictureShangChuanFinish and savePictureDelete, plus an error text and setRefrushFinish.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.HttpResultM;
import com.ixreren.antworker.model.OrderPictureM;

public interface DeFragmentPictureIView extends BaseView{
    public void setError(String erro);
    public void setRefrushFinish();
    public void savePictureShangChuanFinish(CommonStringM prentData);
    public void savePictureDelete(CommonStringM prentData2);
    public void saveHttpData(HttpResultM cResult);
    public void savePictureData(OrderPictureM masterBean);
}
