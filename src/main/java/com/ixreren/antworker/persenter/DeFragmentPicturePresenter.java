/*
 * Loads, deletes and uploads order pictures for a DeFragmentPictureIView, queuing each POST on the
 * CallServer singleton and passing the parsed model to the view from doWork. Uploading uses two
 * kinds of call: sendFile or sendSingle posts image files as file fields and returns an
 * HttpResultM through saveHttpData, while sendOrderPicure posts a group id and a data string with
 * the session token. All requests except delete set 30-second connect and read timeouts, and the
 * inherited mRequest field is overwritten on every call.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.DeFragmentPictureIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.HttpResultM;
import com.ixreren.antworker.model.OrderPictureM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ========================================== * Description: * 配置Presenter，与View进行交互 *
 * ==========================================
 */
public class DeFragmentPicturePresenter extends BasePresenter<DeFragmentPictureIView>{
    /**
     * 请求工单图片
     */
    public void getPicture(final Context context, String orderId){
        // orderId is sent as a form field; both timeouts are 30000 ms.
        mRequest = NoHttp.createStringRequest(HttpIp.order_picture_guanli, Const.POST);
        mRequest.add("orderId", orderId);
        mRequest.setConnectTimeout(30000);
        mRequest.setReadTimeout(30000);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPictureM>(context,true,OrderPictureM.class) {
            @Override
            public void doWork(OrderPictureM data, String code) {
                if (mView != null) mView.savePictureData(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);
                // The refresh state is cleared on completion only when a view is attached.
                if(mView != null){
                    mView.setRefrushFinish();
                    try{
                       if(obj != null){
                           obj.getInt("msgcode");
                       }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
            //失败回调
            @Override
            public void isFail() {
                // Failure also clears the refresh state, matching what onFinally does.
                super.isFail();
                if(mView != null){
                    mView.setRefrushFinish();
                }
            }
        }, true, true);
    }

    /**
     * 删除
     */
    public void delete(final Context context, String groupId, String ids){
        mRequest = NoHttp.createStringRequest(HttpIp.order_picture_delete, Const.POST);
        // ids is sent as one string under attachMentIds, exactly as the caller formatted it.
        mRequest.add("attachMentIds",ids);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context,true,CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                    if (mView != null) mView.savePictureDelete(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

            }

        }, true, true);
    }

    /**
     * 发送图片给服务器
     */
    public  void sendFile(Context context, ArrayList<LocalMedia> temp_pic){
        mRequest = NoHttp.createStringRequest(HttpIp.file_to_http, Const.POST);
        mRequest.setConnectTimeout(30000);
        mRequest.setReadTimeout(30000);
        // All selected images go in a single request with a fixed type of 1.
        mRequest.add("type", 1);
        File file;
        // Each image is read from its compressed path, not its original path, and numbered from 1:
        // three images become file1, file2 and file3. An empty list sends only the type field.
        for(int i = 0;i < temp_pic.size();i++){
            file = new File(temp_pic.get(i).getCompressPath());
            FileBinary binary = new FileBinary(file);
            mRequest.add("file" + (i + 1), binary);
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<HttpResultM>(context,true,HttpResultM.class) {
            @Override
            public void doWork(HttpResultM data, String code) {
                if (mView != null) mView.saveHttpData(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

            }

        }, true, true);
    }

    /**
     * 发送单张图片给服务器
     */
    public  void sendSingle(Context context, String path, int type){
        mRequest = NoHttp.createStringRequest(HttpIp.file_to_http, Const.POST);
        mRequest.setConnectTimeout(30000);
        mRequest.setReadTimeout(30000);
        // Unlike sendFile, the caller chooses type, and the single file always uses the key file1,
        // so it is sent as the first file of a batch of one.
        mRequest.add("type", type);
        File file = new File(path);
        FileBinary binary = new FileBinary(file);
        mRequest.add("file1", binary);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<HttpResultM>(context,true,HttpResultM.class) {
            @Override
            public void doWork(HttpResultM data, String code) {
                // Shares saveHttpData with sendFile, so the view handles both upload results the
                // same way.
                if (mView != null) mView.saveHttpData(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

            }

        }, true, true);
    }

    /**
     * 上传图片
     */
    public void sendOrderPicure(final Context context, String groupId, String data){
        mRequest = NoHttp.createStringRequest(HttpIp.order_picture_shangchuan, Const.POST);
        // Token header plus two form fields: the picture group id and the data string prepared by
        // the caller.
        mRequest.addHeader("token", PreferencesUtils.getString(context,"token"));
        mRequest.add("orderPicGroupId", groupId);
        mRequest.add("orderFilesData", data);
        mRequest.setConnectTimeout(30000);
        mRequest.setReadTimeout(30000);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context,true,CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                if (mView != null) mView.savePictureShangChuanFinish(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

            }
        }, true, true);
    }
}
