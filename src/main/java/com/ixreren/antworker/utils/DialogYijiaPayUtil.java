/*
 * Builds and shows bottom-anchored payment dialogs whose steps are pages of a pager that moves
 * only through setCurrentItem calls made by button handlers. showPayPub opens on a deposit summary
 * page and showPayDialog opens on a confirmation page. Both let the user pick a payment method,
 * which is kept in payType. They then either report the choice through
 * OnDialogSureListener.onSureButton or, when payType is the balance literal, call checkPayPwd,
 * which asks the server whether a payment password exists before moving to the six-box password
 * page. One shared instance from getInstance holds the current dialog, pager, password field and
 * listener, so each show call replaces what the previous one stored. The password page reports
 * (payType, amount, password) when confirm is pressed or the sixth character is typed, and makes
 * an argument-less call for the forgot-password link.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.SetPayPassNewActivity;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.view.ViewPagerSlide;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * One instance is shared process-wide through getInstance. The show methods overwrite its view and
 * listener fields, so only the most recently shown dialog is reachable through them. It also
 * implements View.OnClickListener for the button ids handled in onClick.
 */
public class DialogYijiaPayUtil implements View.OnClickListener {
    /**
     * The shared instance, created on the first getInstance call and reused afterwards.
     */
    private static DialogYijiaPayUtil popupWindowUtil;
    /**
     * Static context used to inflate layouts, build dialogs, read preferences and start
     * activities. It is replaced on every getInstance call, so it always holds the context of the
     * latest caller.
     */
    private static Context mContext;

    /**
     * Stores the given context before returning the instance, so callers must go through
     * getInstance with their current context before calling a show method. A second caller with
     * another context changes mContext for the first caller as well.
     */
    public static DialogYijiaPayUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogYijiaPayUtil();
        }
        return popupWindowUtil;
    }

    OnDialogClicklister onClicklistener;
    /**
     * Receiver of payment results. Both show methods set it from their last argument, and it is
     * called by the page handlers, the password watchers and onClick.
     */
    OnDialogSureListener onSureListener;
    OnDialogClicklister2 onDialogClicklister2;

    /**
     * Passed as the only argument to onSureButton when btn_sure is clicked in onClick. It starts
     * empty.
     */
    String cancleReson = "";
    TextView tv_baoxian_day, tv_baoxian_time;
    private ViewPagerSlide viewPager;
    /**
     * Currently chosen payment method literal. The pay-next handlers compare it with "账户余额" to
     * decide between checking the password and reporting at once. It is reset at the start of each
     * show call, so a new dialog starts from the default rather than the last choice.
     */
    private String payType = "支付宝";
    TextView pay_price;
    ImageView pay_image;
    boolean isCheck = true;

    /**
     * Together with gaokongType, this selects the per-day rate in setDialogDate: "11" gives 24 per
     * day; otherwise gaokongType "2" gives 12 and anything else gives 6.
     */
    private String baoxianType = "11";
    private String gaokongType = "2";
    boolean isCheckBaoxianType = false;


    public interface OnDialogClicklister2 {
        void onClick(String... s);

        void onClick1(String... s);

        void onClick2(String... s);
    }

    public interface OnDialogClicklister {
        void onClickCancle(String... s);

        void onClickSure(String... s);
    }

    public interface OnDialogSureListener {
        void onSureButton(String... s);
    }

    public void setOnDialogClicklister2(OnDialogClicklister2 onDialogClicklister2) {
        this.onDialogClicklister2 = onDialogClicklister2;
    }

    public void setOnSureListener(OnDialogSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnClicklistener(OnDialogClicklister onClicklister) {
        this.onClicklistener = onClicklister;
    }

    /**
     * Dialog built by the latest show call. onClick and dialogDimiss dismiss whatever this field
     * currently holds.
     */
    Dialog dialog;

    /**
     * Message code for the delayed focus-and-keyboard step that checkPayPwd posts.
     */
    private final int BOND=1;

    // Shows the soft keyboard and focuses the password field
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler runs on the Looper of the thread that created this instance.
            // For BOND, toggleSoftInput flips the keyboard's visibility rather than forcing it
            // shown. The field is then made focusable and focused, so typed digits go into
            // pay_word, which is the password field of the latest show call.
            switch (msg.what){
                case BOND:
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    pay_word.setFocusable(true);
                    pay_word.setFocusableInTouchMode(true);
                    pay_word.requestFocus();
                    break;

            }
        }
    };


    //*****************************************************我的保证金缴纳界面****************************************************************


    public void showPayPub(ResultModelObject.DataBean model, String userbleAmount, OnDialogSureListener dialogClicklister) {
        // Builds a four-page flow: 0 is the deposit summary, 1 is payment confirmation, 2 is
        // method selection and 3 is password entry. model supplies title, amount and description,
        // and userbleAmount is only shown as text on the selection page. The listener receives
        // (payType, "", "") for non-balance methods and (payType, "", password) from the password
        // page; no amount is passed in this flow.
        setOnSureListener(dialogClicklister);
        payType = "支付宝";
        dialog = new Dialog(mContext, R.style.DialogBg);
        // The listeners capture this local rather than the field, so closing dismisses this very
        // dialog even if a later show call has replaced the dialog field.
        final Dialog shown = dialog;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<>();


        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_item1, null);
        ImageView iv_close0 = (ImageView) pay_dialog_item0.findViewById(R.id.iv_close);
        TextView view1 = (TextView) pay_dialog_item0.findViewById(R.id.pay_dialog_title);
        TextView tv_order_type_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type_name);
        TextView tv_order_type0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type);
        TextView tv_pay_amount_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_amount_name);
        TextView tv_pay_amount0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_amount);
        TextView sure_pay = (TextView) pay_dialog_item0.findViewById(R.id.sure_pay);
        TextView yajin_desc = (TextView) pay_dialog_item0.findViewById(R.id.yajin_desc);

        tv_order_type_name0.setText("缴纳押金类型");
        tv_order_type0.setText(model.getWindowTile());
        tv_pay_amount_name0.setText("缴纳押金");
        // Shows the amount with a currency prefix; for example, amount "200" becomes "￥ 200".
        tv_pay_amount0.setText("￥ " + model.getAmount());
        yajin_desc.setText(model.getDesc());
        sure_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves from the summary page to the confirmation page at index 1.
                viewPager.setCurrentItem(1);

            }
        });




        //********************************************************第二个界面*****************************************************************************************

        final View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        // Second page: confirmation, showing the method and amount. Its pay_price is a local view,
        // separate from the field with the same name.
        TextView pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        TextView pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        // Stored in the field because the method-selection handlers below swap its image.
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);
        pay_price.setText(model.getAmount());
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        dialog_order_type.setText("缴纳押金支付");
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this flow the close button on the confirmation page goes back to the summary
                // page instead of dismissing the dialog.
                viewPager.setCurrentItem(0);

            }
        });

        layout_pay_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });

        pay_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The balance option needs a password, so checkPayPwd(3) first asks the server and
                // opens page 3 only if a password is set. Any other method is reported straight
                // away with an empty amount and password.
                if (payType.equals("账户余额")) {
                    checkPayPwd(3);
                } else {
                    onSureListener.onSureButton(payType, "", "");
                }
            }
        });








        //***************************************************************第三个界面********************************************************
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);

        // Third page: method selection. Each row sets payType, updates the confirmation page's
        // text and image, and returns to that page.
        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        RelativeLayout layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);

        final ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        final ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        final ImageView iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        TextView iv_return = (TextView) pay_dialog_item2.findViewById(R.id.iv_return);
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);
        usable_amount.setText("账户余额:" + userbleAmount);

        // The balance row is hidden in this flow, so only the other two rows are visible on this
        // page.
        layout_pay_yuE.setVisibility(View.GONE);

//********************************************************第四个界面*************************************************************************************************
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
        // Fourth page: six-box password entry backed by one EditText, pay_word, which the BOND
        // handler focuses.
        TextView pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        pay_word = (EditText) contentView.findViewById(R.id.pay_word);
        TextView pay_word_sure = (TextView) contentView.findViewById(R.id.pay_word_sure);
        TextView pay_word_return = (TextView) contentView.findViewById(R.id.pay_word_return);
        final TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
        final TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
        final TextView tv3 = (TextView) contentView.findViewById(R.id.tv_3);
        final TextView tv4 = (TextView) contentView.findViewById(R.id.tv_4);
        final TextView tv5 = (TextView) contentView.findViewById(R.id.tv_5);
        final TextView tv6 = (TextView) contentView.findViewById(R.id.tv_6);
        pay_word_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the confirmation page, which is index 1 in this four-page flow.
                viewPager.setCurrentItem(1);
            }
        });

        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the password typed so far, whatever its length.
                onSureListener.onSureButton(payType, "", pay_word.getText().toString());
            }

        });
        //忘记了密码
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls onSureButton with no arguments. The receiver can tell this case apart
                // because the varargs array is empty.
                onSureListener.onSureButton();
            }
        });
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fills the first n boxes for a length n from 0 to 6 and leaves the rest grey. For
                // example, typing a third digit gives tv1 to tv3 the password icon and tv4 to tv6
                // the grey background. Lengths over 6 match no branch, so the boxes keep their
                // last state.
                if (pay_word.getText().toString().length() == 0) {
                    tv1.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);

                } else if (pay_word.getText().toString().length() == 1) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 2) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 3) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 4) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 5) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 6) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.mipmap.password_input_icon);

                    // Reaching six characters submits at once, without the confirm button;
                    // pressing confirm afterwards calls onSureButton again.
                    onSureListener.onSureButton(payType, "", pay_word.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 将要分页显示的View装入数组中
        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        views.add(contentView);
        //支付方式选择
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting this row ticks only its own icon, sets the other two to the unselected
                // icon, and shows this method's image next to the method text.
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                payType = "支付宝";
                pay_method.setText(payType);
                viewPager.setCurrentItem(1);
                pay_image.setVisibility(View.VISIBLE);
                pay_image.setBackgroundResource(R.mipmap.zhifubao);
            }
        });
        layout_pay_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                payType = "微信";
                pay_method.setText(payType);
                viewPager.setCurrentItem(1);
                pay_image.setVisibility(View.VISIBLE);
                pay_image.setBackgroundResource(R.mipmap.weixin_d);
            }
        });
        layout_pay_yuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                // The balance choice hides the method image instead of swapping it.
                payType = "账户余额";
                pay_method.setText(payType);
                viewPager.setCurrentItem(1);
                pay_image.setVisibility(View.GONE);

            }
        });
        iv_close0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog captured as shown, from the summary page.
                shown.dismiss();
            }
        });
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // The adapter hands the pre-built views to the pager by position, so the indexes passed to
        // setCurrentItem above follow the order in which views were added: summary, confirmation,
        // selection, password.
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        // Pages are switched only in code, never by swiping
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The pager's container layout becomes the dialog content. All pages were inflated and
        // wired beforehand, so their listeners exist before the dialog is shown.
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Anchors the dialog window to the bottom of the screen; tapping outside it cancels it.
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }





//******************************************确认支付界面*********************************************************

    public void showPayDialog(String title, final String orderType, String price, String userbleAmount, OnDialogSureListener dialogClicklister) {
        // Builds a three-page flow: 0 is confirmation, 1 is method selection and 2 is password
        // entry. title, orderType and price fill the confirmation page. userbleAmount is shown on
        // the selection page and appended to the method text when the balance is chosen. The
        // listener receives (payType, price, "") or (payType, price, password).
        setOnSureListener(dialogClicklister);
        payType = "支付宝";
        dialog = new Dialog(mContext, R.style.DialogBg);
        // Captured so the close button dismisses this dialog even after the field is reassigned.
        final Dialog shown = dialog;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<>();

        //*******************************************************第一个界面*************************************
        final View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        TextView update_price = (TextView) pay_dialog_item1.findViewById(R.id.update_price);
        TextView pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        TextView pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);
        // Here the close button shows a close icon and dismisses the dialog, because this flow has
        // no earlier page to return to.
        close_btn.setBackgroundResource(R.mipmap.icon_close);
        update_price.setText(title);
        dialog_order_type.setText(orderType);
        pay_price.setText(price);
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
            }
        });


        layout_pay_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });

        pay_next.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Same split as in showPayPub, but the password page is index 2 here and
                // non-balance methods are reported with the price.
                if (payType.equals("账户余额")) {
                    checkPayPwd(2);
                } else {
                    onSureListener.onSureButton(payType, price, "");
                }
            }
        });
        //************************************************第二个界面******************************************************************************************************
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        // Second page: method selection. Every row returns to the confirmation page at index 0.
        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        RelativeLayout layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);

        final ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        final ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        final ImageView iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        TextView iv_return = (TextView) pay_dialog_item2.findViewById(R.id.iv_return);
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);
        usable_amount.setText("账户余额:" + userbleAmount);

//********************************************************第三个界面*************************************************************************************************
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
        // Third page: password entry, built like the one in showPayPub except that its return
        // button goes to index 0 and its results include price.
        TextView pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        pay_word = (EditText) contentView.findViewById(R.id.pay_word);
        TextView pay_word_sure = (TextView) contentView.findViewById(R.id.pay_word_sure);
        TextView pay_word_return = (TextView) contentView.findViewById(R.id.pay_word_return);
        final TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
        final TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
        final TextView tv3 = (TextView) contentView.findViewById(R.id.tv_3);
        final TextView tv4 = (TextView) contentView.findViewById(R.id.tv_4);
        final TextView tv5 = (TextView) contentView.findViewById(R.id.tv_5);
        final TextView tv6 = (TextView) contentView.findViewById(R.id.tv_6);
        pay_word_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });

        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureListener.onSureButton(payType, price, pay_word.getText().toString());
            }

        });
        //忘记了密码
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureListener.onSureButton();
            }
        });
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same box-filling rule as in showPayPub: length n marks boxes 1 to n.
                if (pay_word.getText().toString().length() == 0) {
                    tv1.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);

                } else if (pay_word.getText().toString().length() == 1) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 2) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 3) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 4) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 5) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                } else if (pay_word.getText().toString().length() == 6) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.mipmap.password_input_icon);

                    // The sixth character submits (payType, price, password) at once.
                    onSureListener.onSureButton(payType, price, pay_word.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 将要分页显示的View装入数组中
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        views.add(contentView);
        //支付方式选择
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike showPayPub, the unselected ticks are hidden with GONE, and only the
                // chosen one is made visible with select_icon.
                iv_yuE_select.setVisibility(View.GONE);
                iv_zfb_select.setVisibility(View.VISIBLE);
                iv_zfb_select.setImageResource(R.mipmap.select_icon);
                iv_wx_select.setVisibility(View.GONE);
                payType = "支付宝";
                pay_method.setText(payType);
                viewPager.setCurrentItem(0);
                pay_image.setVisibility(View.VISIBLE);
                pay_image.setBackgroundResource(R.mipmap.zhifubao);
            }
        });
        layout_pay_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_yuE_select.setVisibility(View.GONE);
                iv_zfb_select.setVisibility(View.GONE);
                iv_wx_select.setVisibility(View.VISIBLE);
                iv_wx_select.setImageResource(R.mipmap.select_icon);
                payType = "微信";
                pay_method.setText(payType);
                viewPager.setCurrentItem(0);
                pay_image.setVisibility(View.VISIBLE);
                pay_image.setBackgroundResource(R.mipmap.weixin_d);
            }
        });
        layout_pay_yuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zfb_select.setVisibility(View.GONE);
                iv_wx_select.setVisibility(View.GONE);
                iv_yuE_select.setVisibility(View.VISIBLE);
                iv_yuE_select.setImageResource(R.mipmap.select_icon);
                payType = "账户余额";
                // Shows the balance next to the method; for example, userbleAmount "50.00" gives
                // "账户余额￥：50.00".
                pay_method.setText(payType + "￥：" + userbleAmount);
                viewPager.setCurrentItem(0);
                pay_image.setVisibility(View.GONE);

            }
        });
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        // The order of the views list defines the indexes: confirmation 0, selection 1, password
        // 2.
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);

        viewPager.setAdapter(mAdapter);
        // Pages are switched only in code, never by swiping
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * ViewPager适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Fixed list of page views. The adapter never adds or removes entries, so getCount stays
         * at the size the list had when the dialog was built.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Uses the View-based PagerAdapter callbacks. Removes the page's view from the pager
         * container when the pager drops that page.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Adds the pre-built view for the position to the container and returns the view itself as
         * the page key, which is why isViewFromObject compares by identity. The same view objects
         * are reused each time a page is re-created.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returning null means no adapter state is saved, so restoreState has nothing to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; branches that call onSureButton do so before dismissing. btn_sure
        // passes cancleReson and close_sure passes the literal "1111", while the other ids only
        // dismiss. The dialog field is dereferenced without a check, so a show method must have
        // run first.
        switch (v.getId()) {
            case R.id.btn_sure://确定
                onSureListener.onSureButton(cancleReson);
                dialog.dismiss();
                break;
            case R.id.close_btn://取消
                dialog.dismiss();

                break;
            case R.id.btn_cancle://取消
                dialog.dismiss();
                break;
            case R.id.close_sure:
                onSureListener.onSureButton("1111");
                dialog.dismiss();
                break;
            case R.id.dialog_sure://确定
                dialog.dismiss();
                break;

        }
    }

    /**
     * Dismisses the latest dialog if one has been created, and does nothing before any show call.
     */
    public void dialogDimiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * day must parse as an integer or parseInt throws. The day label shows day times 7, and the
     * price uses a per-unit rate chosen by baoxianType and gaokongType. For example, day "2" with
     * baoxianType "11" gives the label "14天" and the price 2 × 24 = 48.
     */
    public void setDialogDate(String time, String day) {
        tv_baoxian_time.setText(time);
        tv_baoxian_day.setText(Integer.parseInt(day) * 7 + "天");
        // The else branches parse days, which was just set to day, so both paths price the same
        // value.
        days = day;
        if (baoxianType.equals("11")) {
            pay_price.setText("保费共计：" + (Integer.parseInt(day) * 24) + "");
        } else {
            if (gaokongType.equals("2")) {
                pay_price.setText("保费共计：" + Integer.parseInt(days) * 12 + "");
            } else {
                pay_price.setText("保费共计：" + Integer.parseInt(days) * 6 + "");
            }
        }

    }

    String days = "";
    /**
     * Password field of the latest show call. The text watchers, the confirm handlers and the BOND
     * handler all read it.
     */
    EditText pay_word;


    /**
     * index is the pager position of the password page in the current flow: 3 in showPayPub and 2
     * in showPayDialog. Posts an empty parameter map, encoded with the "tel" preference, to
     * worker/checkPayPwd.do, and acts on the parsed CheckPwdM in doWork.
     */
    private void checkPayPwd(final int index) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();

        // The body is built by encodeParameterNoEncrip from the empty map and the stored phone
        // number, so no password or amount is sent in this check.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CheckPwdM>(mContext, true, CheckPwdM.class) {


            @Override
            public void doWork(CheckPwdM model,String isOne) {
                // An empty data value does nothing, which leaves the user on the confirmation
                // page. "1" opens the password page; any other value shows a dialog whose confirm
                // action starts SetPayPassNewActivity.
                if (!TextUtils.isEmpty(model.getData())) {
                    if ("1".equals(model.getData())) {
                        // Password is set: go to the password page and show the keyboard
                        viewPager.setCurrentItem(index);
                        // The BOND message is handled at least 100 ms later on the handler's
                        // thread, after setCurrentItem has returned.
                        handler.sendEmptyMessageDelayed(BOND, 100);
                    } else {
                        PopupWindowPhoneUtils.getInstance().getCommonDialog(mContext, 3, "未设置密码", new PopupWindowPhoneUtils.PopupYearWindowCallBack() {


                            @Override
                            public void doWork() {
                                // Uses the static mContext, so the activity is started from the
                                // context of the latest getInstance caller.
                                mContext.startActivity(new Intent(mContext, SetPayPassNewActivity.class));
                            }

                            @Override
                            public void doBack() {

                            }

                        });
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                // Only delegates to the base listener's onFinally.
                super.onFinally(obj, isGson);
            }


        }, true, true);
    }

}
