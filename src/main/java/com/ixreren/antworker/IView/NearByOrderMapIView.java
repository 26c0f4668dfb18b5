/*
 * Receives one NearOrderLocationModel through its single saveData callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.NearOrderLocationModel;

public interface NearByOrderMapIView extends BaseView {
    void saveData(NearOrderLocationModel nearOrderLocationModel);

}
