/*
 * Loads an order's picture groups once, from onCreate, and shows them in two linked views:
 * StatusAdapter drives the group list and OrderPictureAdapter the grid. savePictureData fills both
 * from the server answer with the first group preselected. setPictureChange later swaps the grid
 * to another group's pictures. After each change showEmpty checks the grid's list to toggle the
 * placeholder. Only the picture callbacks, setError and the loading hooks act; the rest of
 * DeFragmentPictureIView is left empty.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.IView.DeFragmentPictureIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderPictureAdapter;
import com.ixreren.antworker.adapter.StatusAdapter;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.HttpResultM;
import com.ixreren.antworker.model.OrderPictureM;
import com.ixreren.antworker.persenter.DeFragmentPicturePresenter;
import com.ixreren.antworker.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures and videos of one order ("orderId" extra), by picture group: the groups on the
 * left, the chosen group's files on the right. A picture opens the pager, a video the player.
 */
public class ImageActivity extends BaseActivity<DeFragmentPictureIView, DeFragmentPicturePresenter> implements DeFragmentPictureIView,
        StatusAdapter.StatusAdapterListener, OrderPictureAdapter.OrderPictureAdapterListener {

    private TextView tvEmpty;
    private StatusAdapter groupAdapter;
    private OrderPictureAdapter pictureAdapter;
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean> groups = new ArrayList<>();
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> pictures = new ArrayList<>();
    /**
     * Read from the launching intent before init and passed unchanged to the presenter; a missing
     * extra sends null.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        transparentStatusBar();
        changeTitle("任务图片");
        orderId = getIntent().getStringExtra("orderId");
        init();
        presenter.getPicture(this, orderId);
    }

    @Override
    protected DeFragmentPicturePresenter initPresenter() {
        return new DeFragmentPicturePresenter();
    }

    @Override
    public void init() {
        tvEmpty = (TextView) findViewById(R.id.image_empty);
        // The activity is passed in as the listener so the group adapter can call back into it.
        groupAdapter = new StatusAdapter(this, R.layout.item_image_group, groups, this);
        ((ListView) findViewById(R.id.image_group_list)).setAdapter(groupAdapter);
        // The grid adapter receives the pictures list, the same list showEmpty checks.
        pictureAdapter = new OrderPictureAdapter(this, this, pictures);
        ((GridView) findViewById(R.id.image_gridview)).setAdapter(pictureAdapter);
    }

    /**
     * Shows the groups with the first one chosen.
     */
    @Override
    public void savePictureData(OrderPictureM masterBean) {
        // A fresh list is built instead of reusing groups, and each group with a null picture list
        // gets an empty one, so every kept group holds a non-null list. For example, two groups
        // where the second has null pictures still yield two groups, the second with zero
        // pictures.
        List<OrderPictureM.ObjectBean.OrderPicGroupListBean> data = new ArrayList<>();
        if (masterBean.getObject() != null && masterBean.getObject().getOrderPicGroupList() != null) {
            for (OrderPictureM.ObjectBean.OrderPicGroupListBean group : masterBean.getObject().getOrderPicGroupList()) {
                if (group.getPictureList() == null) {
                    group.setPictureList(new ArrayList<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean>());
                }
                data.add(group);
            }
        }
        // With no groups both adapters are reset to empty lists, so nothing from an earlier answer
        // stays on screen.
        if (data.isEmpty()) {
            groupAdapter.addList(data, "");
            pictureAdapter.addList(new ArrayList<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean>());
        } else {
            // The first group's id marks it as chosen and its pictures fill the grid; a null id is
            // turned into an empty string before being passed on.
            String firstId = data.get(0).getOrderPicGroupId() == null ? "" : data.get(0).getOrderPicGroupId();
            groupAdapter.addList(data, firstId);
            pictureAdapter.addList(data.get(0).getPictureList());
        }
        showEmpty();
    }

    @Override
    public void setPictureChange(String id, List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> pictlist) {
        // The id is not used here; only the given list replaces the grid's contents.
        pictureAdapter.addList(pictlist);
        showEmpty();
    }

    private void showEmpty() {
        tvEmpty.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This and the next callbacks are part of DeFragmentPictureIView but do nothing on this
     * screen.
     */
    @Override
    public void lookVideo(String path) {

    }

    @Override
    public void setRefrushFinish() {

    }

    @Override
    public void savePictureShangChuanFinish(CommonStringM prentData) {

    }

    @Override
    public void savePictureDelete(CommonStringM prentData2) {

    }

    @Override
    public void saveHttpData(HttpResultM cResult) {

    }

    @Override
    public void setError(String erro) {
        showToast(erro);
    }

    @Override
    public void showLoadding() {
        // Created once and reused; consuming the back key keeps the dialog up until hideLoadding
        // dismisses it.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }
}
