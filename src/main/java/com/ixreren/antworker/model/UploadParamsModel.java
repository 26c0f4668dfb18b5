/*
 * Public parameter set for an upload; app_version is filled from Tools.getVersion when each
 * instance is constructed, so Application.getInstance() must already be usable at that point.
 */
package com.ixreren.antworker.model;

import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.utils.Tools;

public class UploadParamsModel {
    public String user_id;
    public String order_id;
    public String bus_type;
    public String file_url;
    public String app_version = Tools.getVersion(Application.getInstance());
    //公共参数
    public String platform = "App_Company";
}
