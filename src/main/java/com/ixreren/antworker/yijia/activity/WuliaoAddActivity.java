/*
 * Adds one material line to an order: the worker picks a material, enters length and width,
 * toggles the baoguan flag and saves to the server. onCreate reads the order id and immediately
 * queries the order's material list. With exactly one material, the choice is filled in and
 * locked; otherwise tapping the row opens WuliaoListActivity. The chosen code and name pass
 * through the preference keys "wuliaoCode" and "wuliaoName", which onResume copies into the labels
 * and which a successful save or the back key clear. Text watchers on both size fields trim input
 * as it is typed.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WuliaoListModel;
import com.ixreren.antworker.model.WuliaoModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class WuliaoAddActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {

    @Bind(R.id.wuliao_code)
    TextView wuliao_code;
    @Bind(R.id.wuliao_name)
    TextView wuliao_name;
    @Bind(R.id.et_length)
    EditText et_length;
    @Bind(R.id.et_width)
    EditText et_width;
    @Bind(R.id.image_jiantou)
    ImageView image_jiantou;
    @Bind(R.id.wuliao_layout)
    RelativeLayout wuliao_layout;

    @Bind(R.id.checkbaoguan)
    TextView checkbaoguan;

    /**
     * Order id from the launching intent, used by both server calls and passed on to the material
     * list screen.
     */
    private String orderId;

    /**
     * State of the checkbaoguan toggle; sent as the string "true" or "false" under the "baoguan"
     * key when saving.
     */
    boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuliao_add);
        ButterKnife.bind(this);
        transparentStatusBar();
        orderId = getIntent().getStringExtra("orderId");
        // The query runs asynchronously; if it answers with a single material, its listener writes
        // the labels directly as well as the preference values that onResume reads.
        orderMaterialInfoList(this, orderId);
        changeTitle("添加物料");
        initView();

        et_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence txt, int i, int i1, int i2) {
                String obj;
                // Input of up to two characters is never touched, so one- and two-digit values
                // pass freely.
                if (txt.length() > 2) {
                    // At 100 or more the text is cut to its first two characters, e.g. typing
                    // "123" leaves "12"; the setText call fires this watcher again with "12",
                    // which is short enough to stop.
                    if (Double.parseDouble(txt.toString()) >= 100) {
                        et_length.setText(txt.subSequence(0, 2));
                        et_length.setSelection(et_length.getText().length());
                    } else {
                        obj = txt.toString();
                        // Whole numbers below 100 need no trimming, so only text with a decimal
                        // point goes on to the decimal-place check.
                        if (obj.indexOf(".") < 0) {
                            return;
                        }
                        String zhen = obj.substring(0, obj.indexOf("."));
                        // Both branches limit the value to four decimal places: with a two-digit
                        // integer part the limit is 2 + 1 + 4 = 7 characters, otherwise 6, so
                        // "12.34567" (8 chars) becomes "12.3456" and "1.23456" (7 chars) becomes
                        // "1.2345".
                        if (zhen.length() == 2) {
                            if (txt.length() > 7) {
                                obj = getSubstring(obj, zhen);
                                et_length.setText(obj);
                                et_length.setSelection(et_length.getText().length());
                            }
                        } else {
                            if (txt.length() > 6) {
                                obj = getSubstring(obj, zhen);
                                et_length.setText(obj);
                                et_length.setSelection(et_length.getText().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence txt, int i, int i1, int i2) {
                String obj;
                // Same length and decimal limits as the length field's watcher, applied to the
                // width field.
                if (txt.length() > 2) {
                    if (Double.parseDouble(txt.toString()) >= 100) {
                        et_width.setText(txt.subSequence(0, 2));
                        et_width.setSelection(et_width.getText().length());
                    } else {
                        obj = txt.toString();
                        if (obj.indexOf(".") < 0) {
                            return;
                        }
                        String zhen = obj.substring(0, obj.indexOf("."));
                        if (zhen.length() == 2) {
                            if (txt.length() > 7) {
                                obj = getSubstring(obj, zhen);
                                et_width.setText(obj);
                                et_width.setSelection(et_width.getText().length());
                            }
                        } else {
                            if (txt.length() > 6) {
                                obj = getSubstring(obj, zhen);
                                et_width.setText(obj);
                                et_width.setSelection(et_width.getText().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Keeps the integer part unchanged and cuts the fraction, which starts at the decimal point,
     * to at most five characters: the point plus four digits. For "12.34567", zhen is "12" and
     * xiao ".34567" becomes ".3456", giving "12.3456". Callers reach this only after finding a
     * point.
     */
    private String getSubstring(String obj, String zhen) {
        String xiao = obj.substring(obj.indexOf("."));
        Log.i("obj++++", zhen + "  " + xiao);
        if (xiao.length() > 5) {
            xiao = xiao.substring(0, 5);
            obj = zhen + xiao;
        } else {
            obj = zhen + xiao;
        }
        return obj;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and again whenever the screen returns to the front, e.g. after
        // WuliaoListActivity closes, so the labels show whatever is stored under the two keys; the
        // empty default leaves them blank.
        wuliao_code.setText(SharedPrefUtil.getString(this,"wuliaoCode",""));
        wuliao_name.setText(SharedPrefUtil.getString(this,"wuliaoName",""));
    }

    public void initView() {

    }

    /**
     * One handler serves the three views wired in the binder, told apart by id.
     */
    @OnClick({R.id.wuliao_layout,R.id.save_button,R.id.checkbaoguan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wuliao_layout:
                //选择物料
                Intent intent = new Intent(this, WuliaoListActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.checkbaoguan:
                //是否包管
                if (!isCheck){
                    // Flips the flag and swaps the background image: the first tap sets isCheck to
                    // true with red_check, and the second sets it back to false with
                    // red_check_press.
                    checkbaoguan.setBackgroundResource(R.mipmap.red_check);
                    isCheck = true;
                }else {
                    checkbaoguan.setBackgroundResource(R.mipmap.red_check_press);
                    isCheck = false;
                }
                break;
            case R.id.save_button:
                //保存
                try {
                    // Checks run in order and stop at the first failure: no material chosen, empty
                    // length, length not above zero, empty width, width not above zero. For
                    // example, length "0" shows the valid-length toast without looking at the
                    // width.
                    if (wuliao_code.getText().toString().trim().equals("")) {
                        ToastUtil.show(this, "请选择物料");
                    } else if (et_length.getText().toString().trim().equals("")) {
                        ToastUtil.show(this, "请输入长度");
                    } else if (Double.parseDouble(et_length.getText().toString().trim()) <= 0) {
                        ToastUtil.show(this, "请输入有效长度");
                    } else if (et_width.getText().toString().trim().equals("")) {
                        ToastUtil.show(this, "请输入宽度");
                    } else if (Double.parseDouble(et_width.getText().toString().trim()) <= 0) {
                        ToastUtil.show(this, "请输入有效宽度");
                    } else {
                        // The code and the untrimmed length and width strings are sent as typed.
                        addOrderMaterial(this, orderId, wuliao_code.getText().toString(), et_length.getText().toString(), et_width.getText().toString());
                    }
                } catch (Exception e) {
                    // Text that Double.parseDouble rejects, such as a lone ".", throws here and
                    // ends in the enter-valid-number toast instead of a request.
                    e.printStackTrace();
                    ToastUtil.show(this, "请输入有效数字");
                }
                break;
        }
    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    /**
     * 添加订单物料
     */
    public void addOrderMaterial(Context context, String orderId, String materialCode, String factLength, String factWidth) {
        // Posts the order id, material code, length, width and baoguan flag as a JSON body encoded
        // with the stored "tel" preference.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/addOrderMaterial.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("materialCode", materialCode);
        prams.put("factLength", factLength);
        prams.put("factWidth", factWidth);
        prams.put("baoguan",isCheck+"");
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel"))));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliaoModel>(context, true, WuliaoModel.class) {
            @Override
            public void doWork(WuliaoModel data, String isOne) {
                // Clearing both keys before finishing keeps the next add screen from starting with
                // this material already chosen.
                SharedPrefUtil.saveString(WuliaoAddActivity.this,"wuliaoCode","");
                SharedPrefUtil.saveString(WuliaoAddActivity.this,"wuliaoName","");
                ToastUtil.show(WuliaoAddActivity.this, "添加物料成功");
                WuliaoAddActivity.this.finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * 根据订单id查询订单物料信息列表
     */
    public void orderMaterialInfoList(Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderMaterialInfoList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel"))));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliaoListModel>(context, true, WuliaoListModel.class) {
            @Override
            public void doWork(WuliaoListModel data, String isOne) {
                // Exactly one material is filled in, stored under both keys and locked by hiding
                // the arrow and making the row neither focusable nor clickable; zero, two or more
                // materials leave the row open for choosing.
                if (data.getData().size() == 1) {
                    SharedPrefUtil.saveString(WuliaoAddActivity.this,"wuliaoCode",data.getData().get(0).getMaterialCode());
                    SharedPrefUtil.saveString(WuliaoAddActivity.this,"wuliaoName",data.getData().get(0).getMaterialName());
                    wuliao_code.setText(data.getData().get(0).getMaterialCode());
                    wuliao_name.setText(data.getData().get(0).getMaterialName());
                    image_jiantou.setVisibility(View.INVISIBLE);
                    wuliao_layout.setFocusable(false);
                    wuliao_layout.setClickable(false);
                } else {
                    ///可以点击
                    image_jiantou.setVisibility(View.VISIBLE);
                    wuliao_layout.setFocusable(true);
                    wuliao_layout.setClickable(true);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the stored choice when leaving by the back key, mirroring the successful save, so
        // an abandoned selection does not show up on the next visit.
        SharedPrefUtil.saveString(this,"wuliaoCode","");
        SharedPrefUtil.saveString(this,"wuliaoName","");
    }

    /**
     * The CommentView callbacks are empty; feedback comes only from toasts and the request
     * listeners.
     */
    @Override
    public void showMessage(ResultModel resultModel) {

    }


    @Override
    public void cancleSuccse() {

    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
