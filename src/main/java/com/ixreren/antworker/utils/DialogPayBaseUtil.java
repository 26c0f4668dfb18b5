/*
 * Builds bottom-anchored payment dialogs from one shared singleton. One kind is a standalone
 * amount-entry sheet. The other is a four-page flow held in a ViewPager whose swiping is blocked,
 * so pages change only from code. Button taps and a server-side password check move the user
 * between an amount page, a confirmation page, a method picker and a six-box password page.
 * Results reach the caller through OnDialogSureListener.onSureButton, whose vararg count and
 * positions tell what happened. Views, the chosen method, the amount and the sent flag live in
 * instance fields that every show call overwrites, so they describe only the most recently built
 * dialog.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.SetPayPassNewActivity;
import com.ixreren.antworker.model.CheckPwdM;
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
 * Acts both as the dialog builder and as a click handler for a set of button ids. getInstance must
 * run first, because it supplies the Context that every builder inflates views and shows toasts
 * with.
 */
public class DialogPayBaseUtil implements View.OnClickListener {
    /**
     * Single shared instance, created lazily by the first getInstance call and never replaced
     * afterwards.
     */
    private static DialogPayBaseUtil popupWindowUtil;
    Dialog dialog;
    /**
     * Static and replaced on every getInstance call, so each dialog built afterwards uses the
     * Context passed most recently.
     */
    private static Context mContext;
    TextView iv_return;
    /**
     * The method label doubles as a branch key: pay_next compares it with the exact balance label,
     * so editing these strings changes which payment path runs. It is reset to the Alipay label
     * each time the paged dialog opens.
     */
    private String payType = "支付宝";// 支付类型
    ImageView iv_zfb_select, iv_wx_select, iv_yuE_select;// 支付方式界面选中
    TextView pay_word_return;// 密码界面返回按钮
    RelativeLayout layout_pay_zfb, layout_pay_weiXin, layout_pay_yuE;// 支付方式
    OnDialogClicklister onClicklistener;
    TextView pay_price, pay_method, pay_word_sure, pay_forgetWord;// pay_method确认界面支付方式
    ImageView pay_image;// 确认界面支付方式icon
    EditText pay_word;
    OnDialogClicklister2 onDialogClicklister2;
    OnDialogSureListener onSureListener;
    ViewPagerSlide viewPager;
    String payMoney = "";// 钱
    /**
     * Prevents a second callback for the same password. It is set when the sixth character arrives
     * and cleared when the text changes again or a new paged dialog opens.
     */
    private boolean pwdSent = false;// 当前密码已提交

    /**
     * Updates the stored Context before returning the shared instance, so each screen should call
     * this with its own Context before showing a dialog.
     */
    public static DialogPayBaseUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogPayBaseUtil();
        }
        return popupWindowUtil;
    }

    public void setOnDialogClicklister2(OnDialogClicklister2 onDialogClicklister2) {
        this.onDialogClicklister2 = onDialogClicklister2;
    }

    public void setOnSureListener(OnDialogSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnClicklistener(OnDialogClicklister onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    /**
     * 点击托管 支付弹出框
     */
    public void showPayMaster(String content, String title, String title2, String hintString, final OnDialogSureListener dialogClicklister) {
        // The next button reads the shared listener field, not this parameter, so a later show
        // call also redirects this dialog's callback.
        setOnSureListener(dialogClicklister);

        // Each call creates a new Dialog and stores it in the shared field that dialogDimiss
        // closes.
        dialog = new Dialog(mContext, R.style.DialogBg);
        View pay_dialog_item0 = LayoutInflater.from(mContext).inflate(R.layout.pay_dialog_master, null);
        final TextView baoxianDay = (TextView) pay_dialog_item0.findViewById(R.id.tv_baoxian_day);
        final RelativeLayout layout = (RelativeLayout) pay_dialog_item0.findViewById(R.id.baoxian_layout);
        final TextView next_tv = (TextView) pay_dialog_item0.findViewById(R.id.next_tv);
        final ImageView iv_baoxian_close = (ImageView) pay_dialog_item0.findViewById(R.id.iv_baoxian_close);
        TextView pay_dialog_title = (TextView) pay_dialog_item0.findViewById(R.id.pay_dialog_title);
        TextView content_remark = (TextView) pay_dialog_item0.findViewById(R.id.content_remark);
        TextView tv_order_type_name = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type_name);
        final EditText tv_money_master = (EditText) pay_dialog_item0.findViewById(R.id.tv_money_master);

        pay_dialog_title.setText(title);
        tv_order_type_name.setText(title2);
        content_remark.setText(content);
        tv_money_master.setHint(hintString);
        iv_baoxian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDimiss();
            }
        });
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, yet the untrimmed text is what gets sent.
                // Here the amount travels as the first argument. The dialog stays open after the
                // callback, so the caller closes it with dialogDimiss.
                if (tv_money_master.getText().toString().trim().length() > 0) {
                    onSureListener.onSureButton(tv_money_master.getText().toString(), "", "");
                } else {
                    ToastUtil.show(mContext, "请输入托管资金");
                }
            }
        });
        dialog.setContentView(pay_dialog_item0);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Anchored to the bottom of the window; a tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 托管金额输入弹出框
     */
    public void showPayDialog(String quoteType, String content, OnDialogSureListener dialogClicklister) {
        // Single-page variant that reuses the same amount page the paged dialog shows at index 0.
        setOnSureListener(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = showPayMaster(inflater, quoteType, content);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Inflates the amount-entry page and wires its close and next buttons. It returns the view
     * without attaching it, so the caller decides whether it becomes a whole dialog or page 0 of
     * the pager.
     */
    private View showPayMaster(LayoutInflater inflater, String quoteType, String content) {
        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_master, null);
        final TextView baoxianDay = (TextView) pay_dialog_item0.findViewById(R.id.tv_baoxian_day);
        final RelativeLayout layout = (RelativeLayout) pay_dialog_item0.findViewById(R.id.baoxian_layout);
        final TextView next_tv = (TextView) pay_dialog_item0.findViewById(R.id.next_tv);
        final ImageView iv_baoxian_close = (ImageView) pay_dialog_item0.findViewById(R.id.iv_baoxian_close);
        TextView payDialogTitle = (TextView) pay_dialog_item0.findViewById(R.id.pay_dialog_title);
        TextView content_remark = (TextView) pay_dialog_item0.findViewById(R.id.content_remark);
        final EditText tv_money_master = (EditText) pay_dialog_item0.findViewById(R.id.tv_money_master);

        content_remark.setText(content);
        iv_baoxian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDimiss();
            }
        });
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_money_master.getText().toString().trim().length() > 0) {
                    // Here the amount is the second argument, with empty first and third, so a
                    // listener can tell this page apart from the public showPayMaster by position.
                    onSureListener.onSureButton("", tv_money_master.getText().toString(), "");
                } else {
                    ToastUtil.show(mContext, "请输入托管资金");
                }
            }
        });
        return pay_dialog_item0;
    }

    /***
     * 调用自己的支付
     * title 支付界面标题
     * orderType 名称
     * String price 价格
     * String userbleAmount 可用余额
     * String quoteType 报价类型
     */
    public void showPayDialog(String layout, String type, String strtitle, boolean isDetail, String title, String orderType, String price, String userbleAmount, String quoteType, String orderId, String refType, OnDialogSureListener dialogClicklister) {
        // Resets per-dialog state before building, because the singleton still holds the previous
        // dialog's method, amount and sent flag.
        setOnSureListener(dialogClicklister);
        payType = "支付宝";
        payMoney = price;
        pwdSent = false;
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout2, null);
        // Kept in a field because the page listeners and checkPayPwd all move between pages
        // through it.
        viewPager = view.findViewById(R.id.dialog_viewPager);

        // 设置ViewPager的数据
        List<View> views = new ArrayList<View>();
        View pay_dialog_item0 = null;
        // The amount page is built only for this layout name. The list still reserves index 0 for
        // it, which keeps the confirm, method and password pages at indices 1, 2 and 3; every
        // setCurrentItem call below relies on these indices.
        if (layout.equals("pay_dialog_master")) {// 调用自己的支付 托管界面
            pay_dialog_item0 = showPayMaster(inflater, quoteType, "");
        }
        //支付确认界面
        final View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        TextView update_price = (TextView) pay_dialog_item1.findViewById(R.id.update_price);
        pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);

        update_price.setText(title);
        dialog_order_type.setText(orderType);
        // Example: a price of "88.00" is shown as ￥88.00, while payMoney keeps the raw string for
        // the callback.
        pay_price.setText("￥" + payMoney);

        RelativeLayout layout_pay_method = pay_dialog_item1.findViewById(R.id.layout_pay_method);
        // The row that shows the chosen method is hidden, so the confirmation page displays only
        // the title, order type and price.
        layout_pay_method.setVisibility(View.GONE);

        close_btn.setOnClickListener(new View.OnClickListener() {// 叉叉 回到第一页
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        pay_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是不是设置了支付密码
                if (payType.equals("账户余额")) {
                    checkPayPwd();
                } else {// 调用支付宝或微信
                    onSureListener.onSureButton(payType, payMoney, "");
                }

            }
        });

        final View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        // Must run before the method-option and return listeners below, because it assigns the
        // fields they attach to. Without it those fields are null on first use, or still point at
        // the previous dialog's views.
        showDialogPayMethod(pay_dialog_item2, userbleAmount);

        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
        final TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
        final TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
        final TextView tv3 = (TextView) contentView.findViewById(R.id.tv_3);
        final TextView tv4 = (TextView) contentView.findViewById(R.id.tv_4);
        final TextView tv5 = (TextView) contentView.findViewById(R.id.tv_5);
        final TextView tv6 = (TextView) contentView.findViewById(R.id.tv_6);
        // Likewise assigns pay_word, pay_word_sure, pay_word_return and pay_forgetWord, which the
        // following lines configure.
        showDialogPayPassword(contentView);

        pay_word_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {// 输入框回调
                // After the automatic send at six characters, a tap does nothing until the text is
                // edited.
                if (pwdSent) {
                    return;
                }
                if (pay_word.getText().toString().length() > 0) {
                    // Any non-empty text is accepted here, even with fewer than six characters.
                    // The arguments are the method label, the amount and the password.
                    onSureListener.onSureButton(payType, payMoney, pay_word.getText().toString());
                } else {
                    ToastUtil.show(mContext, "密码不能为空");
                }
            }
        });
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {// 忘记密码回调
            @Override
            public void onClick(View view) {
                // The no-argument call is how the listener learns that forgot password was tapped.
                onSureListener.onSureButton();
            }
        });

        pay_word.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit re-arms sending, so a corrected password can be submitted again.
                pwdSent = false;
                // Each branch fills the first N of the six boxes with the password icon and grays
                // the rest. For example, a length of 3 fills tv1 to tv3 and leaves tv4 to tv6
                // gray. A length above six matches no branch and leaves the boxes unchanged.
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

                    // Reaching exactly six characters pays at once with the same three arguments
                    // as the confirm button. The confirm button then skips sending the same
                    // password again until the text changes.
                    pwdSent = true;
                    onSureListener.onSureButton(payType, payMoney, pay_word.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // The order here is the page index used throughout: 0 amount, 1 confirm, 2 method, 3
        // password.
        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        views.add(contentView);

        // 支付方式
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() { // 支付宝
            @Override
            public void onClick(View v) {
                // Each option updates the ticks, the label and the icon, then returns to the
                // confirmation page without paying.
                showDialogPayZhifubao();
                viewPager.setCurrentItem(1);
            }
        });
        layout_pay_weiXin.setOnClickListener(new View.OnClickListener() {// 微信
            @Override
            public void onClick(View v) {
                showDialogPayWx();
                viewPager.setCurrentItem(1);
            }
        });
        layout_pay_yuE.setOnClickListener(new View.OnClickListener() {// 账户余额
            @Override
            public void onClick(View v) {
                showDialogPayYe();
                viewPager.setCurrentItem(1);
            }
        });
        /**
         * 返回
         */
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        // Attaches the pages and shows the dialog; nothing built above is displayed until this
        // runs.
        showButtomDialog(viewPager, views, view);
    }

    /**
     * 初始化密码界面
     */
    private void showDialogPayPassword(View contentView) {
        pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        pay_word = (EditText) contentView.findViewById(R.id.pay_word);
        pay_word_sure = (TextView) contentView.findViewById(R.id.pay_word_sure);
        pay_word_return = (TextView) contentView.findViewById(R.id.pay_word_return);
    }

    /**
     * 初始化支付方式界面
     *
     * @param pay_dialog_item2 支付方式界面
     * @param userbleAmount    可使用余额
     */
    private void showDialogPayMethod(View pay_dialog_item2, String userbleAmount) {
        layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
        iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        iv_return = pay_dialog_item2.findViewById(R.id.iv_return);// 返回
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);
        usable_amount.setText("账户余额:" + userbleAmount);// 可使用余额
    }

    // 选择支付宝
    private void showDialogPayZhifubao() {
        iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_select);
        iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        payType = "支付宝";
        pay_method.setText(payType);
        pay_image.setVisibility(View.VISIBLE);
        pay_image.setBackgroundResource(R.mipmap.zhifubao);

    }

    // 选择微信
    private void showDialogPayWx() {
        iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_select);
        payType = "微信";
        pay_method.setText(payType);
        pay_image.setVisibility(View.VISIBLE);
        pay_image.setBackgroundResource(R.mipmap.weixin_d);
    }

    // 选择账户余额
    private void showDialogPayYe() {
        iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_select);
        iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        payType = "账户余额";
        pay_method.setText(payType);
        pay_image.setVisibility(View.GONE);

    }

    /**
     * The viewPager parameter is the same pager held in the field.
     */
    private void showButtomDialog(ViewPager viewPager, List<View> views, View view) {
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        // 屏蔽滑动翻页
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so swipes never change pages and navigation
                // happens only through setCurrentItem.
                return true;
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Serves a fixed list of prebuilt views, and each page object is the view itself.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes the page's view when the pager drops it. The view stays in the list and is added
         * again by instantiateItem.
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
         * Adds the view to the pager and returns it as the page key, which is why isViewFromObject
         * is a plain identity check.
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
         * Returns no saved state, so restoreState has nothing to read.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }

    /**
     * Dismisses the current dialog for any of these ids, and ignores any other id. close_sure
     * first sends a single-argument callback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                dialog.dismiss();
                break;
            case R.id.close_btn:
                dialog.dismiss();
                break;
            case R.id.btn_cancle:
                dialog.dismiss();
                break;
            case R.id.close_sure:
                onSureListener.onSureButton("1111");
                dialog.dismiss();
                break;
            case R.id.dialog_sure:
                dialog.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 关闭提示框的方法
     */
    public void dialogDimiss() {
        // The field is null until the first show call. After that, this closes only the dialog
        // built most recently, since every show call replaces the field.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Both listener interfaces take varargs, so one method can carry different numbers of
     * arguments.
     */
    public interface OnDialogClicklister {
        public void onClickCancle(String... params);

        public void onClickSure(String... params);
    }

    public interface OnDialogClicklister2 {
        public void onClick(String... params);

        public void onClick1(String... params);

        public void onClick2(String... params);

    }

    /**
     * Meaning comes from argument count and position. No arguments signals forgot password, one
     * comes from close_sure, and three carry an amount or a payment result with method, amount and
     * password.
     */
    public interface OnDialogSureListener {
        public void onSureButton(String... payParams);
    }

    /**
     * 验证是否设置了密码
     */
    private void checkPayPwd() {
        // Posts an empty parameter map, encoded together with the phone number stored under "tel",
        // to the pay-password check endpoint; the response is parsed into CheckPwdM.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CheckPwdM>(mContext, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                // A data value of "1" means a password exists and opens the password page at index
                // 3. Any other non-empty value shows a prompt whose confirm opens
                // SetPayPassNewActivity. Empty data does nothing and leaves the confirmation page
                // showing.
                if (!TextUtils.isEmpty(model.getData())) {
                    if ("1".equals(model.getData())) {
                        viewPager.setCurrentItem(3);
                    } else {
                        // 表示未设置 跳转到交易密碼页面
                        PopupWindowPhoneUtils.getInstance().getCommonDialog(mContext, 3, "未设置密码", new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {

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
                // Only delegates to the base listener's handling.
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

}
