/*
 * Receives a ResultModel through showMessage, or the no-argument cancleSuccse signal.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultModel;

public interface CommentView extends BaseView{
    public void showMessage(ResultModel message);
    public void cancleSuccse();
}
