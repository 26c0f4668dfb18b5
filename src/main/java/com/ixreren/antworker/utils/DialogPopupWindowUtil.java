/*
 * Builds and shows the app's modal dialogs through one shared instance: a courier picker, a
 * contact-and-duty form, single-field add dialogs, a list picker, confirm and message boxes, a
 * price-adjust sheet, and a four-page payment flow. Each show method creates a new Dialog in the
 * shared dialog field, inflates a layout, wires its buttons, and passes results back through a
 * listener interface that the caller supplies and that is stored in a field. The payment flow
 * moves between pages only by code, and it depends on two network calls: one fetches price
 * details, and the other checks whether a payment password exists. Because the context, the dialog
 * and much of the selection state are shared fields, opening a new dialog replaces the references
 * that the earlier one used.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.GgBaoxianListActivity;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.activity.SetPayPassNewActivity;
import com.ixreren.antworker.adapter.WuliuInfoAdapter;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.UpdatePriceModel;
import com.ixreren.antworker.model.WuliuModel;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.view.ViewPagerSlide;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 弹出框工具类
 */
public class DialogPopupWindowUtil implements View.OnClickListener {
    /**
     * Lazily created singleton, so every caller shares the same dialog, listener and selection
     * fields.
     */
    private static DialogPopupWindowUtil popupWindowUtil;
    OnDialogClicklister3 onDialogClicklister3;
    OnDialogClicklister dialogClicklister;
    OnDialogClicklister2 onClicklister;
    OnOrderClicklister onOrderClicklister;
    /**
     * Replaced on each getInstance call, so inflation, toasts and activity launches use the most
     * recently supplied context.
     */
    private static Context mContext;
    /**
     * Holds only the most recently shown dialog, and the cancel, confirm and dismissDialog paths
     * close whichever dialog this field points to.
     */
    Dialog dialog;
    TextView tv_Cancel, tv_Certain, tv_Title;
    EditText et_QiTa;
    ImageView iv_QiTa;
    LinearLayout lay_QiTa;
    private TextView pop_fenpei, pop_edite, pop_shouhui, pop_delete;
    /**
     * Name of the row last tapped in the list picker. It is not cleared when a new list dialog
     * opens, so confirming without a tap sends the earlier value, which is null before any tap.
     */
    private String gaodu_str;
    TextView close_btn1, close_sure;
    /**
     * Single no-argument callback used by the address-delete and message dialogs when their
     * confirm button is pressed.
     */
    public interface OnDialogClicklister {
        void onClicklistener();
    }

    /**
     * Only onClick2 is called by the dialogs here, with the entered brand or business text or the
     * chosen list item name.
     */
    public interface OnDialogClicklister3 {
        void onClick(String content, String content2);
        void onClick(String content, String content2, String content3);
        void onClick2(String content);
    }

    /**
     * The contact dialog calls onShareClick once its fields pass validation; the other two methods
     * are not called here.
     */
    public interface OnDialogClicklister2 {
        void onShareClick(String tel, String userName, String zhiwei, String personId);
        void onPushClick();
        void onCancle();
    }

    public void setOnDialogClicklister3(OnDialogClicklister3 onDialogClicklister3) {
        this.onDialogClicklister3 = onDialogClicklister3;
    }

    public interface OnOrderClicklister {
        void onClicklistener(String orderId, String amount);
    }

    public void setDialogClicklister(OnDialogClicklister dialogClicklister) {
        this.dialogClicklister = dialogClicklister;
    }

    public void setOnOrderClicklister(OnOrderClicklister onOrderClicklister) {
        this.onOrderClicklister = onOrderClicklister;
    }

    public void setOnClicklister(OnDialogClicklister2 onClicklister) {
        this.onClicklister = onClicklister;
    }


    /**
     * Stores the given context on every call, even when the instance already exists, so callers
     * should pass the context that will host the next dialog.
     */
    public static DialogPopupWindowUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogPopupWindowUtil();
        }
        return popupWindowUtil;
    }

    /**
     * Varargs confirm callback, and the number of arguments tells the caller which action
     * happened. Forgot-password sends none, the price-adjust confirm sends one (the total), the
     * payment paths send three (pay type, amount, password), and the courier dialog sends five.
     */
    public interface OnDialogSureListener {
        void onSureButton(String...params);
    }

    /**
     * Set by the courier, price-adjust and payment dialogs. The shared onClick and the payment
     * page buttons call whichever listener was set last.
     */
    OnDialogSureListener onSureListener;
    RelativeLayout gongzong_layout_type;
    TextView add_money_text1, pingtai_feilv, update_price2;
    EditText add_money_text;
    /**
     * Both come from the price-details response. When needGzzrx is "true", the payment page's
     * confirm refuses to continue until insurerMoney is non-null.
     */
    String needGzzrx, insurerMoney;
    LinearLayout dialog_layout, gongzong_layout, fee_layout;
    TextView gzzrxForceInfo, gzzrxInfo, gzzrxPrice;
    CheckBox check_box;
    TextView updatePrice, serviceFee;
    GridView gv;
    public void setOnSureListener(OnDialogSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Opens the courier picker with no number, code or contact filled in. Because code is an empty
     * string, no grid item starts checked.
     */
    public void showWuliuInfoDialog(final List<WuliuModel.DataModer> list, final OnDialogSureListener onDialogSureListener){
        showEditeWuliuInfoDialog("","","",list, onDialogSureListener);
    }

    /**
     * 物流信息
     */
    private String expressNoReg,errorMsg,logisticCompanyCode,logisticCompanyName;
    /**
     * Sets each courier row's check flag from code and keeps the phone field visible only for the
     * "SF" code. Confirm checks the tracking number against the regex of the tapped courier and
     * then reports five values. The rows in list are changed in place, so the caller's list keeps
     * the check flags afterwards.
     */
    public void showEditeWuliuInfoDialog(String expressNo,final String code,String expressContacts,final List<WuliuModel.DataModer> list, final OnDialogSureListener onDialogSureListener){
        setOnSureListener(onDialogSureListener);
        zhizeStr="";
        zhizeCode="";
        // Clearing the regex means confirm stays blocked until the user taps a grid item, even
        // when code already marks a courier as checked, because only the item click sets
        // expressNoReg.
        expressNoReg="";
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.wuliu_dialog, null);
        final EditText et_kdorder_number = (EditText) contentView.findViewById(R.id.et_kdorder_number);
        final EditText et_tel_number = (EditText) contentView.findViewById(R.id.et_tel_number);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_Cancel = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao11);
        // Pre-fills the tracking number when editing. An empty expressNo leaves the field blank so
        // its hint shows.
        if (!expressNo.equals("")){
            et_kdorder_number.setText(expressNo);
        }
        if (expressContacts!=null && !expressContacts.equals("")){
            et_tel_number.setText(expressContacts);
            et_tel_number.setVisibility(View.VISIBLE);
        }
        // Runs after the contacts check, so a stored contact is hidden again unless code is "SF".
        // For example, code "YTO" with a stored phone ends with the phone field gone.
        if (code!=null && code.equals("SF")){
            et_tel_number.setVisibility(View.VISIBLE);
        }else {
            et_tel_number.setVisibility(View.GONE);
        }

        // Removing and re-adding each row at the same index keeps the order and size, so the loop
        // only flips check flags: the row whose code equals code is checked and every other row is
        // unchecked.
        for (int j = 0; j < list.size(); j++) {
            WuliuModel.DataModer status = list.get(j);
            if (code.equals(status.getLogisticCompanyCode())) {
                list.remove(j);
                status.setCheck(true);
                list.add(j,status);
            }else {
                list.remove(j);
                status.setCheck(false);
                list.add(j,status);
            }
        }
        GridView gv = (GridView) contentView.findViewById(R.id.gridView);
        final WuliuInfoAdapter adapter = new WuliuInfoAdapter(mContext, list);
        gv.setAdapter(adapter);
        // Tapping a row checks it, unchecks the rest and shows the phone field only for "SF". It
        // then copies that row's code, name, regex and error text into fields for confirm to use.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        WuliuModel.DataModer status = list.get(i);
                        list.remove(i);
                        status.setCheck(true);
                        list.add(i,status);
                        if (status.getLogisticCompanyCode().equals("SF")){
                            et_tel_number.setVisibility(View.VISIBLE);
                        }else {
                            et_tel_number.setVisibility(View.GONE);
                        }
                    } else {
                        WuliuModel.DataModer status = list.get(j);
                        list.remove(j);
                        status.setCheck(false);
                        list.add(j,status);
                    }
                }
                // These four fields carry the choice to the confirm handler. They stay set if the
                // dialog is dismissed and reopened, but expressNoReg is cleared again at the start
                // of the next show call.
                logisticCompanyCode = list.get(i).getLogisticCompanyCode();
                logisticCompanyName = list.get(i).getLogisticCompanyName();
                expressNoReg = list.get(i).getExpressNoReg();
                errorMsg = list.get(i).getErrorMsg();
                adapter.notifyDataSetChanged();
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a courier must have been tapped, then the trimmed number
                // must be non-empty, then the regex must match. Each failure shows its own toast
                // and leaves the dialog open.
                if (expressNoReg!=null && !expressNoReg.equals("")){
                    if (et_kdorder_number.getText().toString().trim().length()>0){
                        // find accepts a match anywhere in the text, so a pattern without anchors
                        // also accepts a longer input that contains a matching part. When nothing
                        // matches, the courier's own errorMsg is shown.
                        Pattern p = Pattern.compile(expressNoReg);
                        Matcher m = p.matcher(et_kdorder_number.getText().toString());
                        if (m.find()){
                            // Argument order is typed number, tapped courier code, tapped courier
                            // name, the code the dialog was opened with, then the phone text
                            // (possibly hidden and empty).
                            onDialogSureListener.onSureButton(et_kdorder_number.getText().toString(),logisticCompanyCode,logisticCompanyName,code,et_tel_number.getText().toString());
                            dialog.dismiss();
                        }else {
                            ToastUtil.show(mContext,errorMsg);
                        }
                    }else {
                        ToastUtil.show(mContext,"请填写快递运单号");
                    }
                }else {
                    ToastUtil.show(mContext,"请选择快递公司");
                }
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Tapping outside closes the courier dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Duty name and code picked in the contact dialog. They start empty and, when the dialog opens
     * for an existing record, hold that record's values until another duty is tapped.
     */
    String zhizeStr="",zhizeCode="";
    /**
     * Collects a contact name, an 11-character mobile number and a duty chosen from the grid, and
     * passes them to onShareClick after validation. The position argument is not read here. A
     * non-null wageBean pre-fills the fields and marks its duty as checked.
     */
    public void showContactDialog(int position, final AccountWageBean wageBean, OnDialogClicklister2 onShareClicklister, final List<DutyListM.DataBean> list){
        setOnClicklister(onShareClicklister);
        zhizeStr="";
        zhizeCode="";
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.connected_mobile_zhiwei_dialog, null);
        lay_QiTa = (LinearLayout) contentView.findViewById(R.id.lay_qita);
        iv_QiTa = (ImageView) contentView.findViewById(R.id.iv_check);
        et_QiTa = (EditText) contentView.findViewById(R.id.et_zhiwei);
        final EditText et_name_contact = (EditText) contentView.findViewById(R.id.et_name_contact);
        final EditText et_contact_tel = (EditText) contentView.findViewById(R.id.et_contact_tel);
        tv_Certain = (TextView) contentView.findViewById(R.id.tv_tuichuquedin11);
        tv_Cancel = (TextView) contentView.findViewById(R.id.tv_tuichuquxiao11);
        GridView gv = (GridView) contentView.findViewById(R.id.gridView);
        final GridAdapter adapter = new GridAdapter(list);
        gv.setAdapter(adapter);
        // When editing, the row whose code equals the record's code is checked and the others are
        // cleared. The record's duty name and code are also loaded, so confirm works without a new
        // tap.
        if (wageBean!=null){
            et_name_contact.setText(wageBean.getName());
            et_contact_tel.setText(wageBean.getPhoto());
            for (int j = 0; j < list.size(); j++) {
                if (wageBean.getCode().equals(list.get(j).getCode())){
                    DutyListM.DataBean status = list.get(j);
                    list.remove(j);
                    status.setCheck(true);
                    status.setCode(wageBean.getCode());
                    list.add(j,status);
                }else {
                    DutyListM.DataBean status = list.get(j);
                    list.remove(j);
                    status.setCheck(false);
                    list.add(j,status);
                }
            }
            adapter.notifyDataSetChanged();
            zhizeStr=wageBean.getZhize();
            zhizeCode=wageBean.getCode();
        }
        // A tap records that row's name and code and moves the single check mark to it. The
        // adapter reads isCheck, so notifyDataSetChanged redraws the mark.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                zhizeStr = list.get(i).getName();
                zhizeCode = list.get(i).getCode();
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        DutyListM.DataBean status = list.get(i);
                        list.remove(i);
                        status.setCheck(true);
                        list.add(i,status);
                    } else {
                        DutyListM.DataBean status = list.get(j);
                        list.remove(j);
                        status.setCheck(false);
                        list.add(j,status);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Validation order is name, then phone present, then isMobileNo, then a duty name, then a
        // duty code, and each failure shows a toast and keeps the dialog open. Only the name is
        // trimmed before checking, so a phone entry of spaces passes the emptiness test and then
        // fails the mobile check.
        tv_Certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_name_contact.getText().toString().trim()) && !et_name_contact.getText().toString().trim().equals("")) {
                        if (!TextUtils.isEmpty(et_contact_tel.getText().toString()) && !et_contact_tel.getText().toString().equals("")) {
                                if (isMobileNo(et_contact_tel.getText().toString())) {
                                    if (!zhizeStr.equals("")) {
                                        if (!zhizeCode.equals("")){
                                            // The dialog is dismissed before the callback, so a
                                            // new dialog the listener opens is not closed by this
                                            // dismiss.
                                            dialog.dismiss();
                                            onClicklister.onShareClick(et_name_contact.getText().toString(), et_contact_tel.getText().toString(),zhizeStr,zhizeCode);
                                        }else {
                                            ToastUtil.show(mContext, "请选择负责人职责");
                                        }
                                    } else {
                                        ToastUtil.show(mContext, "请选择负责人职责");
                                    }
                                } else {
                                    ToastUtil.show(mContext, "请输入正确的手机号");
                                }
                        } else {
                            ToastUtil.show(mContext, "请输入负责人电话");
                        }
                } else {
                    ToastUtil.show(mContext, "请输入负责人姓名");
                }
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Checks only that the string has 11 characters and starts with "1". For example "13800000000"
     * passes, while "1380000000" (10 characters) and "23800000000" fail.
     */
    public boolean isMobileNo(String mobiles) {
        return (mobiles.length() == 11) && mobiles.startsWith("1");
    }

    /**
     * Grid adapter for the duty list. It reads the same list the dialog changes, so the click
     * handlers update the check flags and call notifyDataSetChanged to redraw.
     */
    class GridAdapter extends BaseAdapter{
        private List<DutyListM.DataBean> list;
        public GridAdapter(List<DutyListM.DataBean> mlist){
            list=mlist;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row view when one is given and inflates only when it is null.
            // Every field is then set again, so a reused row does not keep the previous row's
            // check mark.
            if (view==null){
                view= LayoutInflater.from(mContext).inflate(R.layout.item_connected_service,null);
            }
            TextView tv_Service = (TextView) view.findViewById(R.id.tv_content);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.lay_top);
            tv_Service.setText(list.get(i).getName());
            // The check icon is shown only for rows whose isCheck flag is true.
            if (list.get(i).isCheck()){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
            return view;
        }
    }
    /**
     * Single text field for a brand name. Confirm needs non-blank text, dismisses the dialog and
     * passes the untrimmed text to onClick2. Tapping outside does not close this dialog.
     */
    public void showAddPinPaiDialog(OnDialogClicklister3 dialogClicklister) {
        setOnDialogClicklister3(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_add_pinpai_dialog, null);
        final EditText pinpai_content = (EditText) contentView.findViewById(R.id.pinpai_content);
        TextView dialog_delete_sure = (TextView) contentView.findViewById(R.id.dialog_delete_sure);
        TextView dialog_delete_cancle = (TextView) contentView.findViewById(R.id.dialog_delete_cancle);

        dialog_delete_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trim is used only for the emptiness test, so surrounding spaces reach the
                // listener unchanged.
                if (pinpai_content.getText().toString().trim().length()>0) {
                    dialog.dismiss();
                    onDialogClicklister3.onClick2(pinpai_content.getText().toString());
                }else {
                    ToastUtil.show(mContext,"品牌名称不能为空");
                }
            }
        });
        // Cancel goes through the shared onClick, which dismisses whatever dialog is current.
        dialog_delete_cancle.setOnClickListener(this);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Reuses the brand layout with a different hint and title for entering a business type.
     * Validation and callback are the same as in the brand dialog.
     */
    public void showAddYewuDialog(OnDialogClicklister3 dialogClicklister) {
        setOnDialogClicklister3(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_add_pinpai_dialog, null);
        final EditText pinpai_content = (EditText) contentView.findViewById(R.id.pinpai_content);
        TextView dialog_delete_sure = (TextView) contentView.findViewById(R.id.dialog_delete_sure);
        TextView dialog_delete_cancle = (TextView) contentView.findViewById(R.id.dialog_delete_cancle);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        pinpai_content.setHint("请输入可接业务");
        title.setText("可接业务");

        dialog_delete_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinpai_content.getText().toString().trim().length()>0) {
                    dialog.dismiss();
                    onDialogClicklister3.onClick2(pinpai_content.getText().toString());
                }else {
                    ToastUtil.show(mContext,"可接业务不能为空");
                }
            }
        });
        dialog_delete_cancle.setOnClickListener(this);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showDeleteMessageDialog(String content) {

    }

    /**
     * Bottom-anchored single-choice list. A tap marks the row with check 1 and every other row
     * with 0, and the adapter colours the marked row. Confirm passes the tapped name to onClick2.
     */
    public void showListContentDialog(final List<OrderTypeM.DataBean> list_First,OnDialogClicklister3 clicklister3) {
        setOnDialogClicklister3(clicklister3);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_order_gaodu, null);
        ImageView iv_delete = (ImageView) contentView.findViewById(R.id.iv_delete2);
        TextView tv_sure_ok2 = (TextView) contentView.findViewById(R.id.tv_sure_ok2);
        ListView listOne = (ListView) contentView.findViewById(R.id.list_one);
        final FirstDataAdapter adapter_First=new FirstDataAdapter(mContext,R.layout.item_popu_first_recy1,list_First);
        listOne.setAdapter(adapter_First);
        listOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name is saved before the flags change, so confirm gets the name of the last
                // row tapped even after the adapter redraws.
                gaodu_str=list_First.get(i).getBusName();
                for (int j = 0; j < list_First.size(); j++) {
                    if (j == i) {
                        list_First.get(i).setCheck(1);
                    } else {
                        list_First.get(j).setCheck(0);
                    }
                }
                adapter_First.notifyDataSetChanged();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure_ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not require a selection and passes gaodu_str whatever its current
                // value.
                dialog.dismiss();
                onDialogClicklister3.onClick2(gaodu_str);
            }
        });

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    //列表适配器，选中项高亮
    class FirstDataAdapter extends CommonAdapter<OrderTypeM.DataBean>{

        public FirstDataAdapter(Context context, int layoutId, List<OrderTypeM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * A check value of 1 selects the highlight colour, and any other value gives black.
         */
        @Override
        public void convert(ViewHolder holder, OrderTypeM.DataBean item) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(item.getBusName());
            if (item.getCheck()==1){
                tv_name.setTextColor(mContext.getResources().getColor(R.color.Lan));
            }else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Confirm dismisses and then calls the no-argument listener, and cancel goes through the
     * shared onClick. Tapping outside closes it without a callback.
     */
    public void showDelteAddress(String content, OnDialogClicklister clicklister) {
        setDialogClicklister(clicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_delete_address_dialog, null);
        TextView dialog_delete_sure = (TextView) contentView.findViewById(R.id.dialog_delete_sure);
        TextView dialog_delete_cancle = (TextView) contentView.findViewById(R.id.dialog_delete_cancle);

        dialog_delete_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClicklister.onClicklistener();
            }
        });
        dialog_delete_cancle.setOnClickListener(this);

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows a title and message with one button. That button's id is handled in the shared
     * onClick, which calls the listener before dismissing.
     */
    public void showMessageDialog(String title, String content, OnDialogClicklister dialogClicklister) {
        setDialogClicklister(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_register_dialog, null);
        TextView dialog_sure = (TextView) contentView.findViewById(R.id.dialog_sure);
        TextView dialog_title = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) contentView.findViewById(R.id.dialog_content);
        dialog_title.setText(title);
        dialog_content.setText(content);
        dialog_sure.setOnClickListener(this);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Running total for the price-adjust sheet. The payment flow also reads it once when its
     * confirm page is built.
     */
    double currentTotal = 0;
    /**
     * Bottom sheet that shows currentPrice and recalculates an adjusted total while the user types
     * an added amount. Confirm reports currentTotal as one string through the shared onClick, and
     * the close button only dismisses.
     */
    public void showUpdateOrderPriceDialog(final String currentPrice,String content,OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_update_price, null);
        TextView close_btn = (TextView) contentView.findViewById(R.id.close_btn);
        TextView close_sure = (TextView) contentView.findViewById(R.id.close_sure);
        final TextView update_price = (TextView) contentView.findViewById(R.id.update_price);
        TextView current_price = (TextView) contentView.findViewById(R.id.current_price);
        final EditText add_money_text = (EditText) contentView.findViewById(R.id.add_money_text);
        update_price.setText("调整后￥" + currentPrice);
        current_price.setText("￥" + currentPrice);
        // Seeds the total with the current price so that confirming without typing reports that
        // price. If currentPrice does not parse, the previous value is kept.
        try {
            currentTotal = Double.parseDouble(currentPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Both buttons use the shared onClick, which dispatches by view id.
        close_sure.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        add_money_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Log.e("order112", add_money_text.getText().toString());

                    // Both values are parsed as doubles. For example, currentPrice "100" plus input
                    // "20" gives 120.0, shown as "调整后￥120.0". An empty field adds 0. Input that
                    // is not a number throws NumberFormatException, which is caught, and the
                    // previous total and label are kept.
                    String added = add_money_text.getText().toString().trim();
                    currentTotal = (added.length() > 0 ? Double.parseDouble(added) : 0) + Double.parseDouble(currentPrice);
                    update_price.setText("调整后￥"+currentTotal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom sheet for payment-amount entry. Its close and confirm buttons use the same ids as the
     * price-adjust sheet, so the shared onClick handles them the same way, and the typed amount is
     * not read here.
     */
    public void showYePayDialog(String title, String content,OnDialogClicklister dialogClicklister) {
        setDialogClicklister(dialogClicklister);
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_price, null);
        TextView close_btn = (TextView) contentView.findViewById(R.id.close_btn);
        TextView close_sure = (TextView) contentView.findViewById(R.id.close_sure);
        EditText text = (EditText) contentView.findViewById(R.id.add_money_text);
        close_sure.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Payment method label. Its value decides both the confirm path and what is reported: "账户余额"
     * leads to the password check, and any other value reports immediately.
     */
    private String payType = "支付宝";
    private ViewPagerSlide viewPager;
    String payMoney = "";//需要支付的金额
    /**
     * Amount returned by the price-details call and reported with the chosen pay type. It stays
     * empty until that call succeeds.
     */
    String payTotalMoney = "";
    /**
     * True while page 0 waits for an added amount, and false once price details have loaded. It
     * decides whether page 0's buttons fetch details or move on, and whether back closes or
     * resets.
     */
    boolean isTiaozhaung = true;//跳转类型
    /**
     * Four-page sheet in a swipe-locked pager: page 0 enters the added amount and shows fees and
     * insurance, page 1 confirms the amount and method, page 2 picks the method, and page 3 takes
     * a six-digit password. Confirm on page 0 works in two steps: the first click loads price
     * details through updateOrderPricePagePriceInfo, and the next click moves to page 1. Results
     * leave through onSureButton with the pay type, amount and, for balance payments, the
     * password.
     */
    public void showPayDialog(final String orderId, String title, String orderType, final String price, String userbleAmount, final String occasion,final OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        // Clears the previous payment state so a reopened sheet starts in input mode with the
        // default method and no amount to pay.
        payType = "支付宝";
        payMoney = "";
        isTiaozhaung = true;
        dialog = new Dialog(mContext, R.style.DialogBg);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        viewPager = (ViewPagerSlide) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<>();
        // Page 0 reuses the price-adjust layout and stores its views in fields, because
        // setUpdatePrice and the back handler change them later.
        View pay_dialog_item0 = LayoutInflater.from(mContext).inflate(R.layout.popu_update_price, null);
        close_btn1 = (TextView) pay_dialog_item0.findViewById(R.id.close_btn);
        close_sure = (TextView) pay_dialog_item0.findViewById(R.id.close_sure);
        update_price2 = (TextView) pay_dialog_item0.findViewById(R.id.update_price);
        TextView current_price = (TextView) pay_dialog_item0.findViewById(R.id.current_price);
        add_money_text = (EditText) pay_dialog_item0.findViewById(R.id.add_money_text);
        add_money_text1 = (TextView) pay_dialog_item0.findViewById(R.id.add_money_text1);
        pingtai_feilv = (TextView) pay_dialog_item0.findViewById(R.id.pingtai_feilv);
        gzzrxForceInfo = (TextView) pay_dialog_item0.findViewById(R.id.gzzrxForceInfo);
        gzzrxInfo = (TextView) pay_dialog_item0.findViewById(R.id.gzzrxInfo);
        gzzrxPrice = (TextView) pay_dialog_item0.findViewById(R.id.gzzrxPrice);
        updatePrice = (TextView) pay_dialog_item0.findViewById(R.id.updatePrice);
        check_box = (CheckBox) pay_dialog_item0.findViewById(R.id.check_box);
        dialog_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.dialog_layout);
        fee_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.fee_layout);
        gongzong_layout = (LinearLayout) pay_dialog_item0.findViewById(R.id.gongzong_layout);
        gongzong_layout_type = (RelativeLayout) pay_dialog_item0.findViewById(R.id.gongzong_layout_type);
        serviceFee = (TextView) pay_dialog_item0.findViewById(R.id.serviceFee);
        update_price2.setText("请输入增加的金额");
        current_price.setText("￥" + price);
        // In input mode this closes the sheet. After details have loaded it returns to input mode
        // instead: it hides the fee and insurance blocks, restores the hint and the next-step
        // label, and makes the amount field editable again.
        close_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTiaozhaung){
                    dialog.dismiss();
                }else {
                    isTiaozhaung = true;
                    fee_layout.setVisibility(View.GONE);
                    dialog_layout.setVisibility(View.GONE);
                    gongzong_layout.setVisibility(View.GONE);
                    close_btn1.setBackgroundResource(R.mipmap.close_icon);
                    update_price2.setText("请输入增加的金额");
                    add_money_text.setFocusable(true);
                    add_money_text.setFocusableInTouchMode(true);
                    add_money_text.requestFocus();
                    close_sure.setText("下一步");
                }
            }
        });
        // Opens the insurance list with the order id, typed amount and occasion, using request
        // code 105. The context must be an OrderDetailNewActivity2, because the cast fails for any
        // other context.
        gongzong_layout_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GgBaoxianListActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("price",add_money_text.getText().toString());
                intent.putExtra("occasion",occasion);
                intent.putExtra("workerId","");
                ((OrderDetailNewActivity2)mContext).startActivityForResult(intent,105);
            }
        });
        add_money_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Page 1 shows the title, order type and amount to pay. Its row for the payment method
        // opens page 2.
        View pay_dialog_item1 = inflater.inflate(R.layout.popu_pay_sure, null);
        TextView update_price = (TextView) pay_dialog_item1.findViewById(R.id.update_price);
        final TextView pay_method = (TextView) pay_dialog_item1.findViewById(R.id.pay_method);
        TextView dialog_order_type = (TextView) pay_dialog_item1.findViewById(R.id.dialog_order_type);
        final TextView pay_price = (TextView) pay_dialog_item1.findViewById(R.id.pay_price);
        TextView pay_next = (TextView) pay_dialog_item1.findViewById(R.id.pay_next);
        TextView close_btn = (TextView) pay_dialog_item1.findViewById(R.id.close_btn);
        final ImageView pay_image = (ImageView) pay_dialog_item1.findViewById(R.id.pay_image);

        update_price.setText(title);
        dialog_order_type.setText(orderType);
        // Shows whatever currentTotal held when the sheet was built. It is replaced with payMoney
        // when page 0's confirm moves to this page.
        pay_price.setText(currentTotal + "");

        // Input mode with a non-blank amount fetches price details with an empty insurance
        // argument. After details have loaded, this click checks the insurance requirement and a
        // non-empty amount, then moves to page 1 and shows payMoney.
        close_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTiaozhaung){
                    if (add_money_text.getText().toString().trim().length()>0) {
                        updateOrderPricePagePriceInfo(orderId, add_money_text.getText().toString(),"");
                    }else {
                        ToastUtil.show(mContext,"追加金额不能为空");
                    }
                }else {
                    // Blocks continuing when the server marked insurance as required and no
                    // insurer amount has been received.
                    if (needGzzrx!=null && needGzzrx.equals("true")) {
                        if (insurerMoney == null) {
                            ToastUtil.show(mContext,"请选择保险类型");
                            return;
                        }
                    }
                    if (add_money_text.getText().toString().trim().length()>0) {
                        viewPager.setCurrentItem(1);
                        pay_price.setText(payMoney);
                    }else {
                        ToastUtil.show(mContext,"请输入追加金额");
                    }
                }
            }
        });
        RelativeLayout layout_pay_method = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_method);
        // Back from the confirm page goes to page 0 with its loaded details still shown.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        layout_pay_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        // For "账户余额" the server is first asked whether a payment password exists. Other methods
        // report pay type and amount with an empty password straight away.
        pay_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType.equals("账户余额")){
                    checkPayPwd();
                }else {
                    onSureListener.onSureButton(payType,payTotalMoney+"","");
                }
            }
        });

        // Page 2 lists the three methods. Each choice sets payType, updates the label and icon on
        // page 1 and returns to it.
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        RelativeLayout layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
        final ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        final ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        final ImageView iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        TextView iv_return = (TextView) pay_dialog_item2.findViewById(R.id.iv_return);
        TextView usable_amount = (TextView) pay_dialog_item2.findViewById(R.id.usable_amount);

        // The usable balance is shown as passed in and is not compared with the amount to pay.
        usable_amount.setText("账户余额:"+userbleAmount);
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // Page 3 is the password page. Six boxes mirror the typed length, and a full entry submits
        // the password.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
        TextView pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        final EditText pay_word = (EditText) contentView.findViewById(R.id.pay_word);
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
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // Manual submit reports whatever has been typed, even fewer than six characters.
        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener.onSureButton(payType,payTotalMoney+"",pay_word.getText().toString());
            }
        });
        // Forgot-password sends onSureButton with no arguments, and the caller decides what to
        // open.
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureListener.onSureButton();
            }
        });
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fills the first n boxes for a length of n from 0 to 6. Lengths above 6 match no
            // branch and leave the boxes unchanged.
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
                    // The sixth character submits automatically, so the listener can get the same
                    // password twice if the user also taps submit.
                    onSureListener.onSureButton(payType,payTotalMoney+"",pay_word.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The order of the list sets the page indices 0 to 3 that every setCurrentItem call here
        // relies on.
        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        views.add(contentView);

        // Each method row shows its own tick and hides the other two, so exactly one tick is
        // visible after any tap.
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_yuE_select.setVisibility(View.GONE);
                iv_wx_select.setVisibility(View.GONE);
                iv_zfb_select.setVisibility(View.VISIBLE);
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
                iv_yuE_select.setVisibility(View.GONE);
                iv_wx_select.setVisibility(View.VISIBLE);
                iv_zfb_select.setVisibility(View.GONE);
                payType = "微信";
                pay_method.setText(payType);
                viewPager.setCurrentItem(1);
                pay_image.setVisibility(View.VISIBLE);
                pay_image.setBackgroundResource(R.mipmap.weixin_d);
            }
        });
        // The balance option hides the method icon on page 1, while the other two options show
        // their own image.
        layout_pay_yuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_yuE_select.setVisibility(View.VISIBLE);
                iv_wx_select.setVisibility(View.GONE);
                iv_zfb_select.setVisibility(View.GONE);
                payType = "账户余额";
                pay_method.setText(payType);
                viewPager.setCurrentItem(1);
                pay_image.setVisibility(View.GONE);
            }
        });

        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);

        // Consuming every touch disables swiping, so pages change only through the setCurrentItem
        // calls in the button handlers.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
     * Pager adapter over a fixed list of prebuilt views. The view itself is the page key, so no
     * views are inflated or cached here.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;// 构造方法，参数是我们的页卡，这样比较方便。
        }

        /**
         * Removes the page's view from the pager when it goes out of range. It is added again from
         * the same list on instantiateItem.
         */
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));// 删除页卡
        }

        public void finishUpdate(View arg0) {
        }

        public int getCount() {
            return mListViews.size();// 返回页卡的数量
        }

        /**
         * Adds the prebuilt view at child index 0 and returns the view as its own key.
         */
        public Object instantiateItem(View arg0, int arg1) { // 将当前的pager添加，并加载
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            return mListViews.get(arg1);
        }

        /**
         * Uses identity comparison, which holds because instantiateItem returns the view itself as
         * the key.
         */
        public boolean isViewFromObject(View arg0, Object arg1) { // 判断是否由对象生成界面
            return arg0 == (arg1);
        }

        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returns no saved state, so the pager does not restore a page position after a state
         * restore.
         */
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View arg0) {
        }
    }

    private void showDialogLocation() {

    }

    /**
     * Shared handler for buttons registered with this. Every handled id dismisses the current
     * dialog, close_sure and dialog_sure also call their listeners, and ids not listed are
     * ignored.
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
            case R.id.dialog_delete_cancle:
                dialog.dismiss();
                break;
            case R.id.close_sure:
                // Reports the total from the update-price watcher (the current price until the
                // field parses) and then dismisses.
                onSureListener.onSureButton(currentTotal+"");
                dialog.dismiss();
                break;
            case R.id.dialog_sure:
                // The listener runs before the dismiss, so a dialog it shows through this class is
                // assigned to dialog and then closed by the dismiss below.
                dialogClicklister.onClicklistener();
                dialog.dismiss();
                break;
        }
    }

    /**
     * Null-checked, and it clears the reference, so a second call or a call before any dialog does
     * nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 校验支付密码是否有
     */
    private void checkPayPwd() {
        // Posts to worker/checkPayPwd.do with an empty parameter map, encoded together with the
        // stored "tel" preference. A data value of "1" opens the password page. Any other
        // non-empty value shows a prompt that can open SetPayPassNewActivity, and empty data does
        // nothing.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CheckPwdM>(mContext, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                if (!TextUtils.isEmpty(model.getData())) {
                    if ("1".equals(model.getData())) {
                        viewPager.setCurrentItem(3);
                    } else {
                        // The prompt's confirm starts the set-password screen, and its back action
                        // does nothing, which leaves the sheet on page 1.
                        PopupWindowPhoneUtils.getInstance().getCommonDialog(mContext, 3, "未设置密码", new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                                //未设密码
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
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * 获取当时设置的价格
     *
     * @return
     */
    public String getDialogPrice() {
        // Returns the amount most recently sent for price details. It is set before the request,
        // so it holds that amount even if the request fails.
        return dialogPrice;
    }

    /**
     * 调整价格
     */
    private String dialogPrice;

    /**
     * Posts orderId, amount and gzzrx to order/updateOrderPricePagePriceInfo.do. On success it
     * leaves input mode and fills page 0 through setUpdatePrice.
     */
    private void updateOrderPricePagePriceInfo(String orderId, String amount,String gzzrx) {
        dialogPrice = amount;
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/updateOrderPricePagePriceInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();

        prams.put("orderId", orderId);
        prams.put("amount", amount);
        prams.put("gzzrx", gzzrx);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<UpdatePriceModel>(mContext, true, UpdatePriceModel.class) {
            @Override
            public void doWork(UpdatePriceModel data, String isOne) {
                // The mode flag changes only on a successful response, so after a failure the next
                // confirm click sends the request again.
                isTiaozhaung = false;
                setUpdatePrice(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Fills page 0 from the price-details response and stores the amounts used later. It needs
     * showPayDialog to have run first, because every view it touches was bound there.
     */
    public void setUpdatePrice(UpdatePriceModel data){
        // Switches page 0 to review mode: a back icon, a read-only amount field and a confirm
        // label.
        close_btn1.setBackgroundResource(R.mipmap.back_new);
        add_money_text.setFocusable(false);
        close_sure.setText("确定");
        gzzrxPrice.setText("￥ " + data.getData().getGzzrxPrice());
        gzzrxForceInfo.setText(data.getData().getGzzrxForceInfo());
        gzzrxInfo.setText(data.getData().getInsurerMoney());
        add_money_text1.setText("￥ " + data.getData().getServiceFee());
        // The amount field is overwritten with the server's amount, which can differ from what was
        // typed.
        add_money_text.setText(data.getData().getAmount());
        updatePrice.setText("￥ " + data.getData().getTotalPrice());
        pingtai_feilv.setText(data.getData().getServiceFeeRateTip());
        serviceFee.setText("￥ " + data.getData().getServiceFee());
        // payMoney is shown on page 1, while payTotalMoney (the server's amount) is what the
        // payment callbacks report.
        payMoney = data.getData().getPriceToPay();
        payTotalMoney = data.getData().getAmount();
        needGzzrx = data.getData().getNeedGzzrx();
        insurerMoney = data.getData().getInsurerMoney();

        //是否显示工种保险
        if (data.getData().getGzzrxBlockShow() != null && data.getData().getGzzrxBlockShow().equals("true")) {
            gzzrxForceInfo.setVisibility(View.VISIBLE);
            gongzong_layout.setVisibility(View.VISIBLE);
            // When the insurance block is shown, a non-null insurer amount shows its details.
            // Otherwise the price text becomes a prompt to choose a plan, and confirm stays
            // blocked if insurance is required.
            if (data.getData().getInsurerMoney() != null) {
                gzzrxInfo.setVisibility(View.VISIBLE);
                fee_layout.setVisibility(View.VISIBLE);
            } else {
                gzzrxInfo.setVisibility(View.GONE);
                gzzrxPrice.setText("选择方案");
            }
        }else {
            // With the insurance block hidden, INVISIBLE keeps the space of the force-info line,
            // while GONE removes the other views from the layout.
            gzzrxForceInfo.setVisibility(View.INVISIBLE);
            gzzrxInfo.setVisibility(View.GONE);
            gongzong_layout.setVisibility(View.GONE);
            fee_layout.setVisibility(View.VISIBLE);
        }

        //是否显示平台服务费
        if (data.getData().getPriceBlockShow() != null && data.getData().getPriceBlockShow().equals("true")) {
            // This check runs last, so it decides the final visibility of the fee block. For
            // example, an insurer amount with priceBlockShow "false" still ends with the fee block
            // hidden.
            fee_layout.setVisibility(View.VISIBLE);
        } else {
            fee_layout.setVisibility(View.GONE);
        }
    }
}
