/*
 * Lists pending join requests in a ListView. getView binds one request's head image and texts into
 * a recycled row and wires its two buttons. Clicks pass only the row position to the listener, so
 * the caller looks the request up in the same list it handed in.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ApplyDataM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.grobas.view.PolygonImageView;

/**
 * Pending join requests: head image, name, age and phone, with agree and refuse buttons that
 * report the row position to the listener.
 */
public class PersonDaipiAdapter extends BaseAdapter {
    private List<ApplyDataM.DataBean> list;
    private Context context;
    private MyOnclicklistener myOnclicklistener;

    public interface MyOnclicklistener {
        void onClickTongyi(int position);

        void onClickRefuse(int position);
    }

    /**
     * Keeps the caller's list, so appending to it and calling notifyDataSetChanged shows new rows.
     */
    public PersonDaipiAdapter(Context context, List<ApplyDataM.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called without a null check.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_person_daipi, viewGroup, false);
        }
        PolygonImageView iv_Image = (PolygonImageView) view.findViewById(R.id.ploygonImage);
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_Age = (TextView) view.findViewById(R.id.tv_age);
        TextView tv_Phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_Agree = (TextView) view.findViewById(R.id.tv_agree);
        TextView tv_Refuse = (TextView) view.findViewById(R.id.tv_refuse);
        ApplyDataM.DataBean item = list.get(position);

        // Uses centre-crop with the default head both while loading and on error, and caches every
        // version on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide cancels any earlier load into the same view, so a recycled row does not end up
        // showing the previous request's head.
        Glide.with(context).load(item.getWorkerHeadImg()).apply(options).into(iv_Image);
        tv_Name.setText(item.getWorkerName());
        // Every text is set on each bind so a reused row never shows another request's data.
        tv_Age.setText(TextUtils.isEmpty(item.getWorkerAge()) ? "" : item.getWorkerAge() + "岁");
        // A null or empty value gives an empty string. Otherwise, for example, age "30" shows
        // "30岁" and tel "123" shows "电话：123".
        tv_Phone.setText(TextUtils.isEmpty(item.getWorkerTel()) ? "" : "电话：" + item.getWorkerTel());

        // New listeners are set on every bind and replace those of the reused row. position is
        // final, so each click reports the row drawn by this bind.
        tv_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after the list appears. Until it is set, taps do
                // nothing.
                if (myOnclicklistener != null) {
                    myOnclicklistener.onClickTongyi(position);
                }
            }
        });
        tv_Refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnclicklistener != null) {
                    // A refusal reports the same position as an agree would, and the caller's list
                    // decides which request that is.
                    myOnclicklistener.onClickRefuse(position);
                }
            }
        });
        return view;
    }
}
