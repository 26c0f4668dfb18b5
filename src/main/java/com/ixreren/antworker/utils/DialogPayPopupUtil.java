/*
 * Builds the app's payment and order-filter pop-ups from one shared singleton: a bottom dialog
 * with a six-box password entry, and two drop-down filter panels that pair two single-choice grids
 * with a province/city/district picker. Every show method first stores the caller's
 * OnDialogSureListener in onSureListener, then reports results through its variable-length
 * onSureButton call, whose argument count tells the cases apart. The two filter panels share the
 * provinceStr, cityStr, area and addressStr fields on the singleton, so a region picked or reset
 * in one panel carries into the next panel that opens. getInstance must run before any show
 * method, since it sets the static Context they inflate from.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderNewPopAdapter2;
import com.ixreren.antworker.adapter.OrderNewPopAdapter3;
import com.ixreren.antworker.adapter.OrderNewPopAdapter5;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.view.MyGridView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for a view with id pay_next; onClick routes that click by
 * payType.
 */
public class DialogPayPopupUtil implements View.OnClickListener {

    /**
     * Lazily created single instance; every caller shares its listeners and the region fields.
     */
    private static DialogPayPopupUtil popupWindowUtil;
    /**
     * Replaced on every getInstance call, so views are inflated from the Context passed most
     * recently.
     */
    private static Context mContext;
    private String payType = "";
    private String amount = "";
    private boolean pwdSent = false;// 当前密码已提交


    OnDialogClicklister onClicklistener;
    OnDialogSureListener onSureListener;
    OnDialogClicklister2 onDialogClicklister2;

    /**
     * Holds the last dialog built by showPayPasswordDialog; null until that method first runs,
     * which dismissDialog and the pay_next branches rely on.
     */
    static Dialog dialog;

    /**
     * Creates the instance on the first call only and returns that same object afterwards; the
     * Context is overwritten each time, so pass the one the next pop-up should attach to.
     */
    public static DialogPayPopupUtil getInstance(Context context) {
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogPayPopupUtil();
        }
        return popupWindowUtil;
    }

    public void setOnDialogClicklister2(OnDialogClicklister2 onDialogClicklister2) {
        this.onDialogClicklister2 = onDialogClicklister2;
    }


    /**
     * Each show method calls this, so a later show replaces the listener that an earlier, still
     * open pop-up reports to.
     */
    public void setOnSureListener(OnDialogSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnClicklistener(OnDialogClicklister onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    /**
     * 支付密码弹框
     */
    public void showPayPasswordDialog(String title, String price, final OnDialogSureListener dialogClicklister) {
        // The text watcher and both buttons read the field rather than the parameter, so they
        // report to whichever listener was set last.
        setOnSureListener(dialogClicklister);
        // Clears the sent flag left by a previous dialog so a fresh entry can submit.
        pwdSent = false;
        // Each call builds a new Dialog and overwrites the static reference; an earlier dialog
        // that is still showing is no longer reachable through dismissDialog.
        dialog = new Dialog(mContext, R.style.DialogBg);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_pay_password, null);
        TextView pay_forgetWord = (TextView) contentView.findViewById(R.id.pay_forgetWord);
        final EditText pay_word = (EditText) contentView.findViewById(R.id.pay_word);
        final TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
        final TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
        final TextView tv3 = (TextView) contentView.findViewById(R.id.tv_3);
        final TextView tv4 = (TextView) contentView.findViewById(R.id.tv_4);
        final TextView tv5 = (TextView) contentView.findViewById(R.id.tv_5);
        final TextView tv6 = (TextView) contentView.findViewById(R.id.tv_6);
        TextView pay_word_sure = (TextView) contentView.findViewById(R.id.pay_word_sure);
        pay_word_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sure button submits whatever has been typed, at any length from 0 upward. It
                // does not wait for six characters, and skips six already sent until the text
                // changes.
                if (pwdSent) {
                    return;
                }
                onSureListener.onSureButton(pay_word.getText().toString());
            }
        });
        // Calls the listener with no arguments; a zero-length parmar array is how the caller tells
        // the forgotten-password link from a submitted password.
        pay_forgetWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureListener.onSureButton();
            }
        });
        // Drives the six boxes from the EditText's length and auto-submits at six characters.
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including deleting a character, re-arms submission, so the sure button
                // and the auto-submit can fire again for the new text.
                pwdSent = false;
                // The length checks are exclusive, so exactly one block runs for lengths 0 to 6:
                // the first n boxes get the filled icon and the rest the gray background. For
                // example, typing a third character gives length 3, filling tv1 to tv3 and graying
                // tv4 to tv6. A length above 6 matches no block and leaves the boxes as they were.
                if (pay_word.getText().toString().length() == 0) {
                    tv1.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }

                if (pay_word.getText().toString().length() == 1) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }
                if (pay_word.getText().toString().length() == 2) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }
                if (pay_word.getText().toString().length() == 3) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }
                if (pay_word.getText().toString().length() == 4) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }
                if (pay_word.getText().toString().length() == 5) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);

                }
                // Reaching six characters fills all boxes and submits at once, without a tap on
                // the sure button.
                if (pay_word.getText().toString().length() == 6) {
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.mipmap.password_input_icon);
                    // Set before the callback so a tap on the sure button for this same text is
                    // ignored by the check in its click handler.
                    pwdSent = true;
                    onSureListener.onSureButton(pay_word.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialog.setContentView(contentView);

        // Pins the dialog to the bottom of the screen; a touch outside it cancels it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Shows a filter panel under the anchor view viwe and reports province id, city id, district
     * id and the V1 values chosen in the two grids, five strings in that order. layout must be
     * non-null, since equals is called on it.
     */
    public void showPupWindowDialog(CityPickerView mCityPickerView, View viwe, String layout, final List<OrderSearchModel.DataBean> list, OnDialogSureListener onDialogSureListener) {
        setOnSureListener(onDialogSureListener);
        View contentView;
        // Only the exact string "5" picks the dialog5 layout; every other value, including an
        // empty string, uses dialog3.
        if (layout.equals("5")) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_order_dialog5, null);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_order_dialog3, null);
        }
        // The final true makes the window focusable, so it takes focus while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View view = contentView.findViewById(R.id.view_dialog);
        // Sets the backdrop's alpha to 100 of 255, about 39 percent opacity, over the content
        // behind the panel.
        view.getBackground().setAlpha(100);
        final TextView orderr_city_select = (TextView) contentView.findViewById(R.id.orderr_city_select);

        // Copies of the data's value lists, so removing and re-adding items here does not touch
        // the caller's lists; the ValueBean objects themselves are the same, so their select flags
        // change in the caller's data too.
        final List<OrderSearchModel.ValueBean> list1 = new ArrayList<>();
        final List<OrderSearchModel.ValueBean> list2 = new ArrayList<>();
        // The first DataBean fills the top grid and the second the bottom grid; entries past the
        // second are ignored, and with fewer than two the matching grid stays empty.
        if (list.size() >= 1) {
            list1.addAll(list.get(0).getValue());
        }
        if (list.size() >= 2) {
            list2.addAll(list.get(1).getValue());
        }
        MyGridView gridView = (MyGridView) contentView.findViewById(R.id.popWind_gridview);
        final OrderNewPopAdapter2 orderNewAdapter = new OrderNewPopAdapter2(mContext, R.layout.item_new_order_gridview, list1);
        gridView.setAdapter(orderNewAdapter);

        MyGridView popWind_gridview2 = (MyGridView) contentView.findViewById(R.id.popWind_gridview2);
        final OrderNewPopAdapter3 orderNewAdapte2 = new OrderNewPopAdapter3(mContext, R.layout.item_new_order_gridview, list2);
        popWind_gridview2.setAdapter(orderNewAdapte2);

        // Starts with the address picked in an earlier panel, because addressStr lives on the
        // shared instance and is cleared only by a reset.
        orderr_city_select.setText(addressStr + "");
        orderr_city_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reconfigures the shared picker and replaces its item listener on every tap, so
                // the picker writes into this panel's text view.
                CityConfig cityConfig = new CityConfig.Builder().title("城市选择").build();
                mCityPickerView.setConfig(cityConfig);
                mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Builds the label from whichever levels are present: province P, city C
                        // and district D give "P -C -D", and with no district "P -C -". A null
                        // level leaves its id field holding the value from an earlier pick.
                        StringBuilder sb = new StringBuilder();
                        if (province != null) {
                            sb.append(province.getName() + " -");
                            provinceStr = province.getId();
                        }
                        if (city != null) {
                            sb.append(city.getName() + " -");
                            cityStr = city.getId();
                        }

                        if (district != null) {
                            sb.append(district.getName());
                            area = district.getId();
                        }

                        orderr_city_select.setText(sb.toString() + "");
                        addressStr = sb.toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                mCityPickerView.showCityPicker();

            }
        });

        // Single choice that can be undone: the tapped item's flag is toggled and every other item
        // is cleared. With items A, B, C, tapping B selects only B, and tapping B again leaves
        // none selected.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderSearchModel.ValueBean status;
                for (int j = 0; j < list1.size(); j++) {
                    if (j == i) {
                        status = list1.get(i);
                        // Removing and re-inserting at the same index keeps the list order
                        // unchanged, so only the select flags differ after the loop.
                        list1.remove(i);
                        if (status.isSelect()) {
                            status.setSelect(false);
                        } else {
                            status.setSelect(true);
                        }
                        list1.add(i, status);
                    } else {
                        status = list1.get(j);
                        list1.remove(j);
                        status.setSelect(false);
                        list1.add(j, status);
                    }
                }
                // The adapter holds list1, so it must be told to redraw after the flags change.
                orderNewAdapter.notifyDataSetChanged();
            }
        });

        // Same toggle rule as the top grid, applied to list2 and its adapter.
        popWind_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderSearchModel.ValueBean status;
                for (int j = 0; j < list2.size(); j++) {
                    if (j == i) {
                        status = list2.get(i);
                        list2.remove(i);
                        if (status.isSelect()) {
                            status.setSelect(false);
                        } else {
                            status.setSelect(true);
                        }
                        list2.add(i, status);
                    } else {
                        status = list2.get(j);
                        list2.remove(j);
                        status.setSelect(false);
                        list2.add(j, status);
                    }
                }
                orderNewAdapte2.notifyDataSetChanged();
            }
        });

        // Tapping the dimmed backdrop closes the panel without calling the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView dialog_delete_chongzhi = (TextView) contentView.findViewById(R.id.dialog_delete_chongzhi);
        TextView dialog_delete_sure = (TextView) contentView.findViewById(R.id.dialog_delete_sure);
        // Reset clears every select flag in both grids and empties the shared region ids and
        // address, so the next panel opened also starts without a region. The panel stays open.
        dialog_delete_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                OrderSearchModel.ValueBean status;
                for (int j = 0; j < list1.size(); j++) {
                    status = list1.get(j);
                    list1.remove(j);
                    status.setSelect(false);
                    list1.add(j, status);
                }
                orderNewAdapter.notifyDataSetChanged();

                for (int j = 0; j < list2.size(); j++) {
                    status = list2.get(j);
                    list2.remove(j);
                    status.setSelect(false);
                    list2.add(j, status);
                }
                orderNewAdapte2.notifyDataSetChanged();
                provinceStr = "";
                cityStr = "";
                area = "";
                addressStr = "";
                orderr_city_select.setText("");
            }
        });

        // Reads the V1 of the selected item in each grid, or an empty string when none is
        // selected; if more than one were flagged, the last one in list order would win.
        dialog_delete_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String statusCode = "";
                String statusCode2 = "";
                OrderSearchModel.ValueBean status;
                for (int j = 0; j < list1.size(); j++) {
                    status = list1.get(j);
                    if (status.isSelect()) {
                        statusCode = status.getV1();
                    }
                }
                for (int j = 0; j < list2.size(); j++) {
                    status = list2.get(j);
                    if (status.isSelect()) {
                        statusCode2 = status.getV1();
                    }
                }
                // Dismissed before the callback, so the listener runs with the panel already
                // closed.
                popupWindow.dismiss();
                // Region ids come from the shared fields, so a region picked in an earlier panel
                // and not reset is reported here too.
                onSureListener.onSureButton(provinceStr, cityStr, area, statusCode, statusCode2);
            }
        });

        popupWindow.setTouchable(true);

        // The interceptor returns false, so every touch goes on to the pop-up's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // A transparent window background, so only the content view's own backdrop shows.
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        // Places the panel directly below the viwe anchor view.
        popupWindow.showAsDropDown(viwe);
    }


    /**
     * Region state shared by both filter panels: the picker writes ids and the label here, the
     * sure buttons read the ids, and reset clears all four. They start empty, so an unpicked level
     * is reported as an empty string.
     */
    String provinceStr = "";
    String cityStr = "";
    String area = "";
    String addressStr = "";

    /**
     * Variant of showPupWindowDialog for MasterSearchM data: it uses the dialog3 layout, adds a
     * name field, reports getCode values rather than V1, and passes six strings with the typed
     * name last.
     */
    public void showPupWindowDialog2(CityPickerView mCityPickerView, View viwe, String copyContent, final List<MasterSearchM.DataBean> list, OnDialogSureListener onDialogSureListener) {
        setOnSureListener(onDialogSureListener);
        View contentView;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_order_dialog3, null);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View view = contentView.findViewById(R.id.view_dialog);
        view.getBackground().setAlpha(100);
        final TextView orderr_city_select = (TextView) contentView.findViewById(R.id.orderr_city_select);

        // Name text field; its text is sent as the sixth callback argument and emptied by reset.
        final EditText tdui_name = (EditText) contentView.findViewById(R.id.tdui_name);

        final List<MasterSearchM.ValueBean> list1 = new ArrayList<>();
        final List<MasterSearchM.ValueBean> list2 = new ArrayList<>();
        if (list.size() >= 1) {
            list1.addAll(list.get(0).getValue());
        }
        if (list.size() >= 2) {
            list2.addAll(list.get(1).getValue());
        }
        MyGridView gridView = (MyGridView) contentView.findViewById(R.id.popWind_gridview);
        final OrderNewPopAdapter5 orderNewAdapter = new OrderNewPopAdapter5(mContext, R.layout.item_new_order_gridview, list1);
        gridView.setAdapter(orderNewAdapter);

        MyGridView popWind_gridview2 = (MyGridView) contentView.findViewById(R.id.popWind_gridview2);
        final OrderNewPopAdapter5 orderNewAdapte2 = new OrderNewPopAdapter5(mContext, R.layout.item_new_order_gridview, list2);
        popWind_gridview2.setAdapter(orderNewAdapte2);

        orderr_city_select.setText(addressStr + "");
        orderr_city_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityConfig cityConfig = new CityConfig.Builder().title("城市选择").build();
                mCityPickerView.setConfig(cityConfig);
                mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        StringBuilder sb = new StringBuilder();
                        if (province != null) {
                            sb.append(province.getName() + " -");
                            provinceStr = province.getId();
                        }
                        if (city != null) {
                            sb.append(city.getName() + " -");
                            cityStr = city.getId();
                        }

                        if (district != null) {
                            sb.append(district.getName());
                            area = district.getId();
                        }

                        orderr_city_select.setText(sb.toString() + "");
                        addressStr = sb.toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                mCityPickerView.showCityPicker();

            }
        });

        // Unlike the first panel, a tap always selects the tapped item and clears the rest, so
        // tapping the selected item again keeps it selected; only reset clears the choice.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MasterSearchM.ValueBean status;
                for (int j = 0; j < list1.size(); j++) {
                    if (j == i) {
                        status = list1.get(i);
                        list1.remove(i);
                        status.setSelect(true);
                        list1.add(i, status);
                    } else {
                        status = list1.get(j);
                        list1.remove(j);
                        status.setSelect(false);
                        list1.add(j, status);
                    }
                }
                orderNewAdapter.notifyDataSetChanged();
            }
        });

        // Same select-only rule for the bottom grid and list2.
        popWind_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MasterSearchM.ValueBean status;
                for (int j = 0; j < list2.size(); j++) {
                    if (j == i) {
                        status = list2.get(i);
                        list2.remove(i);
                        status.setSelect(true);
                        list2.add(i, status);
                    } else {
                        status = list2.get(j);
                        list2.remove(j);
                        status.setSelect(false);
                        list2.add(j, status);
                    }
                }
                orderNewAdapte2.notifyDataSetChanged();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView dialog_delete_chongzhi = (TextView) contentView.findViewById(R.id.dialog_delete_chongzhi);
        TextView dialog_delete_sure = (TextView) contentView.findViewById(R.id.dialog_delete_sure);
        // Clears the same state as the first panel's reset, plus the name field.
        dialog_delete_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MasterSearchM.ValueBean status;
                for (int j = 0; j < list1.size(); j++) {
                    status = list1.get(j);
                    list1.remove(j);
                    status.setSelect(false);
                    list1.add(j, status);
                }
                orderNewAdapter.notifyDataSetChanged();

                for (int j = 0; j < list2.size(); j++) {
                    status = list2.get(j);
                    list2.remove(j);
                    status.setSelect(false);
                    list2.add(j, status);
                }
                orderNewAdapte2.notifyDataSetChanged();
                provinceStr = "";
                cityStr = "";
                area = "";
                tdui_name.setText("");
                orderr_city_select.setText("");
                addressStr = "";
            }
        });

        dialog_delete_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each code stays an empty string when its grid has no selected item.
                String statusCode = "";
                String statusCode2 = "";
                MasterSearchM.ValueBean status;
                for (int j = 0; j < list1.size(); j++) {
                    status = list1.get(j);
                    if (status.isSelect()) {
                        statusCode = status.getCode();
                    }
                }
                for (int j = 0; j < list2.size(); j++) {
                    status = list2.get(j);
                    if (status.isSelect()) {
                        statusCode2 = status.getCode();
                    }
                }
                popupWindow.dismiss();
                // Six strings: province id, city id, district id, top code, bottom code, then the
                // typed name.
                onSureListener.onSureButton(provinceStr, cityStr, area, statusCode, statusCode2, tdui_name.getText().toString());
            }
        });

        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        popupWindow.showAsDropDown(viwe);
    }


    /**
     * Handles clicks on a view with id pay_next, when one is registered with this instance; any
     * other id falls through the switch and nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_next:
                // For "zfb" or "wx" the dialog held in the static field is dismissed and the
                // listener gets three strings: payType, amount and an empty third value. Any other
                // payType opens the password dialog instead.
                if (payType.equals("zfb")) {
                    dialog.dismiss();
                    onSureListener.onSureButton(payType, amount, "");
                } else if (payType.equals("wx")) {
                    dialog.dismiss();
                    onSureListener.onSureButton(payType, amount, "");
                } else {
                    // showPayPasswordDialog replaces onSureListener, so keep the caller's listener
                    final OnDialogSureListener payListener = onSureListener;
                    showPayPasswordDialog("", "", new OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            // A zero-length call comes from the forgotten-password link and is
                            // forwarded with no arguments.
                            if (parmar.length == 0) {
                                payListener.onSureButton();
                                return;
                            }
                            // A password entry becomes three strings: "uA" in the pay-type slot,
                            // the amount, then the password typed.
                            payListener.onSureButton("uA", amount, parmar[0]);
                        }
                    });

                }
                break;
        }
    }


    /**
     * One callback for all pop-ups; the meaning of parmar depends on its length: 0 for the
     * forgotten-password link, 1 for a password, 3 from onClick, 5 from showPupWindowDialog and 6
     * from showPupWindowDialog2.
     */
    public interface OnDialogSureListener {
        void onSureButton(String... parmar);
    }

    public interface OnDialogClicklister {
        void onClickSure(String... parmar);

        void onClickCancle(String... parmar);
    }

    public interface OnDialogClicklister2 {

        void onClick(String... parmar);

        void onClick1(String... parmar);

        void onClick2(String... parmar);
    }

    /**
     * Dismisses only the most recent password dialog; it must follow a call to
     * showPayPasswordDialog, since the static field is null before that.
     */
    public static void dismissDialog() {
        dialog.dismiss();
    }
}
