/*
 * Two requests start in onCreate and may answer in either order. ickBuyInit fills the card count
 * and balance through getickBuyData, and getIckPackList fills the pack grid through saveData. The
 * chosen pack is held as an index in selected, which both the grid's convert and buy read, so any
 * change to it must be followed by notifyDataSetChanged. Buying asks for the pay password in a
 * bottom popup, then calls accountBalancePay. A success answer reaches saveaccountBalance, which
 * refreshes the count and balance but leaves the pack list as it is.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixreren.antworker.IView.IckPackIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.CommonAdapter2;
import com.ixreren.antworker.model.IckBuyInitM;
import com.ixreren.antworker.model.IckPackM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.persenter.IckPackPresenter;
import com.ixreren.antworker.utils.PopupWindowPassBottomUtils;
import com.ixreren.antworker.view.CustomProgress;
import com.zhy.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance cards: the worker's remaining cards and usable balance ("tvKeYon" extra until the
 * server answers), the card packs on sale, buying the chosen pack with the balance after the pay
 * password, and the use records.
 */
public class InsuranceCardActivity extends BaseActivity<IckPackIView, IckPackPresenter> implements IckPackIView {

    private TextView tvCardNum;
    private TextView tvKeYong;
    private List<IckPackM.DataBean> packs = new ArrayList<>();
    private CommonAdapter2<IckPackM.DataBean> adapter;
    /** Index of the chosen pack in packs, -1 for none. */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_card);
        transparentStatusBar();
        changeTitle("保险卡");
        showRight("使用记录");
        init();
        presenter.ickBuyInit(this);
        presenter.getIckPackList(this);
    }

    @Override
    protected IckPackPresenter initPresenter() {
        return new IckPackPresenter();
    }

    @Override
    public void init() {
        tvCardNum = (TextView) findViewById(R.id.tv_card_num);
        tvKeYong = (TextView) findViewById(R.id.tv_keyong);
        // The balance passed by the opening screen shows until the server value arrives; a missing
        // or empty extra leaves the layout's own text.
        String keYong = getIntent().getStringExtra("tvKeYon");
        if (!TextUtils.isEmpty(keYong)) {
            tvKeYong.setText("可用余额：￥" + keYong);
        }
        GridView gridView = (GridView) findViewById(R.id.gv_pack);
        // Built over packs, so refilling that list and notifying the adapter redraws the grid.
        adapter = new CommonAdapter2<IckPackM.DataBean>(this, R.layout.item_ick_pack, packs) {
            @Override
            public void convert(int position, ViewHolder holder, IckPackM.DataBean item) {
                holder.setText(R.id.tv_pack_num, item.getIckNum() + "张");
                holder.setText(R.id.tv_pack_price, "￥" + item.getPrice());
                // The cell at index selected gets the highlight background and light text, and the
                // rest get the plain colours; with selected at -1 no cell matches.
                boolean chosen = position == selected;
                holder.itemView.setBackgroundColor(Color.parseColor(chosen ? "#2D7BF0" : "#FFFFFF"));
                ((TextView) holder.getView(R.id.tv_pack_num)).setTextColor(Color.parseColor(chosen ? "#FFFFFF" : "#333333"));
                ((TextView) holder.getView(R.id.tv_pack_price)).setTextColor(Color.parseColor(chosen ? "#FFFFFF" : "#F05A2D"));
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position is stored directly as the index into packs; redrawing moves
                // the highlight to it.
                selected = i;
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InsuranceCardActivity.this, UseRecordsActivity.class));
            }
        });
        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buy();
            }
        });
    }

    private void buy() {
        // Covers both no choice (-1, as after an empty pack list) and an index past the end of the
        // list.
        if (selected < 0 || selected >= packs.size()) {
            showToast("请选择保险卡套餐");
            return;
        }
        // Captured as final before the popup opens, so the payment uses the pack chosen at tap
        // time even if the list is reloaded while the password is typed.
        final IckPackM.DataBean pack = packs.get(selected);
        PopupWindowPassBottomUtils.getInstance().getPersonDialog(this, new PopupWindowPassBottomUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork(int shareType) {

            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String pass) {
                // Sends the pack's id and price along with the entered password.
                presenter.accountBalancePay(InsuranceCardActivity.this, pack.getId(), pack.getPrice(), pass);
            }
        });
    }

    @Override
    public void saveData(IckPackM ickPackM) {
        packs.clear();
        if (ickPackM.getData() != null) {
            packs.addAll(ickPackM.getData());
        }
        // Each reload preselects the first pack: three packs give selected 0, and an empty list
        // gives -1, so buy shows the choose-a-pack toast.
        selected = packs.isEmpty() ? -1 : 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getickBuyData(IckBuyInitM ickPackM) {
        // A missing data object keeps whatever count and balance are already shown.
        if (ickPackM.getData() == null) {
            return;
        }
        // An empty count is shown as 0; an empty balance leaves the previous text.
        tvCardNum.setText(TextUtils.isEmpty(ickPackM.getData().getIckNum()) ? "0" : ickPackM.getData().getIckNum());
        if (!TextUtils.isEmpty(ickPackM.getData().getUsableAmount())) {
            tvKeYong.setText("可用余额：￥" + ickPackM.getData().getUsableAmount());
        }
    }

    /**
     * The pack was paid: the card count and balance are fetched again.
     */
    @Override
    public void saveaccountBalance(OrderCreateM orderCreateM) {
        showToast("购买成功");
        presenter.ickBuyInit(this);
    }

    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Consuming the back key keeps the dialog up while a request runs; it is built
                    // once and reused afterwards.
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
