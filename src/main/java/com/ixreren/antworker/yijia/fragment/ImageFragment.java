/*
 * Shows an order's picture types as a list, where each row holds a grid of that type's pictures
 * and videos plus a trailing add cell, and uploads new media to a chosen type. onViewCreated reads
 * the order id and posts getPicTypeList; the response refills Type_list, which PicTypeAdapter
 * shares by reference. Tapping the add cell records the row's typeCode and opens an action sheet
 * that leads either to CameraActivity or to the picture selector. Their results come back through
 * onActivityResult and are uploaded by UploadPicUtils. The returned file ids are then saved with
 * saveOrderPic against that typeCode, after which the list is reloaded.
 */
package com.ixreren.antworker.yijia.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.MessageFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.CameraActivity;
import com.ixreren.antworker.activity.VideoPlayerActivity;
import com.ixreren.antworker.adapter.ImageItemAdapter;
import com.ixreren.antworker.adapter.MessageListAdapter;
import com.ixreren.antworker.fragment.BaseFragment;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.MyMessListM;
import com.ixreren.antworker.model.MyOrderDetailPicM;
import com.ixreren.antworker.model.MyOrderDetailPicTypeListM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.MessageFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.ixreren.antworker.utils.Utils;
import com.ixreren.antworker.view.MyGridView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * Most MessageFragIView callbacks are empty bodies here; only showToast and setAddPage act.
 */
public class ImageFragment extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {

    /**
     * Read from the fragment's arguments when the view is created. Each ImageFragment uses its own
     * orderId for both loading and saving.
     */
    private String orderId;
    /**
     * Set by ButterKnife.bind in onCreateView and cleared by the unbind in onDestroyView, so it is
     * only usable while the view exists.
     */
    @Bind(R.id.listview)
    ListView imageListView;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;

    private View fview;

    private PicTypeAdapter tAdapter;
    /**
     * The same list object is handed to PicTypeAdapter, so setView must clear and refill it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();
    private List<MyOrderDetailPicM.PicListBean> Pic_list = new ArrayList<>();
    private String btnCodeStr = "";

    /**
     * Set from the tapped row whenever any grid cell is clicked, and read later by savePicData, so
     * an upload is saved under the type whose grid was tapped last.
     */
    private String typeCode;
    private String orderStatusFlag;
    /**
     * Static, so every ImageFragment instance shares this count.
     */
    private static int picNum;
    int Take_photo;
    private LocalBroadcastManager broadcastManager;

    /**
     * Creates the fragment and records orderid in its arguments, so the returned instance keeps
     * its own copy.
     */
    public static ImageFragment getInstantiation(String orderid) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The key must match the one onViewCreated reads back.
        args.putString("orderId", orderid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_orderyijia_image, container, false);
        // Binds the @Bind fields before onViewCreated runs, which needs imageListView in init.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the page counter that setAddPage increments.
        pageNum = 1;
        // getArguments returns null for a fragment created without arguments, so the fragment
        // should be built through getInstantiation.
        orderId = getArguments().getString("orderId");
        // init must run before getData, because the response handler calls setView, which notifies
        // tAdapter.
        init(view);
        getData();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only logs when the fragment becomes visible with a view in place; nothing is reloaded
        // here.
        if (this.getView() != null && menuVisible) {
            Log.i("obj+++++", "新消息刷新");

        }

    }


    private void init(View view) {
        tAdapter = new PicTypeAdapter(Type_list);
        imageListView.setAdapter(tAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Consumes the shared flag so that only one onStart reacts to it; the reaction is only a
        // page reset.
        if (Const.isMessageChange) {
            Const.isMessageChange = false;
            pageNum = 1;
        }
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/getPicTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead interfaceHead = new InterfaceHead();
        // The body is the order id map encoded together with the "tel" value kept in preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));


        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<MyOrderDetailPicTypeListM>(getActivity(), true, MyOrderDetailPicTypeListM.class) {
            @Override
            public void doWork(MyOrderDetailPicTypeListM model, String isOne) {
                // doWork receives the response already parsed into MyOrderDetailPicTypeListM.
                setView(model);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Refills Type_list in place; a null or empty type list leaves it empty, so the list view
     * shows no rows. model.getData() must be non-null or the calls below throw.
     */
    private void setView(MyOrderDetailPicTypeListM model) {
        if (Type_list.size() >= 0) {
            Type_list.clear();
        }
        if (model.getData().getPicTypeList() != null && model.getData().getPicTypeList().size() > 0) {
            Type_list.addAll(model.getData().getPicTypeList());
        }
        // Notifies after the refill so the list rebinds every row from the new data.
        tAdapter.notifyDataSetChanged();
        orderStatusFlag = model.getData().getOrderStatusFlag();

    }


    @Override
    protected MessageFragPresenter initPresenter() {
        return new MessageFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToast(getActivity(), string);
    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void saveOrderData(int ye, MyMessListM data) {

    }

    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls imageListView and mRefresh so the fragment keeps
        // no views past their life.
        ButterKnife.unbind(this);
    }

    /**
     * Stored as the row's tag so that recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        TextView tv_name;
        TextView tv_need;
        TextView tv_number;
        MyGridView gridView;
    }

    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {
        @Override
        public void setEmpty() {
        }
    };

    //取图适配器
    public class PicTypeAdapter extends BaseAdapter {
        private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();

        public PicTypeAdapter(List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list) {
            // Keeps the caller's list by reference, so changes made by setView appear after
            // notifyDataSetChanged.
            this.Type_list = Type_list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return Type_list == null ? 0 : Type_list.size();
        }

        @Override
        public Object getItem(int position) {
            return Type_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id, since the types carry no stable numeric id here.
            return position;
        }

        /**
         * Builds one row per picture type: a label, a required marker, a count and a grid of the
         * type's files followed by an add cell. Any exception while binding is printed and the row
         * is returned as far as it was set up.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            try {
                // Only new rows are inflated; a recycled convertView reuses the holder from its
                // tag.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = getActivity().getLayoutInflater().inflate(R.layout
                            .item_pic_order, parent, false);
                    viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_type_name);
                    viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.image_gridview);
                    viewHolder.tv_need = (TextView) convertView.findViewById(R.id.tv_need);
                    viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // The label is built from name and count: typeName "Door" with picCount "3" at
                // position 0 gives "1.Door(3)". With an empty name the label is hidden, though its
                // text is still set.
                String str = "";
                if (!TextUtils.isEmpty(Type_list.get(position).getTypeName())) {
                    str = Type_list.get(position).getTypeName();
                    viewHolder.tv_name.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_name.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(Type_list.get(position).getPicCount())) {
                    str = str + "(" + Type_list.get(position).getPicCount() + ")";
                }

                viewHolder.tv_name.setText((position + 1) + "." + str);
                // "0" and "1" each set a text color, with "1" choosing between two colors by
                // isChecked. Any other value, or an empty one, keeps whatever color a recycled row
                // last had.
                if (!TextUtils.isEmpty(Type_list.get(position).getIsClick())) {
                    switch (Type_list.get(position).getIsClick()) {
                        case "0":
                            viewHolder.tv_name.setTextColor(0xFFE7E8EC);
                            break;
                        case "1":
                            if (Type_list.get(position).isChecked()) {
                                viewHolder.tv_name.setTextColor(0xFF37B8FC);
                            } else {
                                viewHolder.tv_name.setTextColor(0xFF463C4B);
                            }
                            break;
                    }
                }
                // The grid list is rebuilt on every bind. The item click listener below captures
                // it, so taps refer to the data shown at the last bind.
                final List<OrderImageM.ValueBean> list = new ArrayList<OrderImageM.ValueBean>();
                List<MyOrderDetailPicTypeListM.PicBean> listUrl = Type_list.get(position).getPics();
                if (listUrl != null && listUrl.size() > 0) {
                    OrderImageM.ValueBean valueBean;
                    for (int i = 0; i < listUrl.size(); i++) {
                        valueBean = new OrderImageM.ValueBean();
                        valueBean.setUrl(listUrl.get(i).getOriginFileUrl());
                        // Any URL containing ".mp4" anywhere is marked as video, for example
                        // "a.mp4?x=1"; everything else is marked as image.
                        if (listUrl.get(i).getOriginFileUrl().contains(".mp4")) {
                            valueBean.setAcceptanceType("video");
                        } else {
                            valueBean.setAcceptanceType("image");
                        }
                        list.add(valueBean);
                    }


                }
                // 末尾的空项用作添加按钮
                OrderImageM.ValueBean valueBean = new OrderImageM.ValueBean();
                valueBean.setUrl("");
                valueBean.setAcceptanceType("");
                list.add(valueBean);
                viewHolder.gridView.setAdapter(new ImageItemAdapter(getActivity(), list, false));

                // Only a required value of exactly "1" shows the marker; null or any other value
                // hides it.
                if (Type_list.get(position).getRequired() != null && Type_list.get(position).getRequired().equals("1")) {
                    viewHolder.tv_need.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_need.setVisibility(View.GONE);
                }

                // String concatenation turns a null picCount into the text "null".
                viewHolder.tv_number.setText("" + Type_list.get(position).getPicCount());
                viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int positio, long l) {
                        // The type code is recorded on every tap, including previews, before
                        // deciding what the tap does.
                        typeCode = Type_list.get(position).getTypeCode();
                        // The last cell is always the add item appended above. With two pictures
                        // the list size is 3, and position 2 opens the action sheet.
                        if (positio == list.size() - 1) {
                            ActionSheetDialog();
                        } else if (list.get(positio).getUrl().contains(".mp4")) {
                            //判断是不是视频
                            Intent videoIntent = new Intent(getActivity(), VideoPlayerActivity.class);
                            // The player gets the tapped URL under "video_path".
                            videoIntent.putExtra("video_path", list.get(positio).getUrl());
                            getActivity().startActivity(videoIntent);
                        } else {
                            // Only image URLs are collected, in grid order; videos and the add
                            // item, whose type is empty, are left out.
                            List<String> listImage = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getAcceptanceType().equals("image")) {
                                    listImage.add(list.get(i).getUrl());
                                }
                            }
                            // Copies the URLs into an array because ImagePagerActivity reads them
                            // as a String array under "image_urls".
                            String[] aStrings = new String[listImage.size()];
                            for (int i = 0; i < listImage.size(); i++) {
                                aStrings[i] = listImage.get(i);
                            }
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                            intent.putExtra("image_urls", aStrings);
                            // 点击项在图片列表中的位置（跳过视频）
                            intent.putExtra("image_index", OrderImageM.imageIndexOf(list, positio));
                            getActivity().startActivity(intent);
                        }

                    }
                });

            } catch (Exception e) {
                // Any exception during binding is only printed, so the row keeps whatever was set
                // before the failure.
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Also used as the request code when CameraActivity is started; its outcome is matched by
     * result code, not by this value.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    //*****************************************************图片上传功能****************************************************************

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to isCamera when the selector opens; the album choice sets it false.
     */
    boolean IsShowCamera = true;
    /**
     * Passed to withAspectRatio; crop is disabled in the selector, so it has no visible effect
     * there.
     */
    int aspect_ratio_x = 0, aspect_ratio_y = 0;
    /**
     * Upper bound given to maxSelectNum, so one selection returns at most 9 items.
     */
    int MaxNum = 9;
    int compressMode = 1;
    int chooseMode = PictureMimeType.ofImage();
    private List<MyOrderDetailPicM.PicListBean> Temp_Pic = new ArrayList<>();

    /**
     * The RESULT_OK branch dispatches on requestCode. The CameraActivity branches below dispatch
     * on resultCode alone, whatever request started the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case CHOOSE_PICTURE:
                        // The picked image's URI comes from the result intent and goes straight to
                        // cropping.
                        startPhotoZoom(data.getData());
                        break;
                    case TAKE_PICTURE:
                        // Uses tempUri because this result carries no data URI.
                        startPhotoZoom(tempUri);
                        break;
                    // data may be null if the crop returned nothing; setImageToView then does not
                    // run.
                    case CROP_SMALL_PICTURE:
                        if (data != null) {
                            setImageToView(data);
                        }
                        break;
                    // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult in
                    // onAddPicClick.
                    case PictureConfig.CHOOSE_REQUEST:
                        selectList.clear();
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        getHttpData(selectList);
                        break;
                }
            }
            // The camera's picture path is stored as the compress path because getHttpData uploads
            // getCompressPath of each item.
            if (resultCode == CameraActivity.RESULT_PICTURE) {
                Log.i("CJT", "picture");
                String path = data.getStringExtra("path");
                LocalMedia media = new LocalMedia();
                media.setCompressPath(path);
                // Clears earlier selections so only this picture is uploaded.
                selectList.clear();
                selectList.add(media);
                getHttpData(selectList);
            }
            if (resultCode == CameraActivity.RESULT_VIDEO) {
                Log.i("CJT++++++++++++++", "video");
                String path = data.getStringExtra("videoUrl");
                Log.i("CJT++++++++++++++", "video//" + path);
                // The recorded video is uploaded on its own path and does not go through
                // selectList.
                upLoadVideoFile(path);
                if (Take_photo == 9) {


                }
                if (Take_photo == 10) {



                }


            }
            // Reports a missing camera permission with a toast; nothing is uploaded.
            if (resultCode == CameraActivity.RESULT_NO_CAMERA) {
                Toast.makeText(getActivity(), "请检查相机权限~", Toast.LENGTH_SHORT).show();
            }
        }


    /**
     * Uploads the selected files by compressed path, then saves the returned file ids under the
     * current typeCode. An empty or null selection only shows a toast.
     */
    public void getHttpData(List<LocalMedia> selectList) {
        // upload_list is rebuilt for each image upload.
        if (upload_list.size() > 0) {
            upload_list.clear();
        }
        List<String> list = new ArrayList<>();
        if (selectList != null && !selectList.isEmpty()) {
            picNum    = selectList.size();
            // Walks the selection backwards, so a selection [a, b, c] uploads paths [c, b, a].
            for (int i = selectList.size() - 1; i > -1; i--) {
                LocalMedia item = selectList.get(i);
                list.add(item.getCompressPath());
                Logger.i("lucifer", "------------->" + item.getCompressPath());
            }


            UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
                @Override
                public void upSuccess(List<AliYunResultModel> list) {
                    // Joins the returned ids with commas and no trailing comma: ids 11 and 12 give
                    // "11,12", and a single id 11 gives "11".
                    StringBuffer ids = new StringBuffer();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            MyOrderDetailPicM.PicListBean bean = new MyOrderDetailPicM.PicListBean();
                            bean.setFileId(list.get(i).getData().getFileId());
                            bean.setFileType("image");
                            upload_list.add(bean);

                            if (i < list.size() - 1) {
                                ids.append(list.get(i).getData().getFileId() + ",");
                            } else {
                                ids.append(list.get(i).getData().getFileId());
                            }

                        }

                    }
                    // Called even when the result list is empty, in which case picIds is the empty
                    // string.
                    savePicData(ids.toString());
                }

                @Override
                public void upFailure() {

                }
            }, true).upLoadPicToAliYun(0, orderId, list);
        } else {
            ToastUtils.with(getActivity()).show("您尚未添加图片");
        }

    }

    protected final static int CHOOSE_PICTURE = 0;
    protected final static int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;

    /**
     * Set by startPhotoZoom. The TAKE_PICTURE result reads it, and setImageToView passes it on
     * with the cropped bitmap.
     */
    private Uri tempUri;
    /**
     * Filled only by getHttpData; the video upload path clears it but adds nothing.
     */
    List<MyOrderDetailPicM.PicListBean> upload_list = new ArrayList<>();

    /**
     * 剪切图片
     */
    protected void startPhotoZoom(Uri uri) {
        // Kept so the crop result can be tied back to its source URI.
        tempUri = uri;
        // Starts the system crop action. "return-data" true asks for the cropped bitmap in the
        // result extras under "data", which setImageToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 50);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        // Also names an output file on external storage for the crop.
        Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // The result returns to onActivityResult as CROP_SMALL_PICTURE.
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    protected void setImageToView(Intent picdata) {
        // Result extras may be null, in which case nothing is done.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Utils.toRoundBitmap(photo, tempUri);//这个时候的图片已经被处理成圆形的了
        }
    }


    /**
     * Offers two choices: item 0 goes through getPermissions to CameraActivity, and item 1 opens
     * the album selector.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照或拍摄短视频", "相册上传"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.title("勘察状态图像编辑\n可以拍摄10秒内短视频").titleTextSize_SP(14f)
                .titleTextColor(getResources().getColor(R.color.SeconedGray))
                .itemTextColor(getResources().getColor(R.color.FirstGray))
                .cancelText(getResources().getColor(R.color.FirstGray)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        getPermissions();

                        break;
                    case 1:

                        // The album opens without a camera button, and with no preselected items
                        // because selectList is cleared first.
                        IsShowCamera = false;
                        selectList.clear();
                        onAddPicClickListener.onAddPicClick();
                        chooseMode = PictureMimeType.ofImage();
                        break;

                }
                // Dismisses after either choice; the started activity carries on from there.
                dialog.dismiss();
            }
        });
    }

    /**
     * On API 23 and above, if any of storage, audio or camera is missing, all three are requested
     * and the camera is not started on this tap. Below 23, permissions are granted at install, so
     * the camera opens directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                // CameraActivity reports back by result code: picture, video or no camera.
                startActivityForResult(new Intent(getActivity(), CameraActivity.class), GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(getActivity(), CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }


    /**
     * Uploads one recorded video and saves its id under the current typeCode. A null url uploads
     * an empty list.
     */
    public void upLoadVideoFile(String url) {
        if (upload_list.size() > 0) {
            upload_list.clear();

        }
        List<String> list = new ArrayList<>();
        if (url != null) {
            list.add(url);
        }

        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> list) {
                // Joins ids the same way as the image upload. Unlike the image upload, nothing is
                // added to upload_list.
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
     * Posts the order id, the current typeCode and the comma-joined ids. On success it calls
     * getData, so the rows reload with the new files.
     */
    private void savePicData(String ids) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/saveOrderPic.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        // typeCode is null if no grid cell has been tapped yet.
        prams.put("typeCode", typeCode);
        prams.put("picIds", ids);

        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>
                (getActivity(), true, ResultM.class) {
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
     * The action sheet's album choice calls this field to open the selector.
     */
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the picture selector. Its result returns to onActivityResult with request code
            // PictureConfig.CHOOSE_REQUEST and at most MaxNum (9) items.
            boolean mode = true;
            if (mode) {
                // 进入相册
                PictureSelector.create(ImageFragment.this.getActivity())
                        .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .maxSelectNum(MaxNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(false)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .compressGrade(3)// luban压缩档次
                        .isCamera(IsShowCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .compressMode(compressMode)// 系统自带 or 鲁班压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                        .hideBottomControls(true)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 传入已选图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);// 结果返回的请求码
            }
        }
    };


    /**
     * A single callback that opens the picture selector.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
