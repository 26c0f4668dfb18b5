/*
 * Uploads local picture paths for an order through UploadPicUtils, then hands the view the
 * uploaded results on success or a retry message on failure.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ConstructionBeforePictureIView;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.utils.UploadPicUtils;

import java.util.List;

public class ConstructionBeforePicturePresenter extends BasePresenter<ConstructionBeforePictureIView> {

    public void sendFile(Context context, List<String> temp_pic, final String orderId, final boolean isPic) {
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> results) {
                // isPic goes back to the view with the results so it can tell which batch
                // finished. It is final so the anonymous listener can capture it.
                if (mView != null) mView.saveHttpData(results, isPic);
            }

            @Override
            public void upFailure() {
                if (mView != null) mView.setError("上传失败,请重试");
            }
        }, isPic).upLoadPicToAliYun(0, orderId, temp_pic);
    }
}
