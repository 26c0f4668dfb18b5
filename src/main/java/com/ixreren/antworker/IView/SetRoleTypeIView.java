/*
 * Extends BaseView with callbacks for a ResultModelData response, a raw JSONObject message and a
 * bare success signal.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultModelData;

import org.json.JSONObject;

/**
 * 选择角色
 *
 */
public interface SetRoleTypeIView extends BaseView {

    void responeCallback(ResultModelData data);
    void setMessage(JSONObject json);
    void setSuccess();

}
