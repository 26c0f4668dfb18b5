/*
 * Builds and shows modal dialogs (a star rating with tag picking, text confirmations, a membership
 * purchase, an agreement prompt, an embedded web page and single-line input) and reports each user
 * choice through one of the callback interfaces. getInstance stores the caller's context in a
 * static field and returns one lazily created instance, so every show method inflates, toasts and
 * measures with whichever context was passed last; call getInstance with the hosting context right
 * before showing. Each show method replaces the static dialog field with a new Dialog, and the
 * static helpers and verifyTel act only on that latest dialog. The membership dialog can post a
 * phone-number check and, once it succeeds, dismisses the dialog and calls the listener.
 */
package com.ixreren.antworker.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.PdfActivity;
import com.ixreren.antworker.adapter.OrderTagAdapter;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.RegisterXieyiM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.share.Const;
import com.flyco.dialog.utils.CornerUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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

public class DialogComentUtil implements View.OnClickListener {
    /**
     * Latest dialog built by any show method. Button handlers, the static helpers and verifyTel
     * read this field when they run, so after a newer dialog is shown they all act on the newer
     * one.
     */
    static Dialog dialog;
    /**
     * Overwritten on every getInstance call. It is used for inflating, toasts and dp2px, it is the
     * launch context for PdfActivity, and it is cast to Activity in the membership pay flow.
     */
    private static Context mContext;
    /**
     * Created on the first getInstance call and returned on every later call, so listener fields,
     * ratNumber, tagIds and check are shared by all callers.
     */
    private static DialogComentUtil popupWindowUtil;

    /**
     * This is kept on the shared instance and is reset to 0 when a new rating dialog opens. It
     * keeps the last value the rating bar reported until the bar reports a change.
     */
    private int ratNumber = 0;//评分
    /**
     * Comma-joined IDs of the checked tags, rebuilt on each submit click. Checked tags with IDs
     * "3" and "7" give "3,7", and no checked tags give "".
     */
    private String tagIds = "";//所有标签ID


    /**
     * Replaces the stored context even when the instance already exists, so the next show method
     * uses this context.
     */
    public static DialogComentUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogComentUtil();
        }
        return popupWindowUtil;
    }

    /**
     * Listener fields are overwritten by each show method that sets them. Handlers that read a
     * field at click time call whichever listener of that type was set last.
     */
    OnDialogClicklister onClicklistener;
    OnDialogClicklister2 onDialogClicklister2;
    OnDialogSureListener onSureListener;

    /**
     * Listener with three callbacks that take any number of strings. It is stored through
     * setOnDialogClicklister2.
     */
    public interface OnDialogClicklister2 {
        void onClick(String... tel);

        void onClick1(String... tel);

        void onClick2(String... tel);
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
     * Single confirm callback. The varargs let each dialog pass its own values: the rating dialog
     * passes four strings and the content and VIP dialogs pass none.
     */
    public interface OnDialogSureListener {
        void onSureButton(String... tel);
    }

    /**
     * Confirm and cancel pair. The argument count depends on the dialog: the input dialogs pass
     * the typed text, the agreement dialog passes the protocol value, the membership dialog passes
     * the phone number, and other callers pass nothing.
     */
    public interface OnDialogClicklister {
        void onClickSure(String... tel);

        void onClickCancle(String... tel);
    }

    /**
     * 评分弹框
     *
     * @param dialogClicklister
     */
    public void showComentDialog(List<ResultCommentModel.UserIdsBean> userIds, List<ResultCommentModel.TagsBean> tags, OnDialogSureListener dialogClicklister) {
        // The rating dialog uses only the first element of userIds. Its value becomes the title,
        // and its key is sent on submit together with the rating, the comment text and the checked
        // tag IDs.
        setOnSureListener(dialogClicklister);
        // Reset so an earlier dialog's rating does not carry over. If the user never touches the
        // bar, submit sends "0".
        ratNumber = 0;
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.item_pingjia_detail, null);
        TextView tv_coment = (TextView) contentView.findViewById(R.id.tv_coment);
        EditText et_pingjia = (EditText) contentView.findViewById(R.id.et_pingjia);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);

        // With an empty userIds the layout's default title stays, and the submit handler below
        // never calls the listener.
        if (userIds.size() > 0) {
            tv_title.setText(userIds.get(0).getValue());
        }
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_tab);
        // Starts empty. Tags appear only after the rating bar reports a change, which refills this
        // list in place so the adapter keeps the same list reference.
        final List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();
        final OrderTagAdapter tagAdapter = new OrderTagAdapter(mContext, R.layout.item_order_tag, list_orderTag);
        gridView.setAdapter(tagAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Removes the bean and puts it back at the same index in both branches. The net
                // effect is a flipped check flag with the order unchanged, followed by a redraw.
                OrderTagM.DataBean bean = list_orderTag.get(i);
                list_orderTag.remove(i);

                if (bean.isCheck()) {
                    bean.setCheck(false);
                    list_orderTag.add(i, bean);
                } else {
                    bean.setCheck(true);
                    list_orderTag.add(i, bean);
                }

                tagAdapter.notifyDataSetChanged();
            }
        });


        final SimpleRatingBar ratingBar = (SimpleRatingBar) contentView.findViewById(R.id.orderLevel);
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, final float rating, boolean fromUser) {
                // Casting truncates a fractional rating, so 3.5 stars becomes 3.
                int rat = (int) rating;


                //根据不同的评分获取不同的评论标签
                ratNumber = rat;

                //清空标签列表
                list_orderTag.clear();
                for (int i = 0; i < tags.size(); i++) {
                    // V3 holds a comma-separated list of ratings for each tag. The match uses
                    // contains, not equality: with rating 1, entries "1" and "10" both match. A
                    // tag is added once per matching entry, so two matching entries list the tag
                    // twice.
                    String[] strs = tags.get(i).getV3().split(",");
                    for (int j = 0; j < strs.length; j++) {
                        if (strs[j].contains(rat + "")) {
                            OrderTagM.DataBean bean = new OrderTagM.DataBean();
                            bean.setTagName(tags.get(i).getV2());
                            bean.setTagId(tags.get(i).getV1());
                            list_orderTag.add(bean);
                        }
                    }
                }
                tagAdapter.notifyDataSetChanged();

            }
        });

        tv_coment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Cleared first so repeated submit clicks do not append to the previous
                    // result.
                    tagIds = "";
                    for (int i = 0; i < list_orderTag.size(); i++) {
                        if (list_orderTag.get(i).isCheck()) {
                            if (tagIds.equals("")) {
                                tagIds = list_orderTag.get(i).getTagId();
                            } else {
                                tagIds = tagIds + "," + list_orderTag.get(i).getTagId();
                            }
                        }

                    }
                    // The listener is called only when userIds is non-empty, and this handler does
                    // not dismiss the dialog, so the caller must close it, for example with
                    // dismissDialog. Any exception from building the IDs or from the listener is
                    // caught and printed, so the click does not crash.
                    if (userIds.size() > 0) {
                        onSureListener.onSureButton(userIds.get(0).getKey(), ratNumber + "", et_pingjia.getText().toString(), tagIds);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 内容弹框
     *
     * @param title
     * @param content
     * @param clicklister
     */
    public void showContentDialog(String title, String content, String button1, String button2, OnDialogClicklister clicklister) {
        // The title goes into tv_dialog and the content into tv_dialog_title, which is made
        // visible while tv_dialog_tishi is hidden. Cancel notifies the listener and then
        // dismisses. Confirm only notifies and leaves the dialog open for the caller to close.
        setOnClicklistener(clicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.huancundialog, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog_tishi = (TextView) contentView.findViewById(R.id.tv_dialog_tishi);
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        TextView tv_dialog_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        TextView tv_tuichuquxiao = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao);
        TextView tv_tuichuqueding = (TextView) contentView.findViewById(R.id.tv_tuichuqueding);
        tv_dialog.setText(title);
        tv_dialog_title.setText(content);
        tv_dialog_title.setVisibility(View.VISIBLE);
        tv_dialog_tishi.setVisibility(View.GONE);
        // An empty label keeps the layout's default button text. Callers must pass "" rather than
        // null, because equals is called on the argument.
        if (!button1.equals("")) {
            tv_tuichuquxiao.setText(button1);
        }
        if (!button2.equals("")) {
            tv_tuichuqueding.setText(button2);
        }
        tv_tuichuquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons read the listener field at click time, so if another dialog set a
                // newer OnDialogClicklister in between, that newer one is called.
                onClicklistener.onClickCancle();
                dialog.dismiss();
            }
        });
        tv_tuichuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicklistener.onClickSure();
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 内容弹框
     *
     * @param title
     * @param content
     * @param sureListener
     */
    public void showContentDialog(String title, String content, OnDialogSureListener sureListener) {
        // Passes empty labels so both buttons keep the layout's default texts.
        showContentDialog(title, content, "", "", sureListener);
    }

    /**
     * 内容弹框
     *
     * @param title
     * @param content
     * @param sureListener
     */
    public void showContentDialog(String title, String content, String button1, String button2, OnDialogSureListener sureListener) {
        // Only the content text is placed, in tv_dialog. Cancel just dismisses, and confirm calls
        // the captured listener with no values without dismissing.
        setOnSureListener(sureListener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.huancundialog, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        TextView tv_dialog_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        TextView tv_tuichuquxiao = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao);
        TextView tv_tuichuqueding = (TextView) contentView.findViewById(R.id.tv_tuichuqueding);
        tv_dialog.setText(content);

        if (!button1.equals("")) {
            tv_tuichuquxiao.setText(button1);
        }
        if (!button2.equals("")) {
            tv_tuichuqueding.setText(button2);
        }

        tv_tuichuquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_tuichuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureListener.onSureButton();
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same flow as the content dialog above, but it inflates the huancundialog2 layout instead.
     */
    public void showContentLeftDialog(String title, String content, String button1, String button2, OnDialogSureListener sureListener) {
        setOnSureListener(sureListener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.huancundialog2, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        TextView tv_dialog_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        TextView tv_tuichuquxiao = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao);
        TextView tv_tuichuqueding = (TextView) contentView.findViewById(R.id.tv_tuichuqueding);

        tv_dialog.setText(content);

        if (!button1.equals("")) {
            tv_tuichuquxiao.setText(button1);
        }
        if (!button2.equals("")) {
            tv_tuichuqueding.setText(button2);
        }

        tv_tuichuquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_tuichuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureListener.onSureButton();
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, truncated to
     * 14. It reads density from the current stored context.
     */
    protected int dp2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 购买会员选项弹框
     *
     * @param sureListener
     */
    public void showVipDialog(String title, String content, OnDialogSureListener sureListener) {
        // Shows the content text in tv_dialog_content. Cancel dismisses, and confirm calls
        // onSureButton with no values and leaves the dialog open.
        setOnSureListener(sureListener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.dialog_vip, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        TextView tv_dialog_content = (TextView) contentView.findViewById(R.id.tv_dialog_content);
        TextView tv_tuichuquxiao = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao);
        TextView tv_tuichuqueding = (TextView) contentView.findViewById(R.id.tv_tuichuqueding);


        tv_dialog_content.setText(content);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_tuichuquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_tuichuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureListener.onSureButton();
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Whether the membership-terms box is ticked. It is shared on the instance and set back to
     * true each time the membership dialog opens, so the box starts ticked.
     */
    private boolean check = true;

    /**
     * 购买会员选项弹框
     *
     * @param title
     * @param sureListener
     */
    public void showShopVipDialog(String title, String vipStatus, String memberType, OnDialogClicklister sureListener) {
        // title is shown as the price after the currency sign. memberType and vipStatus choose the
        // images and fields shown, and the pay button runs the terms check, the phone check and
        // the confirm path below.
        check = true;
        setOnClicklistener(sureListener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.dialog_vip_shop, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        final EditText tel_number = (EditText) contentView.findViewById(R.id.tel_number);
        TextView tuijian_tv = (TextView) contentView.findViewById(R.id.tuijian_tv);
        ImageView vip_dialog_bg = (ImageView) contentView.findViewById(R.id.vip_dialog_bg);
        TextView vip_remark = (TextView) contentView.findViewById(R.id.vip_remark);
        TextView pay_money = (TextView) contentView.findViewById(R.id.pay_money);
        TextView tv_tiaokuan = (TextView) contentView.findViewById(R.id.tv_tiaokuan);
        TextView vip_price = (TextView) contentView.findViewById(R.id.vip_price);
        final TextView tv_xieyi_check = (TextView) contentView.findViewById(R.id.tv_xieyi_check);

        // Any memberType other than "1", including "3", gets the second background image before
        // the "3" case below hides it.
        if (memberType.equals("1")) {
            vip_dialog_bg.setBackgroundResource(R.mipmap.vip_red_icon);
        } else {
            vip_dialog_bg.setBackgroundResource(R.mipmap.qiye_vip_icon);
        }

        // With vipStatus "y" or "e", the referral phone field and its label are hidden, so the
        // field stays empty and pay takes the direct confirm path.
        if (vipStatus.equals("y") || vipStatus.equals("e")) {
            tel_number.setVisibility(View.GONE);
            tuijian_tv.setVisibility(View.GONE);

        } else {
            tel_number.setVisibility(View.VISIBLE);
            tuijian_tv.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the image's layout space while hiding it. The remark text is replaced
        // only for type "3".
        if (memberType.equals("3")) {
            vip_dialog_bg.setVisibility(View.INVISIBLE);

            vip_remark.setText("超能蚁工1个月会员");
        }

        vip_price.setText("￥" + title);

        // Flips check and swaps between the selected and unselected images, so the image always
        // mirrors the flag.
        tv_xieyi_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!check) {
                    tv_xieyi_check.setBackgroundResource(R.mipmap.icon_pay_insurance_select);
                    check = true;
                } else {
                    tv_xieyi_check.setBackgroundResource(R.mipmap.icon_pay_insurance_unselect);
                    check = false;
                }

            }
        });
        tv_tiaokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms link goes through onClickCancle with an empty string, so the caller's
                // cancel callback handles opening the terms. The dialog stays open.
                sureListener.onClickCancle("");
            }
        });
        pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pay flow: an unticked box shows a toast. An empty phone dismisses and sends "".
                // A non-empty phone that fails isMobileNo shows a toast. A valid phone goes to
                // verifyTel, which dismisses and sends the number only when its request completes
                // through doWork.
                if (!check) {
                    ToastUtil.show(mContext, "同意《会员权益条款》后方可操作");
                } else {

                    if (!tel_number.getText().toString().equals("")) {
                        if (!isMobileNo(tel_number.getText().toString())) {
                            ToastUtil.show(mContext, "请输入正确的手机号");
                        } else {
                            // The stored context must be an Activity here, otherwise the cast
                            // throws ClassCastException.
                            verifyTel((Activity) mContext, tel_number.getText().toString(), sureListener);
                        }
                    } else {
                        dialog.dismiss();
                        sureListener.onClickSure(tel_number.getText().toString());
                    }
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 注册协议
     *
     * @param title
     * @param sureListener
     */
    public void showRegisterXieyiDialog(String title, final RegisterXieyiM xieyiM, OnDialogClicklister sureListener) {
        // The two agreement texts each open PdfActivity with "title" and "pdfUrl" extras. Cancel
        // dismisses and then calls onClickCancle, and confirm dismisses and then sends the
        // protocol value. Neither the back key nor an outside touch closes the dialog.
        setOnClicklistener(sureListener);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.dialog_xieyi, null);

        TextView tv_dialog_xieyi = (TextView) contentView.findViewById(R.id.tv_dialog_xieyi);
        TextView tv_dialog_xieyi2 = (TextView) contentView.findViewById(R.id.tv_dialog_xieyi2);
        TextView tv_tuichuquxiao = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao);
        TextView tv_tuichuqueding = (TextView) contentView.findViewById(R.id.tv_tuichuqueding);


        tv_dialog_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PdfActivity.class);
                intent.putExtra("title", "超能蚁工注册协议");
                intent.putExtra("pdfUrl", "http://resources.example/common/ant_workers_registration_agreement.pdf");
                mContext.startActivity(intent);
            }
        });
        tv_dialog_xieyi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PdfActivity.class);
                intent.putExtra("title", "安全责任和工程质量保证协议");
                intent.putExtra("pdfUrl", "http://resources.example/common/Safety_and_Quality_Agreement.pdf");
                mContext.startActivity(intent);
            }
        });

        tv_tuichuquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClicklistener.onClickCancle();
            }
        });
        tv_tuichuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // xieyiM is read at click time, so a change to its data before the click is what
                // gets sent.
                onClicklistener.onClickSure(xieyiM.getData().getProtocolV());
            }
        });

        dialog.setContentView(contentView);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the first back-key release keeps the dialog from being cancelled by
                // back. Every other key event is passed on by returning false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * H5提现信息
     *
     * @param url
     * @param clicklister
     */
    public void showTixianMessageDialog(String url, OnDialogClicklister clicklister) {
        // Loads the URL in a WebView with JavaScript and network images enabled. "Add card"
        // dismisses and then calls onClickSure with no values, cancel only dismisses, and an
        // outside touch does not close the dialog.
        setOnClicklistener(clicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.dialog_tixian_massege, null);
        WebView webview = (WebView) contentView.findViewById(R.id.dialog_webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip it and keep their
        // default handling of mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadUrl(url);
        TextView tv_add_card = (TextView) contentView.findViewById(R.id.tv_add_card);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tv_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClicklistener.onClickSure();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 添加团队名称
     *
     * @param clicklister
     */
    public void showEditeDialog(String title, OnDialogClicklister clicklister) {
        // Delegates with a fixed team-name title and hint.
        showEditeDialog("设置团队名称", "请设置团队名称(公司名称)", clicklister);
    }

    public void showEditeDialog(String title, String inputHint, OnDialogClicklister clicklister) {
        // Single-line text input limited to 15 characters. Confirm calls onClickSure with the
        // typed text without dismissing, so the caller closes the dialog once it accepts the
        // value.
        setOnClicklistener(clicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.inputcongyedialog, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        final EditText et_ma = (EditText) contentView.findViewById(R.id.et_ma);
        TextView tv_cer = (TextView) contentView.findViewById(R.id.tv_cer);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        et_ma.setInputType(InputType.TYPE_CLASS_TEXT);
        et_ma.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        tv_dialog.setText(title);
        et_ma.setHint(inputHint);
        tv_cer.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blank check trims, but the untrimmed text is what gets sent: "   " is
                // rejected, and " ab " is sent as " ab ".
                if (et_ma.getText().toString().trim().length() > 0) {
                    onClicklistener.onClickSure(et_ma.getText().toString());
                } else {
                    ToastUtil.show(mContext, "请输入团队名称");
                }

            }
        });

        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    public void showZhangqiDialog(String title, String inputHint, OnDialogClicklister clicklister) {
    }

    /**
     * 设置师傅接单价格
     *
     * @param title
     * @param inputHint
     * @param clicklister
     */
    public void showSetMasterPriceDialog(String title, String inputHint, OnDialogClicklister clicklister) {
        // Same flow as showEditeDialog, but with a numeric keyboard and a different empty-input
        // toast. The price is sent as the raw string, not parsed, and the dialog is not dismissed
        // on confirm.
        setOnClicklistener(clicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.inputcongyedialog, null);
        contentView.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        final EditText et_ma = (EditText) contentView.findViewById(R.id.et_ma);
        TextView tv_cer = (TextView) contentView.findViewById(R.id.tv_cer);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        et_ma.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_ma.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        tv_dialog.setText(title);
        et_ma.setHint(inputHint);
        tv_cer.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_ma.getText().toString().trim().length() > 0) {
                    onClicklistener.onClickSure(et_ma.getText().toString());
                } else {
                    ToastUtil.show(mContext, "输入师傅接单价格");
                }

            }
        });

        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        // Both delete IDs dismiss whatever dialog the static field holds. Any other view ID does
        // nothing.
        switch (view.getId()) {
            case R.id.dialog_delete_sure:
                dialog.dismiss();
                break;
            case R.id.dialog_delete_cancle:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 判断弹出层的显示状态   显示——true  隐藏——false
     *
     * @return
     */
    public static boolean isShowDialog() {
        // Reports only the latest dialog. An earlier dialog that is still on screen is not seen
        // here.
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 对话框的  消失
     */
    public static void dismissDialog() {
        // Does nothing before any dialog has been created. Otherwise it dismisses the latest
        // dialog, even if it is already hidden.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 对话框显示时  消失
     */
    public static void isShowDialogDismiss() {
        // Dismisses only when the latest dialog is currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public boolean isMobileNo(String mobiles) {
        boolean isValid = true;
        // Checks only the length and the leading "1": "13800000000" passes, while "23800000000"
        // and "1380000000" fail. Characters after the first are not checked.
        if (mobiles.length() != 11 || !mobiles.startsWith("1")) {
            isValid = false;
        }
        return isValid;
    }


    /**
     * 校验手机号
     *
     * @param baseContext
     * @param telephone
     * @param sureListener
     */
    public static void verifyTel(final Activity baseContext, final String telephone, final OnDialogClicklister sureListener) {
        // Posts the phone number to worker/verifyTel.do through the shared NoHttp queue. The JSON
        // body is built by RequesterUtil from the parameters and the "tel" value stored in
        // preferences. The doWork handler is where the dialog is closed and the number reported,
        // and onFinally does nothing.
        String timpstamp = CommonUtil.getSystemTime();
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/verifyTel.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("telephone", telephone);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext, "tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<ResultModelObject>(baseContext, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject result, String reqsult) {
                // Dismisses the static dialog field, so if another dialog replaced it while the
                // request was pending, that newer dialog is the one closed.
                dialog.dismiss();
                sureListener.onClickSure(telephone);
            }

            @Override
            public void onFinally(JSONObject t, boolean isSuccess) {
            }

        }, true, true);
    }
}
