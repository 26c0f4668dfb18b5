package com.ixreren.antworker.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果. The WeChat SDK hands the pay result to this activity of the app's package; a
 * payment that succeeded (errCode 0) is posted as MessageEvent(Const.isPayFinish) to the screen
 * that started it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Application.weixin_APP_Id);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent(Const.isPayFinish));
        }
        finish();
    }
}
