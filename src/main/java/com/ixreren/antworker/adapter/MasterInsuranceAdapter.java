/*
 * Shows one page of at most eight people from a larger shared list in a four-column grid, each
 * cell with name, picture, divider and a selector icon. The constructor copies the page's slice
 * into mList and keeps the full list as yuanList. getView sets margins and sizes from the cell
 * position and the screen width, and loads the picture with Glide. Tapping the selector flips the
 * check flag in both lists, redraws, and hands the full list to PopupMasterInsuranceBottomUtils.
 * type decides whether the selector shows add or dui_xiao images and whether tapping the picture
 * opens PeopleDetailActivity.
 */
package com.ixreren.antworker.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MasterInsuranceActivity;
import com.ixreren.antworker.activity.PeopleDetailActivity;
import com.ixreren.antworker.model.PeopleDataM;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DensityUtil;
import com.ixreren.antworker.utils.PopupMasterInsuranceBottomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class MasterInsuranceAdapter extends BaseAdapter {
    private MasterInsuranceActivity mContext;
    private PackageManager pm;
    /**
     * Items per page, used both to slice the list and to map a page position back to its index in
     * the full list.
     */
    public static final int APP_PAGE_SIZE = 8;
    /**
     * mList holds only this page's items; yuanList is the list passed in, so check changes made
     * here are seen by whoever holds it.
     */
    private List<PeopleDataM> mList, yuanList;
    /**
     * Zero-based page index, so page 0 covers items 0 to 7.
     */
    private int page;
    private int type;

    public MasterInsuranceAdapter(MasterInsuranceActivity context, List<PeopleDataM> list, int page, int type) {
        mContext = context;
        yuanList = list;
        this.page = page;
        this.type = type;

        int count = APP_PAGE_SIZE;

        pm = context.getPackageManager();
        mList = new ArrayList<>();
        // take only the items that belong to this page
        for (int i = page * APP_PAGE_SIZE, iEnd = i + count; (i < list.size())
                && (i < iEnd); i++) {
            mList.add(list.get(i));

        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_marst_insurance, parent, false);
        }
        LinearLayout lay_Top = convertView.findViewById(R.id.lay_top);
        ImageView iv_Xuan = convertView.findViewById(R.id.iv_xuan);
        TextView tv_Name = convertView.findViewById(R.id.tv_name);
        PolygonImageView iv_Image = convertView.findViewById(R.id.iv_image);
        TextView tv_Phone = convertView.findViewById(R.id.tv_phone);
        TextView waipin = convertView.findViewById(R.id.tv_waipin);
        TextView isok = convertView.findViewById(R.id.tv_isok);
        View bottom = convertView.findViewById(R.id.view_bottom);

        tv_Name.setText(mList.get(position).getName());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins follow a four-column layout: positions 0 and 4 start a row and get a 20dp left
        // margin, positions 3 and 7 end a row and get a 20dp right margin, and the others get 10dp
        // on every side.
        if (position == 0) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        } else if (position < 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        } else if (position == 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10));
        } else if (position == 4) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        } else if (position == 7) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10));
        } else {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        }

        lay_Top.setLayoutParams(params);

        DensityUtil util = new DensityUtil(mContext);
        // The picture is a square whose side is a quarter of the screen width minus 145dp, so four
        // cells fit across. Example: if 145dp comes to 435px on a 1080px-wide screen, the side is
        // (1080 - 435) / 4 = 161px.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4, (util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4);

        iv_Image.setLayoutParams(params1);

        // The phone label gets a quarter of the screen width minus 120dp, a little wider than the
        // picture.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 120)) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_Phone.setLayoutParams(params2);

        // Uses default_image as the placeholder and as the error image, and caches on disk with
        // DiskCacheStrategy.ALL.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.default_image).error(R.mipmap.default_image).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(mList.get(position).getPicture()).apply(options).into(iv_Image);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, 0.5f));
        // A 0.5dp divider is drawn only under the first row, and only when a second row exists,
        // meaning four or more items. Positions 0 and 3 are inset by 10dp at the outer edge, and
        // positions 4 and above hide it.
        if (mList.size() < 4) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
            if (position == 0) {
                params3.setMargins(CommonUtil.dip2px(mContext, 10), 0, 0, 0);
            } else if (position < 3) {
                params3.setMargins(0, 0, 0, 0);
            } else if (position == 3) {
                params3.setMargins(0, 0, CommonUtil.dip2px(mContext, 10), 0);
            } else {
                bottom.setVisibility(View.GONE);
            }
        }
        bottom.setLayoutParams(params3);

        tv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mList.get(position).getCheck() == 0) {
                    mList.get(position).setCheck(1);
                    // position + page * APP_PAGE_SIZE gives the same item's index in the full
                    // list. Example: page 1, position 2 maps to index 10. Both copies are updated
                    // so the state holds when this adapter is rebuilt from the full list.
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(1);
                } else {
                    mList.get(position).setCheck(0);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(0);

                }
                // Redraws so the selector image matches the new check flag, then passes the whole
                // list to the popup helper, not just this page.
                notifyDataSetChanged();
                PopupMasterInsuranceBottomUtils.getInstance().setNumChange(yuanList);
            }
        });


        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type 1 disables the picture tap; any other type opens PeopleDetailActivity with
                // no extras.
                if (type != 1) {
                    Intent intent = new Intent(mContext, PeopleDetailActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });

        // For type 0 the selector gets a transparent background and no image is set here.
        // Otherwise a check flag of 0 shows add and any other value shows dui_xiao.
        if (type != 0) {
            if (mList.get(position).getCheck() == 0) {
                iv_Xuan.setImageResource(R.mipmap.add);
            } else {
                iv_Xuan.setImageResource(R.mipmap.dui_xiao);
            }
        } else {
            iv_Xuan.setBackgroundResource(R.color.WhiteTouMing);
        }

        return convertView;
    }
}
