/*
 * Supplies grid cells for a list of order picture entries. Each cell is a round image, plus a
 * pay_iv marker shown when the entry's file type is "video". getView recycles cells through a
 * ViewHolder kept in the view tag. On every pass it either loads the URL with Glide or clears the
 * image, then sets pay_iv visibility and a click listener, so a reused cell keeps nothing from its
 * earlier item. Every click path opens ImageActivity with only the orderId given to the
 * constructor, so which entry was tapped is not passed on.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.ImageActivity;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private String orderId;
	/**
	 * The constructor replaces this with the caller's list reference, so getCount and getView read
	 * the caller's current contents.
	 */
	private List<OrderDetailZiLiaoM.DataBean.PicListBean> list=new ArrayList<OrderDetailZiLiaoM.DataBean.PicListBean>();
	public PicAdapter(Context context,List<OrderDetailZiLiaoM.DataBean.PicListBean> list,String orderId) {
		this.context=context;
		this.list=list;
		inflater = LayoutInflater.from(context); 
		this.orderId=orderId;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself is the id, so an id stays tied to an entry only while the list order
		// is unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder =null;
		if(convertView == null) {
			holder = new ViewHolder();  
			// Inflated with a null parent, so the root layout params of the item layout are not
			// applied; the holder goes into the tag so later binds skip findViewById.
			convertView = inflater.inflate(R.layout.wait_order_gridview_item, null);
			holder.imageView = (RoundImageView) convertView.findViewById(R.id.iv_waitOrder);
			holder.pay_iv = (ImageView) convertView.findViewById(R.id.pay_iv);
			convertView.setTag(holder);
			
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null or empty URL clears the image, hides pay_iv and sets the click listener.
		if(!TextUtils.isEmpty(list.get(position).getOriginFileUrl())){
			if(list.get(position).getFileType().equals("video")){
				holder.pay_iv.setVisibility(View.VISIBLE);
				// Video entries show no picture, so any Glide load left on a recycled cell is
				// cleared and an earlier item's image does not stay visible.
				Glide.with(context).clear(holder.imageView);
			   holder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener reads list by the captured position at click time, so it
						// sees whatever entry is at that index when tapped.
						if(!TextUtils.isEmpty(list.get(position).getOriginFileUrl())){
							Intent inten=new Intent(context,ImageActivity.class);
							inten.putExtra("orderId", orderId);
							context.startActivity(inten);
						}
					}
			  });
			}else{
				// Both branches load the URL with the same options: centerCrop, defualt_more as
				// placeholder and error image, and DiskCacheStrategy.ALL.
				if(list.get(position).getOriginFileUrl().equals("defualt_more")){
					RequestOptions options = new RequestOptions()
							.centerCrop()
							.placeholder(R.mipmap.defualt_more)
							.error(R.mipmap.defualt_more)
							.diskCacheStrategy(DiskCacheStrategy.ALL);
					Glide.with(context).load(list.get(position).getOriginFileUrl()).apply(options).into(holder.imageView);
				}else{
					RequestOptions options = new RequestOptions()
							.centerCrop()
							.placeholder(R.mipmap.defualt_more)
							.error(R.mipmap.defualt_more)
							.diskCacheStrategy(DiskCacheStrategy.ALL);
					Glide.with(context).load(list.get(position).getOriginFileUrl()).apply(options).into(holder.imageView);

				}
				// Reset on each bind because a recycled cell may last have shown the marker for a
				// video entry.
				holder.pay_iv.setVisibility(View.GONE);
				holder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!TextUtils.isEmpty(list.get(position).getOriginFileUrl())){
							Intent inten=new Intent(context,ImageActivity.class);
							inten.putExtra("orderId", orderId);
							context.startActivity(inten);
						}
					}
				});

			}
		}else{
			Glide.with(context).clear(holder.imageView);
			holder.pay_iv.setVisibility(View.GONE);
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike the other two listeners this one has no URL check, so a cell without
					// a URL still opens ImageActivity.
					Intent inten=new Intent(context,ImageActivity.class);
					inten.putExtra("orderId", orderId);
					context.startActivity(inten);
				}
			});
		}
		return convertView;
	}

	/**
	 * Caches the two child views of one cell; one instance is stored in each inflated view's tag.
	 */
	class ViewHolder{
		public RoundImageView imageView;
		public ImageView pay_iv;
	}
	
}
