/*
 * Lets a worker pick skills from a grid supplied by the server, attach a certificate photo to each
 * skill that needs one, and submit the result. getData fills Temp_list and Temp_listCert from
 * settingSkillInit.do. Grid clicks toggle selectFlag and rebuild Temp_listSelect and the
 * certificate strip list Temp_listzj, which GalleryAdapter shows by reference. Tapping an empty
 * strip entry stores its index in Take_photo and opens the picture selector; onActivityResult
 * hands the chosen path to getHttpData, which uploads it and writes the returned URLs and file id
 * onto that entry. The title's right button runs getSaveData, which checks certificates, sends
 * getJson's skill list and finishes on success.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.ChoiceAreaIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.CanDoBean;
import com.ixreren.antworker.model.CanDoTypeM;
import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityListM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.ChoiceAreaPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ImgDataUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToolUtils;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.ixreren.antworker.view.CustomGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import photoview.ImagePagerActivity;

/**
 * 我能做的事页面
 */

public class CanDoActivity extends BaseActivity<ChoiceAreaIView, ChoiceAreaPresenter> implements ChoiceAreaIView {


    @Bind(R.id.gv_cando)
    CustomGridView gvCando;
    @Bind(R.id.rv_cando)
    RecyclerView rvCando;
    @Bind(R.id.tv_cando_text)
    TextView tvCandoText;
    @Bind(R.id.view_cando)
    View viewCando;

    /**
     * Every skill from the server, in grid order; ZhuanTiAdapter renders this same list object.
     */
    ArrayList<CanDoTypeM.DataBean.SkillBean> Temp_list = new ArrayList<>();
    /**
     * Skills whose selectFlag is "1", rebuilt in Temp_list order on each grid click; getJson reads
     * it.
     */
    ArrayList<CanDoTypeM.DataBean.SkillBean> Temp_listSelect = new ArrayList<>();
    /**
     * Entries of the certificate strip; GalleryAdapter holds this same list object, so it is
     * cleared and refilled but never replaced.
     */
    ArrayList<CanDoTypeM.DataBean.SkillBean> Temp_listzj = new ArrayList<>();
    /**
     * Certificates the server already has on file, used to copy photo ids and image URLs onto
     * strip entries.
     */
    ArrayList<CanDoTypeM.DataBean.SkillCertBean> Temp_listCert = new ArrayList<>();
    ArrayList<CanDoBean.CanDoData> Temp_listsave = new ArrayList<>();

    private int themeId;
    /**
     * Media type handed to the picture selector; set to images just before each pick.
     */
    private int chooseMode;
    /**
     * Result of the last pick. It is cleared before opening the selector so nothing is
     * preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    int compressMode = 1;
    private ZhuanTiAdapter ztadapter;
    private GalleryAdapter mAdapter;
    /**
     * Index into Temp_listzj of the strip entry awaiting a photo, read when the upload starts.
     */
    private int Take_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_do);
        ButterKnife.bind(this);
        changeTitle("专业技能");
        // init creates both adapters that getData's response notifies, so it must run first.
        init();
        getData();
        showRight("完成");
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSaveData();

            }
        });
    }

    @Override
    protected ChoiceAreaPresenter initPresenter() {
        return new ChoiceAreaPresenter();
    }

    /**
     * Requests storage permission, then wires the skill grid and the certificate strip to the
     * shared lists.
     */
    @Override
    public void init() {
        themeId = R.style.picture_default_style;
        aboutPic();

        ztadapter = new ZhuanTiAdapter(Temp_list);
        gvCando.setAdapter(ztadapter);
        gvCando.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // A flag of "0" becomes "1"; any other value falls to the else branch and becomes
                // "0".
                if (Temp_list.get(position).getSelectFlag().equals("0")) {
                    Temp_list.get(position).setSelectFlag("1");
                    // Rebuilt from scratch rather than patched, so the selection always follows
                    // grid order. For example, tapping position 2 and then position 0 yields the
                    // order 0, 2.
                    Temp_listSelect.clear();
                    for (int i = 0; i < Temp_list.size(); i++) {
                        if (Temp_list.get(i).getSelectFlag().equals("1")) {
                            Temp_listSelect.add(Temp_list.get(i));
                        }
                    }

                    //需要证件
                    Temp_listzj.clear();
                    // Only selected skills that need a certificate go on the strip. A skill with
                    // isNeedCert "0", or one that is unselected, is left out.
                    for (int i = 0; i < Temp_list.size(); i++) {
                        if (Temp_list.get(i).getIsNeedCert().equals("1") && Temp_list.get(i).getSelectFlag().equals("1")) {
                            Temp_listzj.add(Temp_list.get(i));
                        }
                    }
                    // Each strip skill whose certName matches an on-file certificate gets that
                    // certificate's photo id and image URLs. The bean is removed and reinserted at
                    // index j, so the strip's size and order stay the same.
                    for (int i = 0; i < Temp_listCert.size(); i++) {
                        for (int j = 0; j < Temp_listzj.size(); j++) {
                            if (Temp_listCert.get(i).getCertName().equals(Temp_listzj.get(j).getCertName())) {
                                CanDoTypeM.DataBean.SkillBean bean = Temp_listzj.get(j);
                                Temp_listzj.remove(j);
                                bean.setIsNeedCert(bean.getIsNeedCert());
                                bean.setSkillId(bean.getSkillId());
                                bean.setSkillName(bean.getSkillName());
                                bean.setCertName(Temp_listCert.get(i).getCertName());
                                bean.setPhotoId(Temp_listCert.get(i).getPhotoId());
                                bean.setSmallImgUrl(Temp_listCert.get(i).getCertPicUrl().getSmallImgUrl());
                                bean.setOriginImgUrl(Temp_listCert.get(i).getCertPicUrl().getOriginImgUrl());
                                Temp_listzj.add(j, bean);
                            }
                        }
                    }

                    // The hint is shown while any entry lacks a photo id and hidden otherwise,
                    // including when no selected skill needs a certificate.
                    if (Temp_listzj.size() != 0) {
                        tvCandoText.setVisibility(View.GONE);
                        for (int i = 0; i < Temp_listzj.size(); i++) {
                            if (Temp_listzj.get(i).getPhotoId() == null) {
                                tvCandoText.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    } else {
                        tvCandoText.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                    ztadapter.notifyDataSetChanged();


                } else {
                    // This branch skips the certificate merge. Strip entries still show earlier
                    // photos because they are the same Temp_list beans that earlier merges or the
                    // first load wrote to.
                    Temp_list.get(position).setSelectFlag("0");
                    Temp_listSelect.clear();
                    for (int i = 0; i < Temp_list.size(); i++) {
                        if (Temp_list.get(i).getSelectFlag().equals("1")) {
                            Temp_listSelect.add(Temp_list.get(i));
                        }
                    }

                    //需要证件
                    Temp_listzj.clear();
                    for (int i = 0; i < Temp_list.size(); i++) {
                        if (Temp_list.get(i).getIsNeedCert().equals("1") && Temp_list.get(i).getSelectFlag().equals("1")) {
                            Temp_listzj.add(Temp_list.get(i));
                        }
                    }

                    if (Temp_listzj.size() != 0) {
                        tvCandoText.setVisibility(View.GONE);
                        for (int i = 0; i < Temp_listzj.size(); i++) {
                            if (Temp_listzj.get(i).getPhotoId() == null) {
                                tvCandoText.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    } else {
                        tvCandoText.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                    ztadapter.notifyDataSetChanged();

                }

            }
        });

        // The certificate strip scrolls horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCando.setLayoutManager(linearLayoutManager);
        mAdapter = new GalleryAdapter(this, Temp_listzj);
        rvCando.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An entry with an uploaded original image opens a preview; one without opens the
                // picker to supply it.
                if (!TextUtils.isEmpty(Temp_listzj.get(position).getOriginImgUrl())) {
                    YuLanPic(Temp_listzj.get(position).getOriginImgUrl());
                } else {
                    chooseMode = PictureMimeType.ofImage();
                    selectList.clear();
                    // The index is resolved against Temp_listzj when the picked image comes back,
                    // before the upload starts.
                    Take_photo = position;
                    onAddPicClickListener.onAddPicClick();
                }
            }
        });


    }

    /**
     * Posts an empty parameter map, encoded with the stored "tel" preference, and fills the lists
     * from the parsed CanDoTypeM response.
     */
    public void getData() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingSkillInit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CanDoTypeM>(this, true, CanDoTypeM.class) {
            @Override
            public void doWork(CanDoTypeM model, String isOne) {
                // Appends to the lists; onCreate calls this once, so they start empty.
                Temp_list.addAll(model.getData().getSkillList());
                Temp_listCert.addAll(model.getData().getSkillCertList());

                // Seeds the selection with skills the server already marks "1", so a later submit
                // keeps them even if the user taps nothing.
                for (int i = 0; i < model.getData().getSkillList().size(); i++) {
                    if (model.getData().getSkillList().get(i).getSelectFlag().equals("1")) {
                        Temp_listSelect.add(model.getData().getSkillList().get(i));
                    }
                }
                //第一次显示
                Log.i("Temp_listCert", model.getData().getSkillCertList().toString());
                // On first load the strip is filled from the certificate list, not from the
                // selected skills. A certificate of a selected skill is shown by that skill's own
                // bean, as a grid click's merge does, so a photo uploaded on it is submitted with
                // the skill. Other certificates get beans with empty isNeedCert and skillId. The
                // first grid click rebuilds the strip from Temp_list.
                for (int i = 0; i < Temp_listCert.size(); i++) {
                    CanDoTypeM.DataBean.SkillBean bean = new CanDoTypeM.DataBean.SkillBean();
                    bean.setIsNeedCert("");
                    bean.setSkillId("");
                    bean.setSkillName("");
                    // If several selected skills share this certificate name, the last match in
                    // Temp_listSelect is the one used.
                    for (CanDoTypeM.DataBean.SkillBean skill : Temp_listSelect) {
                        if (Temp_listCert.get(i).getCertName().equals(skill.getCertName())) {
                            bean = skill;
                        }
                    }
                    bean.setCertName(Temp_listCert.get(i).getCertName());
                    bean.setPhotoId(Temp_listCert.get(i).getPhotoId());

                    bean.setSmallImgUrl(Temp_listCert.get(i).getCertPicUrl().getSmallImgUrl());
                    bean.setOriginImgUrl(Temp_listCert.get(i).getCertPicUrl().getOriginImgUrl());
                    Temp_listzj.add(bean);
                }


                // Unlike the grid-click paths, the hint is not reset to GONE first. It becomes
                // visible when an entry lacks a photo id and otherwise keeps its current
                // visibility.
                if (Temp_listzj.size() != 0) {
                    for (int i = 0; i < Temp_listzj.size(); i++) {
                        if (Temp_listzj.get(i).getPhotoId() == null) {
                            tvCandoText.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    tvCandoText.setVisibility(View.GONE);
                }
                Log.i("Temp_listZj", Temp_listzj.toString());
                ztadapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();

            }
        }, true, true);


    }


    /**
     * Renders Temp_listzj as the certificate strip, showing a thumbnail or a placeholder, and
     * reports taps by position through OnItemClickListener.
     */
    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements View.OnClickListener {

        /**
         * Child views are looked up once in onCreateViewHolder and kept here for rebinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            LinearLayout li_cando_null_ok;
            LinearLayout li_cando_null;
            TextView tv_cando_jd;
            TextView tv_cando_null;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        private LayoutInflater mInflater;
        private List<CanDoTypeM.DataBean.SkillBean> mDatas;
        private OnItemClickListener mOnItemClickListener = null;
        Context mcontext;

        public GalleryAdapter(Context context, List<CanDoTypeM.DataBean.SkillBean> datats) {
            mInflater = LayoutInflater.from(context);
            mDatas = datats;
            mcontext = context;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Every item view shares the adapter itself as its click listener; onClick tells items
         * apart by their tag.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.item_zj, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mImg = (ImageView) view
                    .findViewById(R.id.imv_cando_jd);
            viewHolder.li_cando_null_ok = (LinearLayout) view
                    .findViewById(R.id.li_cando_null_ok);
            viewHolder.li_cando_null = (LinearLayout) view
                    .findViewById(R.id.li_cando_null);
            viewHolder.tv_cando_jd = (TextView) view
                    .findViewById(R.id.tv_cando_jd);
            viewHolder.tv_cando_null = (TextView) view
                    .findViewById(R.id.tv_cando_null);

            view.setOnClickListener(this);
            return viewHolder;
        }

        /**
         * A non-empty small image URL shows the thumbnail. Otherwise the placeholder shows with
         * the certificate name in it.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_cando_jd.setText(mDatas.get(position).getCertName());
            if (!TextUtils.isEmpty((mDatas.get(position).getSmallImgUrl()))) {
                holder.mImg.setVisibility(View.VISIBLE);
                holder.li_cando_null.setVisibility(View.GONE);

                ImgDataUtil.loadImage(mcontext, mDatas.get(position).getSmallImgUrl(), holder.mImg);

            } else {
                holder.mImg.setVisibility(View.GONE);
                holder.li_cando_null.setVisibility(View.VISIBLE);
                holder.tv_cando_null.setText(mDatas.get(position).getCertName());
            }


            // Stores the bound position for onClick to report. Rebinding after
            // notifyDataSetChanged refreshes the tag when entries shift.
            holder.itemView.setTag(position);
        }

        /**
         * Taps are ignored until a listener is set. The tag is unboxed from the Integer set in
         * onBindViewHolder.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

        }
    }

    /**
     * Renders Temp_list in the grid. It is an inner class because it uses the activity's
     * getLayoutInflater.
     */
    class ZhuanTiAdapter extends BaseAdapter {
        private List<CanDoTypeM.DataBean.SkillBean> list;

        public ZhuanTiAdapter(List<CanDoTypeM.DataBean.SkillBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A fresh row is inflated on every call, so the certificate mark only ever needs turning
         * visible; no earlier item's state is left to reset.
         */
        @Override
        public View getView(final int position, View v, ViewGroup parent) {

            View view = getLayoutInflater().inflate(R.layout.item_cando, null);


            final ImageView iv = (ImageView) view.findViewById(R.id.imv_cando_choose);
            final ImageView imv_zhengpic = (ImageView) view.findViewById(R.id.imv_zhengpic);
            TextView tv_cando_name = (TextView) view.findViewById(R.id.tv_cando_name);
            TextView tv_cando_mark = (TextView) view.findViewById(R.id.tv_cando_mark);

            if (!TextUtils.isEmpty(list.get(position).getCertName())) {
                tv_cando_mark.setText(list.get(position).getCertName());
                tv_cando_mark.setVisibility(View.VISIBLE);
            }

            tv_cando_name.setText(list.get(position).getSkillName());

            // The icon reflects selectFlag, which grid clicks flip before notifyDataSetChanged
            // redraws the grid.
            if (list.get(position).getSelectFlag().equals("1")) {
                iv.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
            } else {
                iv.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
            }
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without it line
            // up.
            if (list.get(position).getIsNeedCert().equals("1")) {
                imv_zhengpic.setVisibility(View.VISIBLE);
            } else {
                imv_zhengpic.setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }


    /**
     * Uploads one picked image for the strip entry at Take_photo; a null or empty path does
     * nothing.
     */
    public void getHttpData(String picurl) {

        if (!TextUtils.isEmpty(picurl)) {

            List<String> list = new ArrayList<>();
            list.add(picurl);
            // The bean is captured before the upload, so a grid click that rebuilds Temp_listzj
            // meanwhile does not change which entry receives the result.
            final CanDoTypeM.DataBean.SkillBean bean = Temp_listzj.get(Take_photo);
            UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
                @Override
                public void upSuccess(final List<AliYunResultModel> listpic) {
                    // Only the first upload result is read, which matches the single image passed
                    // in.
                    // The bean and adapter are updated on the UI thread because this callback may
                    // arrive on another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If this bean is also a selected skill from Temp_list, the file id
                            // written here is the photoId that getJson later sends.
                            bean.setOriginImgUrl(listpic.get(0).getData().getReal_path());
                            bean.setSmallImgUrl(listpic.get(0).getData().getSmallPicUrl());
                            bean.setPhotoId(listpic.get(0).getData().getFileId());
                            // The hint is recomputed over the whole strip, so it hides only once
                            // every entry has a photo id.
                            tvCandoText.setVisibility(View.GONE);
                            for (int i = 0; i < Temp_listzj.size(); i++) {
                                if (Temp_listzj.get(i).getPhotoId() == null) {
                                    tvCandoText.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                }

                @Override
                public void upFailure() {

                }
            }, true).upLoadPicToAliYun(1, PreferencesUtils.getString(this, "workerId"), list);

        }

    }


    /**
     * Validates certificates, then posts getJson's skill list as "jsonParams" to
     * settingSkillSubmit.do.
     */
    public void getSaveData() {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingSkillSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // Submission is blocked if any strip entry with isNeedCert "1" has a null or empty photo
        // id. Entries built on first load for certificates of no selected skill carry an empty
        // isNeedCert and never block.
        for (int i = 0; i < Temp_listzj.size(); i++) {
            if (Temp_listzj.get(i).getIsNeedCert().equals("1")) {
                if (Temp_listzj.get(i).getPhotoId() == null || Temp_listzj.get(i).getPhotoId().equals("")) {
                    showToast("请上传相应的证件");
                    return;
                }

            }
        }

        prams.put("jsonParams", getJson());

        Log.i("obj++++11   ", prams.toString());


        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // Records that skills have been set, then closes the screen; this runs only after
                // a successful response.
                PreferencesUtils.putString(CanDoActivity.this, "skillMark", "1");
                finish();
            }
        }, true, true);


    }

    /**
     * Builds one entry per selected skill with its skillId and photoId. The photoId stays null for
     * skills that never got a photo.
     */
    public String getJson() {
        CanDoBean.CanDoData obj;

        ArrayList<CanDoBean.CanDoData> temp_list = new ArrayList<>();
        for (int i = 0; i < Temp_listSelect.size(); i++) {
            Log.i("Temp_listSelect+++", Temp_listSelect.get(i).toString());
            obj = new CanDoBean.CanDoData();
            obj.setSkillId(Temp_listSelect.get(i).getSkillId());
            obj.setPhotoId(Temp_listSelect.get(i).getPhotoId());
            temp_list.add(obj);
        }

        String str = ToolUtils.getJson(temp_list);

        // Drops the first eight characters and the last one of the serialized list. For example, a
        // 20-character string keeps indices 8 through 18, which is eleven characters.
        str = str.substring(8, str.length() - 1);

        Log.i("Strjson+++", str);
        return str;

    }


    /**
     * The area-choice view callbacks have no work on this screen.
     */
    @Override
    public void saveCityData(CityDataM data) {

    }

    @Override
    public void savePData(CityListM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode = true;
            if (mode) {
                // Configures a gallery pick of exactly one compressed image, with camera capture
                // and no crop. The result returns through onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(CanDoActivity.this)
                        .openGallery(chooseMode)
                        .theme(themeId)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .compressGrade(1)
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
     * Asks for external storage write permission. When granted, the picture library's cache
     * directory is cleared; when denied, a toast explains the need.
     */
    public void aboutPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(CanDoActivity.this);
                        } else {
                            Toast.makeText(CanDoActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * Only a successful pick is handled. With maxSelectNum 1 the result list holds a single item,
     * whose path goes to the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code passed to the picture selector
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    getHttpData(selectList.get(0).getPath());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the image pager on a one-element URL array at index 0.
     */
    public void YuLanPic(String mImageUrl) {
        String[] aStrings = new String[1];
        aStrings[0] = mImageUrl;

        Intent intentImage = new Intent(this, ImagePagerActivity.class);
        intentImage.putExtra("image_urls", aStrings);
        intentImage.putExtra("image_index", 0);
        startActivity(intentImage);
    }


}
