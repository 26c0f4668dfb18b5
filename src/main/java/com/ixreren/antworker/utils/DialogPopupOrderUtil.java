/*
 * Builds and shows the order screens' dialogs: picking a cancel or reject reason, paying a deposit
 * or an amount through a paged bottom sheet, setting up insurance cover, and choosing an insurance
 * plan. One shared instance from getInstance holds the current Dialog, the result callback and the
 * selection state (pay method, insurance type, day count, unit price). Each show method resets the
 * parts it uses, and later calls such as setDialogDate and setUpdatePrice write into the views
 * that the latest insurance dialog bound. Multi-step dialogs place their page views in a ViewPager
 * through MyPagerAdapter, block swiping, and change pages only by setCurrentItem from button
 * handlers. Results return through OnDialogSureListener.onSureButton, whose varargs contents
 * depend on the dialog, and paying from balance first asks the server via checkPayPwd whether a
 * payment password exists before it opens and focuses the password page.
 */
package com.ixreren.antworker.utils;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaoxianListActivity;
import com.ixreren.antworker.activity.ConstructionTimeSelectActivity;
import com.ixreren.antworker.activity.GgBaoxianListActivity;
import com.ixreren.antworker.activity.PdfActivity;
import com.ixreren.antworker.activity.SetPayPassNewActivity;
import com.ixreren.antworker.adapter.BaoFanganListAdapter;
import com.ixreren.antworker.adapter.OrderTagAdapter;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.InsurancePayDetail;
import com.ixreren.antworker.model.InsuranceTypeM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.view.ViewPagerSlide;
import com.ixreren.antworker.waitOrder.PaymentDialogM;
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
 * Implements View.OnClickListener so that `this` can be attached to buttons. The onClick switch at
 * the bottom then acts on the view id, and it uses whichever dialog and callback were stored last.
 */
public class DialogPopupOrderUtil implements View.OnClickListener{

    /**
     * Static and replaced on every getInstance call. Dialog creation, layout inflation, toasts and
     * startActivity in every method use the context passed most recently, not the one that was
     * current when a dialog opened.
     */
    private static Context mContext;
    /**
     * The single shared instance. It is created on the first getInstance call and reused after
     * that, so all fields below are shared by every dialog the app opens through this class.
     */
    private static DialogPopupOrderUtil popupWindowUtil;
    /**
     * The dialog shown last. Every show method overwrites it, so dismiss handlers, onClick and
     * dialogDimiss always act on the most recently created dialog, even when an older one is still
     * on screen.
     */
    Dialog dialog;
    /**
     * pay_method and pay_price are assigned as fields only by the two insurance dialogs.
     * setDialogDate, setUpdatePrice and the showDialogPay* helpers read them. showPayPub and
     * showPayDialog declare locals with these names and leave the fields unchanged.
     */
    TextView pay_method;
    TextView pay_price;
    TextView iv_return;
    TextView pay_forgetWord;
    TextView pay_word_sure;
    TextView pay_word_return;
    /**
     * The checked tag of the cancel dialog shown last; "" means none chosen.
     */
    String cancleReson = "";
    /**
     * The chosen pay method, sent as the first value on confirm. showPayPub and showPayDialog
     * reset it to "支付宝", and the method-row taps overwrite it. The value "账户余额" routes confirm
     * through checkPayPwd instead of calling back at once.
     */
    private String payType ="支付宝";
    /**
     * Mirrors the notice checkbox on the first insurance page. Both insurance dialogs check the
     * box and set this to true before attaching the change listener, so an unchecked state from an
     * earlier dialog does not carry over.
     */
    boolean isCheck = true;
    private String baoxianType ="11";//11公众责任险 10其它类型
    private String gaokongType ="2";//2为高空，1为地空
    /**
     * Gates the first insurance page's next button for non-public types. It is reset to false on
     * each insurance dialog. It becomes true when the gaokong or dikong row is tapped, or when
     * setUpdatePrice runs to its end.
     */
    boolean isCheckBaoxianType = false;
    /**
     * Unit price as a decimal string, parsed with Double.parseDouble. It stays "0" until
     * setUpdatePrice stores a server value, and setDialogDate multiplies it by the day count for
     * type "11".
     */
    String unitPrice ="0";
    /**
     * Day count as a string and parsed with Integer.parseInt, so it must hold an integer once set.
     * The insurance dialogs reset it to "" to mean no date chosen. In the first insurance dialog's
     * price code, "" prices as one day.
     */
    String days ="1";
    /**
     * tv_intro, type_price and baoxian_detail_layout are assigned as fields only by
     * showMasterInsuranceDialog2, which setUpdatePrice depends on. tv_baoxian_day and
     * tv_baoxian_time are bound by both insurance dialogs and later filled by setDialogDate.
     */
    TextView tv_intro;
    TextView type_price;
    TextView tv_baoxian_day;
    TextView tv_baoxian_time;
    /**
     * The pager of the pay dialogs. showPayPub and showPayDialog assign it, and checkPayPwd moves
     * it to the password page. The insurance dialogs use a local pager of the same name and leave
     * this field pointing at the last pay dialog.
     */
    private ViewPagerSlide viewPager;
    LinearLayout baoxian_detail_layout;

    /**
     * Stores the given context in the static field before it returns the shared instance. Calling
     * this with the current Activity right before a show method is what makes the dialog attach to
     * that Activity.
     */
    public static DialogPopupOrderUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogPopupOrderUtil();
        }
        return popupWindowUtil;
    }

    /**
     * 弹窗的回调
     */
    public interface OnDialogSureListener {
        /**
         * The values differ by dialog. The cancel dialog sends one reason. The pay dialogs send
         * (pay type, amount, password), with "" as password for non-balance methods, or no values
         * at all for the forgot-password link. The insurance dialogs send (baoxianType, date text,
         * days, gaokongType). The plan list sends (code, name, price, money info).
         */
        void onSureButton(String... value);
    }


    /**
     * 设置窗口回调监听
     */
    public void setOnSureListener(OnDialogSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Shared by every dialog. Each show method replaces it first, so a button in an older dialog
     * that is still open reports to the newest caller's listener.
     */
    OnDialogSureListener onSureListener;

    /**
     * 弹窗的回调
     */
    public interface OnDialogClicklister {
        void onClickSure(String... value);
        void onClickCancle(String... value);
    }

    OnDialogClicklister onClicklistener;


    /**
     * 弹窗的回调
     */
    public interface OnDialogClicklister2 {
        void onClick(String... value);
        void onClick1(String... value);
        void onClick2(String... value);
    }

    OnDialogClicklister2 onDialogClicklister2;


    /**
     * 设置窗口回调监听
     */
    public void setOnDialogClicklister2(OnDialogClicklister2 onDialogClicklister2) {
        this.onDialogClicklister2 = onDialogClicklister2;
    }


    /**
     * 设置窗口回调监听
     */
    public void setOnClicklistener(OnDialogClicklister onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    /**
     * 选择取消/撤销理由的对话框
     */
    public void showCancleOrderDialog(final String title,final List<OrderTagM.DataBean> list_orderTag,OnDialogSureListener dialogClicklister) {
        // The list is read and changed in place. The checked flags the user sets stay on the
        // caller's objects, so showing the dialog again with the same list pre-selects the
        // previous choice through the loop below.
        setOnSureListener(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_cancle,null);
        TextView dialog_cancle_title = (TextView) contentView.findViewById(R.id.dialog_cancle_title);
        final EditText dialog_reson = (EditText) contentView.findViewById(R.id.dialog_reson);
        dialog_cancle_title.setText(title);
        TextView btn_sure = (TextView) contentView.findViewById(R.id.btn_sure);
        TextView btn_cancle = (TextView) contentView.findViewById(R.id.btn_cancle);
        // Exact title matches only. "撤销报价" changes both the hint and the sure button text, "验收不通过"
        // changes only the hint, and any other title keeps the layout's defaults. The same
        // three-way split picks the toast text in the sure handler.
        if(title.equals("撤销报价")){
            dialog_reson.setHint("请输入撤销报价理由");
            btn_sure.setText("立即撤销");
        }
        if(title.equals("验收不通过")){
            dialog_reson.setHint("请输入验收不通过理由");
        }

        // The reason box starts visible only if the last checked tag is 其它 or 其他. With no tag
        // checked, its visibility stays as the layout sets it and no reason is chosen.
        cancleReson = "";
        for (int i=0;i<list_orderTag.size();i++){

            OrderTagM.DataBean status = list_orderTag.get(i);
            if(status.isCheck()){
                cancleReson = status.getTagName();
                if(status.getTagName().equals("其它")||status.getTagName().equals("其他")){
                    dialog_reson.setVisibility(View.VISIBLE);
                }else{
                    dialog_reson.setVisibility(View.GONE);
                }
            }
        }

        GridView dialog_gridview = (GridView) contentView.findViewById(R.id.dialog_gridview);
        // The adapter gets the same list object, so the in-place flag changes in the click handler
        // show up after notifyDataSetChanged without building a new adapter.
        final OrderTagAdapter tagAdapter = new OrderTagAdapter(mContext,R.layout.item_order_tag, list_orderTag);
        dialog_gridview.setAdapter(tagAdapter);
        dialog_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection by rewriting every entry: the tapped index is flagged checked
                // and all others unchecked. Each entry is removed and put back at the same index,
                // so order and size stay the same. Example: with three tags and a tap on position
                // 1, entries 0 and 2 become unchecked, 1 becomes checked, and cancleReson becomes
                // tag 1's name.
                for (int j=0;j<list_orderTag.size();j++){
                    if(j==position){
                        OrderTagM.DataBean status = list_orderTag.get(position);
                        list_orderTag.remove(position);
                        status.setCheck(true);
                        list_orderTag.add(position, status);
                        cancleReson=status.getTagName();
                        if(status.getTagName().equals("其它")||status.getTagName().equals("其他")){
                            dialog_reson.setVisibility(View.VISIBLE);
                        }else{
                            dialog_reson.setVisibility(View.GONE);
                        }
                    }else{
                        OrderTagM.DataBean status = list_orderTag.get(j);
                        list_orderTag.remove(j);
                        status.setCheck(false);
                        list_orderTag.add(j, status);
                    }

                }
                // Runs once after the loop so the grid redraws all changed check states in one
                // pass.
                tagAdapter.notifyDataSetChanged();
            }
        });


        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When 其它 or 其他 was picked, the typed text replaces the tag name and a blank entry is
                // rejected with a title-specific toast. cancleReson is the checked tag, and
                // "" means no tag yet.
                if(cancleReson.equals("其它")||cancleReson.equals("其他")){
                    if(dialog_reson.getText().toString().trim().equals("")){
                        if(title.equals("撤销报价")){
                            ToastUtil.show(mContext,"请输入撤销报价理由");
                        }else if(title.equals("验收不通过")){
                            ToastUtil.show(mContext,"请输入验收不通过理由");
                        }else{
                            ToastUtil.show(mContext,"请输入取消订单理由");
                        }
                        return;
                    }

                    onSureListener.onSureButton(dialog_reson.getText().toString());
                }else {
                    if(cancleReson.equals("")){
                        if(title.equals("撤销报价")){
                            ToastUtil.show(mContext,"请选择撤销报价理由");
                        }else if(title.equals("验收不通过")){
                            ToastUtil.show(mContext,"请选择验收不通过理由");
                        }else{
                            ToastUtil.show(mContext,"请选择取消理由");
                        }
                        return;
                    }
                    onSureListener.onSureButton(cancleReson);
                }

                // Reached only after a callback. Each validation toast returns earlier, so an
                // invalid press keeps the dialog open with its current selection.
                dialog.dismiss();
            }
        });
        // Routed to this class's onClick, whose btn_cancle case only dismisses. Closing this way,
        // or by the outside tap enabled below, sends no callback.
        btn_cancle.setOnClickListener(this);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Four pages in this order: 0 order total and deposit summary, 1 confirm with the chosen
     * method, 2 method list, 3 password entry. Every setCurrentItem index below refers to this
     * order, which the views.add calls further down set.
     */
    public void showPayPub(final PaymentDialogM model, final String userbleAmount, OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        // Reset so that a method chosen in an earlier pay dialog is not sent from this one. The
        // method label in the new layout keeps the layout's own text until a method row is tapped.
        payType = "支付宝";
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        // Stored in the field, not a local, because checkPayPwd later moves this pager to the
        // password page by index.
        viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<View>();
        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_item1, null);
        ImageView iv_close0 = (ImageView) pay_dialog_item0.findViewById(R.id.iv_close);
        TextView view1 = (TextView) pay_dialog_item0.findViewById(R.id.pay_dialog_title);
        TextView tv_order_type_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type_name);
        TextView tv_order_type0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type);
        TextView tv_pay_amount_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_amount_name);
        TextView tv_pay_amount0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_amount);
        TextView sure_pay = (TextView) pay_dialog_item0.findViewById(R.id.sure_pay);
        tv_order_type_name0.setText("订单总额");
        tv_order_type0.setText(model.getData().getOrderAmount()+"元");
        tv_pay_amount_name0.setText("缴纳押金");
        tv_pay_amount0.setText(model.getData().getDepositAmount()+"元");
        sure_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves from the summary to the confirm page. No request or callback happens until
                // pay_next is pressed there.
                viewPager.setCurrentItem(1);
            }
        });


        /**
         * 下面布局
          */
        View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        TextView pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        TextView pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        // The field is overwritten, and the method-row handlers below show or hide this image.
        // Opening another dialog rebinds it to that dialog's view.
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);
        // The amount is set without the "元" suffix that page 0 adds. The same getDepositAmount
        // value is what the confirm callbacks send.
        pay_price.setText(model.getData().getDepositAmount());
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        dialog_order_type.setText("押金支付");
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Balance payment checks first that a payment password exists, and on success
                // checkPayPwd opens page 3. Other methods call back at once with "" as the
                // password and leave the dialog open.
                if(payType.equals("账户余额")){
                    checkPayPwd(3);
                }else{
                    onSureListener.onSureButton(payType, model.getData().getDepositAmount(), "");
                }

            }
        });

        /**
         * 支付方式布局
         */
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        RelativeLayout layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
        final ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        final ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        final ImageView iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        TextView iv_return = (TextView) pay_dialog_item2.findViewById(R.id.iv_return);
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);
        usable_amount.setText("账户余额:" + userbleAmount);

        /**
         * 支付密码布局
         */
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
        TextView pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        // Stored in the field because the handler message sent from checkPayPwd focuses pay_word.
        // The last pay dialog shown is the one whose field gets focus.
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
                viewPager.setCurrentItem(1);
            }
        });
        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever has been typed, of any length including empty, without checking
                // the six-digit form that the watcher uses.
                onSureListener.onSureButton(payType, model.getData().getDepositAmount(), pay_word.getText().toString());
            }
        });
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls back with an empty array, unlike the three-value confirm calls, and leaves
                // the dialog open.
                onSureListener.onSureButton();
            }
        });
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fills the first n of the six boxes for a length of n, and leaves them gray
                // otherwise. Example: typing "12" marks tv1 and tv2 and leaves tv3 to tv6 gray. A
                // length above six matches no branch, so the boxes keep their last state.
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
                    // Submits automatically on reaching six characters. It fires again each time
                    // the length returns to six after a deletion, and it does not dismiss the
                    // dialog.
                    onSureListener.onSureButton(payType, model.getData().getDepositAmount(), pay_word.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // This add order fixes the page indices: summary 0, confirm 1, methods 2, password 3.
        // Reordering these lines changes what every setCurrentItem call above opens.
        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        views.add(contentView);


        // Each method row marks its own icon, clears the other two, stores payType, updates the
        // confirm page's label and logo, and returns to confirm page 1.
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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

        // The balance choice hides the logo instead of swapping it, and pay_next then routes
        // through checkPayPwd.
        layout_pay_yuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                payType = "账户余额";
                pay_method.setText(payType);
                viewPager.setCurrentItem(1);
                pay_image.setVisibility(View.GONE);
            }
        });
        // The summary page's close icon dismisses the whole dialog without a callback.
        iv_close0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });


        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        // Returning true consumes touches that reach the pager itself, so its own swipe handling
        // does not run. Pages change only through setCurrentItem, while child buttons still
        // receive their taps.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchors the sheet at the bottom. Tapping outside it cancels without any callback, as the
        // next line allows.
        window.setGravity(Gravity.BOTTOM);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 支付弹窗
     * @param title 标题
     * @param price 支付金额
     */
    public void showPayDialog(final String title, final String orderType, final String price, final String userbleAmount, OnDialogSureListener dialogClicklister) {
        // Calls the full form with an empty description, so the extra text line stays hidden.
        showPayDialog(title, orderType, price, userbleAmount,"",   dialogClicklister);
    }

        /**
         * 支付弹窗
         * @param title 标题
         * @param price 支付金额
         */
    public void showPayDialog(final String title, final String orderType, final String price, final String userbleAmount,String descriteStr, OnDialogSureListener dialogClicklister) {
        // Three pages: 0 confirm, 1 method list, 2 password. There is no summary page, so the
        // indices are one lower than in showPayPub: balance uses checkPayPwd(2), and the method
        // rows and return buttons go back to page 0.
        setOnSureListener(dialogClicklister);
        payType = "支付宝";
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<View>();
        View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        TextView update_price = (TextView) pay_dialog_item1.findViewById(R.id.update_price);
        TextView pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        TextView pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);
        TextView gaosi_descrite_txt = (TextView) pay_dialog_item1.findViewById(R.id.gaosi_descrite_txt);
        // The description line appears only for a non-null, non-empty string. Otherwise it is
        // hidden and takes no space.
        if(descriteStr!=null&&!descriteStr.equals("")){
            gaosi_descrite_txt.setVisibility(View.VISIBLE);
            gaosi_descrite_txt.setText(descriteStr);

        }else{
            gaosi_descrite_txt.setVisibility(View.GONE);
        }
        // Because page 0 is the first page here, this close button dismisses the dialog rather
        // than stepping back as it does in showPayPub.
        close_btn.setBackgroundResource(R.mipmap.icon_close);
            update_price.setText(title);
        dialog_order_type.setText(orderType);
        pay_price.setText(price);
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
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
                if(payType.equals("账户余额")){
                    // Index 2 is this dialog's password page, and checkPayPwd moves the field
                    // pager to it.
                    checkPayPwd(2);
                }else{
                    onSureListener.onSureButton(payType, price, "");
                }

            }
        });


        /**
         * 支付方式布局
         */
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        RelativeLayout layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
        final ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        final ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        final ImageView iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        TextView iv_return = (TextView) pay_dialog_item2.findViewById(R.id.iv_return);
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);
        usable_amount.setText("账户余额:" + userbleAmount);

        /**
         * 支付密码布局
         */
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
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
                // Leaves the password page for confirm page 0. Any typed digits stay in pay_word
                // if the user comes back.
                viewPager.setCurrentItem(0);
            }
        });
        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureListener.onSureButton(payType, price, pay_word.getText().toString());
            }
        });
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureListener.onSureButton();
            }
        });
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
                    // The same automatic submit at six characters as in showPayPub, but it sends
                    // the price given to this method.
                    onSureListener.onSureButton(payType, price, pay_word.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        views.add(contentView);


        // These rows show or hide the tick icons rather than swapping their images, so only the
        // chosen row's icon is visible.
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zfb_select.setImageResource(R.mipmap.select_icon);
                iv_zfb_select.setVisibility(View.VISIBLE);
                iv_wx_select.setVisibility(View.GONE);
                iv_yuE_select.setVisibility(View.GONE);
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
                iv_wx_select.setImageResource(R.mipmap.select_icon);
                iv_zfb_select.setVisibility(View.GONE);
                iv_wx_select.setVisibility(View.VISIBLE);
                iv_yuE_select.setVisibility(View.GONE);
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
                // The label adds the available balance. Example: with userbleAmount "88.50" it
                // reads "账户余额￥：88.50".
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

        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }





    /**
     * Valid only after an insurance dialog has bound tv_baoxian_time, tv_baoxian_day and
     * pay_price. The day field shows day × 7. Example: day "2" shows "14天". For type "11" with
     * unitPrice "3.5" the price is 2 × 3.5 = "保费共计：7.0". Otherwise gaokongType "2" gives 2 × 12 =
     * 24, and any other value 2 × 6 = 12. A non-integer day throws NumberFormatException, which is
     * not caught here.
     */
    public void setDialogDate(String time,String day){
        tv_baoxian_time.setText(time);
        tv_baoxian_day.setText((Integer.parseInt(day) *7)+"天");
        days = day;
        if(baoxianType.equals("11")){
            pay_price.setText("保费共计："+Integer.parseInt(day)* Double.parseDouble(unitPrice));
        }else{
            if(gaokongType.equals("2")){//高空
                pay_price.setText("保费共计："+Integer.parseInt(days)* 12);
            }else{
                pay_price.setText("保费共计："+Integer.parseInt(days)*6);
            }

        }


    }

    /**
     * Shared logo view. Each pay or insurance dialog rebinds it to its confirm page, and the
     * method handlers show, hide or swap it.
     */
    ImageView pay_image;
    /**
     * Two pages: 0 coverage setup and 1 confirm, with no method choice or password. Confirm calls
     * back with baoxianType, the date text, days and gaokongType. The date and day count arrive
     * later through setDialogDate, after the host Activity gets the picker's result.
     */
    public void showMasterInsuranceDialog(final String type, final String strtitle, boolean isDetail, final String title, final String orderType, final String price1, String defaultInsuranceType, final String workerId,final String orderId,final String refType,final InsurancePayDetail payDetail,String shigongDay,String shigongFee,String quoteType,final Activity activity, OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        // Both resets matter. A new dialog must require a new type tap for non-public insurance,
        // and days "" makes the price code below use one day until a date is set.
        isCheckBaoxianType = false;
        days = "";
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout2, null);

        // A local pager. The pay-dialog field stays unchanged, and this dialog never calls
        // checkPayPwd.
        final ViewPagerSlide viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<View>();

        //第一个保障页
        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_baoxian, null);
        tv_baoxian_day = (TextView) pay_dialog_item0.findViewById(R.id.tv_baoxian_day);
        tv_baoxian_time = (TextView) pay_dialog_item0.findViewById(R.id.tv_baoxian_time);
        RelativeLayout baoxian_layout = (RelativeLayout) pay_dialog_item0.findViewById(R.id.baoxian_layout);
        CheckBox dialog_chexk = (CheckBox) pay_dialog_item0.findViewById(R.id.dialog_chexk);
        TextView next_tv = (TextView) pay_dialog_item0.findViewById(R.id.next_tv);
        ImageView iv_baoxian_close = (ImageView) pay_dialog_item0.findViewById(R.id.iv_baoxian_close);
        TextView pay_dialog_title = (TextView)pay_dialog_item0.findViewById(R.id.pay_dialog_title);
        TextView tv_intro = (TextView) pay_dialog_item0.findViewById(R.id.tv_intro);
        TextView shigong_days = (TextView) pay_dialog_item0.findViewById(R.id.shigong_days);
        RelativeLayout baozhang_descrite = (RelativeLayout) pay_dialog_item0.findViewById(R.id.baozhang_descrite);
        pay_dialog_title.setText(strtitle);


        TextView baozhang_xuzhi = (TextView) pay_dialog_item0.findViewById(R.id.baozhang_xuzhi);

        LinearLayout baoxian_detail_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.baoxian_detail_layout);

        final LinearLayout public_zeren_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.public_zeren_layout);
        final LinearLayout yiwai_zeren_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.yiwai_zeren_layout);

        final LinearLayout gaokong_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.gaokong_layout);
        final LinearLayout dikong_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.dikong_layout);
        final ImageView gaokong_image = (ImageView) pay_dialog_item0.findViewById(R.id.gaokong_image);
        final ImageView dikong_image = (ImageView) pay_dialog_item0.findViewById(R.id.dikong_image);

        //查看保险详情
        TextView look_baoxian_detail = (TextView) pay_dialog_item0.findViewById(R.id.look_baoxian_detail);


        /**
         * 下面布局
         */
        View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        TextView update_price = (TextView) pay_dialog_item1.findViewById(R.id.update_price);
        // Assigned to the fields, not locals, so that setDialogDate can later rewrite the price
        // shown on this confirm page.
        pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView money_icon = (TextView) pay_dialog_item1.findViewById(R.id.money_icon);
        // The insurance confirm page hides the currency icon and the method row and shows the
        // insurance message, since no pay method is chosen here.
        money_icon.setVisibility(View.GONE);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        RelativeLayout baoxian_message = (RelativeLayout) pay_dialog_item1.findViewById(R.id.baoxian_message);
        baoxian_message.setVisibility(View.VISIBLE);
        layout_pay_method.setVisibility(View.GONE);

        TextView descrite_txt = (TextView) pay_dialog_item1.findViewById(R.id.descrite_txt);
        // Picks the deduction text from quoteType: "3" and "5" have their own wording, and null or
        // any other value gets the default wording.
        if(quoteType!=null&&quoteType.equals("3")){
            descrite_txt.setText("保费会立即从可用余额中扣除");
        }else if(quoteType!=null&&quoteType.equals("5")){
            descrite_txt.setText("保费从订单中扣除");
        }else {
            descrite_txt.setText("订单验收后保费将直接从工程款中自动扣除");
        }
        pay_next.setText("确定");

        iv_baoxian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Detail mode shows the existing coverage and hides the date row. With a non-null
        // payDetail, a blank or null day or fee becomes "0". Example: shigongDay "5" and
        // shigongFee "30" give "目前已施工5天，保费30元".
        if(isDetail){
            baoxian_detail_layout.setVisibility(View.VISIBLE);
            baoxian_layout.setVisibility(View.GONE);
            if(payDetail!=null){
                tv_intro.setText(payDetail.getData().getIntro());
                if(shigongDay==null||shigongDay.equals("")){
                    shigongDay ="0";
                }
                if(shigongFee==null||shigongFee.equals("")){
                    shigongFee ="0";
                }
                shigong_days.setText("目前已施工"+shigongDay+"天，保费"+shigongFee+"元");
            }

        }else{
            baoxian_detail_layout.setVisibility(View.GONE);
            baoxian_layout.setVisibility(View.VISIBLE);
        }
        //保险类型
        if(type.equals("public")){//公共责任险
            baoxianType ="11";
            public_zeren_layout.setVisibility(View.VISIBLE);
            yiwai_zeren_layout.setVisibility(View.GONE);

        }else{
            baoxianType ="10";
            public_zeren_layout.setVisibility(View.GONE);
            yiwai_zeren_layout.setVisibility(View.VISIBLE);
            // A first price from shigongFee as passed. It is overwritten when defaultInsuranceType
            // is "1" or "2", and any other value keeps this text and leaves gaokongType as an
            // earlier dialog set it.
            pay_price.setText("保费共计：￥"+shigongFee);
            baoxian_layout.setVisibility(View.GONE);
            // Null is treated as "1". Because days was just reset to "", the price shows one day:
            // "保费共计：￥6" for "1", "保费共计：￥12" for "2".
            if(defaultInsuranceType==null){
                defaultInsuranceType = "1";
            }
            if(defaultInsuranceType.equals("1")){
                gaokong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                dikong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                gaokongType ="1";
                if(!days.equals("")){
                    pay_price.setText("保费共计：￥"+Integer.parseInt(days)*6);
                }else {
                    pay_price.setText("保费共计：￥"+1*6);
                }

            }
            if(defaultInsuranceType.equals("2")){
                gaokong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                dikong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                gaokongType ="2";
                if(!days.equals("")){
                    pay_price.setText("保费共计：￥"+Integer.parseInt(days)*12);
                }else{
                    pay_price.setText("保费共计：￥"+1*12);
                }
            }
        }


        // Opens the date picker for request code 101. The result goes to that Activity's
        // onActivityResult, not to this class.
        baoxian_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, ConstructionTimeSelectActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("kind_code","11");
                intent1.putExtra("title","选择保障生效日期");
                activity.startActivityForResult(intent1, 101);
            }
        });
        // Passes the worker, order and ref type so that BaoxianListActivity can list coverage. It
        // starts through the stored context, not for a result.
        look_baoxian_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaoxianListActivity.class);
                intent.putExtra("workerId",workerId);
                intent.putExtra("orderId",orderId);
                intent.putExtra("refType",refType);
                mContext.startActivity(intent);
            }
        });

        //保障说明
        baozhang_descrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null payDetail makes getData throw. The catch prints the trace, so no screen
                // opens and the dialog stays as it was.
                try {
                    Intent intent5 = new Intent(mContext, PdfActivity.class);
                    intent5.putExtra("title", "公众责任保障说明");
                    intent5.putExtra("pdfUrl", payDetail.getData().getDetails_url());
                    mContext.startActivity(intent5);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // Selects type "2", records that a type was tapped, and prices at 12 per day. Example:
        // days "3" shows "保费共计：￥36", and days "" shows "保费共计：￥12".
        gaokong_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gaokong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                dikong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                gaokongType = "2";
                isCheckBaoxianType = true;
                if(!days.equals("")){
                    pay_price.setText("保费共计：￥"+Integer.parseInt(days)* 12);
                }else{
                    pay_price.setText("保费共计：￥"+1* 12);
                }
            }
        });
        // Selects type "1" at 6 per day. Example: days "3" shows "保费共计：￥18".
        dikong_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gaokong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                dikong_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                gaokongType = "1";
                isCheckBaoxianType = true;
                if(!days.equals("")){
                    pay_price.setText("保费共计：￥"+Integer.parseInt(days)* 6);
                }else{
                    pay_price.setText("保费共计：￥"+1* 6);
                }
            }
        });

        dialog_chexk.setChecked(true);
        isCheck = true;
        dialog_chexk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheck = b;
            }
        });
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Public insurance needs both date texts filled and the notice checked, and toasts
                // in that order of checks. Other types need a gaokong or dikong tap in this
                // dialog, even when a default is preselected, and then the checked notice.
                if(type.equals("public")){
                    if(!tv_baoxian_day.getText().toString().equals("")&&isCheck&&!tv_baoxian_time.getText().toString().equals("")){
                        viewPager.setCurrentItem(1);
                    }else {
                        if(tv_baoxian_day.getText().toString().equals("")){
                            ToastUtil.show(mContext,"请选择保障日期");
                        }else if(tv_baoxian_time.getText().toString().equals("")){
                            ToastUtil.show(mContext,"请选择保障日期");
                        } else{
                            ToastUtil.show(mContext,"请勾选保障须知");
                        }

                    }

                }else{//意外责任险的判断

                    if(isCheckBaoxianType){
                        if(isCheck){
                            viewPager.setCurrentItem(1);
                        }else {
                            ToastUtil.show(mContext,"请勾选保障须知");
                        }
                    }else {
                        ToastUtil.show(mContext,"请选择保障类型");
                    }
                }

            }
        });
        //保障须知
        baozhang_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent5 = new Intent(mContext, PdfActivity.class);
                    intent5.putExtra("title", "保障须知");
                    intent5.putExtra("pdfUrl", payDetail.getData().getInsurance_notice_url());
                    mContext.startActivity(intent5);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        update_price.setText(title);
        dialog_order_type.setText(orderType);
        // On the confirm page, close steps back to the coverage page instead of dismissing.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        pay_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the shared fields as they stand now. days is "" if no date was set, and
                // for public insurance gaokongType may still hold a value from an earlier dialog.
                onSureListener.onSureButton(baoxianType,tv_baoxian_time.getText().toString(),days,gaokongType);

            }
        });


        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);

        // Adds the two pages, blocks swiping, and shows the sheet at the bottom.
        showButtomDialog(viewPager, views, view);
    }




    /**
     * Same two-page flow as showMasterInsuranceDialog, but the cover page picks a plan through
     * GgBaoxianListActivity. It binds tv_intro, type_price and baoxian_detail_layout as fields so
     * that setUpdatePrice can fill them with the chosen plan.
     */
    public void showMasterInsuranceDialog2(final String type, final String strtitle, boolean isDetail, final String title, final String orderType, final String price1, String defaultInsuranceType, final String workerId,final String orderId,final String occasion,final InsurancePayDetail payDetail,String shigongDay,String shigongFee,String quoteType,final Activity activity, OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        isCheckBaoxianType = false;
        days = "";
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout2, null);

        final ViewPagerSlide viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<View>();

        //第一个保障页
        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_ggzr, null);
        CheckBox dialog_chexk = (CheckBox) pay_dialog_item0.findViewById(R.id.dialog_chexk);
        TextView next_tv = (TextView) pay_dialog_item0.findViewById(R.id.next_tv);
        tv_intro = (TextView) pay_dialog_item0.findViewById(R.id.tv_intro);
        type_price = (TextView) pay_dialog_item0.findViewById(R.id.type_price);
        TextView baozhang_xuzhi = (TextView) pay_dialog_item0.findViewById(R.id.baozhang_xuzhi);
        ImageView view1 = (ImageView) pay_dialog_item0.findViewById(R.id.rigth_image);
        RelativeLayout baozhang_descrite = (RelativeLayout) pay_dialog_item0.findViewById(R.id.baozhang_descrite);
        RelativeLayout baoxian_layout = (RelativeLayout) pay_dialog_item0.findViewById(R.id.baoxian_layout);
        tv_baoxian_time = (TextView) pay_dialog_item0.findViewById(R.id.tv_baoxian_time);
        tv_baoxian_day = (TextView) pay_dialog_item0.findViewById(R.id.tv_baoxian_day);
        ImageView iv_baoxian_close = (ImageView) pay_dialog_item0.findViewById(R.id.iv_baoxian_close);
        TextView view2  = (TextView) pay_dialog_item0.findViewById(R.id.pay_dialog_title);
        baoxian_detail_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.baoxian_detail_layout);

        /**
         * 下面布局
         */
        View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure2, null);
        TextView update_price = (TextView) pay_dialog_item1.findViewById(R.id.update_price);
        pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        RelativeLayout baoxian_message = (RelativeLayout) pay_dialog_item1.findViewById(R.id.baoxian_message);
        baoxian_message.setVisibility(View.VISIBLE);
        layout_pay_method.setVisibility(View.GONE);

        TextView descrite_txt = (TextView) pay_dialog_item1.findViewById(R.id.descrite_txt);
        if(quoteType!=null&&quoteType.equals("3")){
            descrite_txt.setText("保费会立即从可用余额中扣除");
        }else if(quoteType!=null&&quoteType.equals("5")){
            descrite_txt.setText("保费从订单中扣除");
        }else {
            descrite_txt.setText("订单验收后保费将直接从工程款中自动扣除");
        }
        pay_next.setText("确定");


        iv_baoxian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //保险类型
        if(type.equals("public")){//公共责任险
            // Only "public" sets the type. Any other value keeps whatever baoxianType an earlier
            // dialog left in the shared field.
            baoxianType ="11";
        }

        baoxian_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, ConstructionTimeSelectActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("kind_code","11");
                intent1.putExtra("title","选择保障生效日期");
                activity.startActivityForResult(intent1, 101);
            }
        });
        // Opens the plan list for request code 106. The reply goes to that Activity's
        // onActivityResult, and it can reach this dialog through setUpdatePrice.
        baozhang_descrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent5 = new Intent(mContext, GgBaoxianListActivity.class);
                intent5.putExtra("orderId", orderId);
                intent5.putExtra("occasion", occasion);
                intent5.putExtra("price", "");
                intent5.putExtra("workerId", workerId);
                activity.startActivityForResult(intent5, 106);
            }
        });

        dialog_chexk.setChecked(true);
        isCheck = true;
        dialog_chexk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheck = b;
            }
        });
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page has no type rows, so isCheckBaoxianType becomes true only through
                // setUpdatePrice. After that, the date texts and the notice box are checked as in
                // the public branch above.
                if(isCheckBaoxianType){
                    if(!tv_baoxian_day.getText().toString().equals("")&&isCheck&&!tv_baoxian_time.getText().toString().equals("")){
                        viewPager.setCurrentItem(1);
                    }else {
                        if(tv_baoxian_day.getText().toString().equals("")){
                            ToastUtil.show(mContext,"请选择保障日期");
                        }else if(tv_baoxian_time.getText().toString().equals("")){
                            ToastUtil.show(mContext,"请选择保障日期");
                        } else{
                            ToastUtil.show(mContext,"请勾选保障须知");
                        }

                    }
                }else {
                    ToastUtil.show(mContext,"请选择保障类型");
                }


            }
        });

        //保障须知
        baozhang_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent5 = new Intent(mContext, PdfActivity.class);
                    intent5.putExtra("title", "保障须知");
                    intent5.putExtra("pdfUrl", payDetail.getData().getInsurance_notice_url());
                    mContext.startActivity(intent5);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        update_price.setText(title);
        dialog_order_type.setText(orderType);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });

        pay_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same four values as the other insurance dialog. With only a plan chosen and
                // no date, days is "".
                onSureListener.onSureButton(baoxianType,tv_baoxian_time.getText().toString(),days,gaokongType);

            }
        });


        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);

        showButtomDialog(viewPager, views, view);
    }






    /**
     * Single-choice list. Tapping a row sets that item's flag, clears the others on the caller's
     * list objects, dismisses, and then calls back with the code, name, price and money info of
     * the tapped item.
     */
    public void showBaoxianTypeDialog(final List<InsuranceTypeM.TypeListBean> list, OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ggbx, null);
        ListView mailaddress_listview = (ListView) view.findViewById(R.id.mailaddress_listview);
        TextView tv_bottom_shou = (TextView) view.findViewById(R.id.tv_bottom_shou);
        final BaoFanganListAdapter adapter = new BaoFanganListAdapter(mContext, R.layout.item_gg_baoxian, list);
        mailaddress_listview.setAdapter(adapter);
        mailaddress_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(position).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                dialog.dismiss();
                onSureListener.onSureButton(list.get(position).getGzzrxCode(), list.get(position).getGzzrxName(), list.get(position).getGzzrxPrice(), list.get(position).getInsurerMoneyInfo());
            }
        });

        // Dismisses without calling back, so the caller's list flags stay as they were.
        tv_bottom_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 绑定支付密码页的控件
     */
    private void showDialogPayPassword(View contentView) {
        // Binds the password page to the fields, unlike the show methods, which use locals for
        // these views except pay_word.
        pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        pay_word = (EditText) contentView.findViewById(R.id.pay_word);
        pay_word_sure = (TextView) contentView.findViewById(R.id.pay_word_sure);
        pay_word_return = (TextView) contentView.findViewById(R.id.pay_word_return);
    }

    /**
     * Method-row views kept as fields for the showDialogPay* helpers. They are assigned only by
     * showDialogPayMethod, and the pay dialogs above use locals with these names instead.
     */
    RelativeLayout layout_pay_zfb;
    RelativeLayout layout_pay_weiXin;
    RelativeLayout layout_pay_yuE;
    ImageView iv_zfb_select;
    ImageView iv_wx_select;
    ImageView iv_yuE_select;
    EditText pay_word;
    /**
     * Binds the method page's rows, tick icons and return button to the fields, and writes the
     * balance label. Example: "50" gives "账户余额:50". It must run before any showDialogPay* helper,
     * which use these fields.
     */
    private void showDialogPayMethod(View pay_dialog_item2, String userbleAmount) {

        layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
        iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        iv_return = (TextView) pay_dialog_item2.findViewById(R.id.iv_return);
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);
        usable_amount.setText("账户余额:" + userbleAmount);

    }

    /**
     * Marks the first method row as chosen and stores payType "支付宝". It also needs pay_method and
     * pay_image from an earlier dialog, and unlike the inline handlers it does not change the
     * pager page.
     */
    private void showDialogPayZhifubao() {//支付宝
        iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_select);
        iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        payType = "支付宝";
        pay_method.setText(payType);
        pay_image.setVisibility(View.VISIBLE);
        pay_image.setBackgroundResource(R.mipmap.zhifubao);
    }

    /**
     * The "微信" counterpart of showDialogPayZhifubao, with the same preconditions and no page
     * change.
     */
    private void showDialogPayWx() {
        iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_select);
        payType = "微信";
        pay_method.setText(payType);
        pay_image.setVisibility(View.VISIBLE);
        pay_image.setBackgroundResource(R.mipmap.weixin_d);
    }

    /**
     * The balance choice stores "账户余额" and hides the logo instead of swapping it.
     */
    private void showDialogPayYe() {
        iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_select);
        iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
        payType = "账户余额";
        pay_method.setText(payType);
        pay_image.setVisibility(View.GONE);
    }

    /**
     * Shared final step of the insurance dialogs. The dialog field must already hold the new
     * Dialog, because this sets its content and shows it.
     */
    private void showButtomDialog(ViewPager viewPager, List<View> views, View view) {
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        // Consumes touches on the pager itself so that pages change only from button handlers, as
        // in the pay dialogs.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });

        dialog.setContentView(view);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Cases by view id. btn_sure sends the current cancleReson and dismisses, close_sure sends
        // "1111" and dismisses, and the other ids only dismiss. Each acts on the shared dialog and
        // listener.
        switch (view.getId()){
            case R.id.btn_sure:
                onSureListener.onSureButton(cancleReson);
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
        }
    }


    /**
     * A fixed-page adapter over ready-made views. Each view can be in only one pager, and its
     * position is its index in the list.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        /**
         * Keeps the list reference. getCount reads its size on each call, so changing the list
         * after setAdapter changes the pages the pager sees.
         */
        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes the page's view when the pager drops it. A later instantiateItem at that
         * position adds the same view object back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Adds the page view to the pager and returns the view itself as the page key, which is
         * what lets isViewFromObject match by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returns no saved state, and restoreState is empty, so pager position is not kept across
         * a rebuild and pages restart at 0.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Dismisses and clears the stored dialog. A second call does nothing, and buttons in the
     * dismissed dialog that call dialog.dismiss would then meet a null field.
     */
    public void dialogDimiss() {
        if(dialog!=null){
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * POSTs to "worker/checkPayPwd.do" with an empty parameter map. On data "1" it moves the field
     * pager to the given index and then focuses the password field. Any other non-empty value
     * offers to open SetPayPassNewActivity instead.
     */
    private void checkPayPwd(final int index) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The body is the empty map encoded with the phone number stored under "tel" in
        // preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CheckPwdM>(mContext, true, CheckPwdM.class) {

            @Override
            public void doWork(CheckPwdM model, String isOne) {
                // An empty or null data value ends the call silently, and the user stays on the
                // confirm page.
                if (TextUtils.isEmpty(model.getData())) return;
                if ("1".equals(model.getData())) {
                    // The index must match the pay dialog that set the field: 3 for showPayPub and
                    // 2 for showPayDialog. The 100 ms delay lets the page switch start before
                    // focus is requested.
                    viewPager.setCurrentItem(index);
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    // Prompts that no password is set. Its confirm starts the password setup
                    // screen, its back action does nothing, and the pay dialog stays open on the
                    // confirm page.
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

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Equal to the 1 that checkPayPwd sends, which selects the focus case below.
     */
    private final int BOND = 1;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * built the instance, and messages run there.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case BOND:
                    InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state. It shows the keyboard when it is
                    // hidden but would hide it if it were already open.
                    manager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Focus goes to the pay_word field, meaning the password box of the pay dialog
                    // shown last.
                    pay_word.setFocusable(true);
                    pay_word.setFocusableInTouchMode(true);
                    pay_word.requestFocus();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Applies a chosen plan to the fields bound by showMasterInsuranceDialog2. It stores the unit
     * price, shows the detail block, and prices it if a date is set. Example: days "3" with unit
     * price "2.5" gives "保费共计：7.5". Any exception, such as a null field or a non-numeric value, is
     * printed and swallowed.
     */
    public void setUpdatePrice(InsurancePayDetail data) {
       try {
           unitPrice = data.getData().getUnit_price();
           baoxian_detail_layout.setVisibility(View.VISIBLE);
           tv_intro.setText(data.getData().getHigh_coverage());
           type_price.setText(data.getData().getUnit_price()+"元");
           if(!days.equals("")){
               pay_price.setText("保费共计："+Integer.parseInt(days)* Double.parseDouble(unitPrice));
           }else{
                // Without a date the price text keeps its earlier value, and the user is asked to
                // choose a date, though the plan counts as chosen.
                ToastUtil.show(mContext,"请选择保障日期");
           }
           // Set last, so any exception above leaves it unchanged and the next button keeps asking
           // for a type.
           isCheckBaoxianType = true;
       }catch (Exception e){
           e.printStackTrace();
       }

    }


}
