/*
 * Covers RechargeActivity opened with a balance of 1280.5. The amount comes from the preset grid
 * or the typed field, and tv_buy opens a confirm dialog showing the balance and the amount.
 * Confirming with Alipay ends in a failure dialog. With WeChat chosen, the result is left to
 * WXPayEntryActivity, which the test builds itself and feeds a successful PayResp. An empty or
 * unfinished amount is refused before any dialog opens.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account top-up (from the account tab, the wallet and the publish screen): amount, then Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private static RechargeActivity open() throws Exception {
        RechargeActivity screen = JobKit.open(RechargeActivity.class, "2", JobKit.extras("money", "1280.5"));
        // Waiting for the notice means the screen has loaded before any tap.
        JobKit.waitForText(screen, "支付的款项由平台托管，订单完成验收后再结算给师傅。");
        return screen;
    }

    @Test
    public void aPresetAmountIsConfirmedWithBalanceAndAmountToPay() throws Exception {
        RechargeActivity screen = open();
        GridView amounts = (GridView) screen.findViewById(R.id.gridView);
        // Grid index 1 is the 200 preset, and picking it fills both the heading and the amount
        // field.
        JobKit.click(amounts.getChildAt(1).findViewById(R.id.item_xiangmu));
        assertEquals("账户充值：200元", JobKit.text(screen, R.id.tv_money));
        assertEquals("200", JobKit.text(screen, R.id.et_money));

        JobKit.click(screen, R.id.tv_buy);
        View confirm = JobKit.dialog().getWindow().getDecorView();
        String shown = JobKit.texts(confirm);
        assertTrue(shown, shown.contains("账户余额：1280.5元"));
        // The balance is shown as passed in money, "1280.5", with no reformatting.
        assertTrue(shown, shown.contains("实付金额：200元"));
    }

    @Test
    public void alipayWithoutTheAlipayAppEndsUnpaid() throws Exception {
        RechargeActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_money)).setText("150");
        JobKit.click(screen, R.id.tv_buy);
        Dialog confirm = JobKit.dialog();
        JobKit.click(confirm.findViewById(R.id.tv_recharge_sure));
        // The order string comes from workerAccount/alipayAppToken.do; the Alipay SDK, with no Alipay here,
        // answers that the payment was not made.
        Backend.waitUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // The dialog must be a new one, not the confirm dialog, and must be showing with 充值失败.
            return shown != confirm && shown.isShowing() && JobKit.texts(shown.getWindow().getDecorView()).contains("充值失败");
        });
    }

    @Test
    public void aWeChatPaymentThatSucceededShowsTheTopUpDone() throws Exception {
        RechargeActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_money)).setText("150");
        JobKit.click(screen, R.id.tv_buy);
        Dialog confirm = JobKit.dialog();
        // Picking WeChat before confirming hands the payment to WeChat, whose answer comes back
        // through WXPayEntryActivity.
        JobKit.click(confirm.findViewById(R.id.tv_recharge_wx));
        JobKit.click(confirm.findViewById(R.id.tv_recharge_sure));
        JobKit.answered();
        // The WeChat app's part (it isn't here): it hands a succeeded payment to the app's pay result screen.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK makes the result screen finish and show the success dialog.
        result.onResp(paid);
        assertTrue(result.isFinishing());
        String shown = JobKit.texts(JobKit.dialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("充值成功"));
    }

    @Test
    public void noAmountOrAnUnfinishedOneIsRefused() throws Exception {
        RechargeActivity screen = open();
        JobKit.click(screen, R.id.tv_buy);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_money)).setText("12.0");
        // Resetting toasts makes the next assertion see a new toast rather than the one left from
        // the empty field.
        ShadowToast.reset();
        JobKit.click(screen, R.id.tv_buy);
        // "12.0" gets the same empty-amount message, so that input is refused as if no amount were
        // typed.
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // No dialog may be showing, which means the confirm dialog never opened.
        assertTrue(latest == null || !latest.isShowing());
    }
}
