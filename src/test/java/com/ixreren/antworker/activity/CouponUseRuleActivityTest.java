/*
 * Checks that CouponUseRuleActivity shows the rule text of the logged-in role, with roles "2" and
 * "1" getting different rules. The backend is started and the key exchanged before each test
 * without a login. rulesFor then logs in with the given role, builds a fresh screen, waits for the
 * rule text and checks the fixed title.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponUseRuleActivityTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /**
     * Logging in inside rulesFor, before the screen is built, lets one test check both roles in
     * turn, each on a new screen.
     */
    private static String rulesFor(String roleType) throws Exception {
        Backend.loggedIn(RuntimeEnvironment.getApplication(), roleType);
        CouponUseRuleActivity screen = Robolectric.buildActivity(CouponUseRuleActivity.class).setup().get();
        TextView rules = (TextView) screen.findViewById(R.id.tv_use_rule_coupon);
        // Empty text means the rules haven't been shown yet, so any non-empty text ends the wait.
        Backend.waitUntil(() -> rules.getText().length() > 0);
        assertEquals("优惠券使用规则", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        return rules.getText().toString();
    }

    @Test
    public void theRulesOfTheUsersRoleAreShown() throws Exception {
        assertEquals("1. 优惠券仅限发布订单时抵扣服务费；2. 每笔订单限用一张；3. 过期作废。", rulesFor("2"));
        assertEquals("1. 优惠券仅限支付保障费用时抵扣；2. 每笔订单限用一张；3. 过期作废。", rulesFor("1"));
    }
}
