/*
 * Shows and edits the logged-in manager's profile: head image, name, phone and years in the trade.
 * init fills the views from the launching intent and stored preferences. getInfo then asks the
 * server for the profile, and saveData overwrites a view only where the answer has a value. A new
 * head image goes through onClick, onActivityResult, uploadHead, updateHeadImg and saveLogoData in
 * that order, with pickedPath carrying the local file from the upload to the final display. A
 * change of years goes from the popup through editCyYear to changeData, which shows the value that
 * was sent, not one read from the answer.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixreren.antworker.IView.ManageInfoIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.ManaInfoM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.UpdateLogo;
import com.ixreren.antworker.persenter.BasePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.PopupWindowCongYeUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 个人资料 of the logged-in manager, opened from the account page's head image. It starts from the
 * extras "workerHeadImg", "workerName", "workerTel" and "cy_year", then shows the profile from
 * worker/workerDetail.do. The head image (gallery pick, upload, worker/updateHeadImg.do) and the
 * years in the trade (workerAccount/editCyYear.do) can be changed here.
 */
public class ManagerInfoActivity extends BaseActivity<ManageInfoIView, BasePresenter<ManageInfoIView>> implements ManageInfoIView, View.OnClickListener {

    /**
     * Glide loads the head image into this view, and a tap on it opens the image picker.
     */
    private HexagonImageView ploygonImage;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_year;

    /**
     * Never null after init, so the profile request and the upload get an empty string rather than
     * null when nothing is stored.
     */
    private String workerId = "";
    /**
     * The picked image's local path, shown once the server has taken it as the new head image.
     */
    private String pickedPath = "";

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        ploygonImage = (HexagonImageView) findViewById(R.id.ploygonImage);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_year = (TextView) findViewById(R.id.tv_year);
        // Both clickable views lead to onClick, which tells them apart by view id.
        ploygonImage.setOnClickListener(this);
        findViewById(R.id.update_nianxian).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_info);
        // Must follow setContentView, or findViewById finds nothing and the fields stay null for
        // init.
        bindViews();
        transparentStatusBar();
        changeTitle("个人资料");
        // init shows the extras at once; the profile answer arrives later and replaces only what
        // it has values for.
        init();
        getInfo();
    }

    @Override
    protected BasePresenter<ManageInfoIView> initPresenter() {
        // An empty anonymous presenter, because this screen sends its requests itself.
        return new BasePresenter<ManageInfoIView>() {
        };
    }

    @Override
    public void init() {
        workerId = PreferencesUtils.getString(this, "workerId");
        // Guarded so that a missing stored id becomes an empty string before it is used in a
        // request.
        if (workerId == null) {
            workerId = "";
        }
        // A URL that is null or fails to load ends on the default head image set in showHead.
        showHead(getIntent().getStringExtra("workerHeadImg"));
        tv_name.setText(textOf(getIntent().getStringExtra("workerName")));
        // The account page passes an empty number, so the logged-in one stands in until the
        // profile answers.
        String tel = getIntent().getStringExtra("workerTel");
        if (TextUtils.isEmpty(tel)) {
            tel = PreferencesUtils.getString(this, "tel");
        }
        tv_phone.setText(textOf(tel));
        showYear(getIntent().getStringExtra("cy_year"));
    }

    /**
     * Keeps setText from getting null, so an absent extra shows as an empty line.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    private void showHead(String url) {
        // Crops to fill the view. DiskCacheStrategy.ALL keeps both the source and the resized
        // image on disk, so a repeated URL is served from the cache.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(url).apply(options).into(ploygonImage);
    }

    private void showYear(String year) {
        // For example "5" shows as 5年, and null or "" shows 未填写. The value is not checked to be a
        // number.
        tv_year.setText(TextUtils.isEmpty(year) ? "未填写" : year + "年");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ploygonImage:
                // One image from the gallery (the picker offers the camera too); the answer comes
                // back in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.update_nianxian:
                PopupWindowCongYeUtils.getInstance().getCommonDialog(this, 1, new PopupWindowCongYeUtils.PopupYearWindowCallBack() {
                    // The no-argument and back callbacks do nothing, so closing the popup leaves
                    // the years as they are.
                    @Override
                    public void doWork() {

                    }

                    @Override
                    public void doBack() {

                    }

                    @Override
                    public void doWork(String string) {
                        editCyYear(string);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // The compressed copy is preferred because compress(true) was asked for; the
                // original path is the fallback when none was made.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                // With no usable path no upload starts, and the head image stays as it was.
                if (!TextUtils.isEmpty(path)) {
                    uploadHead(path);
                }
            }
        }
    }

    private void getInfo() {
        // Posts the stored workerId as "id". RequesterUtil builds the body from the map and the
        // phone number stored in preferences, as for every request on this screen.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.workerDetailInfo, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        // Only doWork touches the views, through saveData. On failure the values from init stay on
        // screen.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ManaInfoM>(this, true, ManaInfoM.class) {
            @Override
            public void doWork(ManaInfoM data, String code) {
                saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * year is final so the listener can hand the same value to changeData once the server accepts
     * it.
     */
    private void editCyYear(final String year) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.editCyYear, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("num", year);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                changeData(data, year);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Uploads the picked image, then makes the stored file the head image.
     */
    private void uploadHead(final String path) {
        // upLoadPicToAliYun takes a list; this screen only ever puts the one picked path in it.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> aliYunResultModels) {
                // An empty answer, or a first result without data, counts as a failed upload. Only
                // the first result's fileId is used.
                if (aliYunResultModels == null || aliYunResultModels.size() == 0 || aliYunResultModels.get(0).getData() == null) {
                    setError("头像上传失败");
                    return;
                }
                final String fileId = aliYunResultModels.get(0).getData().getFileId();
                // The upload may answer off the main thread; the request and the views belong
                // on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set only after the upload succeeds, so saveLogoData shows the file the
                        // server now holds. A failed upload keeps the earlier path.
                        pickedPath = path;
                        updateHeadImg(fileId);
                    }
                });
            }

            @Override
            public void upFailure() {
                // setError moves to the main thread itself, so it can be called from this callback
                // directly.
                setError("头像上传失败");
            }
        }, true).upLoadPicToAliYun(1, workerId, paths);
    }

    /**
     * Sends only the fileId returned by the upload, not the image itself.
     */
    private void updateHeadImg(String fileId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.updateHeadImg, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", fileId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdateLogo>(this, true, UpdateLogo.class) {
            @Override
            public void doWork(UpdateLogo data, String code) {
                saveLogoData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    @Override
    public void saveData(ManaInfoM manaInfoM) {
        // A missing data block leaves every view as init set it.
        ManaInfoM.DataBean data = manaInfoM.getData();
        if (data == null) {
            return;
        }
        // Each field is applied only when it is non-empty, so a blank value never wipes an extra
        // that is already shown.
        if (!TextUtils.isEmpty(data.getWorkerHeadImg())) {
            showHead(data.getWorkerHeadImg());
        }
        if (!TextUtils.isEmpty(data.getWorkerName())) {
            tv_name.setText(data.getWorkerName());
        }
        if (!TextUtils.isEmpty(data.getContactTel())) {
            tv_phone.setText(data.getContactTel());
        }
        // The years are rewritten unconditionally: an empty jobAge turns an extra's value into
        // 未填写.
        showYear(data.getJobAge());
    }

    @Override
    public void changeData(ResultM resultM, String time) {
        // The answer's content is not read; the years shown are the ones that were sent.
        showToast("修改成功");
        showYear(time);
    }

    @Override
    public void setError(final String str) {
        // Upload callbacks may call this off the main thread, so the toast is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(str);
            }
        });
    }

    @Override
    public void saveLogoData(UpdateLogo updateLogo) {
        showToast("头像修改成功");
        // Shows the local file rather than reloading from a server URL.
        showHead(pickedPath);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
