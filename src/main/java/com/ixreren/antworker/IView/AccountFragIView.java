/*
 * Has callbacks for four separate results: an AccountCenterM, a LoginDataM via succseRole, a
 * TuijianM via succseTuijian, or a toast text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.TuijianM;

public interface AccountFragIView extends BaseView{
    public void saveData(AccountCenterM masterBean);
    public void showToast(String tips);
    public void succseRole(LoginDataM masterBean);
    public void succseTuijian(TuijianM masterBean);

}
