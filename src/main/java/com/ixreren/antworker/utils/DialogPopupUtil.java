/*
 * Builds and shows the app's modal dialogs from one shared instance: a bottom three-choice sheet,
 * two single-field input dialogs, a text confirmation and a multi-step guide. Each show method
 * stores its listener on the instance, builds a new Dialog with the context last passed to
 * getInstance, and writes it to the static dialog field. dismissDialog and the shared onClick
 * handler act on that field, so they reach the dialog built most recently. Results go back through
 * the listener's varargs callback, mostly after the dialog closes. The payment branch of onClick
 * hands off to DialogPayPopupUtil to collect a password before reporting.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.flyco.dialog.utils.CornerUtils;

public class DialogPopupUtil implements View.OnClickListener {

    /**
     * Created on the first getInstance call and reused after that, so every caller shares its
     * listeners and fields.
     */
    private static DialogPopupUtil popupWindowUtil;
    /**
     * Replaced on each getInstance call, so every dialog is built with the context passed most
     * recently; getInstance must run before any show method.
     */
    private static Context mContext;
    /**
     * Holds the dialog built last by any show method; each show call overwrites it, and
     * dismissDialog, onClick and the inline cancel and confirm handlers read it.
     */
    static Dialog dialog;
    /**
     * Compared with "zfb" and "wx" in the pay_next case; any other value, including this initial
     * empty string, takes the balance-payment branch.
     */
    private String payType = "";
    /**
     * Passed as the second value of every pay_next callback.
     */
    private String amount = "";

    /**
     * Returns the shared instance and rebinds mContext to the given context.
     */
    public static DialogPopupUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogPopupUtil();
        }
        return popupWindowUtil;
    }

    public void setOnDialogClicklister2(OnDialogClicklister2 listener) {
        onDialogClicklister2 = listener;
    }

    /**
     * Receives the row taps of the bottom sheet; showDialog sets it before any row can be tapped.
     */
    OnDialogClicklister2 onDialogClicklister2;

    public void setOnSureListener(OnDialogSureListener listener) {
        onSureListener = listener;
    }

    /**
     * Receives results from the input, role and payment flows; each show method replaces it, so
     * only the latest dialog's listener is called.
     */
    OnDialogSureListener onSureListener;

    public void setOnClicklistener(OnDialogClicklister listener) {
        onClicklistener = listener;
    }

    OnDialogClicklister onClicklistener;

    /**
     * Shows the bottom sheet with an empty title and amount.
     */
    public void showDialog(OnDialogClicklister2 listener) {
        showDialog("", "", listener);
    }

    //底部三项选择弹窗
    public void showDialog(String title, String amounts, OnDialogClicklister2 listener) {
        setOnDialogClicklister2(listener);
        // Assigned to the shared field, so dismissDialog and the cancel row close this sheet
        // through it.
        dialog = new Dialog(mContext, R.style.DialogBg);
        final Dialog sheet = dialog;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item, null);
        LinearLayout my_master = (LinearLayout) view.findViewById(R.id.my_master);
        LinearLayout waipain_master = (LinearLayout) view.findViewById(R.id.waipain_master);
        LinearLayout linshi_master = (LinearLayout) view.findViewById(R.id.linshi_master);
        LinearLayout cancle = (LinearLayout) view.findViewById(R.id.cancle);
        // The listener runs before dismiss. Dismiss acts on this sheet's own dialog, even when the
        // listener has opened another one.
        my_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClicklister2.onClick();
                sheet.dismiss();
            }
        });
        waipain_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClicklister2.onClick1();
                sheet.dismiss();
            }
        });
        linshi_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClicklister2.onClick2();
                sheet.dismiss();
            }
        });
        // The cancel row closes the sheet without calling the listener.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Pins the window to the bottom edge; a touch outside also closes it, again without a
        // callback.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
    /**
     * Same flow as showEditeDialog, except the field accepts digits only: a value such as "12" is
     * passed as the callback's first argument after the dialog closes.
     */
    public void showUpdateWorkyearDialog(OnDialogSureListener listener){

        setOnSureListener(listener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_edite_dialog, null);
        EditText edite_content = (EditText) view.findViewById(R.id.edite_content);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView update_tv = (TextView) view.findViewById(R.id.update_tv);
        edite_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap while the field is empty, leaving the dialog open.
                if (edite_content.getText().toString().length()>0){
                    // Dismiss runs before the callback because it goes through the shared field;
                    // run after it, it could close a dialog the listener had just opened.
                    dialog.dismiss();
                    onSureListener.onSureButton(edite_content.getText().toString());
                }
            }
        });
        // The shared onClick handler closes the dialog through its cancle_tv case.
        cancle_tv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true );
        dialog.show();

    }
    /**
     * Free-text input dialog: confirming with non-empty text closes it and passes the text as the
     * listener's first argument; an empty field keeps it open.
     */
    public void showEditeDialog(OnDialogSureListener listener) {

        setOnSureListener(listener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_edite_dialog, null);
        EditText edite_content = (EditText) view.findViewById(R.id.edite_content);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView update_tv = (TextView) view.findViewById(R.id.update_tv);
        update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edite_content.getText().toString().length()>0){
                    dialog.dismiss();
                    onSureListener.onSureButton(edite_content.getText().toString());
                }
            }
        });
        cancle_tv.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
    /**
     * Shows content in a centered confirmation: confirm closes it and calls the listener with no
     * arguments, cancel only closes it.
     */
    public void showRoleDialog(String content,OnDialogSureListener listener){
        setOnSureListener(listener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_content, null);
        // White background with 5dp corners, converted to pixels by dp2px.
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"),
                dp2px(5)));
        TextView edite_content = (TextView) view.findViewById(R.id.edite_content);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView update_tv = (TextView) view.findViewById(R.id.update_tv);
        edite_content.setText(content);
        update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onSureListener.onSureButton();
            }
        });
        cancle_tv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    /**
     * Runs a first-use guide where name picks the starting step: "index" shows step 1, "my" step
     * 6, "master" step 8. Each tap hides every step and reveals the next one. The last step of
     * each path closes the dialog and stores "1" under its own preference key. The guide cannot be
     * closed by touching outside.
     */
    public void showGuide(String name, OnDialogSureListener listener) {
        setOnSureListener(listener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide, null);
        // Kept in fields because initViewGone hides all nine before each next step is shown.
        view1_layout =(LinearLayout) view.findViewById(R.id.view1_layout);
        view2_layout =(LinearLayout) view.findViewById(R.id.view2_layout);
        view3_layout =(LinearLayout) view.findViewById(R.id.view3_layout);
        view4_layout =(LinearLayout) view.findViewById(R.id.view4_layout);
        view5_layout =(LinearLayout) view.findViewById(R.id.view5_layout);
        view6_layout =(LinearLayout) view.findViewById(R.id.view6_layout);
        view7_layout =(LinearLayout) view.findViewById(R.id.view7_layout);
        view8_layout =(LinearLayout) view.findViewById(R.id.view8_layout);
        view9_layout =(LinearLayout) view.findViewById(R.id.view9_layout);
        View view1 = view.findViewById(R.id.view1);
        View view2 = view.findViewById(R.id.view2);
        View view3 = view.findViewById(R.id.view3);
        View view4 = view.findViewById(R.id.view4);
        View view5 = view.findViewById(R.id.view5);
        View view6 = view.findViewById(R.id.view6);
        View view7 = view.findViewById(R.id.view7);
        View view8 = view.findViewById(R.id.view8);
        View view9 = view.findViewById(R.id.view9);
        // The "index" path goes step 1, then step 2 via view1, then step 3 via view2, and ends
        // when view3 closes the dialog and records firstZhiyin.
        if (name.equals("index")){
            view1_layout.setVisibility(View.VISIBLE);
        }
        // The "my" path starts at step 6, moves to step 7 via view6, and ends when view7 closes
        // the dialog and records firstZhiyinMy.
        if (name.equals("my")){
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(false );
            dialog.show();
            initViewGone();
            view6_layout.setVisibility(View.VISIBLE);

        }
        // The "master" path starts at step 8, moves to step 9 via view8, and ends when view9
        // closes the dialog and records firstZhiyinMaster.
        if (name.equals("master")){
            view8_layout.setVisibility(View.VISIBLE);
        }
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViewGone();
                view2_layout.setVisibility(View.VISIBLE);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViewGone();
                view3_layout.setVisibility(View.VISIBLE);
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferencesUtils.putString(mContext, "firstZhiyin", "1");
            }
        });
        // Closes and re-shows the dialog with bottom gravity, then jumps to step 6; touching
        // outside still does not close it.
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setCanceledOnTouchOutside(false );
                dialog.show();
                initViewGone();
                view6_layout.setVisibility(View.VISIBLE);
            }
        });
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViewGone();
                view6_layout.setVisibility(View.VISIBLE);
            }
        });
        // Re-shows the dialog at the bottom with outside touch disabled, then switches to step 7.
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setCanceledOnTouchOutside(false );
                dialog.show();
                initViewGone();
                view7_layout.setVisibility(View.VISIBLE);
            }
        });
        view7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferencesUtils.putString(mContext, "firstZhiyinMy", "1");
            }
        });
        view8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViewGone();
                view9_layout.setVisibility(View.VISIBLE);
            }
        });
        view9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferencesUtils.putString(mContext, "firstZhiyinMaster", "1");
            }
        });
        // Final placement: the "my" guide sits at the top of the screen, every other name at the
        // bottom.
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (name.equals("my")){
            window.setGravity(Gravity.TOP);
        }else {
            window.setGravity(Gravity.BOTTOM);
        }

        dialog.setCanceledOnTouchOutside(false );
        dialog.show();

    }

    /**
     * Hides all nine step containers so only the one the caller reveals next is visible; the
     * fields must already be filled by showGuide.
     */
    private void initViewGone() {
        view1_layout.setVisibility(View.GONE);
        view2_layout.setVisibility(View.GONE);
        view3_layout.setVisibility(View.GONE);
        view4_layout.setVisibility(View.GONE);
        view5_layout.setVisibility(View.GONE);
        view6_layout.setVisibility(View.GONE);
        view7_layout.setVisibility(View.GONE);
        view8_layout.setVisibility(View.GONE);
        view9_layout.setVisibility(View.GONE);
    }

    /**
     * Converts dp to whole pixels using the screen density, rounding half up: 5dp at density 2.0
     * gives 10.5, cast to 10; at density 1.5 it gives 8.0, cast to 8.
     */
    protected int dp2px(float dp){
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp*scale + .5f);
    }
    /**
     * Shared handler for buttons registered with this instance, such as the cancel buttons of the
     * input and role dialogs; each case acts on the static dialog field, so it reaches the dialog
     * built most recently.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_delete_sure:
                dialog.dismiss();
                break;
            case R.id.close_btn:
                dialog.dismiss();
                break;
            // For the types "zfb" and "wx" it closes the dialog and reports type, amount and an
            // empty password; any other type first asks for a payment password.
            case R.id.pay_next:
                if (payType.equals("zfb")) {
                    dialog.dismiss();
                    onSureListener.onSureButton(payType, amount, "");
                } else if (payType.equals("wx")) {
                    dialog.dismiss();
                    onSureListener.onSureButton(payType, amount, "");
                } else {
                    //余额支付
                    DialogPayPopupUtil.getInstance(mContext).showPayPasswordDialog("", "", new DialogPayPopupUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            // The first value from the password dialog is reported as the password
                            // with the fixed type "uA"; "forgot password" sends none and is passed
                            // on as none. This branch does not dismiss the current dialog.
                            if (parmar.length == 0) {
                                onSureListener.onSureButton();
                                return;
                            }
                            String password = parmar[0];
                            onSureListener.onSureButton("uA", amount, password);
                        }
                    });
                }
                break;
            case R.id.cancle_tv:
                dialog.dismiss();
                break;
            // Unlike the other cases, calls the listener before dismissing, passing the fixed
            // value "1111".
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
     * Closes the dialog built most recently by any show method; a show method must have run first,
     * because the field starts null.
     */
    public static void dismissDialog() {
        dialog.dismiss();
    }
    /**
     * Step containers of the guide, assigned by showGuide and set to GONE together by
     * initViewGone.
     */
    LinearLayout view1_layout;
    LinearLayout view2_layout;
    LinearLayout view3_layout;
    LinearLayout view4_layout;
    LinearLayout view5_layout;
    LinearLayout view6_layout;
    LinearLayout view7_layout;
    LinearLayout view8_layout;
    LinearLayout view9_layout;

    /**
     * Callbacks for the three rows of the bottom sheet, in row order; the sheet calls them with no
     * arguments.
     */
    public interface OnDialogClicklister2 {
        void onClick(String... parmar);
        void onClick1(String... parmar);
        void onClick2(String... parmar);
    }
    public interface OnDialogClicklister {
        void onClickSure(String... parmar);
        void onClickCancle(String... parmar);
    }
    /**
     * Single result callback whose arguments depend on the dialog: none for the role confirmation,
     * the typed text for the input dialogs, and type, amount and password for payment.
     */
    public interface OnDialogSureListener {
        void onSureButton(String... parmar);
    }
}
