/*
 * Receives a MyMessXQM through its single saveSystemData callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MyMessXQM;

public interface MessageDeSystemIView extends BaseView {
    void saveSystemData(MyMessXQM myMessXQM);
}
