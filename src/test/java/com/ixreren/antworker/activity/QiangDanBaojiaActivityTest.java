/*
 * Tests QiangDanBaojiaActivity, opened with session "1", an order id and quoteType "1", once the
 * reference price has loaded. Before every test, location permission is granted and GPS is on,
 * because with GPS off submitting brings a settings prompt instead. The fee fields add up into the
 * shown total, and an earlier quote for DD20240520001 is loaded for editing. The labour fee is
 * required and must be above zero. Order DD20240601006 refuses the quote with a dialog that leads
 * to VipActivity2.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A master's quote for an order (from the order detail pages): labour, material and other fees. */
@RunWith(RobolectricTestRunner.class)
public class QiangDanBaojiaActivityTest {

    @Before
    public void deviceCanLocate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
    }

    /**
     * Sets the GPS provider on the shadow LocationManager, which is what the screen's location
     * check reads.
     */
    private static void gps(boolean on) {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * Waiting for the reference price means the order data has arrived before any field is typed.
     */
    private static QiangDanBaojiaActivity open(String orderId) throws Exception {
        QiangDanBaojiaActivity screen = JobKit.open(QiangDanBaojiaActivity.class, "1", JobKit.extras("orderId", orderId, "quoteType", "1"));
        JobKit.waitForText(screen, "系统参考报价：300.00元-500.00元");
        return screen;
    }

    /**
     * setText goes through the EditText's text listeners, so the total updates just as it would
     * from typing.
     */
    private static void type(QiangDanBaojiaActivity screen, int field, String price) {
        ((EditText) screen.findViewById(field)).setText(price);
    }

    @Test
    public void newQuoteAddsUpTheFeesAndIsSubmitted() throws Exception {
        QiangDanBaojiaActivity screen = open("DD20240601002");
        type(screen, R.id.person_price, "400");
        type(screen, R.id.cailiao_price, "35.5");
        // 400 + 35.5 = 435.50: the empty third field adds nothing and the total keeps two
        // decimals.
        assertEquals("总价：￥435.50", JobKit.text(screen, R.id.totlal_money));

        JobKit.click(screen, R.id.commit_price);
        Backend.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEarlierQuoteIsFilledInForChanging() throws Exception {
        QiangDanBaojiaActivity screen = open("DD20240520001");
        // The submit label reads 保存修改 when an earlier quote exists, and it shows once the fields
        // have been filled.
        JobKit.waitForText(screen, "保存修改");
        assertEquals("300", JobKit.text(screen, R.id.person_price));
        assertEquals("50.5", JobKit.text(screen, R.id.cailiao_price));
        assertEquals("20", JobKit.text(screen, R.id.translation_price));
        // 300 + 50.5 + 20 = 370.50, so translation_price also adds into the total.
        assertEquals("总价：￥370.50", JobKit.text(screen, R.id.totlal_money));
    }

    @Test
    public void labourFeeIsRequiredAndAboveZero() throws Exception {
        QiangDanBaojiaActivity screen = open("DD20240601002");
        JobKit.click(screen, R.id.commit_price);
        assertEquals("请填写人工费", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.person_price, "0.0");
        JobKit.click(screen, R.id.commit_price);
        // "0.0" is not empty, so it gets past the first check and fails the above-zero one.
        assertEquals("人工费要大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLabourFeeThatIsNoNumberIsAskedForAndNotSubmitted() throws Exception {
        QiangDanBaojiaActivity screen = open("DD20240601002");
        type(screen, R.id.person_price, ".");
        JobKit.click(screen, R.id.commit_price);
        // Here "." counts as no labour fee at all, unlike the fixed-price field of the publish
        // screen, and the screen stays open with nothing submitted.
        assertEquals("请填写人工费", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withLocationOffTheQuoteWaitsForTheLocationSettings() throws Exception {
        gps(false);
        QiangDanBaojiaActivity screen = open("DD20240601002");
        type(screen, R.id.person_price, "400");
        JobKit.click(screen, R.id.commit_price);
        // The prompt is read without waiting, so it appears straight from the click.
        assertTrue(JobKit.texts(JobKit.dialog().getWindow().getDecorView()).contains("定位服务没有打开，是否立即打开"));
    }

    @Test
    public void aMembersOnlyOrderRefusesTheQuoteAndOffersMembership() throws Exception {
        QiangDanBaojiaActivity screen = open("DD20240601006");
        type(screen, R.id.person_price, "400");
        JobKit.click(screen, R.id.commit_price);
        // The VIP refusal comes back as the answer to the submitted quote, so it is waited for.
        Backend.waitUntil(() -> JobKit.texts(JobKit.dialog().getWindow().getDecorView()).contains("此订单仅限VIP会员师傅报价"));
        Dialog vip = JobKit.dialog();
        // The dialog's confirm button is what opens VipActivity2.
        JobKit.click(vip.findViewById(R.id.tv_tuichuqueding));
        assertEquals(VipActivity2.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
