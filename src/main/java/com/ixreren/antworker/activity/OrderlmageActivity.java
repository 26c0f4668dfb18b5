/*
 * Shows an order's pictures grouped by picture type and lets the worker add, view and delete them.
 * getData posts the order id to getPicTypeList.do, and setView refills Type_list, which
 * PicTypeAdapter shares by reference, so one notifyDataSetChanged redraws every type row and its
 * grid. Tapping a row's empty add cell records that row's typeCode and opens a chooser. Camera or
 * gallery results return through onActivityResult, UploadPicUtils uploads them, and savePicData
 * saves the returned file ids under the recorded typeCode before reloading. In delete mode, taps
 * tick pictures into imageMap and jsonDeleteArray, and the confirm button sends their ids to
 * delOrderPic.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.DeFragmentPictureIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ImageItemAdapter;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.HttpResultM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.MyOrderDetailPicM;
import com.ixreren.antworker.model.MyOrderDetailPicTypeListM;
import com.ixreren.antworker.model.OrderDetailPicM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPictureM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.DeFragmentPicturePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.ixreren.antworker.utils.Utils;
import com.ixreren.antworker.view.MyGridView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * Type_list, typeCode, imageMap, jsonDeleteArray and isShowdelete are shared by the adapter's
 * click handlers, the title and bottom buttons and the network callbacks.
 */
public class OrderlmageActivity extends BaseActivity<DeFragmentPictureIView, DeFragmentPicturePresenter> implements DeFragmentPictureIView {
    /**
     * These request codes and REQUEST_IMAGE select the branch in onActivityResult. startPhotoZoom
     * starts the crop with CROP_SMALL_PICTURE.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    /**
     * Static, so the count from the last selection is shared by every instance of this activity.
     */
    private static int picNum = 0;
    int Take_photo;
    @Bind(R.id.listview)
    ListView imageListView;
    private PopupWindow popedit;
    /**
     * Holds the picture-type rows from the last getPicTypeList.do response. The same list object
     * is handed to PicTypeAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();
    private List<MyOrderDetailPicM.PicListBean> Pic_list = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    private String orderId;
    /**
     * Holds the type code of the row whose grid was last tapped outside delete mode. savePicData
     * sends it, so uploads are filed under the type whose add cell opened the chooser.
     */
    private String typeCode;
    private String btnCodeStr = "";
    private Uri tempUri;
    /**
     * Picked picture ids per type code, comma-joined. A type whose picks have all been unticked
     * has no entry.
     */
    Map<String, String> imageMap = new HashMap<>();
    /**
     * Maps an adapter row position to that row's item list, written on each delete-mode tap.
     */
    HashMap<Integer, List<OrderImageM.ValueBean>> newList = new HashMap<>();

    private PicTypeAdapter tAdapter;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    @Bind(R.id.button_layout)
    LinearLayout button_layout;
    @Bind(R.id.button_layout2)
    LinearLayout button_layout2;
    @Bind(R.id.viewbuttom)
    View viewbuttom;
    @Bind(R.id.ys_button)
    TextView ys_button;
    
    /**
     * True while delete mode is on. The adapter reads it when it builds each row, so every change
     * is followed by notifyDataSetChanged.
     */
    private boolean isShowdelete = false;
    /**
     * Rebuilt from imageMap on every tap in delete mode. It is null until the first tap after
     * entering delete mode, and onClick treats null the same as empty.
     */
    JSONArray jsonDeleteArray;
    /**
     * Holds the comma-joined picture ids assembled from jsonDeleteArray when deletion is
     * confirmed.
     */
    private String picIds;

    //阿里云==================================================================

    /**
     * 请求码
     */
    private static final int REQUEST_IMAGE = 188;


    int compressMode = 1;  //压缩方式

    int chooseMode = PictureMimeType.ofImage();//图片的选择方式

    int MaxNum = 9;  //最多张数
    /**
     * isCamera reads this when the picker opens. The gallery choice in ActionSheetDialog sets it
     * to false first.
     */
    boolean IsShowCamera = true;  //是否需要相机

    int aspect_ratio_x = 0;  //压缩比例x值（只有在设置了裁剪时才能生效）

    int aspect_ratio_y = 0;  //压缩比例y值（只有在设置了裁剪时才能生效）

    /**
     * Holds the last picked media. The picker receives it as preselection, and onActivityResult
     * replaces it with the picker's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();  //已选择的图片
    /**
     * Opens the PictureSelector gallery for multi-select of up to MaxNum images, with compression
     * on and cropping off. The choice returns to onActivityResult under REQUEST_IMAGE.
     */
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode = true;

            if (mode) {
                // 进入相册
                PictureSelector.create(OrderlmageActivity.this)
                        .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)// 主题样式
                        .maxSelectNum(MaxNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .compressGrade(3)// luban压缩档次
                        .isCamera(IsShowCamera)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .compressMode(compressMode)// 系统自带 or 鲁班压缩
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                        .hideBottomControls(true)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                        .forResult(REQUEST_IMAGE);//结果回调onActivityResult code
            }
        }
    };

    /**
     * Serves as the request code for CameraActivity and as the permission code matched in
     * onRequestPermissionsResult. getPermissions passes the literal 100, which equals it.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Holds the pictures of the last getPicList response.
     */
    private List<MyOrderDetailPicM.PicListBean> Temp_Pic = new ArrayList<>();
    /**
     * Copied from each type-list response in setView.
     */
    private String orderStatusFlag;

    /**
     * The order matters here. ButterKnife.bind must run before initView, AboutRefresh and the
     * listener setup, which all use the bound views. initView must create tAdapter before
     * getData's response reaches setView. The order id is read from the intent before getData so
     * the first request carries it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_image2);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEventBus receives messages only while this
        // registration is active.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        initView();
        orderId = getIntent().getStringExtra("orderId");
        getData();
        rel_title.setBackgroundResource(R.color.white);
        AboutRefresh();

        // A pull-to-refresh reloads the whole type list, and getData's onFinally closes the
        // animation.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        showRight("编辑");
    }

    @Override
    protected DeFragmentPicturePresenter initPresenter() {
        return new DeFragmentPicturePresenter();
    }

    /**
     * aboutPic requests storage permission and clears the picker cache. tAdapter wraps Type_list
     * itself, so later refills show up after notifyDataSetChanged.
     */
    private void initView() {
        changeTitle("图片");
        aboutPic();
        new OrderDetailPicM();
        
        tAdapter = new PicTypeAdapter(Type_list);
        
        imageListView.setAdapter(tAdapter);
    }

    
    /**
     * Runs on the main thread. A message whose refreshDel is "refreshPic" reloads the type list.
     * equals is called on the literal, so a null refreshDel is simply ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if ("refreshPic".equals(message.refreshDel)) {
            getData();
        }
    }

    /**
     * The header is cast to MyselfHeader, so the layout must give the refresh view that header
     * type or the cast throws ClassCastException.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * Dispatches the four bound buttons. viewbuttom is hidden first on every click, and only the
     * edit branch shows it again.
     */
    @OnClick({R.id.to_title_right, R.id.cancle_button, R.id.sure_delete_button, R.id.ys_button})
    public void onClick(View view) {
        viewbuttom.setVisibility(View.GONE);
        int code = view.getId();
        switch (code) {
            // Edit enters delete mode. It hides the title button, shows the cancel/confirm bar and
            // rebuilds every grid so pictures can be ticked.
            case R.id.to_title_right:
                viewbuttom.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
                button_layout.setVisibility(View.VISIBLE);
                isShowdelete = true;
                tAdapter.notifyDataSetChanged();
                break;
            // Cancel drops every tick and leaves delete mode. The tick flags vanish too, because
            // getView builds fresh item lists on notifyDataSetChanged. A null jsonDeleteArray is
            // what the confirm branch reads as nothing selected.
            case R.id.cancle_button:
                button_layout.setVisibility(View.GONE);
                imageMap.clear();
                jsonDeleteArray = null;
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);
                isShowdelete = false;
                tAdapter.notifyDataSetChanged();
                break;
            // Confirm needs at least one ticked picture; otherwise it shows a toast. Deletion runs
            // only from the dialog's doWork. doBack does nothing, so the selection and delete mode
            // stay as they were.
            case R.id.sure_delete_button:

                if (jsonDeleteArray != null) {
                    if (jsonDeleteArray.length() > 0) {

                        //弹窗询问是否要删除图片
                        PopupWindowCommonUtils.getInstance().getCommonDialog(OrderlmageActivity.this, 6, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                                // Joins the picIds of each entry with commas and skips empty ones.
                                // For example, entries "3,5" and "8" give "3,5,8", in imageMap's
                                // iteration order.
                                picIds = "";
                                for (int i = 0; i < jsonDeleteArray.length(); i++) {
                                    try {
                                        String picids = jsonDeleteArray.getJSONObject(i).getString("picIds");
                                        if (picids.length() > 0) {
                                            if (picIds.length() > 0) {
                                                picIds = picIds + "," + picids;
                                            } else {
                                                picIds = picids;
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The request is queued, and then the selection and delete mode
                                // are reset locally without waiting for the reply. The list
                                // reloads when delOrderPic succeeds.
                                delOrderPic(picIds);
                                imageMap.clear();
                                jsonDeleteArray = null;

                                button_layout.setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);
                                isShowdelete = false;
                                tAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doBack() {
                            }
                        });
                    } else {
                        ToastUtil.show(OrderlmageActivity.this, "请选择要删除的图片");
                    }
                } else {
                    ToastUtil.show(OrderlmageActivity.this, "请选择要删除的图片");
                }

                break;
            // The bottom button's label picks the action. A label containing 开始施工 sends startWork
            // with Params.lng and Params.lag as strings, and any other label sends applyAccept.
            case R.id.ys_button:
                if (ys_button.getText().toString().contains("开始施工")) {
                    startWork(OrderlmageActivity.this, orderId, Params.lng + "", Params.lag + "");
                } else {
                    applyAccept(OrderlmageActivity.this, orderId);
                }
                break;
        }
    }


    //根据类型获取图片
    private void getPicList(final String typeCode) {

        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "workerOrder/getPicListByType.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("typeCode", typeCode);
        InterfaceHead head = new InterfaceHead();
        // The parameters and the stored "tel" preference are encoded by encodeParameterNoEncrip
        // into the JSON request body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(OrderlmageActivity.this, "tel")));
        CallServer.getRequestInstance().add(
                OrderlmageActivity.this, 0, mRequest,
                new CustomHttpListener<MyOrderDetailPicM>(OrderlmageActivity.this, true, MyOrderDetailPicM.class) {

                    @Override
                    public void doWork(MyOrderDetailPicM model, String isOne) {
                        if (Temp_Pic.size() > 0)
                            Temp_Pic.clear();
                        if (model.getData() != null && model.getData().size() > 0) {
                            Temp_Pic.addAll(model.getData());
                            for (int i = 0; i < Type_list.size(); i++) {
                                if (Type_list.get(i).getTypeCode().equals(typeCode)) {
                                    if (Type_list.get(i).getPicList().size() > 0) {
                                        Type_list.get(i).getPicList().clear();
                                    }
                                    Type_list.get(i).getPicList().addAll(model.getData());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                }, true, true);
    }


    //申请存储权限，清除之前的缓存
    public void aboutPic() {
        // On grant, the PictureSelector cache directory is emptied; on denial, a toast explains
        // the missing permission. Errors and completion are ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // 用户同意授权
                    // 拥有此权限可以清空缓存
                    PictureFileUtils.deleteCacheDirFile(OrderlmageActivity.this);
                } else {
                    // 用户拒绝授权
                    Toast.makeText(OrderlmageActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    //获取数据
    private void getData() {

        // Loads the order's picture types. doWork passes the model to setView, and onFinally
        // closes both the refresh and load-more animations.
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "workerOrder/getPicTypeList.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(OrderlmageActivity.this, "tel")));
        CallServer.getRequestInstance().add(
                OrderlmageActivity.this, 0, mRequest,
                new CustomHttpListener<MyOrderDetailPicTypeListM>(OrderlmageActivity.this, true, MyOrderDetailPicTypeListM.class) {

                    @Override
                    public void doWork(MyOrderDetailPicTypeListM model, String isOne) {
                        setView(model);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        mRefresh.finishLoadmore(true);
                        mRefresh.finishRefresh(true);
                    }
                }, true, true);
    }

    /**
     * Refills Type_list in place and shows the title edit button only when at least one type has
     * isEdit "1". It then sets up the bottom action button from the response's button list.
     */
    private void setView(MyOrderDetailPicTypeListM model) {
        // The list is cleared on every response, so a type missing from the new response
        // disappears from the screen.
        if (Type_list.size() >= 0) {
            Type_list.clear();
        }
        // A null or empty picTypeList leaves the list empty, and the adapter then shows no rows.
        if (model.getData().getPicTypeList() != null && model.getData().getPicTypeList().size() > 0) {
            Type_list.addAll(model.getData().getPicTypeList());
        }
        tAdapter.notifyDataSetChanged();

        boolean isShowEdite = false;


        for (int i = 0; i < Type_list.size(); i++) {
            if (Type_list.get(i).getIsEdit().equals("1")) {
                isShowEdite = true;
            }
        }
        if (isShowEdite) {
            ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);

        } else {
            ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
        }

        orderStatusFlag = model.getData().getOrderStatusFlag();

        // Only the first button whose code is "tjkhys" or "kssg" is used, because the return ends
        // the loop. If the list is non-empty but holds neither code, the bottom bar keeps its
        // previous visibility.
        if (model.getData().getBottonInfo().getBtns().size() > 0) {
            for (int i = 0; i < model.getData().getBottonInfo().getBtns().size(); i++) {
                if (model.getData().getBottonInfo().getBtns().get(i).getBtnCode().equals("tjkhys") ||
                        model.getData().getBottonInfo().getBtns().get(i).getBtnCode().equals("kssg")) {
                    viewbuttom.setVisibility(View.VISIBLE);
                    button_layout2.setVisibility(View.VISIBLE);
                    ys_button.setText(model.getData().getBottonInfo().getBtns().get(i).getBtnValue());
                    // fontColor must be a string that Color.parseColor accepts, such as "#RRGGBB";
                    // otherwise it throws IllegalArgumentException.
                    ys_button.setTextColor(Color.parseColor(model.getData().getBottonInfo().getBtns().get(i).getFontColor()));
                    return;
                }
            }
        } else {
            viewbuttom.setVisibility(View.GONE);
            button_layout2.setVisibility(View.GONE);
        }

    }

    /**
     * These DeFragmentPictureIView callbacks are left empty; every request in this class is made
     * directly with NoHttp.
     */
    @Override
    public void savePictureData(OrderPictureM data) {

    }

    @Override
    public void savePictureDelete(CommonStringM data) {


    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveHttpData(HttpResultM data) {

    }


    @Override
    public void savePictureShangChuanFinish(CommonStringM data) {

    }

    @Override
    public void setRefrushFinish() {

    }

    /**
     * The RESULT_OK branch is chosen by request code, while the CameraActivity branches are chosen
     * only by result code, so the camera's results are recognised whatever request started it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picking and capturing both lead into the system crop, whose result arrives as
                // CROP_SMALL_PICTURE.
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
                // selectList is replaced by the picker's result list and uploaded straight away.
                case REQUEST_IMAGE:
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    getHttpData(selectList);
                    break;
            }
        }
        // A photo from CameraActivity arrives as a single path. It is wrapped in a LocalMedia as
        // its compress path, because getHttpData uploads compress paths.
        if (resultCode == CameraActivity.RESULT_PICTURE) {
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            LocalMedia media = new LocalMedia();
            media.setCompressPath(path);
            selectList.clear();
            selectList.add(media);
            getHttpData(selectList);
        }
        // A recorded video comes back in the videoUrl extra and is uploaded on its own by
        // upLoadVideoFile.
        if (resultCode == CameraActivity.RESULT_VIDEO) {
            Log.i("CJT++++++++++++++", "video");
            String path = data.getStringExtra("videoUrl");
            Log.i("CJT++++++++++++++", "video//" + path);
            upLoadVideoFile(path);

            if (Take_photo == 9) {
            }
            if (Take_photo == 10) {
            }
        }
        if (resultCode == CameraActivity.RESULT_NO_CAMERA) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilt by each image upload with one PicListBean per returned file id. The save request
     * itself sends only the joined id string.
     */
    List<MyOrderDetailPicM.PicListBean> upload_list = new ArrayList<>();
    
    /**
     * Uploads the picked images and then records them on the order. Paths are collected from last
     * to first, so picks [a, b, c] upload as [c, b, a] by compress path. A null or empty selection
     * shows a toast and sends nothing.
     */
    public void getHttpData(List<LocalMedia> selectList) {
        if (upload_list.size() > 0) {
            upload_list.clear();
        }
        List<String> list = new ArrayList<>();
        if (selectList != null && !selectList.isEmpty()) {
            picNum = selectList.size();
            for (int i = selectList.size() - 1; i > -1; i--) {
                LocalMedia item = selectList.get(i);
                list.add(item.getCompressPath());
                Logger.i("picUpload", "------------->" + item.getCompressPath());
            }
        } else {
            ToastUtils.with(OrderlmageActivity.this).show("您尚未添加图片");
            return;
        }

        // On success the returned file ids are joined with commas, so ids 11 and 12 give "11,12",
        // and are passed to savePicData. upFailure does nothing, so a failed upload leaves the
        // screen unchanged.
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> aliYunResultModels) {

                StringBuffer s = new StringBuffer();
                if (aliYunResultModels.size() > 0) {
                    for (int i = 0; i < aliYunResultModels.size(); i++) {

                        MyOrderDetailPicM.PicListBean model = new MyOrderDetailPicM.PicListBean();
                        model.setFileId(aliYunResultModels.get(i).getData().getFileId());
                        model.setFileType("image");
                        upload_list.add(model);
                        if (i < aliYunResultModels.size() - 1) {
                            s.append(aliYunResultModels.get(i).getData().getFileId() + ",");
                        } else {
                            s.append(aliYunResultModels.get(i).getData().getFileId());
                        }

                    }
                }
                savePicData(s.toString());

            }

            @Override
            public void upFailure() {

            }
        }, true).upLoadPicToAliYun(0, orderId, list);


    }
    
    //上传视频======================
    public void upLoadVideoFile(final String url) {
        if (upload_list.size() > 0) {
            upload_list.clear();
        }
        List<String> list = new ArrayList<>();
        if (url != null) {
            list.add(url);
        }
        
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> aliYunResultModels) {
                StringBuffer s = new StringBuffer();
                for (int i = 0; i < aliYunResultModels.size(); i++) {
                    Log.i("object+++++", aliYunResultModels.get(i).getData().getFileId() + "  " + aliYunResultModels.get(i).getData().getReal_path());
                    if (i < aliYunResultModels.size() - 1) {
                        s.append(aliYunResultModels.get(i).getData().getFileId() + ",");
                    } else {
                        s.append(aliYunResultModels.get(i).getData().getFileId());
                    }
                    
                }
                savePicData(s.toString());
            }
            
            @Override
            public void upFailure() {
            
            }
        }, false).upLoadPicToAliYun(0, orderId, list);
    
    }
    
    /**
     * Saves the uploaded file ids under the current typeCode and reloads the type list on success.
     * typeCode is set by the grid tap that opened the chooser.
     */
    private void savePicData(String ids) {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "workerOrder/saveOrderPic.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("typeCode", typeCode);
        prams.put("picIds", ids);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(OrderlmageActivity.this, "tel")));
        CallServer.getRequestInstance().add(
                OrderlmageActivity.this, 0, mRequest,
                new CustomHttpListener<ResultM>(OrderlmageActivity.this, true, ResultM.class) {
                    
                    @Override
                    public void doWork(ResultM data, String isOne) {
                        getData();
                        
                    }
                    
                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        
                    }
                }, true, false);
        
    }
    
    //图片类型适配器
    public class PicTypeAdapter extends BaseAdapter {
        private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();
        
        public PicTypeAdapter(List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> value) {
            Type_list = value;
        }
        
        @Override
        public int getCount() {
            return Type_list == null ? 0 : Type_list.size();
        }
        
        @Override
        public Object getItem(int position) {
            return Type_list.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        /**
         * Rebuilds the row's content on every call: the grid's item list and its ImageItemAdapter
         * are new each time, so delete-mode ticks last only until the next notifyDataSetChanged.
         * Any exception is printed and the partly filled view is returned.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                final ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = getLayoutInflater().inflate(R.layout.item_pic_order, parent, false);
                    viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_type_name);
                    viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.image_gridview);
                    viewHolder.tv_need = (TextView) convertView.findViewById(R.id.tv_need);
                    viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                    
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                String str = "";
                if (!TextUtils.isEmpty(Type_list.get(position).getTypeName())) {
                    str = Type_list.get(position).getTypeName();
                    viewHolder.tv_name.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_name.setVisibility(View.GONE);
                }
                // The name is numbered from 1, so position 0 with name "Walls" gives "1.Walls". A
                // missing name still writes "1." but the view is hidden.
                viewHolder.tv_name.setText((position + 1) + "." + str);

                /*判断类型是否可被点击，显示不同颜色文字*/
                if (!TextUtils.isEmpty(Type_list.get(position).getIsClick())) {
                    switch (Type_list.get(position).getIsClick()) {
                        case "0"://不可被点击，文字颜色
                            viewHolder.tv_name.setTextColor(0xFFE7E8EC);
                            break;
                        case "1":
                            if (Type_list.get(position).isChecked()) {//可被点击，文字颜色
                                viewHolder.tv_name.setTextColor(0xFF37B8FC);

                            } else {
                                viewHolder.tv_name.setTextColor(0xFF463C4B);
                            }

                            break;
                    }
                }

                final String couldUpload = Type_list.get(position).getIsEdit();
                final List<OrderImageM.ValueBean> list = new ArrayList<>();
                List<MyOrderDetailPicTypeListM.PicBean> listUrl = Type_list.get(position).getPics();


                // Each pic becomes a ValueBean that carries its URL and its id, and the id is what
                // deletion sends. A URL containing ".mp4" is typed as video; any other URL is
                // typed as image.
                if (listUrl != null && listUrl.size() > 0) {
                    for (int i = 0; i < listUrl.size(); i++) {
                        OrderImageM.ValueBean model = new OrderImageM.ValueBean();
                        model.setUrl(listUrl.get(i).getOriginFileUrl());
                        model.setItemsCode(listUrl.get(i).getId());
                        if (listUrl.get(i).getOriginFileUrl().contains(".mp4")) {
                            model.setAcceptanceType("video");
                        } else {
                            model.setAcceptanceType("image");
                        }
                        if (couldUpload.equals("1")) {
                            model.setEdite(true);
                        } else {
                            model.setEdite(false);
                        }
                        list.add(model);
                    }
                }
                // 可编辑时末尾追加一个空的添加项
                if (Type_list.get(position).getIsEdit().equals("1")) {
                    OrderImageM.ValueBean model = new OrderImageM.ValueBean();
                    model.setUrl("");
                    model.setAcceptanceType("");
                    list.add(model);
                }
                //图片
                final ImageItemAdapter itemAdapter = new ImageItemAdapter(OrderlmageActivity.this, list, isShowdelete);
                viewHolder.gridView.setAdapter(itemAdapter);
                
                /*判断是否必传*/
                if ((Type_list.get(position).getRequired() != null && Type_list.get(position).getRequired().equals("1")) || "true".equals(Type_list.get(position).getRequired())) {
                    viewHolder.tv_need.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_need.setVisibility(View.GONE);
                }
                // picCount is shown as the server sends it, or "0" when it is empty.
                if (!TextUtils.isEmpty(Type_list.get(position).getPicCount())) {
                    viewHolder.tv_number.setText("" + Type_list.get(position).getPicCount());
                } else {
                    viewHolder.tv_number.setText("0");
                }

                /*图片的点击事件*/

                if (isShowdelete) {
                    if (Type_list.get(position).getIsEdit().equals("1")) {
                        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                // The add cell cannot be ticked.
                                if (list.get(pos).getUrl().equals("")) {
                                    return;
                                }

                                if (list.get(pos).isCheck()) {
                                    list.get(pos).setCheck(false);
                                } else {
                                    list.get(pos).setCheck(true);
                                }

                                newList.put(position, list);

                                //每一行的图片id以逗号隔开
                                String imageIds = "";
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).isCheck()) {
                                        if (imageIds.length() > 0) {
                                            imageIds = imageIds + "," + list.get(i).getItemsCode();
                                        } else {
                                            imageIds = list.get(i).getItemsCode();
                                        }

                                    }
                                }

                                //把每种选择的图片id放到一个hash表里面，再转换成json数据
                                String imageKey = Type_list.get(position).getTypeCode();
                                // An emptied row is removed from imageMap so it adds no entry to
                                // the delete list.
                                if (imageIds.length() > 0) {
                                    imageMap.put(imageKey, imageIds);
                                } else {
                                    imageMap.remove(imageKey);
                                }
                                //把每种选择的删除的json放到一个数组里，最终去解析
                                jsonDeleteArray = new JSONArray();
                                Iterator<Map.Entry<String, String>> it = imageMap.entrySet().iterator();
                                while (it.hasNext()) {

                                    try {
                                        Map.Entry<String, String> entry = it.next();
                                        Object key = entry.getKey();
                                        Object value = entry.getValue();
                                        JSONObject obj = new JSONObject();
                                        obj.put("itemCode", key);
                                        obj.put("picIds", value);
                                        jsonDeleteArray.put(obj);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                Log.i("obj++++", jsonDeleteArray.toString());
                                // Only this grid is redrawn. Rebuilding the rows would create
                                // fresh item lists and drop the ticks.
                                itemAdapter.notifyDataSetChanged();
                                return;
                            }
                        });
                    } else {
                        viewHolder.gridView.setOnItemClickListener(null);
                    }
                } else {
                    viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            // typeCode is recorded before branching so that an upload started from
                            // the add cell is saved under this row's type.
                            typeCode = Type_list.get(position).getTypeCode();
                            if (list.get(pos).getUrl().equals("")) {
                                ActionSheetDialog();
                            } else if (list.get(pos).getUrl().contains(".mp4")) {
                                Intent intent = new Intent(OrderlmageActivity.this, VideoPlayerActivity.class);
                                intent.putExtra("video_path", list.get(pos).getUrl());
                                OrderlmageActivity.this.startActivity(intent);
                            } else {
                                // The pager gets only this row's image URLs, and the start index
                                // is found by URL. For items [image A, video V, image B], tapping
                                // B gives urls [A, B] and index 1.
                                List<String> listImage = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getAcceptanceType().equals("image")) {
                                        listImage.add(list.get(i).getUrl());
                                    }
                                }
                                String[] aStrings = new String[listImage.size()];
                                for (int i = 0; i < listImage.size(); i++) {
                                    aStrings[i] = listImage.get(i);
                                }
                                Intent intent = new Intent(OrderlmageActivity.this, ImagePagerActivity.class);
                                intent.putExtra("image_urls", aStrings);
                                intent.putExtra("image_index", listImage.indexOf(list.get(pos).getUrl()));
                                OrderlmageActivity.this.startActivity(intent);
                            }

                        }
                    });
                }
                
            } catch (Exception e) {
                e.printStackTrace();
                return convertView;
            }
            return convertView;
        }
        
    }

    /**
     * Caches a row's views. It is stored as the row view's tag, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {

        TextView tv_name;
        MyGridView gridView;
        TextView tv_number;
        TextView tv_need;
    }


    /**
     * Opens the image pager on a single URL at index 0.
     */
    public void YuLanPic(String url) {
        String[] aStrings = {url};
        Intent intent1 = new Intent(OrderlmageActivity.this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);//这个是图片的地址
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }


    
    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate so the destroyed activity stops receiving messages.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 裁剪图片的代码
    protected void startPhotoZoom(Uri uri) {
        // tempUri is kept for setImageToView. The crop is asked both to return the bitmap in the
        // "data" extra and to write crop.png on external storage, and it returns as
        // CROP_SMALL_PICTURE.
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 50);
        intent.putExtra("aspectY", 3);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);

        Uri cropUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    // 裁剪后的操作
    protected void setImageToView(Intent data) {
        // Hands the cropped bitmap from the "data" extra to Utils.toRoundBitmap together with
        // tempUri; with no extras nothing happens.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Utils.toRoundBitmap(photo, tempUri);
        }
    }

    //弹出选择框
    private void ActionSheetDialog() {
        // Item 0 checks permissions and opens CameraActivity. Item 1 hides the picker's camera
        // button, clears earlier picks and opens the gallery. The dialog is dismissed after either
        // choice.
        final String[] stringItems = {"拍照或拍摄短视频", "相册上传"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("勘察状态图像编辑\n可以拍摄10秒内短视频")
                .titleTextSize_SP(14f)
                .titleTextColor(getResources().getColor(R.color.SeconedGray))
                .itemTextColor(getResources().getColor(R.color.FirstGray))
                .cancelText(getResources().getColor(R.color.FirstGray))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //拍照
                        getPermissions();
                        break;

                    case 1:
                        //选择照片

                        IsShowCamera = false;
                        selectList.clear();
                        onAddPicClickListener.onAddPicClick();
                        chooseMode = PictureMimeType.ofImage(); //默认选择图片
                        break;
                }
                dialog.dismiss();
            }
        });

    }
    private void getPermissions() {
        // From API level M, storage, audio and camera must all be granted. If any is missing, all
        // three are requested with code 100, and onRequestPermissionsResult opens the camera once
        // they are granted. Lower levels open the camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED  //读写SD卡权限
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED   //录音权限
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {   //相机权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA}, 100);
            } else {
                startActivityForResult(new Intent(OrderlmageActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(OrderlmageActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

        /**
         * Requests only the camera permission, with code 0, when it is missing. Both branches make
         * the same request, and the rationale branch shows a toast first.
         */
        private void checkStoragePermission() {
        /**以下为6.0新添加内容*/
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        0);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        0);
            }
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 results are read as storage, audio and camera, the order getPermissions
        // requested them in. Any denial shows the settings toast instead of opening the camera.
        if (requestCode == GET_PERMISSION_REQUEST) {
            //permissions为权限数组，根据数组的长度判断是否有针对多个权限申请操作
            if (grantResults.length >= 1) {
                //遍历权限申请结果
                int permissionCount = 0;
                boolean writeExternalStoragePermission = grantResults[0]
                        == PackageManager.PERMISSION_GRANTED;
                if (!writeExternalStoragePermission) permissionCount++;
                boolean recordPermission = grantResults[1]
                        == PackageManager.PERMISSION_GRANTED;
                if (!recordPermission) permissionCount++;
                boolean cameraPermission = grantResults[2]
                        == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermission) permissionCount++;
                if (permissionCount == 0) {  //所有权限通过
                    startActivityForResult(new Intent(OrderlmageActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
                } else {  //权限拒绝
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            /**相机权限的申请结果*/
            if (requestCode == 0) {
                // Code 0 is the camera-only request; a grant needs no further action here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 已授权
                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    //删除图片
    private void delOrderPic(String picIds){
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "orderOperation/delOrderPic.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("picIds", picIds);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(OrderlmageActivity.this, "tel")));
        CallServer.getRequestInstance().add(
                OrderlmageActivity.this, 0, mRequest,
                new CustomHttpListener<ResultM>(OrderlmageActivity.this, true, ResultM.class) {
                    
                    @Override
                    public void doWork(ResultM data, String isOne) {
                        getData();
                        
                    }
                    
                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        
                    }
                }, true, false);
    }
    
    
    //申请验收


    public void applyAccept(final Context context, String orderId) {
        // Requests acceptance of the order and closes the activity on success. In onFinally one
        // specific result code makes the bottom bar visible again after onClick hid it. A missing
        // "result" object raises a JSONException, which is only printed.
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "orderOperation/applyAccept.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(
                context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {

                    @Override
                    public void doWork(ResultModel data, String isOne) {
                        finish();
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        if (obj != null) {
                            try {
                                if (obj.getJSONObject("result").getString("code").equals("22309109")) {
                                    viewbuttom.setVisibility(View.VISIBLE);
                                    button_layout2.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true, true);
    }


    //开始施工
    public void startWork(final Context context, String orderId, String longitude, String latitude) {
        // Posts the order id with the given coordinates and reloads the type list on success. Any
        // result code other than "0" shows the server's message in a toast.
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "orderOperation/startWork.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        Log.i("obj+++",prams.toString());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(
                context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {

                    @Override
                    public void doWork(ResultModel data, String isOne) {
                        getData();
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        try {
                            if (!obj.getJSONObject("result").getString("code").equals("0")) {
                                ToastUtil.show(OrderlmageActivity.this, obj.getJSONObject("result").getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, true, true);
    }

}
