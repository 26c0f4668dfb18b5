/*
 * Receives a MoreTypeM, or a message string through setError.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MoreTypeM;

public interface MoreTypeIView extends BaseView {
    void saveMore(MoreTypeM moreTypeM);

    void setError(String msg);
}
