/*
 * Lists the workers on an order, showing name, tags, insurance details, wage and avatar, plus a
 * button that opens the phone dialer. convert picks texts, colours and visibility from the
 * worker's assign type ("wp", "临时" or anything else). For "wp" and the last case the insurance
 * label also depends on orderStatus. Because orderStatus is only set through setOrderStatus, it
 * should be set before rows are bound.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderMasterManaM;
import com.ixreren.antworker.utils.HexagonImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterListAdapter extends CommonAdapter<OrderMasterManaM.WorkerBean> {

    private MyOnclicklistener myOnclicklistener;
    /**
     * Compared with "500" in convert. If it is still null, equals throws there, the catch below
     * swallows the error, and the insurance label keeps whatever text it had.
     */
    private String orderStatus;

    public interface MyOnclicklistener {

        void onClickEdite(AccountWageBean wage);

        void onClickDelte(String wage);
    }

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public MasterListAdapter(Context context, int layoutId, List<OrderMasterManaM.WorkerBean> datas) {
        super(context, layoutId, datas);

    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void convert(ViewHolder holder, final OrderMasterManaM.WorkerBean item) {

        holder.setText(R.id.item_master_name, item.getName());
        TextView team_type = holder.getView(R.id.team_type);
        TextView assignType = holder.getView(R.id.assignType);
        TextView beizhu = holder.getView(R.id.beizhu);
        TextView insuranceState = holder.getView(R.id.insuranceState);
        RelativeLayout baozhang_layout = holder.getView(R.id.baozhang_layout);


        try {
            // A null assign type or org throws inside this try, so none of the tag or insurance
            // texts for the row are set. The wage, avatar and dial button below still are.
            if (item.getAssignType().equals("wp")) {
                assignType.setText("外聘");
                assignType.setBackgroundResource(R.drawable.button_backgroud_green);
                assignType.setVisibility(View.VISIBLE);
                team_type.setVisibility(View.VISIBLE);
                // An org of "gr" is tagged 个人 and shows the coverage layout. Any other org is
                // tagged 团体 and hides it.
                if (item.getOrg().equals("gr")) {
                    team_type.setText("个人");
                    team_type.setBackgroundResource(R.drawable.bg_index_backgroud_yellow);
                    baozhang_layout.setVisibility(View.VISIBLE);
                } else {
                    team_type.setText("团体");
                    team_type.setBackgroundResource(R.drawable.button_backgroud_red);
                    baozhang_layout.setVisibility(View.GONE);
                }
                //工人当前保险类型和保险起始时间
                holder.setText(R.id.buyedInsuranceInfo, "当前：" + item.getBuyedInsuranceInfo() + "   " + item.getBuyedInsuranceState());
                //工人施工天数和保险总费
                beizhu.setText("施工：" + item.getTakeaffectDays() + "天  保费共￥：" + item.getTakeaffectFee());
                // Status "500" labels the action as viewing coverage history, and any other status
                // labels it as changing the insurance type.
                if (orderStatus.equals("500")) {
                    holder.setText(R.id.insuranceState, "查看保障历史");
                } else {
                    holder.setText(R.id.insuranceState, "修改保险类型");
                }
                insuranceState.setTextColor(mContext.getResources().getColor(R.color.blue2));
            } else if (item.getAssignType().equals("临时")) {
                assignType.setVisibility(View.VISIBLE);
                assignType.setBackgroundResource(R.drawable.button_backgroud_red);
                assignType.setText(item.getAssignType());
                //工人生效起始时间
                beizhu.setText("生效日期：" + item.getTakeaffectDate());
                //工人当前保险类型和保障费用
                holder.setText(R.id.buyedInsuranceInfo, item.getBuyedInsuranceInfo() + "  " + item.getInsurerMoney());
                holder.setText(R.id.insuranceState, item.getBuyedInsuranceState());
                insuranceState.setTextColor(mContext.getResources().getColor(R.color.tx_green5));
                baozhang_layout.setVisibility(View.VISIBLE);
            } else {
                // Any other assign type hides both tags and shows the same insurance texts as
                // "wp".
                assignType.setVisibility(View.GONE);
                holder.setText(R.id.buyedInsuranceInfo, "当前：" + item.getBuyedInsuranceInfo() + "   " + item.getBuyedInsuranceState());
                beizhu.setText("施工：" + item.getTakeaffectDays() + "天  保费共￥：" + item.getTakeaffectFee());
                team_type.setVisibility(View.GONE);
                if (orderStatus.equals("500")) {
                    holder.setText(R.id.insuranceState, "查看保障历史");
                } else {
                    holder.setText(R.id.insuranceState, "修改保险类型");
                }
                insuranceState.setTextColor(mContext.getResources().getColor(R.color.blue2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try so the wage shows even when the branch above fails.
        holder.setText(R.id.tallyAmount, "工资: ￥" + item.getTallyAmount());
        HexagonImageView imageView = holder.getView(R.id.ploygonImage);

        // defualt_head is used both while the avatar loads and if it fails to load.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getIcon()).apply(options).into(imageView);
        holder.setOnClickListener(R.id.tel_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. item is final so the listener reads this row's phone number.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getTel());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }


}
