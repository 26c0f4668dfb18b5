/*
 * Hands a MyMessXQM to the implementer through one saveOrderData callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MyMessXQM;

public interface MessageDeIView extends BaseView {
    void saveOrderData(MyMessXQM myMessXQM);
}
