/*
 * Shows the signed-in user's account page. After the layout is inflated and bound, it asks the
 * presenter for account data and sends three more requests: the pay-password flag, the
 * cash-deposit status and the rules document address. When saveData receives an AccountCenterM, it
 * fills the views. Responses land in fields (usableMoney, status_code, model, workerHeadImg,
 * workerName, rulesUrl) that later clicks read, so what a click passes on depends on which
 * responses have already arrived. Every tap funnels into onClick, which opens the matching screen
 * or, for the TiXianActivity and RechargeActivity paths, first runs a server check. Becoming
 * visible again, or an EventBus message of type Const.isTixianMess, reloads the account data.
 */
package com.ixreren.antworker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixreren.antworker.IView.AccountFragIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.AccountSafeActivity;
import com.ixreren.antworker.activity.CouponActivity;
import com.ixreren.antworker.activity.FinishOrderActivity;
import com.ixreren.antworker.activity.JiaoYiListActivity;
import com.ixreren.antworker.activity.MailAddressActivity;
import com.ixreren.antworker.activity.ManagerInfoActivity;
import com.ixreren.antworker.activity.MasterDetailActivity;
import com.ixreren.antworker.activity.MasterIndexActivity;
import com.ixreren.antworker.activity.MasterMoneyListActivity;
import com.ixreren.antworker.activity.MyInviteActivity;
import com.ixreren.antworker.activity.PdfWebViewActivity;
import com.ixreren.antworker.activity.PersonManaActivity;
import com.ixreren.antworker.activity.RechargeActivity;
import com.ixreren.antworker.activity.RoleChoiceActivity;
import com.ixreren.antworker.activity.SetOutSignActivity;
import com.ixreren.antworker.activity.SettingActivity;
import com.ixreren.antworker.activity.TiXianActivity;
import com.ixreren.antworker.activity.VipActivity2;
import com.ixreren.antworker.activity.WaipianMasterActivity;
import com.ixreren.antworker.activity.WebViewActivity2;
import com.ixreren.antworker.activity.WebViewActivity3;
import com.ixreren.antworker.activity.WebViewVodieActivity;
import com.ixreren.antworker.activity.cashDeposit.PayCashDepositActivity;
import com.ixreren.antworker.activity.cashDeposit.SignDetailsActivity;
import com.ixreren.antworker.activity.cashDeposit.SignSuccessActivity;
import com.ixreren.antworker.activity.orderDeposit.DepositListActivity;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CashDepositFlagM;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.TuijianM;
import com.ixreren.antworker.persenter.AccountFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopupUtil;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the AccountFragIView for AccountFragPresenter. The view callbacks saveData, succseRole
 * and succseTuijian are where results for this page are applied to the screen and to preferences.
 */
public class AccountFragment extends BaseFragment<AccountFragIView, AccountFragPresenter> implements AccountFragIView {
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    @Bind(R.id.my_name)
    TextView my_name;
    @Bind(R.id.my_zhiwei_text)
    TextView my_zhiwei_text;
    @Bind(R.id.qiehuan_juese)
    TextView qiehuan_juese;
    @Bind(R.id.money_lock)
    TextView money_lock;
    @Bind(R.id.daiShoukuan)
    TextView daiShoukuan;
    @Bind(R.id.balance_view)
    TextView balance_view;
    @Bind(R.id.tixian_button)
    TextView tixian_button;
    @Bind(R.id.chongzhi)
    TextView chongzhi;
    @Bind(R.id.manage_info)
    TextView manage_info;
    @Bind(R.id.person_manage)
    TextView person_manage;
    @Bind(R.id.master_location)
    TextView master_location;
    @Bind(R.id.yajin_text)
    TextView yajin_text;
    @Bind(R.id.baozhengjin_text)
    TextView baozhengjin_text;
    @Bind(R.id.manage_info2)
    TextView manage_info2;
    @Bind(R.id.itemSize)
    TextView itemSize;
    @Bind(R.id.yajin_manage)
    LinearLayout yajin_manage;
    @Bind(R.id.baozhengjin_manage)
    LinearLayout baozhengjin_manage;
    @Bind(R.id.zhanghu_safe_manage)
    LinearLayout zhanghu_safe_manage;
    @Bind(R.id.money_detail)
    LinearLayout money_detail;
    @Bind(R.id.mail_address_manage)
    LinearLayout mail_address_manage;
    @Bind(R.id.fapiao_manage)
    LinearLayout fapiao_manage;
    @Bind(R.id.yanshoudan_manage)
    LinearLayout yanshoudan_manage;
    @Bind(R.id.shouchang_manage)
    LinearLayout shouchang_manage;
    @Bind(R.id.finish_layout)
    RelativeLayout finish_layout;
    @Bind(R.id.setting_manage)
    RelativeLayout setting_manage;
    @Bind(R.id.master_jf_layout)
    RelativeLayout master_jf_layout;
    @Bind(R.id.idcar_status)
    TextView idcar_status;
    @Bind(R.id.vip_layout)
    ImageView vip_layout;
    @Bind(R.id.vipflage)
    ImageView vipflage;
    @Bind(R.id.vipflageCp)
    ImageView vipflageCp;
    /**
     * Usable amount formatted to two decimals by saveData and passed as the "money" extra to
     * RechargeActivity and TiXianActivity. It stays empty until an account response with a
     * non-empty amount arrives.
     */
    String usableMoney="";
    //续费状态
    private String status_code;
    //续费判断标志实体
    private CashDepositFlagM model;
    public static AccountFragment instantiation() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false) because the fragment manager adds the returned view
        // to container itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Fills every @Bind field and attaches the click listeners; any bound field read before
        // this line is null.
        ButterKnife.bind(this, view);
        // A clickable root consumes touches that land on empty parts of the page, so they do not
        // reach views lying beneath it.
        view.setClickable(true);
        // Paired with the unregister in onDestroyView so there is one registration per created
        // view. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The root is shown or hidden along with menu visibility. getView is null before
        // onCreateView, so an early call only records the flag and leaves the first load to
        // onViewCreated.
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);

        // Each time the page becomes visible with a view, account data and cash-deposit status are
        // requested again, so figures changed on other screens are refreshed. The pay-password and
        // rules requests are not repeated.
        if (getView() != null && menuVisible) {
            presenter.getAccount(getActivity());
            //续费接口请求
            getCashDepositStatus();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial load: account data, pay-password flag, cash-deposit status and rules address are
        // requested back to back. No step here uses another's result.
        presenter.getAccount(getActivity());
        checkPayPwd();
        //续费接口请求
        getCashDepositStatus();
        workerRwdPunishRules();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Only messages of type Const.isTixianMess trigger a reload; other types are ignored.
        // ThreadMode.MAIN delivers the event on the main thread.
        if (message.type == Const.isTixianMess) {
            presenter.getAccount(getActivity());
        }
    }
    //续费接口请求
    private void getCashDepositStatus(){
        // Posts an empty parameter map encoded together with the value stored under "tel". The
        // CashDepositFlagM that comes back is kept in model for setCashDepositStatus, and model
        // stays null until the first response is delivered.
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "cashDeposit/cashDepositFlag.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<CashDepositFlagM>(getActivity(), true, CashDepositFlagM.class) {

            @Override
            public void doWork(CashDepositFlagM data, String isOne) {
                // Overwritten by each delivered response, so model holds the latest answer even
                // when the server returns no data.
                model = data;
                if (model != null) {
                    if (model.getData() != null) {
                        if (!TextUtils.isEmpty(model.getData().getStatus_desc())) {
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

    private void checkPayPwd() {
        // Caches the server's pay-password answer in preferences under "paypwd" for other screens.
        // An empty answer leaves any earlier cached value in place.
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<CheckPwdM>(getActivity(), true, CheckPwdM.class) {

            @Override
            public void doWork(CheckPwdM model, String isOne) {
                if (!TextUtils.isEmpty(model.getData())) {
                    PreferencesUtils.putString(getActivity(), "paypwd", model.getData());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);
    }

    @Override
    protected AccountFragPresenter initPresenter() {
        return new AccountFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void saveData(AccountCenterM data) {
        // Reformatted only when present. For example, "12.5" becomes "12.50"; Locale.US keeps a
        // dot as the decimal separator whatever the device locale. A non-numeric amount makes
        // Double.valueOf throw NumberFormatException out of saveData before any view is updated.
        if(!TextUtils.isEmpty(data.getData().getUsable_amount())){
            usableMoney =  data.getData().getUsable_amount();
            usableMoney = String.format(Locale.US,"%.2f",Double.valueOf(data.getData().getUsable_amount()));
        }
        // The head image uses the default head both as placeholder and on load error, and Glide
        // caches both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getActivity())
                .load(data.getData().getIcon())
                .apply(options)
                .into(ploygonImage);
        my_name.setText(data.getData().getName());
        money_lock.setText(data.getData().getLock_amount());
        daiShoukuan.setText(data.getData().getWait_receipt_amount());
        // The balance shows the raw usable amount after a currency sign, not the formatted
        // usableMoney. So "12.5" displays as ￥12.5 while the money screens receive 12.50.
        balance_view.setText("￥"+data.getData().getUsable_amount());

        if (data.getData().getUserType() != null) {
            // userType must be numeric when present, or parseInt throws NumberFormatException.
            // Types 1 to 4 map to a label, with 2 and 4 sharing the same one. Any other number
            // leaves strType empty and hides the title view: "5" hides it, while "3" shows its
            // label.
            int type = Integer.parseInt(data.getData().getUserType());
            String strType = "";
            switch (type) {
                case 1:
                    strType = "师傅";
                    break;
                case 2:
                    strType = "管理用户";
                    break;
                case 3:
                    strType = "项目经理";
                    break;
                case 4:
                    strType = "管理用户";
                    break;
            }
            if(strType.equals("")){
                my_zhiwei_text.setVisibility(View.GONE);
            }else{
                my_zhiwei_text.setText(strType);

                my_zhiwei_text.setVisibility(View.VISIBLE);
            }

        }
        // The audit status text is always set, but the view is only ever made visible here, never
        // hidden. With an empty status it keeps whatever visibility the layout or an earlier
        // response gave it.
        idcar_status.setText(data.getData().getAuditStatus());
        if(data.getData().getAuditStatus()!=null&&!data.getData().getAuditStatus().equals("")){
            idcar_status.setVisibility(View.VISIBLE);
        }
        yajin_text.setText(data.getData().getDepositAmount());
        // status_code comes from the bzj part of the account response and is the value
        // setCashDepositStatus switches on; getBzj must be non-null here.
        status_code=data.getData().getBzj().getStatus_code();
        baozhengjin_text.setText(data.getData().getBzj().getStatus_desc());
        manage_info2.setText(data.getData().getCompanyName());
        // A missing itemSize is shown as 0 with the same suffix instead of the text null.
        if (data.getData().getItemSize() != null) {
            itemSize.setText(data.getData().getItemSize() + "人");
        } else {
            itemSize.setText(0 + "人");
        }

        // Icon and name are kept for the ploygonImage tap, which forwards them to
        // ManagerInfoActivity.
        workerHeadImg = data.getData().getIcon();
        workerName = data.getData().getName();

        // Badge rule: vipFlag "1" with memberType ",1," shows only vipflageCp, and ",2," shows
        // only vipflage. Any other memberType, including null, shows both. Any vipFlag other than
        // "1" hides both. The comparisons are exact, so ",1,2," counts as other and shows both.
        if(data.getData().getVipFlag()!=null&&data.getData().getVipFlag().equals("1")) {
            if(data.getData().getMemberType()!=null&&data.getData().getMemberType().equals(",1,")) {
                vipflageCp.setVisibility(View.VISIBLE);
                vipflage.setVisibility(View.GONE);
            }else  if(data.getData().getMemberType()!=null&&data.getData().getMemberType().equals(",2,")) {
                vipflage.setVisibility(View.VISIBLE);
                vipflageCp.setVisibility(View.GONE);
            }else {
                vipflageCp.setVisibility(View.VISIBLE);
                vipflage.setVisibility(View.VISIBLE);
            }
        }else{
            vipflage.setVisibility(View.GONE);
            vipflageCp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onCreateView: unbinding nulls every bound field and unregistering stops
        // onEventBus, so a recreated view starts with a fresh binding and registration.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ploygonImage, R.id.vip_layout,R.id.master_jf_layout,R.id.lock_layout,
            R.id.daishou_layout, R.id.money_detail, R.id.qiehuan_juese, R.id.tixian_button, R.id.chongzhi,
            R.id.manage_info, R.id.master_location,
            R.id.manage_info_layout, R.id.setting_manage,
            R.id.yajin_manage, R.id.baozhengjin_manage, R.id.zhanghu_safe_manage,
            R.id.mail_address_manage, R.id.fapiao_manage, R.id.yanshoudan_manage, R.id.finish_layout,
            R.id.myyouuhiujuan_layout,R.id.shouchang_master_layout,R.id.myinvite_layout,R.id.tuijian_layout})
    public void onClick(View view) {

        // Every id listed in @OnClick has a case below. Ids outside that list never reach this
        // method.
        switch (view.getId()) {
            case R.id.shouchang_master_layout:
                // The collection screen reuses WaipianMasterActivity, given a title extra and an
                // empty orderId.
                Intent intentSc = new Intent(getActivity(), WaipianMasterActivity.class);
                intentSc.putExtra("title","我的收藏");
                intentSc.putExtra("orderId","");
                startActivity(intentSc);
                break;
            case R.id.myyouuhiujuan_layout:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.myinvite_layout:
                startActivity(new Intent(getActivity(), MyInviteActivity.class));
                break;
            case R.id.ploygonImage:
                // workerHeadImg and workerName are null until saveData has run once, so a tap
                // before the first account response passes null extras.
                Intent intent = new Intent(getActivity(), ManagerInfoActivity.class);
                intent.putExtra("workerHeadImg", workerHeadImg);
                intent.putExtra("cy_year", "");
                intent.putExtra("workerTel", "");
                intent.putExtra("workerName", workerName);
                startActivity(intent);
                break;
            case R.id.tuijian_layout:
                Intent intentTj = new Intent(getActivity(), WebViewActivity2.class);
                intentTj.putExtra("url", "");
                startActivity(intentTj);
                break;
            case R.id.vip_layout:
                Intent intentvip = new Intent(getActivity(), VipActivity2.class);
                startActivity(intentvip);
                break;
            case R.id.master_jf_layout:

                // rulesUrl is filled by the workerRwdPunishRules response and is null before it
                // arrives, in which case PdfWebViewActivity receives a null pdfUrl.
                Intent intentJf = new Intent(getActivity(), PdfWebViewActivity.class);
                intentJf.putExtra("pdfTitle","师傅奖罚条例");
                intentJf.putExtra("pdfUrl", rulesUrl);
                startActivity(intentJf);

                break;
            case R.id.lock_layout:
                Intent gotolock = new Intent(getActivity(), MasterMoneyListActivity.class);
                gotolock.putExtra("title", "锁定资金");
                // Both MasterMoneyListActivity entries pass the amount as currently displayed: the
                // last value saveData wrote, or the layout's own text before that.
                gotolock.putExtra("titalMoney", money_lock.getText().toString());
                startActivity(gotolock);
                break;
            case R.id.daishou_layout:
                Intent goto2 = new Intent(getActivity(), MasterMoneyListActivity.class);
                goto2.putExtra("title", "待收款");
                goto2.putExtra("titalMoney", daiShoukuan.getText().toString());
                startActivity(goto2);
                break;
            case R.id.money_detail:
                startActivity(new Intent(getActivity(), JiaoYiListActivity.class));
                break;
            case R.id.qiehuan_juese:
                // The role switch is sent only after the dialog's confirm button, carrying the
                // stored workerId. Role data of type LoginDataM is applied in succseRole.
                DialogPopupUtil.getInstance(getActivity()).showRoleDialog("切换到师傅角色", new DialogPopupUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        presenter.roleSwitch(getActivity(), PreferencesUtils.getString(getActivity(), "workerId"));
                    }
                });
                break;
            case R.id.tixian_button:
                // The TiXianActivity path (2) and the RechargeActivity path (1) first go through a
                // server check in validatePartWhetherOrder, which opens the screen from its doWork
                // callback.
                validatePartWhetherOrder(2);
                break;
            case R.id.chongzhi:
                validatePartWhetherOrder(1);

                break;
            case R.id.manage_info:
                // The detail screen is opened with role "my", type "td" and the stored workerId,
                // leaving the other filters blank. manage_info_layout sends the same extras to
                // PersonManaActivity.
                Intent intent1 = new Intent(getActivity(), MasterDetailActivity.class);
                intent1.putExtra("role", "my");
                intent1.putExtra("workid", PreferencesUtils.getString(getActivity(), "workerId"));
                intent1.putExtra("orderId", "");
                intent1.putExtra("type", "td");
                intent1.putExtra("type2", "");
                intent1.putExtra("organCode", "");
                intent1.putExtra("quoteType", "");

                startActivity(intent1);
                break;
            case R.id.master_location:
                // master_location and baozhengjin_manage only show a notice toast and open
                // nothing.
                ToastUtil.show(getActivity(), "敬请期待");
                break;
            case R.id.manage_info_layout:
                Intent intent11 = new Intent(getActivity(), PersonManaActivity.class);
                intent11.putExtra("role", "my");
                intent11.putExtra("workid", PreferencesUtils.getString(getActivity(), "workerId"));
                intent11.putExtra("orderId", "");
                intent11.putExtra("type", "td");
                intent11.putExtra("type2", "");
                intent11.putExtra("organCode", "");
                intent11.putExtra("quoteType", "");
                startActivity(intent11);
                break;
            case R.id.yajin_manage:
                Intent in = new Intent(getActivity(), DepositListActivity.class);
                startActivity(in);

                break;
            case R.id.baozhengjin_manage:
                ToastUtil.show(getActivity(), "敬请期待");
                break;
            case R.id.zhanghu_safe_manage:
                startActivity(new Intent(getActivity(), AccountSafeActivity.class));
                break;
            case R.id.mail_address_manage:
                startActivity(new Intent(getActivity(), MailAddressActivity.class));
                break;
            case R.id.fapiao_manage:
                startActivity(new Intent(getActivity(), WebViewActivity3.class));
                break;
            case R.id.yanshoudan_manage:
                Intent intent3 = new Intent(getActivity(), WebViewVodieActivity.class);
                // The report is a fixed image address handed to the web viewer and does not depend
                // on any account data.
                String weihuoUrl = "http://resources.example/common/yg_receiving_report.jpg";
                Log.i("obj+++++", weihuoUrl);
                intent3.putExtra("url", weihuoUrl);
                startActivity(intent3);
                break;
            case R.id.setting_manage:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.finish_layout:
                startActivity(new Intent(getActivity(), FinishOrderActivity.class));
                break;

        }
    }
    @Override
    public void succseTuijian(TuijianM tuijianM) {
        // Opens WebViewActivity2 at the jump address from the response; getData must be non-null.
        Intent intent = new Intent(getActivity(), WebViewActivity2.class);
        intent.putExtra("url", tuijianM.getData().getJumpUrl());
        startActivity(intent);
    }

    //1充值，2体现，0判断续费认证状态
    private void validatePartWhetherOrder(int type){

        Request<String> mRequest;
        // type 0 uses the validateAllWhetherOrder endpoint and any other value uses
        // validatePartWhetherOrder. Both send the same empty map encoded with the stored tel.
        if(type==0){
            mRequest = NoHttp.createStringRequest(
                    RequesterUtil.httpUrl + "company/validateAllWhetherOrder.do", Const.POST);
        }else {
            mRequest = NoHttp.createStringRequest(
                    RequesterUtil.httpUrl + "company/validatePartWhetherOrder.do", Const.POST);
        }
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>(getActivity(), true, ResultM.class) {

            @Override
            public void doWork(ResultM data, String isOne) {
                // type is captured by the anonymous listener, which compiles because the parameter
                // is never reassigned. The branch depends only on type, not on the ResultM
                // contents. 0 goes to setCashDepositStatus, 1 and 2 open RechargeActivity and
                // TiXianActivity with usableMoney, and any other value does nothing.
                switch (type){
                    case 0:
                        //判断当前状态进入续费
                        setCashDepositStatus();
                        break;
                    case 1:
                        //进入充值
                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                        intent.putExtra("money", usableMoney);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), TiXianActivity.class);
                        intent2.putExtra("money", usableMoney);
                        startActivity(intent2);
                        break;
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);
    }
    private void setCashDepositStatus(){

        // Nothing happens until getCashDepositStatus has stored a model with a non-empty status
        // code, and model.getData() must be non-null for that check. The switch itself parses
        // status_code, which saveData fills from the account response.
        if(model!=null) {
            if(TextUtils.isEmpty(model.getData().getStatus_code())){
                return;
            }
            int status = Integer.parseInt(status_code);
            // Codes 1 to 5 each open one step of the deposit flow. 1 opens PayCashDepositActivity
            // and 2 opens SetOutSignActivity. 3 and 5 both open SignDetailsActivity with different
            // "deposit" labels, and 5 also passes sign_error_desc. 4 opens SignSuccessActivity
            // with the apply number. Any other code opens nothing.
            switch (status) {
                case 1:
                    Intent intent1 = new Intent(getActivity(), PayCashDepositActivity.class);
                    startActivity(intent1);
                    break;

                case 2:
                    Intent intent2 = new Intent(getActivity(), SetOutSignActivity.class);
                    startActivity(intent2);
                    break;

                case 3:
                    Intent intent3 = new Intent(getActivity(), SignDetailsActivity.class);
                    intent3.putExtra("contract_amount", model.getData().getContract_amount());
                    intent3.putExtra("service_tel", model.getData().getService_tel());
                    intent3.putExtra("deposit", "签约中");
                    startActivity(intent3);
                    break;

                case 4:
                    Intent intent4 = new Intent(getActivity(), SignSuccessActivity.class);
                    intent4.putExtra("contract_amount", model.getData().getContract_amount());
                    intent4.putExtra("apply_no", model.getData().getApply_no());
                    intent4.putExtra("service_tel", model.getData().getService_tel());
                    startActivity(intent4);
                    break;

                case 5:
                    Intent intent5 = new Intent(getActivity(), SignDetailsActivity.class);
                    intent5.putExtra("contract_amount", model.getData().getContract_amount());
                    intent5.putExtra("sign_error_desc", model.getData().getSign_error_desc());
                    intent5.putExtra("service_tel", model.getData().getService_tel());
                    intent5.putExtra("deposit", "签约失败");
                    startActivity(intent5);
                    break;
            }
        }
    }
    /**
     * Applies the result of a role switch. Preferences are written only when the answer names a
     * role; without one the switch is reported as failed and the session stays as it was.
     */
    @Override
    public void succseRole(LoginDataM data) {
        if (data.getData().getRoleType() == null) {
            ToastUtil.show(getActivity(),"角色切换失败");
            return;
        }
        PreferencesUtils.putString(getActivity(), "workerId", data.getData().getWorkerId());
        PreferencesUtils.putString(getActivity(), "tel", data.getData().getTel());
        PreferencesUtils.putString(getActivity(), "workerAddrInterval", data.getData().getWorkerAddrInterval());
        PreferencesUtils.putString(getActivity(), "roleType", data.getData().getRoleType());
        PreferencesUtils.putString(getActivity(), "invoiceRate", data.getData().getInvoiceRate());
        PreferencesUtils.putString(getActivity(), "organCode", data.getData().getOrganCode());
        // Role "9" goes to RoleChoiceActivity without finishing the host activity and without
        // storing max_withdraw_amount or setting push alias and tags.
        if (data.getData().getRoleType().equals("9")) {
            Intent intent = new Intent(getActivity(), RoleChoiceActivity.class);
            startActivity(intent);
        } else {
            //角色选择
            PreferencesUtils.putString(getActivity(), "max_withdraw_amount", data.getData().getMax_withdraw_amount());
            // The push alias is set only when non-empty, and tags only when the tag list is
            // non-null; an empty list still reaches setTags as an empty set.
            if (!TextUtils.isEmpty(data.getData().getPush_alias())) {
                JPushInterface.setAliasAndTags(getActivity(), data.getData().getPush_alias(),
                        null,
                        mAliasCallback);
            }
            if (data.getData().getPush_tags() != null) {
                JPushInterface.setTags(getActivity(), new HashSet(data.getData().getPush_tags()), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });
            }
            // Role "1" opens MasterIndexActivity and every other role opens MainActivity. In both
            // cases the host activity is finished, so back does not return to the old role's
            // screens.
            if (data.getData().getRoleType().equals("1")) {
                Intent intent = new Intent(getActivity(), MasterIndexActivity.class);
                startActivity(intent);
                getActivity().finish();

            } else {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }
    //推送设置回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    break;

                default:
                    String logs = "极光推送设置失败，Failed with errorCode = " + code;
            }
        }
    };

    /**
     * Set by saveData and read when ploygonImage is tapped.
     */
    private String workerHeadImg;
    private String workerName;
    /**
     * Set by workerRwdPunishRules and read by the master_jf_layout tap; null until that response
     * arrives.
     */
    private String rulesUrl;

    private void workerRwdPunishRules() {
        // Fetches the rules document address once, from onViewCreated, with an empty parameter
        // map. It is not refreshed when the page becomes visible again.
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "workerSpace/workerRwdPunishRules.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        com.whty.interfaces.entity.InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultModelObj>(getActivity(), true, ResultModelObj.class) {

            @Override
            public void doWork(ResultModelObj data, String isOne) {

                // getData must be non-null here. Whatever rules address it carries, null included,
                // replaces the stored one.
                rulesUrl = data.getData().getRulesUrl();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);
    }
}
