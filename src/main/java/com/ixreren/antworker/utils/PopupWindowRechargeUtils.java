/*
 * Shows a full-width bottom sheet that confirms a recharge. It displays the balance, the amount
 * and the amount to pay, lets the user pick one of two payment ways, and reports the pick together
 * with payMoney. The pick lives in the instance field payTag: the two option listeners change it,
 * showPayTag reads it to restyle both options, and the confirm listener reads it when tapped.
 * Because the instance is shared, each getInfoDialog call resets payTag to 1 so a previous pick
 * does not carry over.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * 底部充值确认弹窗：显示余额、充值金额与实付金额，选择支付宝或微信后支付。
 * doWork(int, String) gets tag 1 for Alipay or 2 for WeChat, and the amount to pay.
 */
public class PopupWindowRechargeUtils {

    private static PopupWindowRechargeUtils popupWindowRechargeUtils;
    private Dialog dialog;
    /**
     * Holds 1 or 2. It is shared by every dialog this single instance builds, and the last write
     * wins.
     */
    private int payTag = 1;

    public static PopupWindowRechargeUtils getInstance() {
        if (popupWindowRechargeUtils == null) {
            popupWindowRechargeUtils = new PopupWindowRechargeUtils();
        }
        return popupWindowRechargeUtils;
    }

    /**
     * account is the current balance and is not shown when empty. Alipay is picked when the
     * dialog opens.
     */
    public void getInfoDialog(Context context, String title, String account, String money, final String payMoney, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recharge, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_recharge_title);
        TextView tv_account = (TextView) view.findViewById(R.id.tv_recharge_account);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_recharge_money);
        TextView tv_pay = (TextView) view.findViewById(R.id.tv_recharge_pay);
        final TextView tv_ali = (TextView) view.findViewById(R.id.tv_recharge_ali);
        final TextView tv_wx = (TextView) view.findViewById(R.id.tv_recharge_wx);
        tv_title.setText(title);
        // A null or empty balance hides the line rather than showing an empty value.
        if (TextUtils.isEmpty(account)) {
            tv_account.setVisibility(View.GONE);
        } else {
            tv_account.setText("账户余额：" + account + "元");
        }
        // The title doubles as a prefix; for example, title "充值" with money "100" gives
        // "充值金额：100元".
        tv_money.setText(title + "金额：" + money + "元");
        // money and payMoney are shown side by side, but only payMoney is passed to the callback.
        tv_pay.setText("实付金额：" + payMoney + "元");
        // The reset must come before the first showPayTag call so that the opening styles match
        // the default pick.
        payTag = 1;
        showPayTag(tv_ali, tv_wx);
        tv_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTag = 1;
                showPayTag(tv_ali, tv_wx);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTag = 2;
                showPayTag(tv_ali, tv_wx);
            }
        });
        view.findViewById(R.id.tv_recharge_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doBack();
            }
        });
        view.findViewById(R.id.tv_recharge_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                // payTag is read at tap time. For example, tapping the WeChat option and then
                // confirm gives doWork(2, payMoney).
                callBack.doWork(payTag, payMoney);
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // The picked way is filled orange with white text, the other grey with dark text.
    private void showPayTag(TextView tv_ali, TextView tv_wx) {
        // Any payTag other than 1 styles the WeChat option as picked.
        TextView selected = payTag == 1 ? tv_ali : tv_wx;
        TextView other = payTag == 1 ? tv_wx : tv_ali;
        selected.setBackgroundColor(Color.parseColor("#FF7A00"));
        selected.setTextColor(Color.WHITE);
        other.setBackgroundColor(Color.parseColor("#F2F2F2"));
        other.setTextColor(Color.parseColor("#333333"));
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

        /**
         * This overload is the one confirm calls; the no-argument doWork is not used here.
         */
        void doWork(int tag, String msg);
    }
}
