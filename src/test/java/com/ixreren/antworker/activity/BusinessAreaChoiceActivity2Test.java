/*
 * Checks the city picker for user "1". The list must settle on two cities, and choosing one and
 * confirming must open WorkAddressActivity2 with a "city" extra. In that extra the province sits
 * in the city-name field and the chosen city is the first area, so each level is carried one field
 * lower than its name suggests.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.ScopeBusinessM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessAreaChoiceActivity2Test {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aCityOfTheCurrentProvinceIsPickedForTheWorkAddress() throws Exception {
        BusinessAreaChoiceActivity2 screen = Robolectric.buildActivity(BusinessAreaChoiceActivity2.class).setup().get();
        RecyclerView cities = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Waiting for exactly two rows makes the following order check stable.
        Backend.waitUntil(() -> ShownViews.texts(cities, R.id.tv_name).size() == 2);
        assertEquals("[杭州市, 宁波市]", ShownViews.texts(cities, R.id.tv_name).toString());

        // The click goes to the row that holds the label, not to the label itself.
        ShownViews.click((View) ShownViews.withText(cities, "宁波市").getParent());
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(WorkAddressActivity2.class.getName(), next.getComponent().getClassName());
        // Read back as Serializable, so ScopeBusinessM.DataBean must remain Serializable for this
        // cast to work.
        ScopeBusinessM.DataBean city = (ScopeBusinessM.DataBean) next.getSerializableExtra("city");
        assertEquals("浙江省", city.getCityName());
        assertEquals("宁波市", city.getAreaList().get(0).getAreaName());
    }
}
