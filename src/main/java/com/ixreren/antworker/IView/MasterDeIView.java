/*
 * Passes a MasterDeM, a CommonStringM and a MobileCallM to the implementer, each on its own
 * callback, and passes errors as a string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MasterDeM;
import com.ixreren.antworker.model.MobileCallM;

public interface MasterDeIView extends BaseView {

        void saveData(MasterDeM masterDeM);
        void saveYaoData(CommonStringM commonStringM);

        void setError(String str);

    void saveMoblileData(MobileCallM mobileCallM);
}
