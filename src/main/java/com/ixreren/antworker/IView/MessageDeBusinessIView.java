/*
 * Receives a MyMessXQM through saveBusinessData and nothing else.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MyMessXQM;

public interface MessageDeBusinessIView extends BaseView {
    void saveBusinessData(MyMessXQM myMessXQM);
}
