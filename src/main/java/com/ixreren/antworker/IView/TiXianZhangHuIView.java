/*
 * Extends BaseView; its data callback pairs a CommonStringM with a type string, plus error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;

public interface TiXianZhangHuIView extends BaseView {
    void saveData(CommonStringM data, String type);
    void setError(String msg);
}
