/*
 * Identity verification screen that gathers three images: the front and back of an ID card, read
 * by OCR, and a portrait photo. A card side is shot in the OCR camera activity, recognized by
 * recIDCard, and shown in a dialog for confirmation. The confirmed fields are copied into cardinfo
 * and frontInfo/versoInfo, and the image is uploaded through presenter.sendAli. The portrait is
 * chosen with the picture selector and uploaded the same way. Upload replies arrive in
 * saveHttpData, which stores the paths and file ids and sets isZheng, isFan and isPhoto; the
 * title-bar button submits only when all three are set. Saved data from presenter.getManaInfo
 * comes back in saveManaData. The OCR token must be obtained before the native quality helper is
 * initialized.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.ixreren.antworker.IView.ManaAuthenticationIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.IdentifyMessM;
import com.ixreren.antworker.model.ManaAuthenInfoM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.ManaAuthenticationPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PopupWindowInfoUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import idcard.CardInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份认证
 */

public class ManaAuthenticationActivity extends BaseActivity<ManaAuthenticationIView, ManaAuthenticationPresenter> implements ManaAuthenticationIView {


    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.lay_zheng)
    LinearLayout layZheng;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_xingbie)
    TextView tvXingbie;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_zheng)
    ImageView ivZheng;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_shenfenhao)
    TextView tvShenfenhao;
    @Bind(R.id.tv_chongpai_zheng)
    TextView tvChongpaiZheng;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.lay_zheng_you)
    LinearLayout layZhengYou;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.lay_fan)
    LinearLayout layFan;
    @Bind(R.id.tv_jiguan)
    TextView tvJiguan;
    @Bind(R.id.iv_fan)
    ImageView ivFan;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_chongpai_fan)
    TextView tvChongpaiFan;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.lay_fan_you)
    LinearLayout layFanYou;
    //照片
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.lay_photo)
    LinearLayout layPhoto;

    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_chongpai_photo)
    TextView tvChongpaiPhoto;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.lay_photo_you)
    LinearLayout layPhotoYou;

    /**
     * Holds the callback of the pending permission request between requestRuntimePermission and
     * onRequestPermissionsResult. It is static, so onDestroy clears it to drop the reference to
     * this activity.
     */
    private static PermissionListener mListener;

    TextView tv_Right;

    /**
     * Replaced by a fresh CardInfo in init. It collects fields from confirmed OCR dialogs and from
     * saved data, and is passed to sendInfomation on submit.
     */
    CardInfo cardinfo = null;
    /**
     * Each flag becomes true once its image has been uploaded or loaded from saved data; submit
     * requires all three.
     */
    private boolean isZheng = false;
    private boolean isFan = false;
    private boolean isPhoto = false;
    /**
     * Picker result list. It is cleared before each picker launch and passed back to the picker as
     * its preselection, so the picker opens empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int chooseMode;
    /**
     * Gson serializes this into the JSON payload on submit; frontInfo and versoInfo are attached
     * to it just before that.
     */
    private IdentifyMessM.DataBean idmodel = new IdentifyMessM.DataBean();
    private IdentifyMessM.DataBean.FrontInfo frontInfo = new IdentifyMessM.DataBean.FrontInfo();
    private IdentifyMessM.DataBean.VersoInfo versoInfo = new IdentifyMessM.DataBean.VersoInfo();
    /**
     * Image URLs sent on submit. Each is set from a small-image URL in saved data or from
     * real_path in an upload reply.
     */
    private String zhengPath = "";
    private String fanPath = "";
    private String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mana_authentication);
        // Binding has to come before any code that touches the bound views, including the
        // saveManaData callback triggered by getManaInfo below.
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        checkStoragePermission();
        changeTitle("身份认证");
        showRight("确定");
        transparentStatusBar();
        aboutPic();
        // init looks up the title-bar view, so it must run after setContentView.
        init();
        presenter.getManaInfo(this);
        // Runs asynchronously; camera quality control is only initialized after a token arrives.
        initAccessTokenWithAkSk();
    }

    /**
     * Asks OCR for an access token using key and secret. On success it chains
     * initCameraNativeHelper, which needs the OCR instance's license. On failure it only logs, so
     * the native helper stays uninitialized.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                result.getAccessToken();
                initCameraNativeHelper();

            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.i("obj++++++，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * 本地质量控制初始化
     */
    private void initCameraNativeHelper() {
        // Initializes on-device image quality checks for the OCR camera, which the camera activity
        // is told to use through nativeEnableManual. Errors are only logged: codes 10, 11 and 12
        // get a message, and any other code is logged as the number itself.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),

                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.i("obj+++++初始化错误，错误原因： ", msg);
                    }
                });
    }

    @Override
    protected ManaAuthenticationPresenter initPresenter() {
        return new ManaAuthenticationPresenter();
    }

    @Override
    public void init() {
        cardinfo = new CardInfo();
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFan && isZheng && isPhoto) {
                    idmodel.setFrontInfo(frontInfo);
                    idmodel.setVersoInfo(versoInfo);
                    String datajson = new Gson().toJson(idmodel);
                    presenter.sendInfomation(ManaAuthenticationActivity.this, cardinfo, photoPath, zhengPath, fanPath, datajson);
                } else showToast("请先完善信息");
            }
        });
    }

    /**
     * 显示已有信息
     */
    private void showIdData() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("zhengPath"))) {
            layFanYou.setVisibility(View.GONE);
            layZhengYou.setVisibility(View.GONE);
            layPhotoYou.setVisibility(View.GONE);
            layFan.setVisibility(View.VISIBLE);
            layZheng.setVisibility(View.VISIBLE);
            layPhoto.setVisibility(View.VISIBLE);
        }
        cardinfo = Const.info;
        zhengPath = getIntent().getStringExtra("zhengPath");
        fanPath = getIntent().getStringExtra("fanPath");
        photoPath = getIntent().getStringExtra("photoPath");
        layFanYou.setVisibility(View.VISIBLE);
        layZhengYou.setVisibility(View.VISIBLE);
        layPhotoYou.setVisibility(View.VISIBLE);
        layFan.setVisibility(View.GONE);
        layZheng.setVisibility(View.GONE);
        layPhoto.setVisibility(View.GONE);
        isPhoto = true;
        isZheng = true;
        isFan = true;
        tvName.setText("姓名：" + cardinfo.getName());
        tvShenfenhao.setText("身份证号：" + cardinfo.getNum());
        tvAddress.setText("住址：" + cardinfo.getAddress());
        tvBirthday.setText("出生：" + cardinfo.getBirthday());
        // A sex value of "1" is shown as 男. Any other value is shown as 女, and cardinfo's sex is
        // then rewritten to 女.
        if (cardinfo.getSex().equals("1")) {
            tvXingbie.setText("性别：男 名族：" + cardinfo.getMingZu());
        } else {
            tvXingbie.setText("性别：女 名族：" + cardinfo.getMingZu());
            cardinfo.setSex("女");
            cardinfo.setMingZu(cardinfo.getMingZu());
        }
        tvJiguan.setText(cardinfo.getAuthority());
        tvDate.setText(cardinfo.getPeriod());
        // Center-cropped load that shows the not_1 image while loading and on failure.
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions()
                .centerCrop()

                .placeholder(R.mipmap.not_1)

                .error(R.mipmap.not_1)

                .diskCacheStrategy(DiskCacheStrategy.ALL);


        Glide.with(this).load(photoPath).apply(options).into(ivPhoto);
        RequestOptions options1 = new RequestOptions()
                .centerCrop()

                .placeholder(R.mipmap.not_1)

                .error(R.mipmap.not_1)

                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(fanPath).apply(options1).into(ivFan);
        RequestOptions options2 = new RequestOptions()
                .centerCrop()

                .placeholder(R.mipmap.not_1)

                .error(R.mipmap.not_1)

                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(zhengPath).apply(options2).into(ivZheng);
    }

    //eventbus 接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Delivered on the main thread because of ThreadMode.MAIN.
        if (message.type == Const.HistoryContent) {

        }
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Which part is being captured: 1 is the front, 2 the back, 3 the portrait. It is read later
     * in the permission callback to choose the camera content type.
     */
    private int type = 0;

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.tv_chongpai_photo, R.id.tv_chongpai_fan, R.id.tv_chongpai_zheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                type = 1;
                takePhotoForCamera();
                break;
            case R.id.iv_2:
                type = 2;
                takePhotoForCamera();
                break;
            case R.id.iv_3:
                type = 3;
                // Limits the picker to images, and clears the previous selection so it is not
                // preselected.
                chooseMode = PictureMimeType.ofImage();
                selectList.clear();
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.tv_chongpai_zheng:
                type = 1;
                takePhotoForCamera();
                break;
            case R.id.tv_chongpai_fan:
                type = 2;
                takePhotoForCamera();
                break;
            case R.id.tv_chongpai_photo:
                type = 3;
                chooseMode = PictureMimeType.ofImage();
                selectList.clear();
                onAddPicClickListener.onAddPicClick();
                break;
        }
    }

    /**
     * 开启拍照
     */
    private void takePhotoForCamera() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                if (type == 1) {
                    Intent intent = new Intent(ManaAuthenticationActivity.this, com.baidu.ocr.ui.camera.CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra("nativeEnable",
                            true);
                    // 手动使用CameraNativeHelper初始化模型
                    intent.putExtra("nativeEnableManual",
                            true);
                    intent.putExtra("contentType",
                            "IDCardFront");
                    // Any type other than 1 or 2 launches nothing here; the portrait goes through
                    // the picker.
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);

                } else if (type == 2) {
                    Intent intent = new Intent(ManaAuthenticationActivity.this, com.baidu.ocr.ui.camera.CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra("nativeEnable",
                            true);
                    // 手动使用CameraNativeHelper初始化模型
                    intent.putExtra("nativeEnableManual",
                            true);
                    intent.putExtra("contentType",
                            "IDCardBack");
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);

                }

            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                showToast("拍照权限已被拒绝，请在设置中心进行授权");
            }
        });

    }

    /**
     * Must stay distinct from PictureConfig.CHOOSE_REQUEST, because both are cases of the same
     * switch in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 123;

    /**
     * 调用百度OCR识别身份证照片
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.i("obj++++++++++", result.toString());
                    CardInfo info = new CardInfo();
                    String path = filePath;

                    // The branch follows idCardSide, the side this recognition was started for.
                    if ("front".equals(idCardSide)) {
                        try {
                            // The birthday is reformatted before any setter runs, for example
                            // "19900115" becomes "1990-01-15". If the value is shorter than six
                            // characters, substring throws and the catch leaves every front field
                            // of info unset, so the dialog opens empty.
                            String birthDay = result.getBirthday().toString();
                            String birthDayYear = birthDay.substring(0, 4);
                            String birthDayMonth = birthDay.substring(4, 6);
                            String birthDayDay = birthDay.substring(6);
                            birthDay = birthDayYear + "-" + birthDayMonth + "-" + birthDayDay;
//获取地址
                            info.setAddress(result.getAddress().toString());
                            info.setBirthday(birthDay);
                            info.setMingZu(result.getEthnic().toString());
                            info.setName(result.getName().toString());
                            info.setSex(result.getGender().toString());
                            info.setNum(result.getIdNumber().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Type 1 marks a front dialog. The three-argument doWork receives the info
                        // as edited in the dialog and the same image path.
                        PopupWindowInfoUtils.getInstance().getInfoDialog(ManaAuthenticationActivity.this, info, 1, path, new PopupWindowInfoUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                            }

                            @Override
                            public void doBack() {
                            }

                            @Override
                            public void doWork(CardInfo info, int type, String path) {
                                // Marks unsaved edits, so pressing back asks for confirmation
                                // first.
                                isUpdateInfo = true;

                                tvName.setText("姓名：" + info.getName());
                                tvShenfenhao.setText("身份证号：" + info.getNum());
                                tvAddress.setText("住址：" + info.getAddress());
                                tvBirthday.setText("出生：" + info.getBirthday());
                                tvXingbie.setText("性别：" + info.getSex() + " 民族：" + info.getMingZu());
                                cardinfo.setName(info.getName());
                                cardinfo.setSex(info.getSex());
                                cardinfo.setNum(info.getNum());
                                cardinfo.setBirthday(info.getBirthday());
                                cardinfo.setMingZu(info.getMingZu());
                                cardinfo.setAddress(info.getAddress());
                                // Gender comes from the OCR or dialog text. "0" and 女 map to 女;
                                // every other value is stored as 男.
                                if (info.getSex().equals("0") || info.getSex().equals("女")) {
                                    frontInfo.setGender("女");
                                } else frontInfo.setGender("男");
                                frontInfo.setUserName(info.getName());
                                frontInfo.setCardNo(info.getNum());
                                frontInfo.setNation(info.getMingZu());
                                frontInfo.setBirthday(info.getBirthday());
                                frontInfo.setRegAddress(info.getAddress());
                                // Uploads the front image; the reply arrives in saveHttpData with
                                // type 1.
                                presenter.sendAli(ManaAuthenticationActivity.this, path, 1);
                            }
                        });

                    } else {
                        try {

                            String startDate = result.getSignDate().toString();
                            String endDate = result.getExpiryDate().toString();
                            // Both dates become dotted form and are joined with a hyphen, for
                            // example "20150301" and "20250301" give "2015.03.01-2025.03.01". If
                            // either date has fewer than eight characters, substring throws before
                            // the setters run, leaving both the authority and the period unset.
                            startDate = startDate.substring(0, 4) + "." + startDate.substring(4, 6) + "." + startDate.substring(6, 8);

                            endDate = endDate.substring(0, 4) + "." + endDate.substring(4, 6) + "." + endDate.substring(6, 8);
                            String youxiaoDate = startDate + "-" + endDate;

                            info.setAuthority(result.getIssueAuthority().toString());
                            info.setPeriod(youxiaoDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PopupWindowInfoUtils.getInstance().getInfoDialog(ManaAuthenticationActivity.this, info, 2, path, new PopupWindowInfoUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                            }

                            @Override
                            public void doBack() {
                            }

                            @Override
                            public void doWork(CardInfo info, int type, String path) {
                                isUpdateInfo = true;

                                tvJiguan.setText(info.getAuthority());
                                tvDate.setText(info.getPeriod());
                                versoInfo.setEffectiveDate(info.getPeriod());
                                versoInfo.setLicAuth(info.getAuthority());
                                cardinfo.setAuthority(info.getAuthority());
                                cardinfo.setPeriod(info.getPeriod());
                                // Uploads the back image; the reply arrives in saveHttpData with
                                // type 2.
                                presenter.sendAli(ManaAuthenticationActivity.this, path, 2);

                            }
                        });
                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                // A recognition failure only shows the error message; the flags and fields stay
                // unchanged.
                ToastUtil.show(ManaAuthenticationActivity.this, error.getMessage());

            }
        });
    }

    int compressMode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType)) {
                        // Only the two known content types start recognition; any other value is
                        // ignored.
                        if ("IDCardFront".equals(contentType)) {
                            recIDCard("front", filePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            recIDCard("back", filePath);
                        }
                    }
                }
                break;
            // PictureConfig.CHOOSE_REQUEST must match the forResult code used by the picture
            // selector. The compressed path is sent because the selector runs with compress(true).
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() != 0) {
                    layPhotoYou.setVisibility(View.VISIBLE);
                    layPhoto.setVisibility(View.GONE);
                    presenter.sendAli(this, selectList.get(0).getCompressPath(), 3);
                }
                break;
        }


    }

    @Override
    public void saveManaData(ManaAuthenInfoM data) {
        String dd = PreferencesUtils.getString(this, "identityStatus");
        if(dd!=null&&dd.equals("0")){
            layFanYou.setVisibility(View.GONE);
            layZhengYou.setVisibility(View.GONE);
            layPhotoYou.setVisibility(View.GONE);
            layFan.setVisibility(View.VISIBLE);
            layZheng.setVisibility(View.VISIBLE);
            layPhoto.setVisibility(View.VISIBLE);
        }else {
            if (data.getData().getFrontInfo() != null) {
                layZhengYou.setVisibility(View.VISIBLE);
                isZheng = true;
                layZheng.setVisibility(View.GONE);
                tvName.setText("姓名：" + data.getData().getFrontInfo().getUserName());
                cardinfo.setName(data.getData().getFrontInfo().getUserName());
                frontInfo.setUserName(data.getData().getFrontInfo().getUserName());
                tvShenfenhao.setText("身份证号：" + data.getData().getFrontInfo().getCardNo());
                cardinfo.setNum(data.getData().getFrontInfo().getCardNo());
                frontInfo.setCardNo(data.getData().getFrontInfo().getCardNo());
                tvAddress.setText("住址：" + data.getData().getFrontInfo().getRegAddress());
                cardinfo.setAddress(data.getData().getFrontInfo().getRegAddress());
                frontInfo.setRegAddress(data.getData().getFrontInfo().getRegAddress());
                tvBirthday.setText("出生：" + data.getData().getFrontInfo().getBirthday());
                cardinfo.setBirthday(data.getData().getFrontInfo().getBirthday());
                frontInfo.setBirthday(data.getData().getFrontInfo().getBirthday());
                tvXingbie.setText("性别：" + data.getData().getFrontInfo().getGender() + " 民族：" + data.getData().getFrontInfo().getNation());
                frontInfo.setGender(data.getData().getFrontInfo().getGender());
                cardinfo.setSex(data.getData().getFrontInfo().getGender());
                cardinfo.setMingZu(data.getData().getFrontInfo().getNation());
                frontInfo.setNation(data.getData().getFrontInfo().getNation());
                // The image URL comes from the saved front record and is sent unchanged on submit
                // if the front is not retaken.
                zhengPath = data.getData().getFrontInfo().getFrontImg().getSmallImgUrl();
                frontInfo.setPhotoId(data.getData().getFrontInfo().getPhotoId());
                RequestOptions options2 = new RequestOptions()
                        .placeholder(R.mipmap.not_1)

                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(zhengPath).apply(options2).into(ivZheng);
            }
            if (data.getData().getVersoInfo() != null) {
                layFanYou.setVisibility(View.VISIBLE);
                layFan.setVisibility(View.GONE);
                isFan = true;
                tvJiguan.setText(data.getData().getVersoInfo().getLicAuth());
                versoInfo.setLicAuth(data.getData().getVersoInfo().getLicAuth());
                cardinfo.setAuthority(data.getData().getVersoInfo().getLicAuth());
                versoInfo.setEffectiveDate(data.getData().getVersoInfo().getEffectiveDate());
                tvDate.setText(data.getData().getVersoInfo().getEffectiveDate());
                versoInfo.setPhotoId(data.getData().getVersoInfo().getPhotoId());
                cardinfo.setPeriod(data.getData().getVersoInfo().getEffectiveDate());
                fanPath = data.getData().getVersoInfo().getVersoImg().getSmallImgUrl();
                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.mipmap.not_1)

                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(fanPath).apply(options1).into(ivFan);
            }
            if (data.getData().getHeadImg() != null) {
                // The portrait's id is read from the top-level data, not from the head image
                // object.
                idmodel.setPhotoId(data.getData().getPhotoId());
                layPhotoYou.setVisibility(View.VISIBLE);
                layPhoto.setVisibility(View.GONE);
                isPhoto = true;
                photoPath = data.getData().getHeadImg().getSmallImgUrl();
                RequestOptions options = new RequestOptions()
                        .centerCrop()

                        .placeholder(R.mipmap.not_1)

                        .error(R.mipmap.not_1)

                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(this)
                        .load(photoPath)
                        .apply(options)
                        .into(ivPhoto);
            }
        }
    }

    @Override
    public void saveHttpData(final List<AliYunResultModel> list, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The portrait branch leaves the panels as they are, because onActivityResult
                // already switched them.
                if (type == 3) {
                    idmodel.setPhotoId(list.get(0).getData().getFileId());
                    Logger.i("obj++++", list.get(0).getData().getReal_path());
                    photoPath = list.get(0).getData().getReal_path();
                    isPhoto = true;
                    RequestOptions options = new RequestOptions()
                            .centerCrop()

                            .placeholder(R.mipmap.not_1)

                            .error(R.mipmap.not_1)

                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    Glide.with(ManaAuthenticationActivity.this)
                            .load(list.get(0).getData().getReal_path())
                            .apply(options)
                            .into(ivPhoto);
                } else if (type == 2) {
                    fanPath = list.get(0).getData().getReal_path();
                    Logger.i("jsonParams____2", list.get(0).getData().getFileId());
                    versoInfo.setPhotoId(list.get(0).getData().getFileId());
                    layFan.setVisibility(View.GONE);
                    layFanYou.setVisibility(View.VISIBLE);
                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.mipmap.not_1)

                            .error(R.mipmap.not_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(ManaAuthenticationActivity.this).load(list.get(0).getData().getReal_path()).apply(options1).into(ivFan);
                    isFan = true;

                } else if (type == 1) {
                    zhengPath = list.get(0).getData().getReal_path();
                    frontInfo.setPhotoId(list.get(0).getData().getFileId());
                    Logger.i("jsonParams____1", list.get(0).getData().getFileId());
                    layZheng.setVisibility(View.GONE);
                    layZhengYou.setVisibility(View.VISIBLE);
                    RequestOptions options2 = new RequestOptions()
                            .placeholder(R.mipmap.not_1)

                            .error(R.mipmap.not_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(ManaAuthenticationActivity.this).load(list.get(0).getData().getReal_path()).apply(options2).into(ivZheng);
                    isZheng = true;

                }
            }
        });

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void saveManaInfoData(ResultM data, CardInfo cardinfo, String photoPath, String zhengPath, String fanPath) {
        PreferencesUtils.putString(this, "identityStatus", "0");
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mListener = null;
        CameraNativeHelper.release();
        OCR.getInstance(this).release();
    }

    /**
     * 头像选取回调
     */
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册

            boolean mode = true;
            if (mode) {
                PictureSelector.create(ManaAuthenticationActivity.this)
                        .openGallery(chooseMode)
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .compressGrade(3)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .compressMode(compressMode)
                        .glideOverride(160, 160)
                        .withAspectRatio(0, 0)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        }
    };

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 申请存储权限并清理图片缓存
     */
    public void aboutPic() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(ManaAuthenticationActivity.this);
                        } else {
                            Toast.makeText(ManaAuthenticationActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 检查权限
     */
    private void checkStoragePermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();//配置权限（用户首次拒绝后会提示所需要的权限）
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            0);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                }
            }
        }
    }

    /**
     * Stores the callback, then collects only the permissions not yet granted. For example, if
     * only the camera is granted, the two storage permissions are requested under code 1. If all
     * are granted, onGranted runs at once, before this method returns.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case 1:
                if (grantResults.length > 0 && mListener != null) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        mListener.onGranted();
                    } else {
                        mListener.onDenied(deniedPermissions);

                    }
                }
                break;
            default:
                break;
        }
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);

    }

    /**
     * Set after any OCR dialog is confirmed; it makes back press ask before leaving.
     */
    boolean isUpdateInfo = false;

    @Override
    public void onBackPressed() {
        if (isUpdateInfo) {
            PopupWindowCommonUtils.getInstance().getCommonDialog(this, 8, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    finish();
                    isUpdateInfo = false;
                }

                @Override
                public void doBack() {
                }
            });
        } else super.onBackPressed();
    }
}
