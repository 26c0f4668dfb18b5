/*
 * Exercises the rating screen for order "DD20240401001", which lists one row per worker. Each row
 * takes stars, then a tag from the grid those stars offer, then words. Submitting a row removes
 * it, and submitting the last row finishes the screen. Input in a lower row must stay with that
 * worker when the row above goes, so it cannot be tied to the row view's position. Empty words or
 * a missing tag are refused with toasts and leave both rows in place.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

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
public class CommentActivityTest {

    private CommentActivity screen;
    /**
     * Rows are read with getChildAt, so only rows currently laid out can be reached.
     */
    private ListView rows;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("orderId", "DD20240401001");
        screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        rows = (ListView) screen.findViewById(R.id.comment_listview);
        // Every test starts with both workers loaded.
        Backend.waitUntil(() -> ShownViews.texts(rows, R.id.tv_title).size() == 2);
    }

    /** Stars, then the first tag the stars offer, then the words, then submit. */
    private void rateFirstRow(int stars, String words) {
        // Index 0 is always the top row still on screen.
        View row = rows.getChildAt(0);
        ((RatingBar) row.findViewById(R.id.orderLevel)).setRating(stars);
        ShownViews.clickItem((GridView) row.findViewById(R.id.gv_tab), 0);
        ((EditText) row.findViewById(R.id.et_pingjia)).setText(words);
        ShownViews.click(row.findViewById(R.id.tv_coment));
    }

    @Test
    public void eachWorkerIsRatedInTurnAndTheLastOneClosesTheScreen() throws Exception {
        assertEquals("[王师傅, 李师傅]", ShownViews.texts(rows, R.id.tv_title).toString());
        rateFirstRow(5, "安装很细致");
        // The first submit shrinks the list to one row and shows the success toast.
        Backend.waitUntil(() -> ShownViews.texts(rows, R.id.tv_title).size() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[李师傅]", ShownViews.texts(rows, R.id.tv_title).toString());

        rateFirstRow(4, "准时到场");
        // The last row's submit closes the screen.
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void aWorkersStarsTagAndWordsStayWithHimWhenTheRowAboveGoes() throws Exception {
        // The second row is filled before the first is submitted, so its input must survive the
        // removal above it.
        View second = rows.getChildAt(1);
        ((RatingBar) second.findViewById(R.id.orderLevel)).setRating(4);
        ShownViews.clickItem((GridView) second.findViewById(R.id.gv_tab), 0);
        ((EditText) second.findViewById(R.id.et_pingjia)).setText("准时到场");
        rateFirstRow(5, "安装很细致");
        Backend.waitUntil(() -> ShownViews.texts(rows, R.id.tv_title).size() == 1);
        View row = rows.getChildAt(0);
        // A delta of 0f demands exactly the four stars set earlier.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.orderLevel)).getRating(), 0f);
        assertEquals("准时到场", ((EditText) row.findViewById(R.id.et_pingjia)).getText().toString());
        // The row is submitted without being touched again, so the kept values are what gets sent,
        // and as the last row it finishes the screen.
        ShownViews.click(row.findViewById(R.id.tv_coment));
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void aRatingNeedsWordsAndATag() throws Exception {
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.et_pingjia)).setText("");
        ShownViews.click(row.findViewById(R.id.tv_coment));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((RatingBar) row.findViewById(R.id.orderLevel)).setRating(5);
        ((EditText) row.findViewById(R.id.et_pingjia)).setText("很好");
        ShownViews.click(row.findViewById(R.id.tv_coment));
        // Words and stars are given but no tag, so the tag toast shows.
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt removes a row.
        assertEquals(2, ShownViews.texts(rows, R.id.tv_title).size());
    }
}
