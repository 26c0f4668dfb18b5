/*
 * Has the same MyMessXQM callback as MessageDeIView, plus an error message string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MyMessXQM;

public interface MessageDeInviteIView extends BaseView {
    void saveOrderData(MyMessXQM myMessXQM);

    void setError(String msg);
}
