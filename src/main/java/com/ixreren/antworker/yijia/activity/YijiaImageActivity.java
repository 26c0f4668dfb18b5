/*
 * Shows an order's pictures, grouped into tabs and, within each tab, into categories, and lets the
 * user add photos, short videos, gallery images or files and delete the ones they select. On start
 * it fetches the tab groups for orderId, builds one tab per group, picks the highlighted tab from
 * groupId, then loads that group's categories into Type_list, which PicTypeAdapter renders as one
 * grid per category. New media comes back through onActivityResult, is uploaded by UploadPicUtils
 * and is then linked to the order by savePicData. Deletions collect per-category ticks into
 * jsonDeleteArray before delOrderPic runs, and each successful save or delete calls getData to
 * reload. The edit flag isShowdelete, the selection state in imageMap and newList, and typeCode
 * (the category last tapped) are shared between the click handlers and the adapter.
 */
package com.ixreren.antworker.yijia.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.CameraActivity;
import com.ixreren.antworker.activity.PdfWebViewActivity;
import com.ixreren.antworker.activity.VideoPlayerActivity;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.MyOrderDetailPicM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.ixreren.antworker.utils.Utils;
import com.ixreren.antworker.view.MyGridView;
import com.ixreren.antworker.yijia.adapter.ImageAdapter;
import com.ixreren.antworker.yijia.fragment.ImageFragment;
import com.ixreren.antworker.yijia.model.YiImageModelListM;
import com.ixreren.antworker.yijia.model.YiImageModelTagM;
import com.ixreren.antworker.yijia.presenter.ImagePresenter;
import com.ixreren.antworker.yijia.presenter.ImageIView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONArray;
import org.json.JSONObject;

import photoview.ImagePagerActivity;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/***
 * 图片展示界面
 */
public class YijiaImageActivity extends BaseActivity<ImageIView, ImagePresenter> implements ImageIView {

    /**
     * Request codes for the system gallery, the camera and the crop screen; onActivityResult
     * switches on them only when resultCode is RESULT_OK, and startPhotoZoom launches the crop
     * screen with CROP_SMALL_PICTURE.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    @Bind(R.id.listview)
    ListView imageListView;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.button_layout)
    LinearLayout button_layout;
    @Bind(R.id.status_layout)
    LinearLayout status_layout;
    @Bind(R.id.viewbuttom)
    View viewbuttom;
    private View fview;
    /**
     * Categories of the current tab; PicTypeAdapter keeps this same list object, so setView clears
     * and refills it in place instead of assigning a new list.
     */
    private List<YiImageModelListM.DataBean> Type_list = new ArrayList<>();
    private List<MyOrderDetailPicM.PicListBean> Pic_list = new ArrayList<>();
    private String orderId = "";
    private String groupId;
    /**
     * Position of the tab to highlight, kept as text and parsed with Integer.parseInt in
     * setTagView; it stays "0" unless groupId maps to another position.
     */
    private String currentTagIndex = "0";
    /**
     * True while edit mode is on; the adapter hands it to each ImageAdapter and uses it to decide
     * whether a tap selects a cell or opens it.
     */
    private boolean isShowdelete = false;
    /**
     * Selections for deletion: a category's typeCode mapped to a comma-joined list of picture ids,
     * e.g. "A1" -> "5,7"; the key is removed when its last tick is cleared.
     */
    Map<String, String> imageMap = new HashMap<>();

    int Take_photo;
    /**
     * Row position mapped to the bean list of that row's grid, carrying each cell's check flag so
     * a rebuilt row keeps its ticks.
     */
    HashMap<Integer, List<OrderImageM.ValueBean>> newList = new HashMap<>();
    /**
     * Cleared before each upload and refilled in getHttpData with one image bean per uploaded
     * file.
     */
    List<MyOrderDetailPicM.PicListBean> upload_list = new ArrayList<>();
    /**
     * typeCode of the category whose grid was last tapped outside edit mode; savePicData sends it
     * as itemsCode, so new uploads are filed under that category.
     */
    private String typeCode;
    /**
     * 上传图片所需定义的参数
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Options read by the gallery picker: whether its grid shows a camera button, the crop ratio
     * values, the maximum pick count of 9, the compress mode and image-only media.
     */
    boolean IsShowCamera = true;
    int aspect_ratio_x = 0;
    int aspect_ratio_y = 0;
    int MaxNum = 9;
    int compressMode = 1;
    int chooseMode = PictureMimeType.ofImage();
    /**
     * Delete payload, rebuilt on every tick in edit mode; it is null after cancel or a confirmed
     * delete, and the delete button treats null like an empty selection.
     */
    JSONArray jsonDeleteArray;
    /**
     * Set to the size of the latest selection in getHttpData.
     */
    private static int picNum;
    private List<MyOrderDetailPicM.PicListBean> Temp_Pic = new ArrayList<MyOrderDetailPicM.PicListBean>();
    /**
     * Row views cached on each convertView through setTag, so recycled rows skip the findViewById
     * lookups.
     */
    public class ViewHolder {
        TextView tv_name;
        TextView tv_need;
        TextView tv_number;
        MyGridView gridView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijia_imge);
        // Binding must come before initView and AboutRefresh, which use imageListView and
        // mRefresh.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("图片");
        initView();
        // orderId and groupId are read before orderPicTypeGrp, which sends orderId and whose
        // result reads groupId; if groupId is missing, setTagView fills it from the first tab.
        orderId = getIntent().getStringExtra("orderId");
        groupId = getIntent().getStringExtra("groupId");
        orderPicTypeGrp();
        showRight("编辑");
        // Pull-to-refresh reloads only the current tab's categories; the tab strip itself is not
        // rebuilt.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        AboutRefresh();
    }

    public void initView() {
        // The adapter is given Type_list itself, so later changes to that list appear after
        // notifyDataSetChanged without setting a new adapter.
        tAdapter = new PicTypeAdapter(Type_list);
        imageListView.setAdapter(tAdapter);
    }

    public void AboutRefresh() {
        // The cast requires the layout's refresh header to be a MyselfHeader; any other header
        // type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @OnClick({R.id.to_title_right, R.id.cancle_button, R.id.sure_delete_button})
    public void onClick(View view) {
        // viewbuttom is hidden on every click and shown again only when entering edit mode.
        viewbuttom.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.to_title_right:
                // Entering edit mode hides the edit button, shows the cancel and delete bar, and
                // redraws the rows so every grid gets a new ImageAdapter built with the delete
                // flag.
                viewbuttom.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
                button_layout.setVisibility(View.VISIBLE);
                isShowdelete = true;
                tAdapter.notifyDataSetChanged();
                break;
            case R.id.cancle_button:
                // Cancel drops the whole selection (the map, the saved per-row ticks and the
                // payload) before redrawing, so edit mode starts with nothing checked next time.
                imageMap.clear();
                newList.clear();
                jsonDeleteArray = null;
                button_layout.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);
                isShowdelete = false;
                tAdapter.notifyDataSetChanged();
                break;
            case R.id.sure_delete_button:
                // A null payload and an empty one both mean nothing is selected and show the same
                // toast.
                if (jsonDeleteArray != null) {
                    if (jsonDeleteArray.length() > 0) {
                        // Deletion runs only after the user confirms in the shared dialog; doBack
                        // does nothing, so backing out keeps the selection and stays in edit mode.
                        PopupWindowCommonUtils.getInstance().getCommonDialog(this, 6, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                                // The payload is serialized before jsonDeleteArray is set to null
                                // a few steps later; swapping that order would throw a
                                // NullPointerException.
                                delOrderPic(jsonDeleteArray.toString());
                                imageMap.clear();
                                newList.clear();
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
                        ToastUtil.show(this, "请选择要删除的图片");
                    }
                } else {
                    ToastUtil.show(this, "请选择要删除的图片");
                }
                break;
        }
    }

    /***
     * 订单图片类型获取
     */
    private void orderPicTypeGrp() {
        // Posts orderId, with the parameters encoded using the phone number saved under "tel", and
        // hands the returned groups to setTagView.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderPicTypeGrp.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiImageModelTagM>(this, true, YiImageModelTagM.class) {
            @Override
            public void doWork(YiImageModelTagM data, String isOne) {
                setTagView(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        }, true, true);
    }

    private void setTagView(YiImageModelTagM data) {
        // Old tabs are removed first, so a repeat call does not append a second set.
        status_layout.removeAllViews();
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                View statusView = LayoutInflater.from(this).inflate(R.layout.layout_order_status, null);
                TextView orderNumber = (TextView) statusView.findViewById(R.id.order_number);
                TextView order_tag = (TextView) statusView.findViewById(R.id.order_tag);
                TextView order_tabCode = (TextView) statusView.findViewById(R.id.order_tabCode);
                View line_status = statusView.findViewById(R.id.line_status);
                TextView order_index = (TextView) statusView.findViewById(R.id.order_index);
                LinearLayout tag_layout = (LinearLayout) statusView.findViewById(R.id.tag_layout);
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                // Tabs share the screen width evenly, but above five groups each tab is fixed at
                // 200 px; e.g. a 1080 px screen with 3 groups gives 360 px tabs, while 6 groups
                // give 200 px tabs.
                int width = screenWidth / data.getData().size();
                if (data.getData().size() > 5) {
                    width = 200;
                }
                tag_layout.setLayoutParams(new LinearLayout.LayoutParams(width, 150));
                // Maps groupId to the tab to highlight: with more than two groups, "3", "4" and
                // "5" go to positions 1, 2 and 3; with two or fewer, "4" and "5" go to 0 and 1;
                // other ids leave the index unchanged. With no groupId, the first group's id is
                // taken and position 0 stays highlighted. This runs on each pass of the loop but
                // gives the same result after the first.
                if (data.getData().size() > 2) {
                    if (groupId != null && !groupId.equals("")) {
                        if (groupId.equals("3")) {
                            currentTagIndex = "1";
                        }
                        if (groupId.equals("4")) {
                            currentTagIndex = "2";
                        }
                        if (groupId.equals("5")) {
                            currentTagIndex = "3";
                        }
                    } else {
                        groupId = data.getData().get(0).getGroupId();
                    }
                } else {
                    if (groupId != null && !groupId.equals("")) {
                        if (groupId.equals("4")) {
                            currentTagIndex = "0";
                        }
                        if (groupId.equals("5")) {
                            currentTagIndex = "1";
                        }
                    } else {
                        groupId = data.getData().get(0).getGroupId();
                    }
                }
                // Only the tab whose position equals currentTagIndex starts highlighted; if the
                // index is past the last tab (e.g. groupId "5" with three groups gives 3), no tab
                // is marked.
                if (i == Integer.parseInt(currentTagIndex)) {
                    line_status.setVisibility(View.VISIBLE);
                    order_tag.setTextColor(getResources().getColor(R.color.Cheng));
                }
                // The group id is stored as the text of order_tabCode so the tab's click handler
                // can read it back later.
                order_tabCode.setText(data.getData().get(i).getGroupId());
                order_index.setText(i + "");

                order_tag.setText(data.getData().get(i).getGroupName());
                statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching tabs is refused while edit mode's button bar is visible; the
                        // user must cancel editing first.
                        if (button_layout.getVisibility() == View.VISIBLE) {
                            ToastUtil.show(YijiaImageActivity.this, "取消编辑才能切换标签");
                        } else {
                            // Every tab is reset to black with its underline hidden before the
                            // tapped one is highlighted, so exactly one tab is marked.
                            for (int i = 0; i < status_layout.getChildCount(); i++) {
                                View childView = status_layout.getChildAt(i);
                                TextView textView = (TextView) childView.findViewById(R.id.order_tag);
                                textView.setTextColor(getResources().getColor(R.color.black));
                                View lineView = childView.findViewById(R.id.line_status);
                                lineView.setVisibility(View.INVISIBLE);
                            }
                            line_status.setVisibility(View.VISIBLE);
                            // groupId is taken from the tapped tab's order_tabCode text, then
                            // getData loads that group's categories.
                            groupId = order_tabCode.getText().toString();
                            order_tag.setTextColor(getResources().getColor(R.color.Cheng));

                            getData();
                        }
                    }
                });
                status_layout.addView(statusView);
            }
            // Categories are requested only when the response carried a group list; otherwise the
            // strip stays empty and nothing loads.
            getData();
        }
    }

    private PicTypeAdapter tAdapter;

    private void getData() {
        // Posts orderId and the current groupId, and passes the returned categories to setView.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderPicInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("groupId", groupId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiImageModelListM>(this, true, YiImageModelListM.class) {
            @Override
            public void doWork(YiImageModelListM data, String isOne) {
                setView(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Stops both the load-more and refresh animations when the request finishes.
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);
            }
        }, true, true);

    }

    private void setView(YiImageModelListM model) {
        if (Type_list.size() >= 0) {
            Type_list.clear();
        }
        // A response with null or empty data leaves the list empty, so no category rows are shown.
        if (model.getData() != null && model.getData().size() > 0) {
            Type_list.addAll(model.getData());
        }
        tAdapter.notifyDataSetChanged();
        boolean isShowEdite = false;
        // The edit button is shown when at least one category has couldUpload "y", and hidden when
        // none do.
        for (int i = 0; i < Type_list.size(); i++) {
            if (Type_list.get(i).getCouldUpload().equals("y")) {
                isShowEdite = true;
            }
        }
        if (isShowEdite) {
            ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
        }
    }

    /**
     * Last URI passed to startPhotoZoom; the TAKE_PICTURE case and setImageToView read it.
     */
    private Uri tempUri;

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        // The custom result codes below (100 to 103) are checked independently of requestCode,
        // so they apply whichever screen returned them.
        if (resultCode == RESULT_OK) {//非录像
            switch (requestCode) {
                // 如果是直接从相册获取
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;
                // 如果是调用相机拍照时
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                // 取得裁剪后的图片
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST://相册选择回调
                    selectList.clear();
                    // The picker's result replaces selectList, and every item in it is uploaded.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    getHttpData(selectList);
                    break;
            }
        }

        if (resultCode == CameraActivity.RESULT_PICTURE) {//照相回调  jpeg
            Log.i("CJT", "picture");
            // The camera screen returns a file path; it is wrapped as a LocalMedia with that path
            // as the compress path, because getHttpData uploads the getCompressPath values.
            String path = data.getStringExtra("path");
            LocalMedia media = new LocalMedia();
            media.setCompressPath(path);
            selectList.clear();
            selectList.add(media);
            // originFileNames becomes the text after the last slash, e.g. "/storage/x/IMG_1.jpg"
            // gives "IMG_1.jpg", and savePicData sends it along with the ids.
            originFileNames = path.substring(path.lastIndexOf("/") + 1);
            getHttpData(selectList);
        }
        if (resultCode == CameraActivity.RESULT_VIDEO) {//录像回调  .mp4
            Log.i("CJT++++++++++++++", "video");
            String path = data.getStringExtra("videoUrl");
            Log.i("CJT++++++++++++++", "video//" + path);
            originFileNames = path.substring(path.lastIndexOf("/") + 1);
            // Videos skip getHttpData and go through upLoadVideoFile, which adds no image beans to
            // upload_list.
            upLoadVideoFile(path);
            if (Take_photo == 9)
                ;
            if (Take_photo == 10)
                ;
        }
        if (resultCode == CameraActivity.RESULT_NO_CAMERA) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
        // This branch reads a fileUrl extra, treats it like a camera photo and uploads it through
        // getHttpData; the size-file screen is started with request code 99 in ActionSheetDialog.
        if (resultCode == 100) {//上传文件回调
            String fileUrl = data.getStringExtra("fileUrl");
            LocalMedia media = new LocalMedia();
            media.setCompressPath(fileUrl);
            selectList.clear();
            selectList.add(media);
            originFileNames = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
            getHttpData(selectList);
        }
    }

    /**
     * Uploads the selected media through UploadPicUtils, then links the returned file ids to the
     * order with savePicData.
     */
    public void getHttpData(List<LocalMedia> selectList) {
        if (upload_list.size() > 0) {
            upload_list.clear();
        }
        List<String> list = new ArrayList<>();
        // A null or empty selection only shows a toast; nothing is uploaded and nothing is saved.
        if (selectList == null || selectList.isEmpty()) {
            ToastUtils.with(this).show("您尚未添加图片");
            return;
        } else {
            picNum = selectList.size();
            // Paths are collected in reverse order, so a selection a, b, c is uploaded as c, b, a.
            for (int i = selectList.size() - 1; i > -1; i--) {
                LocalMedia item = selectList.get(i);
                list.add(item.getCompressPath());
                Logger.i("lucifer", "------------->" + item.getCompressPath());
            }
            UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
                @Override
                public void upSuccess(List<AliYunResultModel> alilist) {
                    StringBuffer ids = new StringBuffer();
                    // Returned file ids are joined with commas and no trailing comma, e.g. ids 11
                    // and 12 give "11,12", and each id also becomes an image bean in upload_list.
                    if (alilist.size() > 0) {
                        for (int i = 0; i < alilist.size(); i++) {
                            MyOrderDetailPicM.PicListBean bean = new MyOrderDetailPicM.PicListBean();
                            bean.setFileId(alilist.get(i).getData().getFileId());
                            bean.setFileType("image");
                            upload_list.add(bean);
                            if (i < alilist.size() - 1) {
                                ids.append(alilist.get(i).getData().getFileId() + ",");
                            } else {
                                ids.append(alilist.get(i).getData().getFileId());
                            }
                        }
                    }
                    // savePicData is called even when the result list is empty, in which case it
                    // sends an empty id string.
                    savePicData(ids.toString());
                }

                @Override
                public void upFailure() {
                }
            }, true).upLoadPicToAliYun(0, orderId, list);
        }
    }

    /**
     * Asks a system crop screen to crop uri and keeps uri in tempUri; because return-data is set,
     * the cropped bitmap comes back in the result's extras, and the result arrives under
     * CROP_SMALL_PICTURE.
     */
    protected void startPhotoZoom(Uri uri) {
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 50);   // 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 150);  // 图片输出大小
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        // The crop output is also pointed at crop.png in the root of external storage.
        Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    protected void setImageToView(Intent data) {
        // Reads the bitmap stored under "data" and passes it, with tempUri, to
        // Utils.toRoundBitmap; a result without extras does nothing.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Utils.toRoundBitmap(photo, tempUri); // 这个时候的图片已经被处理成圆形的了
        }
    }

    /**
     * Shows the add-media menu for the category last tapped; only groupId "3" gets a third item
     * for size files, and groupId must not be null or equals throws here.
     */
    private void ActionSheetDialog() {
        String[] stringItems;
        if (groupId.equals("3")) {
            stringItems = new String[]{"拍照或拍摄短视频", "相册上传", "上传尺寸文件"};
        } else {
            stringItems = new String[]{"拍照或拍摄短视频", "相册上传",};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("勘察状态图像编辑\n可以拍摄10秒内短视频").titleTextSize_SP(14f).titleTextColor(getResources().getColor(R.color.SeconedGray)).itemTextColor(getResources().getColor(R.color.FirstGray)).cancelText(getResources().getColor(R.color.FirstGray)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the camera once permissions allow, 1 opens the gallery without
                // its camera button, and 2 opens FileSelectActivity with request code 99; the
                // sheet closes after any choice.
                switch (position) {
                    case 0://拍照和视频
                        getPermissions();
                        break;
                    case 1:// 相册上传图片

                        IsShowCamera = false;
                        // selectList is emptied first so the gallery opens with nothing
                        // preselected; chooseMode is assigned after the gallery opens, so it only
                        // affects the next opening.
                        selectList.clear();
                        onAddPicClickListener.onAddPicClick();
                        chooseMode = PictureMimeType.ofImage();
                        break;
                    case 2:// 上传尺寸文件
                        Intent intent = new Intent(YijiaImageActivity.this, FileSelectActivity.class);
                        startActivityForResult(intent, 99);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * From API 23 the camera screen opens only when storage, microphone and camera are all
     * granted; otherwise all three are requested with code 100 and the camera is not opened in
     * this call. Below API 23 it opens directly.
     */
    private void getPermissions() {
        // 申请CAMERA权限需要在代码中检测权限并且进行申请
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(new Intent(this, CameraActivity.class), 100);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, Manifest.permission.CAMERA}, 100);
            }

        } else {
            startActivityForResult(new Intent(this, CameraActivity.class), 100);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * The field is typed with ImageFragment's listener interface, not the inner one declared
     * above; its mode flag is always true, so every call opens the gallery.
     */
    private ImageFragment.onAddPicClickListener onAddPicClickListener = new ImageFragment.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode = true;
            // Opens a multi-select image picker with compression, needing at least 1 and at most
            // MaxNum items; the current selectList is preselected, and the result returns to
            // onActivityResult under CHOOSE_REQUEST.
            if (mode) {
                // 进入相册
                PictureSelector.create(YijiaImageActivity.this)
                        .openGallery(chooseMode)
                        .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                        .maxSelectNum(MaxNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(false)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .compressGrade(3)// luban压缩档次
                        .isCamera(IsShowCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .compressMode(compressMode)//使用luban 或者 系统压缩方式
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

            }
        }
    };

    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /**
     * Uploads one video file; a null url sends an empty list. The returned ids are comma-joined
     * the same way as in getHttpData and saved through savePicData.
     */
    public void upLoadVideoFile(String url) {
        if (upload_list.size() > 0) {
            upload_list.clear();
        }
            List<String> list = new ArrayList<>();
            if (url != null)
                list.add(url);
            UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
                @Override
                public void upSuccess(List<AliYunResultModel> list) {
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        Log.i("object+++++", list.get(i).getData().getFileId() + "  " + list.get(i).getData().getReal_path());
                        if (i < list.size() - 1) {
                            ids.append(list.get(i).getData().getFileId() + ",");
                        } else {
                            ids.append(list.get(i).getData().getFileId());
                        }
                    }
                    savePicData(ids.toString());
                }

                @Override
                public void upFailure() {

                }
            }, false).upLoadPicToAliYun(0, orderId, list);
    }

    /**
     * File name from the last camera, video or file result; the gallery path does not set it.
     */
    private String originFileNames;

    /**
     * Links uploaded file ids to the order by sending orderId, typeCode as itemsCode, the
     * comma-joined picIds and originFileNames, then reloads the current tab on success.
     */
    private void savePicData(String ids) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/uploadPic.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("itemsCode", typeCode);
        prams.put("picIds", ids);
        prams.put("originFileNames", originFileNames);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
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

    /**
     * Sends the selection array as delInfo, e.g. [{"itemCode":"A1","picIds":"5,7"}], and reloads
     * the current tab on success.
     */
    private void delOrderPic(String ids) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/delOrderPic.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("delInfo", ids);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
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

    @Override
    public void saveData(UpdateVersionM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected ImagePresenter initPresenter() {
        return new ImagePresenter();
    }


    /**
     * One row per category, made of a numbered title, a required marker, a count and a grid of
     * that category's media; the constructor replaces the field's own empty list with the
     * activity's Type_list.
     */
    public class PicTypeAdapter extends BaseAdapter {
        private List<YiImageModelListM.DataBean> Type_list = new ArrayList<>();

        public PicTypeAdapter(List<YiImageModelListM.DataBean> list) {
            this.Type_list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of throwing.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder viewHolder = null;
                // Rows are recycled, so the holder is created and tagged only for newly inflated
                // views.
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
                // A missing name hides the title; otherwise it shows the 1-based position, e.g.
                // row 0 named "Hall" shows "1.Hall".
                if (!TextUtils.isEmpty(Type_list.get(position).getTypeName())) {
                    str = Type_list.get(position).getTypeName();
                    viewHolder.tv_name.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_name.setVisibility(View.GONE);
                }
                viewHolder.tv_name.setText(position + 1 + "." + str);
                // A new bean list is built for the row on every call, so tick state has to come
                // from newList.
                final List<OrderImageM.ValueBean> list = new ArrayList<>();
                Log.i("obj++++", "重新进了");
                List<OrderImageM.ValueBean> listUpdate = new ArrayList<>();
                // Saved ticks for this row, or null when this row was never touched in edit mode.
                if (newList.size() > 0) {
                    listUpdate = newList.get(position);
                }
                String couldUpload = Type_list.get(position).getCouldUpload();
                List<YiImageModelListM.PicListBean> listUrlImas = Type_list.get(position).getPicList();
                for (int i = 0; i < listUrlImas.size(); i++) {
                    OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                    bean.setUrl(listUrlImas.get(i).getOriginFileUrl());
                    bean.setItemsCode(listUrlImas.get(i).getId());
                    bean.setItemsName(listUrlImas.get(i).getFileName());
                    // The type is decided by the URL first: any URL containing ".mp4" is a video,
                    // otherwise fileType "file" means a document, and everything else is an image.
                    if (listUrlImas.get(i).getOriginFileUrl().contains(".mp4")) {
                        bean.setAcceptanceType("video");
                    } else if (listUrlImas.get(i).getFileType().equals("file")) {
                        bean.setAcceptanceType("file");
                    } else {
                        bean.setAcceptanceType("image");
                    }
                    // Cells are editable unless couldUpload is "n".
                    if (couldUpload.equals("n")) {
                        bean.setEdite(false);
                    } else {
                        bean.setEdite(true);
                    }
                    try {
                        // Ticks are copied by index from the saved list, which was built in the
                        // same order; if this throws, the error is printed and the bean is still
                        // added.
                        if (listUpdate != null && listUpdate.size() > 0) {
                            if (listUpdate.get(i).isCheck()) {
                                bean.setCheck(true);
                            } else {
                                bean.setCheck(false);
                            }

                        } else {
                            bean.setCheck(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    list.add(bean);
                }
                // Categories that allow uploads get a trailing cell with an empty URL, which the
                // click handlers treat as the add button.
                if (Type_list.get(position).getCouldUpload().equals("y")) {
                    OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                    bean.setUrl("");
                    bean.setAcceptanceType("");
                    list.add(bean);
                }
                // A fresh ImageAdapter per bind passes the current isShowdelete flag into each
                // cell.
                final ImageAdapter imageadapter = new ImageAdapter(YijiaImageActivity.this, list, isShowdelete);
                viewHolder.gridView.setAdapter(imageadapter);
                if (Type_list.get(position).getRequired() != null && Type_list.get(position).getRequired().equals("y")) {
                    viewHolder.tv_need.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_need.setVisibility(View.GONE);
                }
                viewHolder.tv_number.setText(Type_list.get(position).getPicNum());
                // In edit mode only uploadable categories get a selection listener; the others get
                // null, so a recycled grid does not keep a listener from an earlier row.
                if (isShowdelete) {
                    if (Type_list.get(position).getCouldUpload().equals("y")) {
                        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int positio, long id) {
                                // The add cell cannot be selected.
                                if (list.get(positio).getUrl().equals("")) {
                                    return;
                                }
                                if (list.get(positio).isCheck()) {
                                    list.get(positio).setCheck(false);
                                } else {
                                    list.get(positio).setCheck(true);
                                }
                                // Storing the row's list keeps its ticks through the next getView
                                // for this position.
                                newList.put(position, list);
                                String imageIds = "";
                                // itemsCode holds the picture id (set from getId above), so this
                                // builds the row's checked ids, e.g. "5,7".
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).isCheck()) {
                                        if (imageIds.length() > 0) {
                                            imageIds = imageIds + "," + list.get(j).getItemsCode();
                                        } else {
                                            imageIds = list.get(j).getItemsCode();
                                        }
                                    }
                                }
                                // Each category keeps one entry keyed by its typeCode, replaced on
                                // every tap, so the map always reflects the current ticks.
                                String imageKey = Type_list.get(position).getTypeCode();
                                if (imageIds.length() > 0) {
                                    imageMap.put(imageKey, imageIds);
                                } else {
                                    imageMap.remove(imageKey);
                                }
                                jsonDeleteArray = new JSONArray();
                                // The array is rebuilt from the whole map on every tap, so
                                // selections in several categories are sent together. A category
                                // whose images were all unchecked has no entry.
                                Iterator<Map.Entry<String, String>> entryseit = imageMap.entrySet().iterator();
                                while (entryseit.hasNext()) {
                                    try {
                                        Map.Entry<String, String> entry = entryseit.next();
                                        Object value = entry.getKey();
                                        Object value1 = entry.getValue();
                                        JSONObject object = new JSONObject();
                                        object.put("itemCode", value);
                                        object.put("picIds", value1);
                                        jsonDeleteArray.put(object);
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                                Log.i("obj++++", jsonDeleteArray.toString());
                                // Only this grid is redrawn, not the whole list.
                                imageadapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        viewHolder.gridView.setOnItemClickListener(null);
                    }
                } else {
                    viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int positio, long id) {
                            // typeCode is set on every tap, before the branches, so an upload
                            // started from this grid's add cell is saved under this category.
                            typeCode = Type_list.get(position).getTypeCode();
                            // Only the last cell can be the add cell, so only it is checked for an
                            // empty URL; after that check both branches open the same viewers.
                            if (positio == list.size() - 1) {
                                if (list.get(positio).getUrl().equals("")) {
                                    ActionSheetDialog();
                                } else if (list.get(positio).getUrl().contains(".mp4")) {
                                    Intent intent = new Intent(YijiaImageActivity.this, VideoPlayerActivity.class);
                                    intent.putExtra("video_path", list.get(positio).getUrl());
                                    startActivity(intent);
                                } else if (list.get(positio).getAcceptanceType().equals("file")) {
                                    Intent intent = new Intent(YijiaImageActivity.this, PdfWebViewActivity.class);
                                    intent.putExtra("pdfTitle", list.get(positio).getItemsName());
                                    intent.putExtra("pdfUrl", list.get(positio).getUrl());
                                    startActivity(intent);
                                } else {
                                    // The image pager gets every image URL in this category,
                                    // skipping videos, documents and the add cell.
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
                                    Intent intent = new Intent(YijiaImageActivity.this, ImagePagerActivity.class);
                                    intent.putExtra("image_urls", aStrings);
                                    // image_index counts only the image cells before the tapped
                                    // one, so it lines up with aStrings.
                                    intent.putExtra("image_index", OrderImageM.imageIndexOf(list, positio));
                                    startActivity(intent);
                                }
                            } else {
                                if (list.get(positio).getUrl().contains(".mp4")) {
                                    Intent intent = new Intent(YijiaImageActivity.this, VideoPlayerActivity.class);
                                    intent.putExtra("video_path", list.get(positio).getUrl());
                                    startActivity(intent);
                                } else if (list.get(positio).getAcceptanceType().equals("file")) {
                                    Intent intent = new Intent(YijiaImageActivity.this, PdfWebViewActivity.class);
                                    intent.putExtra("pdfTitle", list.get(positio).getItemsName());
                                    intent.putExtra("pdfUrl", list.get(positio).getUrl());
                                    startActivity(intent);
                                } else {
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
                                    Intent intent = new Intent(YijiaImageActivity.this, ImagePagerActivity.class);
                                    intent.putExtra("image_urls", aStrings);
                                    intent.putExtra("image_index", OrderImageM.imageIndexOf(list, positio));
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
                return convertView;
            } catch (Exception e) {
                e.printStackTrace();
                return convertView;
            }
        }
    }
}
