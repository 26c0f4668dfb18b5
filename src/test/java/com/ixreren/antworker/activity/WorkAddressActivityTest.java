/*
 * Tests the site form WorkAddressActivity in three ways. A site taken from the frequent list and
 * completed with a house number is posted on the EventBus, and the form finishes. Confirming with
 * no area, and then with no house number, gives two different toasts. Opening with a known
 * province and city passes them on to the map search in WorkAddressActivity2. OrderForm collects
 * AddressSiteChoice events only while registered, and the test that registers it unregisters it in
 * finally.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.share.Const;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The work site of a new order (OrderCreateActivity passes what it already has). */
@RunWith(RobolectricTestRunner.class)
public class WorkAddressActivityTest {

    /** Stands for OrderCreateActivity, which takes the chosen site from the bus. */
    public static class OrderForm {
        /**
         * Every AddressSiteChoice event seen while registered, in arrival order.
         */
        final List<MessageEvent> sites = new ArrayList<>();

        @Subscribe
        public void onEventBus(MessageEvent message) {
            // Other event types on the default bus are ignored, so only site choices are counted.
            if (message.type == Const.AddressSiteChoice) {
                sites.add(message);
            }
        }
    }

    /** Opened as OrderCreateActivity does for a new order, with nothing chosen yet. */
    private static ActivityController<WorkAddressActivity> openForNewOrder() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // buildActivity without an Intent gives the screen no extras, and setup() carries it
        // through create, start and resume before returning.
        return Robolectric.buildActivity(WorkAddressActivity.class).setup();
    }

    @Test
    public void aFrequentSiteIsPickedCompletedAndHandedToTheOrder() throws Exception {
        // The controller is kept, not only the activity, so that newIntent can later deliver the
        // chosen site to this same instance.
        ActivityController<WorkAddressActivity> controller = openForNewOrder();
        WorkAddressActivity screen = controller.get();
        JobKit.click(screen, R.id.to_title_right);
        Intent frequent = Backend.waitForNextScreen(screen);
        assertEquals(WorkSelectAddressActivity.class, JobKit.screenOf(frequent));

        // The Intent captured from the form is used to build the frequent-site list, as if the
        // system had started it.
        WorkSelectAddressActivity list = Robolectric.buildActivity(WorkSelectAddressActivity.class, frequent).setup().get();
        JobKit.waitForText(list, "中山西路8号");
        // Row 0 is the site whose parts the assertions below expect: 杭州市, 西湖区, 文三路100号.
        JobKit.click(((RecyclerView) list.findViewById(R.id.rv_work_address)).getChildAt(0));
        Intent back = Backend.waitForNextScreen(list);
        assertEquals(WorkAddressActivity.class, JobKit.screenOf(back));
        // newIntent hands the returned site to the same form, which joins province, city, area and
        // address with hyphens in city_address.
        controller.newIntent(back);
        assertEquals("浙江省-杭州市-西湖区-文三路100号", JobKit.text(screen, R.id.city_address));

        // The subscriber is registered only after the site is chosen, so only the confirm tap's
        // event is caught.
        OrderForm order = new OrderForm();
        EventBus.getDefault().register(order);
        try {
            ((EditText) screen.findViewById(R.id.detail_address)).setText("3幢502室");
            // Confirming with both the site and a house number posts exactly one event and
            // finishes the form.
            JobKit.click(screen, R.id.sure_button);
            assertTrue(screen.isFinishing());
            assertEquals(1, order.sites.size());
            MessageEvent site = order.sites.get(0);
            assertEquals("330106", site.areaId);
            assertEquals("文三路100号", site.address);
            assertEquals("3幢502室", site.detail_address);
            assertEquals("30.280", site.lat);
            assertEquals("330100", site.cityCode);
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(order);
        }
    }

    @Test
    public void aSiteNeedsItsAreaAndAHouseNumber() throws Exception {
        ActivityController<WorkAddressActivity> controller = openForNewOrder();
        WorkAddressActivity screen = controller.get();
        // With nothing chosen, the site field shows only its hint.
        assertEquals("请选择", ((android.widget.TextView) screen.findViewById(R.id.city_address)).getHint().toString());
        JobKit.click(screen, R.id.sure_button);
        // The area check comes first, so the toast asks for a province and city.
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());

        // These keys match what WorkSelectAddressActivity returns, and detail_address is left out.
        Intent chosen = JobKit.extras("proviName", "浙江省", "cityName", "杭州市", "areaName", "西湖区",
                "address", "文三路100号", "areaid", "330106", "lat", "30.280", "lng", "120.130");
        controller.newIntent(chosen);
        JobKit.click(screen, R.id.sure_button);
        // With the area filled, confirming stops at the next check, the missing house number.
        assertEquals("请输入详细的门牌地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAKnownProvinceTheMapSearchOpensInThatCity() throws Exception {
        WorkAddressActivity screen = JobKit.open(WorkAddressActivity.class, "2", JobKit.extras("proviName", "浙江省",
                "cityName", "杭州市", "areaName", "", "address", "文三路100号", "detail_address", "3幢502室"));
        // The empty areaName is left out of the joined text, giving province-city-address with no
        // double hyphen.
        assertEquals("浙江省-杭州市-文三路100号", JobKit.text(screen, R.id.city_address));
        assertEquals("3幢502室", JobKit.text(screen, R.id.detail_address));
        JobKit.click(screen, R.id.work_address_layout);
        Intent map = Backend.waitForNextScreen(screen);
        assertEquals(WorkAddressActivity2.class, JobKit.screenOf(map));
        // The map search gets a ScopeBusinessM.DataBean built from the form, with the province as
        // cityName and the city as the first area.
        ScopeBusinessM.DataBean city = (ScopeBusinessM.DataBean) map.getSerializableExtra("city");
        assertEquals("浙江省", city.getCityName());
        assertEquals("杭州市", city.getAreaList().get(0).getAreaName());
    }
}
