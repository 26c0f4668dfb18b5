/*
 * Binds one row per dated entry of a month's operation list: the year, the date split into month
 * and day, and a vertical stack of trail views rebuilt on every bind. Each trail's type string
 * picks the layout to inflate and which fields fill it. Picture trails add up to four thumbnails,
 * and a tap on one opens either a video player or an image pager. Tapping the sign-in summary
 * hands the row's year and date to the QianDaoListener given at construction, and tapping the date
 * header flips the item's check flag and rebinds that row. The adapter keeps a reference to the
 * caller's list, and setData edits that list in place.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.VideoPlayerActivity;
import com.ixreren.antworker.model.DeFragGenZhongM;
import com.ixreren.antworker.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class DeFragGenZhongAdapter extends CommonAdapter<DeFragGenZhongM.MonthOrderOperationVo> {
    /**
     * Receives sign-in taps; it is called with no null check, so it must be set before any sign-in
     * row is tapped.
     */
    QianDaoListener mlistener;
    /**
     * After construction this points at the caller's own list, not a copy, so setData and the
     * header toggle work on that list.
     */
    private List<DeFragGenZhongM.MonthOrderOperationVo> list = new ArrayList<>();


    public DeFragGenZhongAdapter(Context context, int layoutId, List<DeFragGenZhongM.MonthOrderOperationVo> datas, QianDaoListener listener) {
        super(context, layoutId, datas);
        this.mlistener = listener;
        list = datas;
    }

    /**
     * Replaces the contents in place: it clears the held list, copies every entry of datas into
     * it, then redraws all rows. A null datas throws at addAll after the list has already been
     * emptied.
     */
    public void setData(List<DeFragGenZhongM.MonthOrderOperationVo> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final DeFragGenZhongM.MonthOrderOperationVo item) {
        RelativeLayout layout_date = (RelativeLayout) holder.getView(R.id.layout_date);
        TextView tv_month = (TextView) holder.getView(R.id.tv_month);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);

        LinearLayout lay_Top = (LinearLayout) holder.getView(R.id.lay_top);
        TextView tv_Year = (TextView) holder.getView(R.id.tv_year);
        View view_changxian = holder.getView(R.id.view_changxian);


        tv_Year.setText(item.getYear());
        String test_date = item.getDate();
        // The date is split at its first "月": text up to and including it goes to the month view,
        // the rest to the day view. For "3月15日" that gives "3月" and "15日". With no "月", indexOf
        // returns -1, so the month view gets "" and the day view gets the whole string.
        tv_month.setText(test_date.substring(0, test_date.indexOf("月") + 1));
        tv_date.setText(test_date.substring(test_date.indexOf("月") + 1));
        //轨迹
        lay_Top.removeAllViews();
        // Only an isFirst value of 1 shows the year; any other value hides it with GONE, so it
        // takes no space.
        if (item.getIsFirst() == 1) {
            tv_Year.setVisibility(View.VISIBLE);
        } else {
            tv_Year.setVisibility(View.GONE);
        }

        // The trail stack was emptied just above, so a recycled holder does not keep a previous
        // item's trails; each trail is then appended in list order.
        for (int i = 0; i < item.getTrails().size(); i++) {
            // The trail type string picks the layout, and a type that no branch matches adds no
            // view. equals is called on the type itself, so a null type throws
            // NullPointerException.
            if (item.getTrails().get(i).getTrailType().equals("99")) {//签到
                // Sign-in summary shows the expected and actual counts; a tap reports this row's
                // year and date, not any value from the trail.
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_qiandao, null);
                TextView tv_content = (TextView) view2.findViewById(R.id.tv_content);
                TextView tv_look = (TextView) view2.findViewById(R.id.tv_look);
                tv_content.setText("应签到" + item.getTrails().get(i).getYgSignOnNum() + "人" + "   " + "实际签到" + item.getTrails().get(i).getSjSignOnNum() + "人");
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.getQianDaoList(item.getYear(), item.getDate());
                    }
                });
                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("90")) {
                // Types 90, 10, 30 and 50 share this shape, time plus trail content, each with its
                // own layout; type 29 below shows the trail title instead of the content.
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_quxiao_order, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("29")) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_del_pic, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailTitle());
                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("10")) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_start, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("30")) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_yanshou, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("50")) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_yanshou_ok, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("40")) {
                // Here the subtitle and content are set only when non-empty, so an empty value
                // leaves whatever text the inflated layout already holds.
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_yanshou_bohui, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_content);
                final TextView tv_case = (TextView) view2.findViewById(R.id.tv_case);
                tv_Time.setText(item.getTrails().get(i).getTime());

                if (!TextUtils.isEmpty(item.getTrails().get(i).getSubtitle())) {
                    tv_case.setText(item.getTrails().get(i).getSubtitle());
                }
                if (!TextUtils.isEmpty(item.getTrails().get(i).getTrailContent())) {
                    tv_Content.setText(item.getTrails().get(i).getTrailContent());
                }

                lay_Top.addView(view2);
            } else if (item.getTrails().get(i).getTrailType().equals("20") || item.getTrails().get(i).getTrailType().equals("21")) {
                // Picture trail for types 20 and 21: time, title and a strip of 40dp square
                // thumbnails with a 5dp right margin each.
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_picture_shang, null);
                TextView tv_Time = (TextView) view2.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view2.findViewById(R.id.tv_title);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailTitle());
                final TextView tv_Dian = (TextView) view2.findViewById(R.id.tv_dian);
                LinearLayout lay_Image = (LinearLayout) view2.findViewById(R.id.lay_image);
                lay_Image.removeAllViews();
                // Collects the origin URLs of the thumbnails actually shown, in display order.
                // Every thumbnail listener of this trail shares this list, and it is full by the
                // time any tap can happen.
                final List<String> listImage = new ArrayList<>();

                // With more than four pictures only the first four are shown and the dot marker is
                // visible; listImage then holds just those four. Six pictures give four thumbnails
                // and a four-page pager.
                if (item.getTrails().get(i).getPictures().size() > 4) {//超过四张
                    tv_Dian.setVisibility(View.VISIBLE);
                    for (int j = 0; j < 4; j++) {
                        ImageView img = new ImageView(mContext);
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 40), CommonUtil.dip2px(mContext, 40));
                        ll.setMargins(0, 0, CommonUtil.dip2px(mContext, 5), 0);
                        // Each thumbnail loads the small-file URL, centre-cropped, with not_1 as
                        // placeholder and error image and all disk cache forms kept.
                        RequestOptions mOption = new RequestOptions().centerCrop().placeholder(R.mipmap.not_1).error(R.mipmap.not_1).diskCacheStrategy(DiskCacheStrategy.ALL);
                        if (item.getTrails().get(i).getPictures().get(j).getFileType().equals("image")) {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl()).apply(mOption).into(img);
                        } else {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl()).apply(mOption).into(img);
                        }
                        img.setLayoutParams(ll);
                        // Taps use the origin URL, not the small URL loaded into the thumbnail.
                        listImage.add(item.getTrails().get(i).getPictures().get(j).getOriginFileUrl());
                        // Copied into a final local so each listener keeps its own index; the loop
                        // variable j cannot be captured.
                        final int pos = j;
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the tapped thumbnail's index is acted on.
                                // If its origin URL contains ".mp4", the video player opens
                                // with it. Otherwise the pager opens at the tapped
                                // thumbnail's page.
                                for (int i = 0; i < listImage.size(); i++) {
                                    if (i == pos) {
                                        if (listImage.get(i).contains(".mp4")) {
                                            Intent intent1 = new Intent(mContext, VideoPlayerActivity.class);
                                            intent1.putExtra("video_path", listImage.get(i));
                                            mContext.startActivity(intent1);
                                        } else {
                                            lookImage(listImage, pos);
                                        }
                                    }

                                }
                            }
                        });
                        lay_Image.addView(img);
                    }

                } else {//没有四张
                    // With four or fewer pictures the marker is hidden and every picture gets a
                    // thumbnail; zero pictures leave an empty strip.
                    tv_Dian.setVisibility(View.GONE);
                    for (int j = 0; j < item.getTrails().get(i).getPictures().size(); j++) {
                        ImageView img = new ImageView(mContext);
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 40), CommonUtil.dip2px(mContext, 40));
                        ll.setMargins(0, 0, CommonUtil.dip2px(mContext, 5), 0);
                        RequestOptions mOption = new RequestOptions().centerCrop().placeholder(R.mipmap.not_1).error(R.mipmap.not_1).diskCacheStrategy(DiskCacheStrategy.ALL);

                        if (item.getTrails().get(i).getPictures().get(j).getFileType().equals("1")) {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl()).apply(mOption).into(img);
                        } else {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl()).apply(mOption).into(img);
                        }
                        img.setLayoutParams(ll);
                        listImage.add(item.getTrails().get(i).getPictures().get(j).getOriginFileUrl());
                        final int pos = j;
                        // Same tap handling as in the branch above: the tapped index selects
                        // either the video player or the pager.
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int i = 0; i < listImage.size(); i++) {
                                    if (i == pos) {
                                        if (listImage.get(i).contains(".mp4")) {
                                            Intent intent1 = new Intent(mContext, VideoPlayerActivity.class);
                                            intent1.putExtra("video_path", listImage.get(i));
                                            mContext.startActivity(intent1);
                                        } else {
                                            lookImage(listImage, pos);
                                        }
                                    }

                                }

                            }
                        });
                        lay_Image.addView(img);
                    }
                }
                lay_Top.addView(view2);
            }
        }


        // Tapping the date header flips the check flag: 0 becomes 1, and any other value becomes
        // 0.
        layout_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCheck() == 0) {
                    item.setCheck(1);
                } else {
                    item.setCheck(0);
                }
                // The row position is found in list by equality, and only that row is asked to
                // rebind.
                notifyItemChanged(list.indexOf(item));
            }
        });
    }

    /**
     * Copies the URLs into an array in the same order, so pos, a thumbnail index, is also the page
     * the pager opens on.
     */
    private void lookImage(List<String> listImage, int pos) {
        String[] imageUrls = new String[listImage.size()];
        for (int i = 0; i < listImage.size(); i++) {
            imageUrls[i] = listImage.get(i);
        }
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", pos);
        mContext.startActivity(intent);
    }

    /**
     * Implemented by whoever creates the adapter; year and date are the tapped row's raw values,
     * with the date not split.
     */
    public interface QianDaoListener {
        void getQianDaoList(String year, String date);
    }


}
