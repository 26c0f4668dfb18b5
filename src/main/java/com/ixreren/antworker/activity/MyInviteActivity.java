/*
 * Shows the user's invitations in a pull-to-refresh list with two tabs: WeChat invites from
 * outsourcingOrderList.do and order-taking invites loaded page by page from orderInviteList.do.
 * Both loaders fill the one Temp_list behind MyInviteAdapter, tell the adapter which tab's rows it
 * now holds, and switch between the list and the empty-text view when they finish. yaoqingType
 * records the active tab, and tab clicks and pull-down refresh read it to choose the loader;
 * onResume reloads that list and the tab counts from myInviteStatistic.do. The "master" role hides
 * the WeChat tab, and accepting or refusing an invite posts quickOrderInviteProcess.do and closes
 * the screen on success.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MyInviteAdapter;
import com.ixreren.antworker.model.MyInviteListM;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.model.WxyqListM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 我的邀请
 */
public class MyInviteActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements
		OrderFragIView, MyInviteAdapter.MyOnclicklistener {


	@Bind(R.id.rv_myinvite)
	PullToRefreshListView rvMyinvite;
	@Bind(R.id.tv_myinvite_null)
	TextView tvMyinviteNull;
	private MyInviteAdapter mAdapter;

	@Override
	protected OrderFragPresenter initPresenter() {
		return new OrderFragPresenter();
	}


	/**
	 * Rows of whichever tab is active. The adapter holds this same list, so loaders clear and
	 * refill it in place and then notify the adapter.
	 */
	ArrayList<MyInviteListM.DataBean.InviteBean> Temp_list = new ArrayList<>();

	String Type = "";

	/**
	 * Page number sent to orderInviteList.do. Pull-down resets it to 1, page 1 replaces Temp_list,
	 * and any other page appends to it.
	 */
	int page = 1;


	@Bind(R.id.tx_wxyq)
	TextView tx_wxyq;
	@Bind(R.id.tx_jdyq)
	TextView tx_jdyq;
	@Bind(R.id.line_wxyq)
	View line_wxyq;
	@Bind(R.id.line_jdyq)
	View line_jdyq;
	/**
	 * Intent extra "role"; the value "master" locks the screen to order-taking invites.
	 */
	private String role;
	//1微信  2接单
	private String yaoqingType = "1";
	/**
	 * Countdown started by ShowSucessPOp; onDestroy cancels it so it cannot tick after the
	 * activity is gone.
	 */
	private CountDownTimer timer_a;
	/**
	 * Intent extra "type", read only for non-master accounts; "jdyq" opens the screen on the
	 * order-taking tab.
	 */
	private String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_invite);
		// The views must be bound before init() and the role checks below use them.
		ButterKnife.bind(this);
		transparentStatusBar();
		init();
		// Read after init(), so the adapter and listeners exist before any request starts.
		role = getIntent().getStringExtra("role");

		// Master accounts get a single tab with a neutral title and no underlines.
		if (role != null && role.equals("master")) {
			yaoqingType = "2";
			//显示接单邀请
			getInviteData(true);

			tx_wxyq.setVisibility(View.GONE);
			tx_jdyq.setText("我的邀请");
			tx_jdyq.setBackgroundResource(R.color.transparent);
			line_wxyq.setVisibility(View.GONE);
			line_jdyq.setVisibility(View.GONE);
		} else {
			type = getIntent().getStringExtra("type");

			//普通账号打开加单页面直接切换到接单榜页面
			if (type != null && type.equals("jdyq")) {
				yaoqingType = "2";
				// Only styles the order-taking tab as selected; the list loads in onResume, which
				// sees yaoqingType "2".
				tx_jdyq.setBackgroundResource(R.drawable.button_black_left_bg);
				tx_wxyq.setBackgroundResource(R.drawable.button_transtle_bg);
				tx_jdyq.setTextColor(getResources().getColor(R.color.white));
				tx_wxyq.setTextColor(getResources().getColor(R.color.black));
				Temp_list.clear();
			} else {
				tx_wxyq.setVisibility(View.VISIBLE);
			}

		}

	}

	@Override
	protected void onResume() {
		// Runs after onCreate and on every return to the screen, so the counts and the active
		// tab's list are fetched again each time.
		super.onResume();
		//接口放到onresume下
		myInviteStatistic();
		if (role != null && role.equals("master")) {
			getInviteData(true);
		} else {
			if (yaoqingType != null && yaoqingType.equals("2")) {
				getInviteData(true);
			} else {
				getWxYqData();
			}
		}
	}


	@Override
	public void init() {
		linearLayoutManager = new LinearLayoutManager(this);


		mAdapter = new MyInviteAdapter(this, R.layout.item_myinvite, Temp_list);
		// Routes the adapter's accept and refuse callbacks to onClicTongyi and onClickRefuse.
		mAdapter.setMyOnclicklistener(this);
		rvMyinvite.setAdapter(mAdapter);

		//listview的item点击事件
		rvMyinvite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.i("obj++dddddddddddddddddd", "" + position);
				//跳转到接单列表(微信邀请加单跳转)
				try {

					//我是微信邀请
					if (Temp_list.get(position - 1).getType().equals("1")) {
						Intent intent = new Intent(MyInviteActivity.this, SelectWaipianMasterActivity.class);
						intent.putExtra("orderId", Temp_list.get(position - 1).getOrderId());
						intent.putExtra("type", "wxyq");
						intent.putExtra("pic", (Serializable) Temp_list.get(position - 1).getPics());
						intent.putExtra("price", Temp_list.get(position - 1).getPrice());
						intent.putExtra("quoteType", Temp_list.get(position - 1).getQuoteType());
						intent.putExtra("brand", Temp_list.get(position - 1).getBrand());
						intent.putExtra("orderType", Temp_list.get(position - 1).getBusinessTypeName());
						intent.putExtra("workStartTime", Temp_list.get(position - 1).getWorkStartTime());
						intent.putExtra("address", Temp_list.get(position - 1).getAddress());
						intent.putExtra("workHeight", Temp_list.get(position - 1).getWorkHeight());
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Only pull-down is enabled; the pull-up handler just formats a label and loads nothing.
		rvMyinvite.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		rvMyinvite.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(MyInviteActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
				refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
				refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
				// A pull-down always restarts at page 1, calls the loader for the current
				// yaoqingType, then refreshes the tab counts.
				page = 1;
				if (yaoqingType.equals("1")) {
					getWxYqData();
				} else {
					getInviteData(true);
				}
				myInviteStatistic();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(MyInviteActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
	}

	@OnClick({R.id.tx_wxyq, R.id.tx_jdyq})
	public void onClick(View view) {
		// Each tab sets yaoqingType and calls setRefreshing, which runs the pull-down listener in
		// init so the matching loader fetches the list.
		switch (view.getId()) {
			case R.id.tx_wxyq:

				tx_jdyq.setTextColor(getResources().getColor(R.color.black));
				tx_wxyq.setTextColor(getResources().getColor(R.color.Cheng));
				line_wxyq.setVisibility(View.VISIBLE);
				line_jdyq.setVisibility(View.INVISIBLE);
				yaoqingType = "1";
				rvMyinvite.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				rvMyinvite.setRefreshing();

				break;


			case R.id.tx_jdyq:
				//师傅账号不能加单
				if (role != null && role.equals("master")) {
				} else {
					yaoqingType = "2";
					tx_jdyq.setTextColor(getResources().getColor(R.color.Cheng));
					tx_wxyq.setTextColor(getResources().getColor(R.color.black));
					line_wxyq.setVisibility(View.INVISIBLE);
					line_jdyq.setVisibility(View.VISIBLE);
					// Removes the WeChat rows at once so they are not shown under the order-taking
					// tab while its request runs.
					Temp_list.clear();
					mAdapter.notifyDataSetChanged();
					rvMyinvite.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					rvMyinvite.setRefreshing();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * With isShowFirst true a new request for orderInviteList.do is built; with false the request
	 * already held in mRequest is sent again.
	 */
	public void getInviteData(final boolean isShowFirst) {
		if (isShowFirst) {
			mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/orderInviteList.do", Const.POST);
		}
		Map<String, String> prams = new HashMap<>();
		prams.put("page", page + "");
		InterfaceHead interfaceHead = new InterfaceHead();
		// The params are encoded with encodeParameterNoEncrip together with the stored "tel"
		// preference, as in every request on this screen.
		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyInviteListM>(this, true, MyInviteListM.class) {
			@Override
			public void doWork(MyInviteListM model, String isOne) {
				rvMyinvite.onRefreshComplete();
				if (page == 1)
					Temp_list.clear();
				// Example: page 1 returning 5 rows leaves Temp_list with those 5, and a later page
				// of 5 more would make 10.
				Temp_list.addAll(model.getData().getData());
				mAdapter.setYaoqingType("2");
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void isFail() {
				rvMyinvite.onRefreshComplete();
			}

			@Override
			public void onFinally(JSONObject obj, boolean isSuccess) {
				// If the list is still empty, for example after an empty reply, the empty-text
				// view shows and the list is hidden.
				if (Temp_list.size() == 0) {
					tvMyinviteNull.setVisibility(View.VISIBLE);

					rvMyinvite.setVisibility(View.GONE);
				} else {
					tvMyinviteNull.setVisibility(View.GONE);

					rvMyinvite.setVisibility(View.VISIBLE);
				}
			}
		}, true, true);
	}

	//	微信邀请接口
	public void getWxYqData() {
		// The WeChat list is not paged: no page param is sent, and each success replaces Temp_list
		// completely.
		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/outsourcingOrderList.do", Const.POST);
		Map<String, String> prams = new HashMap<>();
		InterfaceHead interfaceHead = new InterfaceHead();
		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WxyqListM>(this, true, WxyqListM.class) {
			@Override
			public void doWork(WxyqListM data, String isOne) {
				Temp_list.clear();
				rvMyinvite.onRefreshComplete();

				// 把微信邀请订单转换成列表项
				for (int i = 0; i < data.getData().size(); i++) {

					// Turns each WeChat order into the InviteBean row the adapter uses. type "1"
					// enables the item click, disposeStatus is left empty, and orderType fills
					// businessTypeName.
					MyInviteListM.DataBean.InviteBean model = new MyInviteListM.DataBean.InviteBean();
					model.setOrderId(data.getData().get(i).getOrderId());
					model.setBrand(data.getData().get(i).getBrand());
					model.setBusinessTypeName(data.getData().get(i).getOrderType());
					model.setWorkHeight(data.getData().get(i).getWorkHeight());
					model.setWorkStartTime(data.getData().get(i).getWorkStartTime());
					model.setAddress(data.getData().get(i).getAddress());
					model.setPrice(data.getData().get(i).getPrice());
					model.setDisposeStatus("");
					model.setApplyTotal(data.getData().get(i).getApplyTotal());
					model.setType("1");
					model.setQuoteType(data.getData().get(i).getQuoteType());
					model.setPics(data.getData().get(i).getPics());
					model.setSelectedWorkers(data.getData().get(i).getSelectedWorkers());

					Temp_list.add(model);
				}

				mAdapter.setYaoqingType("1");

				mAdapter.notifyDataSetChanged();

			}

			@Override
			public void isFail() {
				rvMyinvite.onRefreshComplete();
			}

			@Override
			public void onFinally(JSONObject obj, boolean isSuccess) {
				if (Temp_list.size() == 0) {
					tvMyinviteNull.setVisibility(View.VISIBLE);
					rvMyinvite.setVisibility(View.GONE);
				} else {
					tvMyinviteNull.setVisibility(View.GONE);
					rvMyinvite.setVisibility(View.VISIBLE);
				}
			}
		}, true, true);
	}


	@Override
	public void onClicTongyi(final String orderId, String type, final String workerInvitationId) {
		// Accepts straight away, with no confirmation dialog, unlike onClickRefuse.
		quickOrderInviteProcess(MyInviteActivity.this, orderId, workerInvitationId, "accept");

	}


	@Override
	public void onClickRefuse(final String orderId, String type, final String workerInvitationId) {
		// A refusal needs confirming: the dialog's doWork sends "reject", and doBack does nothing.
		PopupWindowCommonUtils.getInstance().getCommonDialog(this, 10, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
			@Override
			public void doWork() {
				quickOrderInviteProcess(MyInviteActivity.this, orderId, workerInvitationId, "reject");
			}

			@Override
			public void doBack() {

			}
		});
	}

	/**
	 * Posts the decision on an invite, with oper set to "accept" or "reject" by the two callbacks
	 * above. On success the activity finishes, and onFinally only logs the raw response.
	 */
	public void quickOrderInviteProcess(final Context context, String orderId, String workerInvitationId, String oper) {

		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/quickOrderInviteProcess.do", Const.POST);
		Map<String, String> prams = new HashMap<>();
		prams.put("orderId", orderId);
		prams.put("workerInvitationId", workerInvitationId);
		prams.put("oper", oper);
		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
		CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
			@Override
			public void doWork(ResultModel data, String isOne) {
				finish();
			}

			@Override
			public void onFinally(JSONObject obj, boolean isSuccess) {
				super.onFinally(obj, isSuccess);
				Log.e("order", String.valueOf(obj));
			}
		}, true, true);
	}

	/**
	 * Posts msg_list_id, orderId and the type argument as flag to disposeOrderInvite.do on a local
	 * request, leaving mRequest unchanged. On success it starts a pull-down refresh to reload the
	 * active tab.
	 */
	public void getFeedBackData(String orderId, String type, String msg_list_id, final int position) {

		Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/disposeOrderInvite.do", Const.POST);
		Map<String, String> prams = new HashMap<>();
		prams.put("msg_list_id", msg_list_id);
		prams.put("orderId", orderId);
		prams.put("flag", type);

		InterfaceHead interfaceHead = new InterfaceHead();

		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
							@Override
							public void doWork(ResultM data, String isOne) {
				rvMyinvite.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				rvMyinvite.setRefreshing();
			}
		}, true, true);
	}

	/**
	 * Builds a full-screen focusable popup from pop_ok with a fixed success text, counts down
	 * three seconds in tv_op_ok, then dismisses it.
	 */
	private void ShowSucessPOp(String name) {
		View view = LayoutInflater.from(MyInviteActivity.this).inflate(R.layout.pop_ok, null);
		final TextView tv_op_ok = (TextView) view.findViewById(R.id.tv_op_ok);
		TextView name_pop = (TextView) view.findViewById(R.id.tv_pop_ok);
		name_pop.setText("您已成功加入邀请!");
		final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		pop.setFocusable(true);
		// A background drawable is set so that touches outside the popup can dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);


		if (Build.VERSION.SDK_INT >= 24) {

		}
		timer_a = new CountDownTimer(3000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// The division and the + 1 run before the string is joined. The first tick at
				// about 2999 ms shows 2 + 1 = "3s", then "2s" and "1s".
				tv_op_ok.setText(millisUntilFinished / 1000 + 1 + "s");
			}

			@Override
			public void onFinish() {
				pop.dismiss();
			}
		}.start();

	}


	/**
	 * The OrderFragIView callbacks here are empty, so presenter calls through the view interface
	 * do not change this screen.
	 */
	@Override
	public void saveOrderData(int ye, OrderListM data) {

	}

	@Override
	public void setLoadMore() {

	}

	@Override
	public void setErrorData(int ye) {

	}

	@Override
	public void setAddPage() {

	}

	@Override
	public void setFinally() {

	}

	@Override
	public void setArea(SelectOrderAreaM data) {

	}

	@Override
	public void setOrderType(SelectOrderTypeM data) {

	}

	@Override
	public void setOrderState(OrderStateModel data) {

	}

	@Override
	public void searchType(OrderSearchModel searchModel) {

	}

	@Override
	public void showLoadding() {

	}

	@Override
	public void hideLoadding() {

	}

	@Override
	public void sharedContent(OrderSharM sharM) {

	}

	@Override
	public void showMessage(ResultModel resultModel) {

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer_a stays null until ShowSucessPOp has run.
		if (timer_a != null) {
			timer_a.cancel();
		}
	}

	@Override
	public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

	}

	/**
	 * 请求接口   /workerSpace/myInviteStatistic.do
	 */
	public void myInviteStatistic() {
		// Fetches the invite counts shown in the tab labels; the list itself is not touched.
		mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/myInviteStatistic.do", Const.POST);
		Map<String, String> prams = new HashMap<>();
		InterfaceHead interfaceHead = new InterfaceHead();
		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultModelObj>(this, true, ResultModelObj.class) {
									@Override
									public void doWork(ResultModelObj data, String isOne) {


										// Example: wxminCount "3" gives "微信邀请(3)", while null or
										// "0" gives the plain label. A non-numeric count makes
										// parseInt throw.
										if (data.getData().getWxminCount() != null && Integer.parseInt(data.getData().getWxminCount()) > 0) {
											tx_wxyq.setText("微信邀请" + "(" + data.getData().getWxminCount() + ")");
										} else {
											tx_wxyq.setText("微信邀请");
										}
										// Master accounts keep the "我的邀请" title set in onCreate.
										if (role != null && role.equals("master")) {
										} else if (data.getData().getAppCount() != null && Integer.parseInt(data.getData().getAppCount()) > 0) {
											tx_jdyq.setText("接单邀请" + "(" + data.getData().getAppCount() + ")");
										} else {

											tx_jdyq.setText("接单邀请");
										}
									}

									@Override
									public void onFinally(JSONObject obj, boolean isSuccess) {

									}
								}
				, true, true);
	}


}
