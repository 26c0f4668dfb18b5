/*
 * Shows the worker's certificate list and lets the user add, replace and delete certificate
 * photos. getMyListData loads the list into Temp_Zj, which is the list behind mAdapter. The title
 * button calls getData to fetch the addable types into Temp_list and opens a popup; picking a type
 * there appends a local entry with status "3". Tapping an entry or its retry button stores its
 * index in Take_photo and opens the image picker; onActivityResult then uploads the chosen file,
 * getSaveData stores the returned file id for that entry's skillId, and the list is reloaded.
 * Deleting goes through a confirm popup that drops local-only entries directly and asks the server
 * to delete the rest.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.ChoiceAreaIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityListM;
import com.ixreren.antworker.model.DocumentListM;
import com.ixreren.antworker.model.MyDocumentListM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.ChoiceAreaPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

/**
 * The ChoiceAreaIView callbacks below are left empty; all certificate data comes from the NoHttp
 * requests made in this class.
 */
public class DocumentsActivity extends
		BaseActivity<ChoiceAreaIView, ChoiceAreaPresenter> implements
		ChoiceAreaIView {

	/**
	 * Fields marked with Bind are filled by the generated ViewBinder during ButterKnife.bind in
	 * onCreate, so they must not be touched before that call.
	 */
	@Bind(R.id.view_document)
	View viewDocument;
	@Bind(R.id.rv_document)
	RecyclerView rvDocument;
	@Bind(R.id.rl_document_refresh)
	SmartRefreshLayout mRefresh;
	@Bind(R.id.tv_document_null)
	TextView tvDocumentNull;

	/**
	 * 我的证件列表
	 */
	public class ListAdapter extends
			BaseLoadMoreHeaderAdapter<MyDocumentListM.MySkillBean> {

		public ListAdapter(Context mContext, RecyclerView recyclerView,
				List<MyDocumentListM.MySkillBean> mDatas, int mLayoutId) {
			super(mContext, recyclerView, mDatas, mLayoutId);
		}

		/**
		 * Fills one certificate row with its name, its image when getCertImg is non-null, and view
		 * visibility by audit status. Status "0" shows the under-review label, "1" shows only the
		 * approved badge yhz, "2" shows the failure label plus the retry button, and "3" hides the
		 * image and shows the empty-picture placeholder with retry. An empty or other status
		 * changes no visibility, so the views stay as the reused holder last had them.
		 */
		@Override
		public void convert(Context mContext,
				RecyclerView.ViewHolder holder, final MyDocumentListM.MySkillBean s) {

			TextView del = holder.itemView
					.findViewById(R.id.tv_document_del);
			TextView again = holder.itemView
					.findViewById(R.id.tv_document_again);
			ImageView imv=holder.itemView
					.findViewById(R.id.imv_document_pic);
			LinearLayout nullpic=holder.itemView
					.findViewById(R.id.li_document_null);
			TextView name = holder.itemView
					.findViewById(R.id.tv_document_name);
			TextView statue = holder.itemView
					.findViewById(R.id.tv_document_statue);
			TextView yhz= holder.itemView
					.findViewById(R.id.tv_document_hz);
			name.setText(s.getCertName());
			if(s.getCertImg()!=null) {
				// Glide shows the touxiang drawable both while the image loads and if loading
				// fails.
				RequestOptions options =
						new RequestOptions()
								.centerCrop()
								.placeholder(R.mipmap.touxiang)
								.error(R.mipmap.touxiang)
								.diskCacheStrategy(DiskCacheStrategy.ALL);

				Glide.with(DocumentsActivity.this)
						.load(s.getCertImg().getOriginImgUrl())
						.apply(options)
						.into(imv);
			}
			if (!TextUtils.isEmpty(s.getAuditStatus()) && s.getAuditStatus().equals("0")) {
				statue.setText("审核中");
				statue.setVisibility(View.VISIBLE);
				nullpic.setVisibility(View.GONE);
				imv.setVisibility(View.VISIBLE);
				again.setVisibility(View.INVISIBLE);
				yhz.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(s.getAuditStatus()) && s.getAuditStatus().equals("1")) {
				statue.setVisibility(View.INVISIBLE);
				nullpic.setVisibility(View.GONE);
				imv.setVisibility(View.VISIBLE);
				yhz.setVisibility(View.VISIBLE);
				again.setVisibility(View.INVISIBLE);
			}
			if (!TextUtils.isEmpty(s.getAuditStatus()) && s.getAuditStatus().equals("2")) {
				statue.setText("审核失败");
				statue.setVisibility(View.VISIBLE);
				nullpic.setVisibility(View.GONE);
				imv.setVisibility(View.VISIBLE);
				again.setVisibility(View.VISIBLE);
				yhz.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(s.getAuditStatus()) && s.getAuditStatus().equals("3")) {
				statue.setText("未上传");
				statue.setVisibility(View.VISIBLE);
				nullpic.setVisibility(View.VISIBLE);
				imv.setVisibility(View.GONE);
				again.setVisibility(View.VISIBLE);
				yhz.setVisibility(View.GONE);
			}

			// Delete stores the row's current layout position in Take_photo, and ShowCancelClear
			// later uses Take_photo as the index to remove.
			del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Take_photo= holder.getLayoutPosition();
					ShowCancelClear(Take_photo,s);

				}
			});
			// Retry clears the previous selection so the picker opens with nothing preselected,
			// and records the row index that onActivityResult will look up in Temp_Zj.
			again.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectList.clear();
					Take_photo= holder.getLayoutPosition();
					onAddPicClickListener.onAddPicClick();
				}
			});

		}
	}

	/**
	 * 可添加的证件类型列表
	 */
	public class DocumentsAdapter extends
			BaseLoadMoreHeaderAdapter<DocumentListM.SkillCertBean> {

		public DocumentsAdapter(Context mContext, RecyclerView recyclerView,
				List<DocumentListM.SkillCertBean> mDatas, int mLayoutId) {
			super(mContext, recyclerView, mDatas, mLayoutId);
		}

		/**
		 * Types whose getCheck() is 1 are drawn in blue; every other value is drawn in gray.
		 */
		@Override
		public void convert(Context mContext,
				RecyclerView.ViewHolder holder, final DocumentListM.SkillCertBean s) {

			TextView textView = holder.itemView
					.findViewById(R.id.tv_item);
			textView.setText(s.getCertName());
			if (s.getCheck()==1) {
				textView.setTextColor(getResources().getColor(R.color.Blue));
			} else {
				textView.setTextColor(getResources().getColor(
						R.color.FirstGray));
			}

		}
	}

	/**
	 * Addable certificate types from the last getData response; the popup's adapter reads this
	 * list directly, so it is cleared and refilled before the popup opens.
	 */
	ArrayList<DocumentListM.SkillCertBean> Temp_list = new ArrayList<DocumentListM.SkillCertBean>();
	/**
	 * Backing list of mAdapter; it holds both server entries and local status-"3" entries added
	 * from the popup that are not yet saved.
	 */
	private ArrayList<MyDocumentListM.MySkillBean> Temp_Zj = new ArrayList<>();
	private ListAdapter mAdapter;
	private PopupWindow pop;
	protected static final int CHOOSE_PICTURE = 0;
	protected static final int TAKE_PICTURE = 1;
	private static final int CROP_SMALL_PICTURE = 2;
	private Uri tempUri;
	/**
	 * Index into Temp_Zj of the entry being edited or deleted; it must still be valid when the
	 * picker result or the delete confirmation arrives, because both read it after the user has
	 * left the row.
	 */
	private int Take_photo;
	/**
	 * Current picker selection; it is passed back into the picker through selectionMedia and
	 * replaced by the picker's result in onActivityResult.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * While Page is 1, each successful list load clears Temp_Zj first, so a refresh replaces the
     * list instead of appending duplicates.
     */
    int Page =1;

	/**
	 * ButterKnife.bind must run before init, which configures rvDocument and mRefresh, and init
	 * must run before getMyListData because the response handler notifies mAdapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_documents);
		ButterKnife.bind(this);

		changeTitle("相关证件");
		transparentStatusBar();
		checkStoragePermission();
		aboutPic();
		init();
		getMyListData(true);
		showRight("添加证件");
		findViewById(R.id.to_title_right).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Any type popup that is still open is closed before the types are fetched
						// again, so repeated taps do not stack popups.
						if (pop != null) {
							if (pop.isShowing()) {
								pop.dismiss();
							}
						}

						getData();
					}
				});
	}

	/**
	 * Item taps record position + 1 in Take_photo and open the picker. The pull-to-refresh
	 * listener reloads the list and ends the refresh animation immediately, without waiting for
	 * the response.
	 */
	@Override
	public void init() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				this);
		rvDocument.setLayoutManager(linearLayoutManager);
		mAdapter = new ListAdapter(this, rvDocument, Temp_Zj,
				R.layout.item_documnet);
		rvDocument.setAdapter(mAdapter);


		mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				selectList.clear();
				Take_photo=position+1;
				onAddPicClickListener.onAddPicClick();
			}
		});


		mRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				getMyListData(true);
				refreshlayout.finishRefresh();
			}
		});


		mRefresh.setEnableAutoLoadmore(false);//关闭自动加载更多
		AboutRefresh();
	}
	public void AboutRefresh(){


		//自定义header
		MyselfHeader mClassicsHeader = ((MyselfHeader) mRefresh.getRefreshHeader());
		mClassicsHeader.setDrawableArrowSizePx(70);   //设置拖动刷新箭头大小
		mClassicsHeader.setDrawableProgressSizePx(70); //设置刷新动画大小
		mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
		mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);


	}
//----------------------------网络请求--------------------------------------
	/**
	 * 添加证件 弹窗接口
	 */
	public void getData() {
		// Posts an empty parameter map, encoded together with the stored "tel" value; an empty
		// type list shows a toast instead of opening the popup.
		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/skillCertList.do", Const.POST);

		HashMap<String, String> params = new HashMap<>();
		InterfaceHead head = new InterfaceHead();

		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(params, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DocumentListM>(this,true, DocumentListM.class) {

			@Override
			public void doWork(DocumentListM data, String isOne) {
				Temp_list.clear();
				Temp_list.addAll(data.getData());
				if(Temp_list.size()==0){
					ToastUtil.show(DocumentsActivity.this,"您还未添加任何证书！");
				}else {
					ShowaddPop();
				}

			}
		},true,true);
	}

	/**
	 * 修改保存证件上传图片
	 */
	public void getHttpData(String picurl, final String skillId) {

		// Nothing happens for an empty path. The single file is uploaded, and on success the first
		// result's fileId becomes the photoId saved for skillId; on failure no save request is
		// made, so the entry keeps its previous status.
		if (!TextUtils.isEmpty(picurl)) {
			final List<String> list = new ArrayList<String>();
			list.add(picurl);

			UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
				@Override
				public void upSuccess(List<AliYunResultModel> result) {
					getSaveData(result.get(0).getData().getFileId(),skillId);
				}

				@Override
				public void upFailure() {

				}
			}, true).upLoadPicToAliYun(1, PreferencesUtils.getString(DocumentsActivity.this, "workerId"), list);

		}
	}

	/**
	 * 保存证件
	 */
	public void getSaveData(String photoId,String skillId) {
		// Saves the uploaded file id against the certificate's skillId; on success the whole list
		// is reloaded, so the entry shows its server audit status instead of the local "3".
		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/saveSkillCert.do", Const.POST);

		HashMap<String, String> params = new HashMap<>();
		params.put("skillId", skillId);
		params.put("photoId", photoId);
		InterfaceHead head = new InterfaceHead();

		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(params, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this,true, ResultM.class) {

			@Override
			public void doWork(ResultM data, String isOne) {

				getMyListData(true);
			}
		},true,false);
	}
	/**
	 * 我的证件
	 */
	public void getMyListData(boolean isShowLoading) {

		// isShowLoading is forwarded as the listener's last argument. Because Temp_Zj is cleared
		// while Page is 1, local status-"3" entries that were never saved disappear on every
		// reload.
		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/mySkillCert.do", Const.POST);
		HashMap<String, String> params = new HashMap<>();
		InterfaceHead head = new InterfaceHead();

		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(params, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyDocumentListM>(this,true, MyDocumentListM.class) {

			@Override
			public void doWork(MyDocumentListM data, String isOne) {
				if (Page==1){
					Temp_Zj.clear();
				}
				Temp_Zj.addAll(data.getData());
				mAdapter.notifyDataSetChanged();

			}
		},true,isShowLoading);
	}
	/**
	 * 我的证件 删除证件
	 */
	public void getDelData(String skillId, final int position) {
		// Removes position from Temp_Zj only after the server confirms the delete, so the index
		// must still point at the same entry when the response arrives.
		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/deleteSkillCert.do", Const.POST);
		HashMap<String, String> params = new HashMap<>();
		params.put("skillId",skillId);
		InterfaceHead head = new InterfaceHead();

		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(params, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this,true, ResultM.class) {

			@Override
			public void doWork(ResultM data, String isOne) {
				//刷新删除position
				Temp_Zj.remove(position);
				mAdapter.notifyDataSetChanged();
			}
		},true,true);
	}

//-----------------------------------------------------
	public void  isnull(){
		// Switches between the empty-state text and the list based on Temp_Zj's size; with zero
		// entries the RecyclerView is hidden.
		if(Temp_Zj.size()==0){
			tvDocumentNull.setVisibility(View.VISIBLE);
			rvDocument.setVisibility(View.GONE);
		}else {
			tvDocumentNull.setVisibility(View.GONE);
			rvDocument.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void showLoadding() {

	}

	@Override
	public void hideLoadding() {

	}

	@Override
	public void saveCityData(CityDataM data) {

	}

	@Override
	public void savePData(CityListM data) {

	}

	@Override
	protected ChoiceAreaPresenter initPresenter() {
		return new ChoiceAreaPresenter();
	}

	public interface onAddPicClickListener {
		void onAddPicClick();
	}
	/**
	 * Passed to the picker's compressMode option each time the picker opens.
	 */
	int compressMode = 1;
	/**
	 * 添加图片点击按钮
	 */
	private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
		@Override
		public void onAddPicClick() {

			// mode is always true here, so the gallery picker opens every time. It allows exactly
			// one image, can offer the camera, compresses the result and skips cropping; the
			// outcome arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
			boolean mode = true;
			if (mode) {
				PictureSelector.create(DocumentsActivity.this)
						.openGallery(PictureMimeType.ofImage())
						.theme(R.style.picture_default_style)
						.maxSelectNum(1)
						.minSelectNum(1)
						.imageSpanCount(4)
						.selectionMode(2)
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
	/**
	 * Shows Temp_list in a full-screen popup below viewDocument. Choosing a type closes the popup
	 * and appends a local status-"3" entry so the row shows the upload prompt, unless Temp_Zj
	 * already has an entry with the same skillId; in that case only a toast is shown.
	 */
	private void ShowaddPop() {

		// 利用layoutInflater获得View
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.pop_document, null);
		RecyclerView rv_document_type = view
				.findViewById(R.id.rv_document_type);
		View view_document_diss =view.findViewById( R.id.view_document_diss);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				DocumentsActivity.this);
		rv_document_type.setLayoutManager(linearLayoutManager);
		DocumentsAdapter listAdapter = new DocumentsAdapter(
				DocumentsActivity.this, rv_document_type, Temp_list,
				R.layout.item_documenttype);
		rv_document_type.setAdapter(listAdapter);

		pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);// 设置可获得焦点
		// A background drawable together with outside touch lets touches outside the content
		// dismiss the popup.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		// From API 24 on, the popup is placed by window coordinates at viewDocument's y position
		// plus its height, which is just under its bottom edge; earlier versions anchor it with
		// showAsDropDown.
		if (Build.VERSION.SDK_INT >= 24) {
			int[] location = new int[2];
			viewDocument.getLocationInWindow(location);
			pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, (location[1] + viewDocument.getHeight()));
		} else {
			pop.showAsDropDown(viewDocument);
		}

		listAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				pop.dismiss();

				//遍历判定集合重复值
				Boolean canadd=true;
				for (int i=0;i<Temp_Zj.size();i++){
					// The chosen type is read at index position + 1, the same offset that init
					// applies to taps on mAdapter.
					if(Temp_Zj.get(i).getSkillId().equals(Temp_list.get(position + 1).getSkillId())){
						canadd=false;
					}
				}
				if (canadd){

					MyDocumentListM.MySkillBean bean =new MyDocumentListM.MySkillBean();
					bean.setCertName(Temp_list.get(position + 1).getCertName());
					bean.setSkillId(Temp_list.get(position + 1).getSkillId());
					bean.setAuditStatus("3");
					Temp_Zj.add(bean);
				}else {
					ToastUtil.show(DocumentsActivity.this,"您已添加过该证件！");
				}

				// The list is made visible even when the pick was a duplicate and nothing was
				// added.
				tvDocumentNull.setVisibility(View.GONE);
				rvDocument.setVisibility(View.VISIBLE);

				mAdapter.notifyDataSetChanged();

			}
		});
		view_document_diss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});

	}
	/**
	 * Asks the user to confirm deleting s. The removal index is Take_photo, which the row's delete
	 * button sets just before this popup opens. This popup is a local variable, separate from the
	 * pop field that the title button dismisses.
	 */
	private void ShowCancelClear(final int position,final MyDocumentListM.MySkillBean s) {

		// 利用layoutInflater获得View
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_little, null);
		TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss_little);
		TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear_little);
		TextView tv_pop=(TextView) view.findViewById(R.id.tv_pop_little);
		tv_pop.setText("确定删除"+s.getCertName()+"吗？");
		final PopupWindow pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);// 设置可获得焦点
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		if (Build.VERSION.SDK_INT>=24) {
			int[] location = new int[2];
			viewDocument.getLocationInWindow(location);//获得在窗口中的坐标
			pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, (location[1]+viewDocument.getHeight()));
		}else {
			pop.showAsDropDown(viewDocument);
		}

		tv_dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		tv_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Local status-"3" entries exist only on the device, so they are removed from the
				// list directly; all other entries are deleted through getDelData. getAuditStatus
				// is dereferenced here, so any entry reaching this dialog needs a non-null status.
				if(s.getAuditStatus().equals("3")){
					Temp_Zj.remove(Take_photo);
					mAdapter.notifyDataSetChanged();
				}else {
					getDelData(s.getSkillId(), Take_photo);
				}

				pop.dismiss();
			}
		});

	}
	/**
	 * 关于图片
	 */
	public void aboutPic() {
		// Requests write-storage access through RxPermissions. When it is granted, the picker's
		// cached files are deleted; otherwise the picture_jurisdiction text is shown as a toast.
		// Errors and completion are not handled.
		RxPermissions permissions = new RxPermissions(this);
		permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						if (aBoolean) {
							PictureFileUtils.deleteCacheDirFile(DocumentsActivity.this);
						} else {
							Toast.makeText(DocumentsActivity.this,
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful picker results are handled. The first selected file's path is uploaded
		// for the entry at Take_photo, so the picker must return at least one item and Take_photo
		// must still index Temp_Zj.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 图片选择结果回调
				case PictureConfig.CHOOSE_REQUEST:
					selectList = PictureSelector.obtainMultipleResult(data);
					getHttpData(selectList.get(0).getPath(), Temp_Zj.get(Take_photo).getSkillId());

					break;
			}
		}


	}


    /**
     * Request code checked in onRequestPermissionsResult for the combined storage and camera
     * result that starts CameraActivity.
     */
    private final int GET_PERMISSION_REQUEST = 100;
	/* 权限动态申请 */
	private void checkStoragePermission() {
		// Only CAMERA is requested, with request code 0; the rationale case just shows a toast
		// before making the same request. Code 0 equals CHOOSE_PICTURE, so the result is handled
		// by that branch of onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
			if (checkPermission != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
					Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
				} else {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
				}
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For code 100, grantResults[0] is read as the storage result and grantResults[2] as the
		// camera result. With both granted, CameraActivity is started for a result under the same
		// code; otherwise the user is told to enable the permissions in settings.
		if (requestCode == GET_PERMISSION_REQUEST) {
			int size = 0;
			if (grantResults.length >= 1) {
				int writeResult = grantResults[0];
				//读写内存权限
				boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
				if (!writeGranted) {
					size++;
				}
				//相机权限
				int cameraPermissionResult = grantResults[2];
				boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
				if (!cameraPermissionGranted) {
					size++;
				}
				if (size == 0) {
					Intent intent = new Intent(this, CameraActivity.class);
					startActivityForResult(intent, GET_PERMISSION_REQUEST);
				} else {
					Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
				}

			}
		} else if (requestCode == CHOOSE_PICTURE) {
			// Code 0 covers the CAMERA request from checkStoragePermission: an empty or denied
			// result shows a long toast and nothing else.
			if (!(grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
			}
		}
	}
}
