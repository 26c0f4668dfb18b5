/*
 * Tests DeleteManageActivity, where workers are picked in the zhipai grid and removed after a
 * confirm dialog. Setup logs in with role "2", builds the screen with an orderId extra and waits
 * for three names. removePicked presses the sure button and then the dialog's confirm. The tests
 * remove the first worker and check the reloaded grid, and remove the third worker and then check,
 * as role "1", that MasterIndexActivity and its team entry show no team. A last test presses
 * remove with nothing picked.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeleteManageActivityTest {

    /**
     * Set in setUp and shared by removePicked and the tests; the grid holds three workers when a
     * test begins.
     */
    private DeleteManageActivity screen;
    private GridView team;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteManageActivity.class).putExtra("orderId", "");
        screen = Robolectric.buildActivity(DeleteManageActivity.class, intent).setup().get();
        team = (GridView) screen.findViewById(R.id.zhipai_gridview);
        Backend.waitUntil(() -> ShownViews.texts(team, R.id.zhipai_name).size() == 3);
    }

    /**
     * Call only after picking a worker. The confirm button is looked up in the dialog that the
     * sure press shows.
     */
    private void removePicked() {
        ShownViews.click(screen.findViewById(R.id.sure_zhipai));
        ShownViews.click(ShownViews.dialog().findViewById(R.id.tv_tuichuqueding));
    }

    @Test
    public void aPickedWorkerIsRemovedAfterConfirmingAndLeavesTheReloadedTeam() throws Exception {
        // The contractor himself is not listed, so he can't be removed.
        assertEquals("[李师傅, 赵师傅, 王建军]", ShownViews.texts(team, R.id.zhipai_name).toString());
        ShownViews.clickItem(team, 0);
        removePicked();
        // The wait also ends if the screen finishes, so a finish after removal fails at the next
        // assert instead of holding up the wait.
        Backend.waitUntil(() -> screen.isFinishing() || ShownViews.texts(team, R.id.zhipai_name).size() == 2);
        assertFalse(screen.isFinishing());
        assertEquals("[赵师傅, 王建军]", ShownViews.texts(team, R.id.zhipai_name).toString());
    }

    @Test
    public void aRemovedMasterNoLongerNamesTheTeamInHisDrawer() throws Exception {
        // Position 2 is the third name in the grid, the worker whose own home screen is checked
        // below.
        ShownViews.clickItem(team, 2);
        removePicked();
        Backend.waitUntil(() -> ShownViews.texts(team, R.id.zhipai_name).size() == 2);

        // Switching the login to role "1" doesn't call Backend.start again, so the removal made
        // above is still held by the same backend.
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        MasterIndexActivity home = Robolectric.buildActivity(MasterIndexActivity.class).setup().get();
        // With no team, organCode_status reads "个体" and the add_team_layout is shown.
        Backend.waitUntil(() -> "王建军".equals(JobKit.text(home, R.id.master_name)));
        assertEquals("个体", JobKit.text(home, R.id.organCode_status));
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_team_layout).getVisibility());
        JobKit.answered();

        // His 我的团队 finds no team now.
        ScreenKit.openDrawer(home);
        JobKit.click(home, R.id.team_layout);
        MasterDetailActivity team = ScreenKit.masterPage(Backend.waitForNextScreen(home));
        // Opening the team from the drawer gives the not-found toast, and the detail page's name
        // stays empty.
        Backend.waitUntil(() -> "未找到该团队".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", JobKit.text(team, R.id.master_detail_name));
    }

    @Test
    public void nothingPickedIsNotRemoved() throws Exception {
        ShownViews.click(screen.findViewById(R.id.sure_zhipai));
        assertEquals("请选择要移除的师傅", ShadowToast.getTextOfLatestToast());
    }
}
