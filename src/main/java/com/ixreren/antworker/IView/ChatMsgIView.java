/*
 * Receives a ChatMsgBean, an IMListBean, an ImTokenBean through loginIM, or a toast text; each
 * result type has its own callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ChatMsgBean;
import com.ixreren.antworker.model.IMListBean;
import com.ixreren.antworker.model.ImTokenBean;

public interface ChatMsgIView extends BaseView{
    public void saveData(ChatMsgBean speciaModel);
    public void showToast(String tips);
    public void saveDataList(IMListBean speciaModel);
    public void loginIM(ImTokenBean masterBean);
}
