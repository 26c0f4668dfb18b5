/*
 * Extends BaseView with two data callbacks, one taking UpdateVersionM and one taking SettingM.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.SettingM;
import com.ixreren.antworker.model.UpdateVersionM;

public interface SettingIView extends BaseView {
    void saveData(UpdateVersionM data);
    void saveSetting(SettingM data);
}
