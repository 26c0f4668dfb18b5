/*
 * Edits a worker's case showcase, made of a description and a grid of pictures, both taken from
 * the launching intent along with a workId. Pictures are added from an action sheet that opens
 * either CameraActivity, after a permission check, or a gallery picker. The chosen files go to
 * presenter.sendFile, and saveHttpData turns the returned file ids and paths into CasePicsBean
 * entries added to pics. The grid adapter, the count label, deletion and the final submit all read
 * or change that same pics list. Submitting sends the description and comma-joined picture ids
 * through presenter.updateWorkerCase, and saveScuccse then closes the screen.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.MasterDetailIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.AnliImageAdapter;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.MasterDetailPresenter;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.Utils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MasterDetailIView to receive the presenter callbacks below, and MyOnclicklistener to
 * receive delete taps from the grid adapter.
 */
public class AnliZhanshiActivity extends BaseActivity<MasterDetailIView, MasterDetailPresenter> implements MasterDetailIView, AnliImageAdapter.MyOnclicklistener {


    @Bind(R.id.image_Listview)
    GridView image_Listview;

    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.image_number)
    TextView image_number;

    /**
     * Replaced in onCreate by the "workId" extra, which is null when the intent lacks it, and then
     * passed unchanged to every upload and to the save call.
     */
    private String workId = "";
    /**
     * Must be non-null before init runs, because the adapter receives this exact list and the
     * submit and delete paths index into it.
     */
    private List<MasterDetailM.CasePicsBean> pics;
    /**
     * A separate staging list that saveHttpData fills and myHandler copies back into pics. It must
     * stay a different object from pics, or pics.clear() in the handler would empty both lists.
     */
    private List<MasterDetailM.CasePicsBean> addpics = new ArrayList<>();


    AnliImageAdapter adapter;



    /**
     * Position 0 ("拍照") starts the camera path and position 1 ("相册上传") starts the gallery picker.
     * The dialog is dismissed after either choice.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照", "相册上传"};

        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);

        dialog.title("上传图片").titleTextSize_SP(14.0f).titleTextColor(getResources().getColor(R.color.SeconedGray)).itemTextColor(getResources().getColor(R.color.FirstGray)).cancelText(getResources().getColor(R.color.FirstGray));

        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        getPermissions();
                        break;
                    case 1:

                        // Hides the picker's own camera tile and preselects whatever
                        // Temp_beforework_t holds, because the picker receives selectList through
                        // selectionMedia.
                        IsShowCamera = false;
                        selectList.clear();
                        selectList.addAll(Temp_beforework_t);//选中集合
                        Take_photo = 8;
                        MaxNum = 4;
                        chooseMode = PictureMimeType.ofImage();
                        onAddPicClickListener.onAddPicClick();
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Has the same value, 100, as the request code used for CameraActivity below.
     */
    private final int GET_PERMISSION_REQUEST = 100;

    //申请权限
    private void getPermissions() {
        // Runtime permissions exist only from API 23 on. Older versions grant them at install
        // time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The camera starts only when storage, audio and camera access are all granted. If any
            // one is missing, this call only asks for all three and returns without opening the
            // camera.
            if (ContextCompat.checkSelfPermission(AnliZhanshiActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(AnliZhanshiActivity.this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AnliZhanshiActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {//权限都申请了
                Intent intent = new Intent(this, CameraActivity.class);
                // onActivityResult recognizes camera results by their resultCode, so the request
                // code itself is never matched.
                startActivityForResult(intent, 100);
            } else {//申请权限
                ActivityCompat.requestPermissions(AnliZhanshiActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            }
        } else {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, 100);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anli_zhanshi);
        // Has to run before editText and image_number are used on the next lines.
        ButterKnife.bind(this);
        transparentStatusBar();
        // Null when the extra is absent, and that case is replaced by an empty list below.
        pics = (ArrayList) (getIntent().getSerializableExtra("pics"));
        workId = getIntent().getStringExtra("workId");
        String content = getIntent().getStringExtra("content");
        editText.setText(content);
        // The count label is filled only when pictures were passed in, so with no extra it keeps
        // its layout text.
        if (null != pics) {
            image_number.setText("已上传" + pics.size() + "张图片");
        } else {
            pics = new ArrayList<>();
        }
        // Called after pics is guaranteed non-null, because init hands pics to the adapter.
        init();
    }

    @Override
    protected MasterDetailPresenter initPresenter() {
        return new MasterDetailPresenter();
    }

    @Override
    public void init() {
        changeTitle("案例展示");
        showRight("确定");


        // The adapter gets the pics list itself rather than a copy, so notifyDataSetChanged after
        // changes to pics updates the grid.
        adapter = new AnliImageAdapter(AnliZhanshiActivity.this, R.layout.item_anli_image, pics);
        adapter.setMyOnclicklistener(AnliZhanshiActivity.this);
        image_Listview.setAdapter(adapter);

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.add_image, R.id.to_title_right})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.add_image:
                // The theme is set before the sheet opens, because the gallery picker reads
                // themeId when it is built.
                themeId = R.style.picture_default_style;
                ActionSheetDialog();//图片选择器

                break;
            case R.id.to_title_right:
                // Whitespace-only input counts as empty and only shows the "请填写项目描述" toast.
                if (editText.getText().toString().trim().length() > 0) {
                    String picsStr = "";
                    // Joins ids with commas and no trailing separator. For ids a, b and c, the
                    // loop builds "a", then "a,b", then "a,b,c", and an empty pics gives "".
                    for (int i = 0; i < pics.size(); i++) {
                        if (picsStr.length() > 0) {
                            picsStr = picsStr + "," + pics.get(i).getId();
                        } else {
                            picsStr = pics.get(i).getId();
                        }
                    }

                    // Sends the untrimmed text, even though the check above used the trimmed
                    // length.
                    presenter.updateWorkerCase(AnliZhanshiActivity.this, workId, editText.getText().toString(), picsStr);
                } else {
                    ToastUtil.show(AnliZhanshiActivity.this, "请填写项目描述");
                }
                break;
        }
    }


    @Override
    public void saveScuccse(ResultModel resultModel) {
        // The screen closes only after the presenter reports a successful save.
        finish();
    }

    @Override
    public void saveOrderType(OrderTypeM data) {

    }

    @Override
    public void setError(String msg) {
        ToastUtil.show(AnliZhanshiActivity.this, msg);
    }

    @Override
    public void onClickDelte(int position) {
        // 删除所选的图片
        try {

            // A position outside the list throws and is caught below, which leaves pics and the
            // label unchanged.
            pics.remove(position);
            adapter.notifyDataSetChanged();
            image_number.setText("已上传" + pics.size() + "张图片");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveHttpData(List<AliYunResultModel> data, boolean isPic) {

        // An empty result changes nothing, so pics and the label stay as they were.
        if (data.size() > 0) {
            Log.i("obj+++++++", data.get(0).getData().getReal_path());
            addpics.clear();
            for (int i = 0; i < data.size(); i++) {
                MasterDetailM.CasePicsBean bean = new MasterDetailM.CasePicsBean();
                if (isPic) {
                    bean.setId(data.get(i).getData().getFileId());
                    bean.setOriginFileUrl(data.get(i).getData().getReal_path());
                } else {
                    bean.setId(data.get(i).getData().getFileId());
                    bean.setOriginFileUrl(data.get(i).getData().getReal_path());
                }
                // New beans are appended after the pictures already shown, so for example 2
                // existing and 3 uploaded give 5 entries.
                pics.add(bean);
            }
            // Takes a snapshot of the whole pics list, old and new entries together, for the
            // handler to restore.
            for (int i = 0; i < pics.size(); i++) {
                addpics.add(pics.get(i));
            }
            // The worker thread only posts message 100. myHandler then runs the list swap and the
            // adapter refresh on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 100;
                    myHandler.sendMessage(message);
                }
            }).start();
            Log.i("obj+++++++", "长度   " + pics.size());
            // The label is updated at once from the new size, before the grid refreshes.
            image_number.setText("已上传" + pics.size() + "张图片");
        }
    }

    /**
     * Created in a field initializer while the activity is being constructed, so it handles
     * messages on that thread's looper, which is the UI thread where adapter changes are allowed.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Restores pics from the snapshot. Because addpics was built from pics, the
                    // contents after this step match what they were before the clear.
                    pics.clear();
                    pics.addAll(addpics);
                    adapter.setmDatas(pics);
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Request codes 0, 1 and 2 are for the system chooser, the camera and the crop tool. The
     * gallery picker uses PictureConfig.CHOOSE_REQUEST.
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    int Take_photo;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the system chooser, the crop tool and the gallery picker are handled only
        // on RESULT_OK. Camera results are checked separately below by their own result codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    // tempUri is set only by startPhotoZoom, so this case reuses the last URI that
                    // was cropped.
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST: {
                    //多图选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    DebugUtil.i(TAG, "onActivityResult:" + selectList.size());
                    Log.i("String", selectList.toString());
                    Temp_Pic.clear();
                    Temp_Pic.addAll(selectList);
                    List<String> list = new ArrayList<>();
                    // Each compressed path is collected and uploaded as one sendFile call with
                    // isPic true. An empty selection skips the upload.
                    if (Temp_Pic != null && Temp_Pic.size() > 0) {
                        for (int i = 0; i < Temp_Pic.size(); i++) {
                            list.add(Temp_Pic.get(i).getCompressPath());
                            Log.i("objimage", Temp_Pic.get(i).getCompressPath());
                        }
                        presenter.sendFile(AnliZhanshiActivity.this, list, workId, true);
                    }

                    break;
                }
            }
        }
        // Matched on resultCode whatever the request code was, because CameraActivity reports
        // success with its own result code.
        if (resultCode == CameraActivity.RESULT_PICTURE) {
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            List<String> list = new ArrayList<>();
            // A missing or empty path means nothing is uploaded.
            if (!TextUtils.isEmpty(path)) {
                list.add(0, path);
                presenter.sendFile(AnliZhanshiActivity.this, list, workId, true);
            }
        }
        // Tells the user to check camera permission when CameraActivity reports that no camera was
        // available.
        if (resultCode == CameraActivity.RESULT_NO_CAMERA) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    private Uri tempUri; // 用来存放摄像头拍下来的图片的位置变量

    /**
     * 调用图片裁切功能
     *
     * @param uri
     */
    protected void startPhotoZoom(Uri uri) {
        // Saved so that setImageToView, and any later TAKE_PICTURE result, can refer to the image
        // being cropped.
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Requests a 4:3 crop box but a 150×150 output size.
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // Asks the crop tool to return the bitmap in the result extras under "data", which
        // setImageToView reads.
        intent.putExtra("return-data", true);


        // Also names crop.png in external storage as an output file for the crop tool.
        Uri uriUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriUri);

        // The result comes back in onActivityResult as CROP_SMALL_PICTURE.
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 处理剪裁后的图片
     *
     * @param picdata
     */
    protected void setImageToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // The bitmap and tempUri are handed to Utils.toRoundBitmap. Nothing here adds the
            // picture to pics.
            Bitmap photo = extras.getParcelable("data");
            Utils.toRoundBitmap(photo, tempUri);
        }
    }


    /**
     * Gallery picker: 1 to 3 images, 4 per row, compressed, no crop, so the 0/0 aspect ratio has
     * no effect. The current selectList is preselected, and results return with code
     * PictureConfig.CHOOSE_REQUEST.
     */
    AnliZhanshiActivity.onAddPicClickListener onAddPicClickListener = new AnliZhanshiActivity.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(AnliZhanshiActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(3)// 最大图片选择数量 int+
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                    .isCamera(IsShowCamera)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .compressMode(compressMode)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
    /**
     * The tag text comes from MainActivity's class name, not from this activity.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    private int themeId;
    int chooseMode;
    /**
     * Starts true and is set to false by the album choice before the picker opens.
     */
    boolean IsShowCamera = true;


    int MaxNum = 4;
    ArrayList<LocalMedia> Temp_beforework_t = new ArrayList<>();
    ArrayList<LocalMedia> Temp_Pic = new ArrayList<>();
    /**
     * Both values are zero, and the picker has cropping disabled.
     */
    int aspect_ratio_x = 0;
    int aspect_ratio_y = 0;

    /**
     * Shared between launches: the album choice refills it, the picker preselects it, and
     * CHOOSE_REQUEST results replace it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Lets the album choice start the gallery picker through the onAddPicClickListener field.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Passed unchanged to the picker's compressMode.
     */
    int compressMode = 1;

}
