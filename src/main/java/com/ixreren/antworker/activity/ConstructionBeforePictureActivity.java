/*
 * Keeps one list of PictureBeans that the grid adapter renders directly, so every change to it is
 * followed by showCount to redraw the grid and the counter. New pictures come from two routes: the
 * camera, through CameraActivity once the camera and storage permissions are granted, and the
 * gallery picker. Both end in onActivityResult, which collects local paths and hands them with
 * orderId to the presenter's sendFile. Upload results arriving in saveHttpData become PictureBeans
 * and are appended. The list is read again when a picture is opened in the pager and when the
 * title's right button closes the screen.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.ixreren.antworker.IView.ConstructionBeforePictureIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.CommonAdapter2;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.PictureBean;
import com.ixreren.antworker.persenter.ConstructionBeforePicturePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.view.CustomProgress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import photoview.ImagePagerActivity;

/**
 * Pictures of the site before work, for the order being created ("orderId" extra). It starts from
 * Const.list_pic, lets the user take or pick more (uploaded for the order at once) and delete
 * them, and "确定" hands the list back as a Const.ConstructionPicture event.
 */
public class ConstructionBeforePictureActivity extends BaseActivity<ConstructionBeforePictureIView, ConstructionBeforePicturePresenter> implements ConstructionBeforePictureIView {

    /**
     * Checked by the add button, and also used to size the gallery selection and the counter text.
     */
    private static final int MAX_PICTURES = 9;
    /** Request code for CameraActivity and for its permissions. */
    private static final int GET_PERMISSION_REQUEST = 100;

    private GridView gridView;
    private TextView tvCount;
    private String orderId;
    /**
     * Shared with the adapter.
     */
    private List<PictureBean> list = new ArrayList<>();
    private CommonAdapter2<PictureBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_before_picture);
        transparentStatusBar();
        changeTitle("施工现场环境");
        showRight("确定");
        orderId = getIntent().getStringExtra("orderId");
        // addAll copies the references from Const.list_pic into this screen's own ArrayList, so
        // adding or removing pictures here leaves Const.list_pic itself unchanged; the result
        // travels only through the event posted on confirm.
        list.addAll(Const.list_pic);
        // init must run after setContentView, since it looks up views, and after list is filled,
        // since its closing showCount prints the starting count.
        init();
    }

    @Override
    protected ConstructionBeforePicturePresenter initPresenter() {
        return new ConstructionBeforePicturePresenter();
    }

    @Override
    public void init() {
        gridView = (GridView) findViewById(R.id.picture_gridview);
        tvCount = (TextView) findViewById(R.id.picture_count);
        // The adapter is given list itself, not a copy, so notifyDataSetChanged in showCount is
        // enough to show additions and removals.
        adapter = new CommonAdapter2<PictureBean>(this, R.layout.item_anli_image, list) {
            @Override
            public void convert(final int position, ViewHolder holder, PictureBean item) {
                ImageView imageView = holder.getView(R.id.image_item);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.not_1)
                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // For pictures added on this screen the URL is the real_path from the upload
                // result; one image serves as both the placeholder and the error image, and
                // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
                Glide.with(mContext).load(item.getPictureurl()).apply(options).into(imageView);
                holder.setOnClickListener(R.id.close_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one this row was bound with; notifyDataSetChanged makes
                        // the visible rows bind again, so each close button gets a position that
                        // matches the shortened list.
                        list.remove(position);
                        showCount();
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The pager gets every URL in list order, so the tapped grid position i doubles as
                // its start index; tapping the third of five pictures opens index 2 of a
                // five-entry array.
                String[] urls = new String[list.size()];
                for (int j = 0; j < list.size(); j++) {
                    urls[j] = list.get(j).getPictureurl();
                }
                Intent intent = new Intent(ConstructionBeforePictureActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", i);
                intent.putExtra("image_save", false);
                startActivity(intent);
            }
        });
        findViewById(R.id.picture_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once nine pictures are listed the sheet is not offered, which also keeps
                // maxSelectNum in openGallery at 1 or more.
                if (list.size() >= MAX_PICTURES) {
                    showToast("最多上传" + MAX_PICTURES + "张图片");
                } else {
                    showActionSheet();
                }
            }
        });
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A copy of the list goes into the event, so the receiver does not hold the
                // adapter's backing list.
                EventBus.getDefault().post(new MessageEvent(new ArrayList<>(list), Const.ConstructionPicture));
                finish();
            }
        });
        showCount();
    }

    private void showCount() {
        adapter.notifyDataSetChanged();
        // For example, three pictures give "已上传3张，最多9张".
        tvCount.setText("已上传" + list.size() + "张，最多" + MAX_PICTURES + "张");
    }

    private void showActionSheet() {
        final String[] items = {"拍照", "相册上传"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.title("施工现场图片").titleTextSize_SP(14f).titleTextColor(getResources().getColor(R.color.SeconedGray))
                .itemTextColor(getResources().getColor(R.color.FirstGray)).cancelText(getResources().getColor(R.color.FirstGray)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 is "拍照"; any other position, which here can only be 1, opens the gallery.
                if (position == 0) {
                    openCamera();
                } else {
                    openGallery();
                }
                dialog.dismiss();
            }
        });
    }

    private void openCamera() {
        // CameraActivity starts directly only when both permissions are already granted; otherwise
        // they are requested, and onRequestPermissionsResult starts it once every one is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // GET_PERMISSION_REQUEST doubles as the activity request code, and onActivityResult
            // matches CameraActivity's results against it.
            startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, GET_PERMISSION_REQUEST);
        }
    }

    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_PICTURES - list.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != GET_PERMISSION_REQUEST) {
            return;
        }
        // A single denial stops here with a hint to open the settings.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast("请到设置-权限管理中开启");
                return;
            }
        }
        // An empty grantResults array, as delivered when the request is interrupted, gets through
        // the loop above, so this check keeps it from starting the camera.
        if (grantResults.length > 0) {
            startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery and the camera fill the same path list, so one upload call covers either
        // source; RESULT_CANCELED and other codes leave it empty and nothing is sent.
        List<String> paths = new ArrayList<>();
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // compress(true) fills the compressed path; the original is the fallback
                paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
            }
        } else if (requestCode == GET_PERMISSION_REQUEST && resultCode == CameraActivity.RESULT_PICTURE
                && data != null) {
            // CameraActivity puts the photo's absolute file path under "path"; an empty or missing
            // value is dropped.
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        } else if (requestCode == GET_PERMISSION_REQUEST && resultCode == CameraActivity.RESULT_NO_CAMERA) {
            // RESULT_NO_CAMERA is what CameraActivity returns whenever it can't use the camera,
            // including a denied permission or no camera app.
            showToast("请检查相机权限~");
        }
        if (!paths.isEmpty()) {
            presenter.sendFile(this, paths, orderId, true);
        }
    }

    @Override
    public void saveHttpData(List<AliYunResultModel> cResult, boolean isAdd) {
        for (AliYunResultModel result : cResult) {
            // Results without data are skipped, so the list grows only by uploads that returned a
            // file record; one showCount after the loop redraws once for the whole batch.
            if (result.getData() == null) {
                continue;
            }
            PictureBean bean = new PictureBean();
            bean.setFile_id(result.getData().getFileId());
            bean.setPictureurl(result.getData().getReal_path());
            bean.setSmallPicture(result.getData().getSmallPicUrl());
            list.add(bean);
        }
        showCount();
    }

    @Override
    public void setError(String strin) {
        showToast(strin);
    }

    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            // The listener consumes only the back key, so back can't close the loading dialog
            // while it is up; other keys are left unhandled.
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            // The dialog is built once and reused; later calls only show it again.
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // The isShowing check makes hiding do nothing when the dialog was never built or is
        // already gone.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }
}
