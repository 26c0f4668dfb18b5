package com.ixreren.antworker.utils;

import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.share.Const;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

/**
 * Uploads local files one after another to the file service and reports the stored files.
 * type 0 stores them for the order with the given id (pictures, or a video when isPicture is
 * false), type 1 for the worker with the given id. Each file goes as the multipart part "file"
 * with "orderId" or "workerId"; each answer ({"result":..., "data":{"fileId", "real_path",
 * "smallPicUrl"}}) becomes one AliYunResultModel, in the order of the paths. The listener is
 * called on the main thread: upSuccess once all are stored (at once for an empty list), or
 * upFailure at the first file that is missing or refused.
 */
public class UploadPicUtils {

    private final UpLoadListener listener;
    private final boolean isPicture;

    private UploadPicUtils(UpLoadListener listener, boolean isPicture) {
        this.listener = listener;
        this.isPicture = isPicture;
    }

    public static UploadPicUtils getInstance(UpLoadListener listener, boolean isPicture) {
        return new UploadPicUtils(listener, isPicture);
    }

    public void upLoadPicToAliYun(int type, String id, List<String> paths) {
        uploadFrom(0, type, id, new ArrayList<>(paths), new ArrayList<AliYunResultModel>());
    }

    private void uploadFrom(final int index, final int type, final String id, final List<String> paths,
                            final List<AliYunResultModel> results) {
        if (index >= paths.size()) {
            listener.upSuccess(results);
            return;
        }
        String path = paths.get(index);
        if (path == null || !new File(path).isFile()) {
            Logger.e("UploadPicUtils", "no file at " + path);
            listener.upFailure();
            return;
        }
        String endpoint;
        if (type == 0) {
            endpoint = isPicture ? RequesterUtil.order_image_file : RequesterUtil.orderVideoFile;
        } else {
            endpoint = RequesterUtil.worker_image_file;
        }
        Request<String> request = NoHttp.createStringRequest(RequesterUtil.httpUrl + endpoint, Const.POST);
        request.add(type == 0 ? "orderId" : "workerId", id);
        request.add("file", new FileBinary(new File(path)));
        request.setConnectTimeout(30000);
        request.setReadTimeout(30000);
        CallServer.getRequestInstance().add(Application.getInstance(), 0, request,
                new CustomHttpListener<AliYunResultModel>(Application.getInstance(), true, AliYunResultModel.class) {
                    @Override
                    public void doWork(AliYunResultModel data, String code) {
                        results.add(data);
                        uploadFrom(index + 1, type, id, paths, results);
                    }

                    @Override
                    public void isFail() {
                        super.isFail();
                        listener.upFailure();
                    }
                }, false, false);
    }

    public interface UpLoadListener {
        void upSuccess(List<AliYunResultModel> list);

        void upFailure();
    }
}
