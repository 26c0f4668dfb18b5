package com.ixreren.antworker.activity;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.MyOrderListBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Taps list rows as a user does and checks that no screen was started. */
final class ScreenKit {

    private ScreenKit() {
    }

    /** The ListView a PullToRefreshListView wraps (its first row is the pull-down header). */
    static ListView inner(View pullList) {
        return JobKit.inside(pullList, ListView.class);
    }

    /** Taps the row at the adapter position (header rows included) and lets the looper run. */
    static void tapRow(AdapterView<?> list, int position) {
        ShownViews.shown(list);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing but system requests (such as the permission dialog) was started by the screen. */
    static void assertNoScreenStarted(Activity screen) {
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            assertNull(next.getComponent());
        }
    }

    /** The order numbers an order list holds, in row order (rows off screen included). */
    static List<String> orderIds(AdapterView<?> list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof MyOrderListBean) {
                ids.add(((MyOrderListBean) row).getOrderId());
            }
        }
        return ids;
    }

    /** The next intent with this action the screen starts (a dialer or other system app). */
    static Intent waitForAction(final Activity screen, final String action) throws Exception {
        final Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(screen).getNextStartedActivity()) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view that handles taps on the text: the text's own view or the nearest parent with a listener. */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View target = found.isEmpty() ? null : found.get(0);
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing to tap for " + text);
        }
        ShownViews.click(target);
    }

    /** The showing dialog that holds the view with this id, once one shows. */
    static Dialog dialogWith(final int id) throws Exception {
        final Dialog[] found = new Dialog[1];
        Backend.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The showing dialog whose texts include this one, once it shows. */
    static Dialog dialogShowing(final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        Backend.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && JobKit.texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The extras of master 10001's own profile, as the home's drawer opens it (查看资料). */
    static Intent ownProfile() {
        return JobKit.extras("role", "my", "workid", "10001", "orderId", "", "type", "", "type2", "zhaomaster",
                "organCode", "", "quoteType", "");
    }

    /** The extras of the team's page as member 10001's 我的团队 opens it, with the organCode of his log in (none). */
    static Intent membersTeamPage() {
        return JobKit.extras("workid", "10001", "orderId", "", "type", "td", "type2", "tel", "organCode", "", "quoteType", "");
    }

    /** MasterDetailActivity with those extras, read in the same run, so it shows what earlier writes left. */
    static MasterDetailActivity masterPage(Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterDetailActivity.class).putExtras(extras);
        MasterDetailActivity page = Robolectric.buildActivity(MasterDetailActivity.class, intent).setup().get();
        JobKit.answered();
        return page;
    }

    /** The avatar opens the side drawer; it slides in computeScroll, which each drawn frame calls (none is drawn here). */
    static void openDrawer(MasterIndexActivity home) throws Exception {
        JobKit.click(home, R.id.ploygonImage);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        Backend.waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
    }

    /** The skill screen, once its three skills are read. */
    static CanDoActivity skillScreen() throws Exception {
        CanDoActivity screen = Robolectric.buildActivity(CanDoActivity.class).setup().get();
        GridView skills = (GridView) screen.findViewById(R.id.gv_cando);
        Backend.waitUntil(() -> ShownViews.texts(skills, R.id.tv_cando_name).size() == 3);
        return screen;
    }
}
