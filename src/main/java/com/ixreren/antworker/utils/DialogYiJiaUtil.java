/*
 * Builds and shows the app's modal dialogs from one shared instance. Each show method stores the
 * caller's callback, creates a fresh Dialog in the DialogBg style, inflates a layout, wires its
 * buttons and list items, then positions and shows it. Entered or chosen values leave through
 * callbacks whose String varargs carry them. The newest dialog and the context from the latest
 * getInstance call live in static fields, so getInstance must run before any show method, and
 * dismissDialog or isShow act on whichever dialog was created last.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderButtonAdapter;
import com.ixreren.antworker.adapter.OrderTagAdapter;
import com.ixreren.antworker.adapter.UpdateReasonAdapter;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.yijia.model.OrderDateModel;
import com.ixreren.antworker.yijia.model.OrderDetailModel;
import com.flyco.dialog.utils.CornerUtils;

import java.math.BigDecimal;
import java.util.List;

public class DialogYiJiaUtil implements View.OnClickListener{

    /**
     * Created lazily by getInstance and reused afterwards, so listener fields, xcpCode and isCheck
     * persist from one dialog to the next.
     */
    private static DialogYiJiaUtil popupWindowUtil ;
    /**
     * Holds only the most recently created dialog. Every button handler below reads this field at
     * click time, so a click in an older dialog that is still open closes the newest one instead.
     */
    static Dialog dialog;
    /**
     * Overwritten by every getInstance call. Inflation, toasts and dp2px all use the context from
     * the latest call.
     */
    private static Context mContext;
    /**
     * Checkbox state of the showWuliaoUpdateDialog dialog. It is reset from baoguanMaterial each
     * time that dialog opens and is sent as "true" or "false" on confirm.
     */
    boolean isCheck = false;
    /**
     * Replaced by each show method that takes an OnDialogClicklister. Handlers read it when
     * clicked, so the latest caller receives the callback even from an older dialog.
     */
    OnDialogClicklister onClicklistener;
    OnDialogClicklister2 onDialogClicklister2;


    /**
     * Filled by tapping a tag in showCancleOrderDialog: cancleReson from getCouldInputXcpName,
     * otherContent from getTagName, and xcpCode from getTagId.
     */
    String cancleReson = "";
    /**
     * An empty value means no tag is chosen. Each OnDialogSureListener dialog clears it before
     * showing, and the showCancleOrderDialog submit refuses to proceed while it is empty.
     */
    String xcpCode = "";
    String otherContent ;
    /**
     * Replaced by each show method that takes an OnDialogSureListener and read at click time, like
     * onClicklistener.
     */
    OnDialogSureListener onSureListener;


    /**
     * Stores the given context before returning the shared instance, so the context passed here is
     * the one the next dialog attaches to.
     */
    public static DialogYiJiaUtil getInstance(Context context){
        mContext= context;
        if(popupWindowUtil==null){
            popupWindowUtil = new DialogYiJiaUtil();
        }
        return popupWindowUtil;
    }

    public DialogYiJiaUtil() {

    }

    /**
     * onClickSure gets values in the order the dialog passes them. showCheLiangDialog sends length
     * and area text, showWuliaoUpdateDialog sends length, width and the checkbox as
     * "true"/"false", and showMessageDialog sends none.
     */
    public interface OnDialogClicklister {
         void onClickSure(String ...changdu);
         void onClickCancle(String ...changdu);
    }
    public interface OnDialogClicklister2{
        void onClick1(String ...changdu);
        void onClick2(String ...changdu);
        void onClick(String ...changdu);
    }
    /**
     * Arguments depend on the dialog. showCancleOrderDialog sends typed text and tag id,
     * showOrderMoreButtonDialog sends a button code, showUpdateReasonDialog sends code and name,
     * and showShuangYueDialog sends the typed reason.
     */
    public interface OnDialogSureListener{
        void onSureButton(String ...changdu);
    }


    public void setOnDialogClicklister2(OnDialogClicklister2 onDialogClicklister2) {
        this.onDialogClicklister2 = onDialogClicklister2;
    }

    public void setOnSureListener(OnDialogSureListener onSureListener){
        this.onSureListener = onSureListener;
    }

    public void setOnClicklistener(OnDialogClicklister onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    /**
     * Confirm requires both fields to be non-blank, then passes their untrimmed text to
     * onClickSure. The dialog stays open afterwards until cancel, dismissDialog or isShow closes
     * it.
     */
    public void showCheLiangDialog(String title,OnDialogClicklister clicklister){
        setOnClicklistener(clicklister);
        // A new Dialog is built on every call; any earlier one is not dismissed here, and the
        // static field now points to this one.
        dialog = new Dialog(mContext,R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.cheliang_dialog,null);
        // White background with 5dp rounded corners, converted to pixels through dp2px.
        Drawable drawable1 = CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5));
        contentView.setBackgroundDrawable(drawable1);
        TextView view1 = (TextView) contentView.findViewById(R.id.tv_dialog);
        view1.setText(title);
        final  EditText et_ma = (EditText) contentView.findViewById(R.id.et_ma);
        TextView tv_cer = (TextView) contentView.findViewById(R.id.tv_cer);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        final EditText et_length = (EditText) contentView.findViewById(R.id.et_length);
        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Length is checked before area, so with both fields empty only the length toast
                // appears.
                if(et_length.getText().toString().trim().length()<=0){
                    ToastUtil.show(mContext,"请输入实测长度");
                    return;
                }
                if(et_ma.getText().toString().trim().length()<=0){
                    ToastUtil.show(mContext,"请输入实测面积");
                    return;
                }

                onClicklistener.onClickSure(et_length.getText().toString(),
                        et_ma.getText().toString());
            }
        });
        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        // Tapping outside does not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Prefills length and width, keeps a live product label, and shows the checkbox row only when
     * couldDel is exactly "true". couldDel and baoguanMaterial are compared with equals, so they
     * must be non-null.
     */
    public void showWuliaoUpdateDialog(String title,String length,String width,String couldDel,String baoguanMaterial,
                                       OnDialogClicklister clicklister){
        setOnClicklistener(clicklister);
        dialog = new Dialog(mContext,R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.wuliao_celiang_dialog,null);
        Drawable drawable1 = CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5));
        contentView.setBackgroundDrawable(drawable1);
        TextView tv_dialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        tv_dialog.setText(title);
        TextView tv_cer = (TextView) contentView.findViewById(R.id.tv_cer);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView shice_mianji = (TextView) contentView.findViewById(R.id.shice_mianji);
        final TextView checkbaoguan = (TextView) contentView.findViewById(R.id.checkbaoguan);
        final RelativeLayout baoguan_layout = (RelativeLayout) contentView.findViewById(R.id.baoguan_layout);
        final EditText et_length = (EditText) contentView.findViewById(R.id.et_length);
        final EditText et_ma = (EditText) contentView.findViewById(R.id.et_ma);

        // Null or empty arguments leave the field at its layout default. The product is still
        // computed from the raw arguments and stays unset if they do not parse.
        if(length!=null&&!length.equals("")){
            et_length.setText(length);
        }
        if(width!=null&&!width.equals("")){
            et_ma.setText(width);
        }
        updateMianji(length,width,shice_mianji);

        et_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制小数点前最多两位，小数点后最多四位
                if(s.length() > 2){

                    // With three or more characters, a value of at least 100 is cut to its first
                    // two characters: "123" parses to 123 and becomes "12". The setText call fires
                    // this watcher again, but two-character text is left alone.
                    if(Double.parseDouble(s.toString()) >= 100)
                    {
                        et_length.setText(s.subSequence(0, 2));
                        // Puts the caret after the shortened text so typing continues at the end.
                        et_length.setSelection(et_length.getText().length());
                    }else{

                        String ss = s.toString();
                        // The cap below applies when the integer part has at most two characters
                        // and there are more than four fraction digits, e.g. "5.12345" becomes
                        // "5.1234"; text without a point passes through untouched.
                        if(ss.indexOf(".") < 0){
                            return;
                        }
                        String subs = ss.substring(0, ss.indexOf("."));
                        if(subs.length() <= 2){
                            if(ss.length() - ss.indexOf(".") > 5){
                                et_length.setText(getSubstring(ss,subs));
                                et_length.setSelection(et_length.getText().length());
                            }
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double lengthdouble = Double.parseDouble(et_length.getText().toString());
                    double kuandu = Double.parseDouble(et_ma.getText().toString());
                    BigDecimal b1 = new BigDecimal(Double.toString(lengthdouble));
                    BigDecimal b2 = new BigDecimal(Double.toString(kuandu));
                    double value = b1.multiply(b2).doubleValue();

                    String obj = String.valueOf(value);
                    String substring1 = obj.substring(obj.indexOf("."));
                    // When the decimal part, point included, is longer than five characters, it is
                    // truncated rather than rounded to four digits: 1.23 × 4.567 = 5.61741 shows
                    // as "5.6174".
                    if(substring1.length()>5){
                        String substring = obj.substring(0, obj.indexOf(".") + 5);
                        shice_mianji.setText(substring);
                    }else{
                        shice_mianji.setText(obj);
                    }


                } catch (Exception e) {
                    // Reached when either field is empty or does not parse; the product label then
                    // keeps its previous text.
                    e.printStackTrace();
                }

            }
        });
        // Mirrors the length watcher for the width field, with the same input limits and the same
        // product update.
        et_ma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制小数点前最多两位，小数点后最多四位
                if(s.length() > 2){

                    if(Double.parseDouble(s.toString()) >= 100)
                    {
                        et_ma.setText(s.subSequence(0, 2));
                        et_ma.setSelection(et_ma.getText().length());
                    }else{
                        String ss = s.toString();
                        if(ss.indexOf(".") < 0){
                            return;
                        }
                        String subs = ss.substring(0, ss.indexOf("."));
                        if(subs.length() <= 2){
                            if(ss.length() - ss.indexOf(".") > 5){
                                et_ma.setText(getSubstring(ss,subs));
                                et_ma.setSelection(et_ma.getText().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double lengthdouble = Double.parseDouble(et_length.getText().toString());
                    double kuandu = Double.parseDouble(et_ma.getText().toString());
                    BigDecimal b1 = new BigDecimal(Double.toString(lengthdouble));
                    BigDecimal b2 = new BigDecimal(Double.toString(kuandu));
                    double value = b1.multiply(b2).doubleValue();

                    String obj = String.valueOf(value);
                    String substring1 = obj.substring(obj.indexOf("."));
                    if(substring1.length()>5){
                        String substring = obj.substring(0, obj.indexOf(".") + 5);
                        shice_mianji.setText(substring);
                    }else{
                        shice_mianji.setText(obj);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Only the exact string "true" shows the row; any other non-null value hides it.
        if(couldDel.equals("true")){
            baoguan_layout.setVisibility(View.VISIBLE);
        }else {
            baoguan_layout.setVisibility(View.GONE);
        }

        // red_check marks the checked state and red_check_press the unchecked one, both here and
        // in the toggle below.
        if(baoguanMaterial.equals("true")){
            checkbaoguan.setBackgroundResource(R.mipmap.red_check);
            isCheck = true;
        }else {
            checkbaoguan.setBackgroundResource(R.mipmap.red_check_press);
            isCheck = false;
        }

        // Each tap flips isCheck and swaps the background to match, so the image and the flag
        // never disagree.
        checkbaoguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isCheck){
                    checkbaoguan.setBackgroundResource(R.mipmap.red_check);
                    isCheck = true;

                }else {
                    checkbaoguan.setBackgroundResource(R.mipmap.red_check_press);
                    isCheck = false;
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Same order of checks as showCheLiangDialog, with the second toast asking for
                // width.
                if(et_length.getText().toString().trim().length()<=0){
                    ToastUtil.show(mContext,"请输入实测长度");
                    return;
                }
                if(et_ma.getText().toString().trim().length()<=0){
                    ToastUtil.show(mContext,"请输入实测宽度");
                    return;
                }

                // The checkbox state travels in string form, "true" or "false". Unlike
                // showCheLiangDialog, this dialog closes right after the callback.
                onClicklistener.onClickSure(et_length.getText().toString(),
                        et_ma.getText().toString(),isCheck+"");
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Joins the integer part subs with at most the point plus four digits taken from ss. Callers
     * pass only text that contains a point. Example: ss "12.345678" and subs "12" give ".345678",
     * which is cut to ".3456", returning "12.3456".
     */
    private String getSubstring(String ss, String subs) {
        String obj = ss.substring(ss.indexOf("."));
        String substring1;
        Log.i("obj++++",subs+"  "+obj);
        if(obj.length()>5){
            substring1 = obj.substring(0, 5);
            obj = subs + substring1;
        }else{
            obj = subs + obj;
        }
        return obj;
    }


    /**
     * Applies the same product and truncation as the watchers to the initial arguments. A null or
     * empty argument makes parseDouble throw; that is caught, so the label keeps its inflated
     * text.
     */
    private void updateMianji(String lengthstr, String widthstr, TextView shice_mianji) {
        try {
            double length = Double.parseDouble(lengthstr);
            double kuandu = Double.parseDouble(widthstr);
            BigDecimal b1 = new BigDecimal(Double.toString(length));
            BigDecimal b2 = new BigDecimal(Double.toString(kuandu));
            double value = b1.multiply(b2).doubleValue();

            String obj = String.valueOf(value);
            String substring1 = obj.substring(obj.indexOf("."));
            if(substring1.length()>5){
                String  substring = obj.substring(0, obj.indexOf(".") + 5);
                shice_mianji.setText(substring);
            }else{
                shice_mianji.setText(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Confirm calls onClickSure with no values and does not close the dialog; only cancel or the
     * static dismiss methods close it.
     */
    public void showMessageDialog(String title,OnDialogClicklister clicklister){
        setOnClicklistener(clicklister);
        dialog = new Dialog(mContext,R.style.DialogBg);
        View contentView = View.inflate(mContext, R.layout.message_dialog,null);
        Drawable drawable1 = CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5));
        contentView.setBackgroundDrawable(drawable1);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(title);
        TextView tv_cer = (TextView) contentView.findViewById(R.id.tv_cer);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onClicklistener.onClickSure();
            }
        });

        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }





    public void showCancleOrderDialog(String title, final List<OrderTagM.DataBean> list_orderTag,final OnDialogSureListener dialogClicklister) {
        setOnSureListener(dialogClicklister);
        // Clearing the previous choice forces a new pick every time the dialog opens.
        xcpCode = "";
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_cancle, null);
        TextView dialog_cancle_title = (TextView) contentView.findViewById(R.id.dialog_cancle_title);
        final EditText dialog_reson = (EditText) contentView.findViewById(R.id.dialog_reson);
        dialog_cancle_title.setText(title);
        TextView btn_sure = (TextView) contentView.findViewById(R.id.btn_sure);
        TextView btn_cancle = (TextView) contentView.findViewById(R.id.btn_cancle);
        dialog_reson.setHint("请输入异常理由");
        btn_sure.setText("提交");//确认提交
        dialog_reson.setVisibility(View.VISIBLE);
        GridView dialog_gridview = (GridView) contentView.findViewById(R.id.dialog_gridview);
        final OrderTagAdapter tagAdapter = new OrderTagAdapter(mContext, R.layout.item_order_tag, list_orderTag);
        dialog_gridview.setAdapter(tagAdapter);
        dialog_gridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped tag checked and every other tag unchecked. Each item is removed
                // and re-added at its own index, so list order and size stay unchanged and
                // positions still match the grid.
                for (int j = 0; j < list_orderTag.size(); j++) {
                    if (j == position) {
                        OrderTagM.DataBean status = list_orderTag.get(position);
                        list_orderTag.remove(position);
                        status.setCheck(true);
                        list_orderTag.add(position, status);
                        // Later taps overwrite these three values, so the last tapped tag wins.
                        cancleReson = status.getCouldInputXcpName();
                        otherContent = status.getTagName();
                        xcpCode = status.getTagId();
                    } else {
                        OrderTagM.DataBean status = list_orderTag.get(j);
                        list_orderTag.remove(j);
                        status.setCheck(false);
                        list_orderTag.add(j, status);
                    }
                }
                // Redraws the grid so the new checked states appear.
                tagAdapter.notifyDataSetChanged();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tag is required; the typed text may be empty.
                if (!xcpCode.equals("")) {
                    onSureListener.onSureButton(dialog_reson.getText().toString(), xcpCode);
                    dialog.dismiss();
                } else {
                    ToastUtil.show(mContext, "请选择异常理由");
                }
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        // Unlike the input dialogs above, tapping outside closes this dialog and the ones that
        // follow.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * A tap on a grid item sends that button's code and closes the dialog; the bottom text only
     * closes it.
     */
    public void showOrderMoreButtonDialog(String title,final List<OrderDetailModel.btnsBean>listButton,final OnDialogSureListener dialogClicklister){
        setOnSureListener(dialogClicklister);
        xcpCode = "";
        dialog = new Dialog(mContext,R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_button,null);
        TextView tv_bottom_shou = (TextView) contentView.findViewById(R.id.tv_bottom_shou);
        GridView dialog_gridview = (GridView) contentView.findViewById(R.id.dialog_gridview);
        OrderButtonAdapter buttonAdapter = new OrderButtonAdapter(mContext, R.layout.item_order_buttom, listButton);
        dialog_gridview.setAdapter(buttonAdapter);
        dialog_gridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listButton directly, relying on the adapter showing the
                // list in the same order.
                onSureListener.onSureButton(listButton.get(position).getBtnCode());
                dialog.dismiss();
            }
        });
        tv_bottom_shou.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A tap marks the chosen reason, sends its code and name, and closes the dialog at once.
     */
    public void showUpdateReasonDialog(String title,final List<OrderDateModel.ModiTimeReasonList>modiTimeReasonList,final OnDialogSureListener dialogClicklister){
        setOnSureListener(dialogClicklister);
        xcpCode = "";
        dialog = new Dialog(mContext,R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.update_resaon,null);
        TextView tv_bottom_shou = (TextView) contentView.findViewById(R.id.tv_bottom_shou);
        ListView listView = (ListView) contentView.findViewById(R.id.dialog_listview);
        final UpdateReasonAdapter buttonAdapter = new UpdateReasonAdapter(mContext, R.layout.item_update_resaon, modiTimeReasonList);
        listView.setAdapter(buttonAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Check flags are set on the caller's own list objects, so the selection is still
                // there after the dialog closes.
                for (int j = 0; j < modiTimeReasonList.size(); j++) {
                    if(position==j){
                        OrderDateModel.ModiTimeReasonList status = modiTimeReasonList.get(position);
                        status.setCheck(true);
                    }else{
                        OrderDateModel.ModiTimeReasonList status = modiTimeReasonList.get(j);
                        status.setCheck(false);
                    }
                }
                buttonAdapter.notifyDataSetChanged();

                onSureListener.onSureButton(modiTimeReasonList.get(position).getCode(),modiTimeReasonList.get(position).getName());
                dialog.dismiss();
            }
        });
        tv_bottom_shou.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //双约爽约dialog
    public void showShuangYueDialog(String time,String time2,final OnDialogSureListener dialogClicklister) {
        // Shows the first time text and requires a reason. The check compares against the empty
        // string without trimming, so spaces alone pass.
        setOnSureListener(dialogClicklister);
        xcpCode = "";
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.shuangyue_dialog, null);
        TextView dialog_message = (TextView) contentView.findViewById(R.id.dialog_message);
        final EditText dialog_resaon = (EditText) contentView.findViewById(R.id.dialog_resaon);
        TextView tv_bottom_sure = (TextView) contentView.findViewById(R.id.tv_bottom_sure);
        TextView tv_bottom_cancle = (TextView) contentView.findViewById(R.id.tv_bottom_cancle);

        dialog_message.setText(time);

        tv_bottom_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog_resaon.getText().toString().equals("")){
                    ToastUtil.show(mContext,"请输入爽约原因");
                }else{
                    // The dialog is dismissed before the callback. If the listener opens a new
                    // dialog, this dismiss, which reads the shared field, does not close it.
                    dialog.dismiss();
                    onSureListener.onSureButton(dialog_resaon.getText().toString());
                }

            }
        });

        tv_bottom_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Closes the current dialog for either delete-dialog id; any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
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
     * Adds 0.5 before the int cast to round half up. At density 2.0, 5dp gives 10.5, which
     * truncates to 10; at density 1.5 it gives 8.0, so 8.
     */
    protected int dp2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 关闭dialog
     */
    public static void dismissDialog(){
        // Dismisses the newest dialog whether or not it is showing, and does nothing before the
        // first dialog exists.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * Like dismissDialog, but acts only while the newest dialog is on screen.
     */
    public static void isShow(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
