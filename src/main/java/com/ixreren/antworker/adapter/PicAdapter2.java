/*
 * Supplies grid cells for an order's work images. It inflates a fresh cell on every getView call
 * and ignores convertView, so no state carries over between items. Entries with a URL that are not
 * videos load through Glide, using sanlanxian as placeholder and error image. Video entries only
 * show the pay_iv marker and load nothing into the image view. Taps open ImageActivity with the
 * constructor's orderId, while YuLanPic opens ImagePagerActivity for one given URL.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class PicAdapter2 extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private String orderId;
	/**
	 * The constructor replaces this with the caller's list reference, so changes the caller makes
	 * are what getView reads.
	 */
	private List<OrderDetailZiLiaoM.WorksImageBean> list=new ArrayList<OrderDetailZiLiaoM.WorksImageBean>();

	public PicAdapter2(Context context, List<OrderDetailZiLiaoM.WorksImageBean> list, String orderId) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		// A new view with a null parent on every call, so scrolling repeats the inflation and both
		// findViewById lookups for each cell shown.
		view = inflater.inflate(R.layout.wait_order_gridview_item, null);

		ImageView imageView =(ImageView) view.findViewById(R.id.iv_waitOrder);
		ImageView pay_iv = (ImageView) view.findViewById(R.id.pay_iv);
		if(!TextUtils.isEmpty(list.get(position).getOriginFileUrl())){
			// getFileType must equal "video" exactly; any other value, including a different case,
			// takes the image branch.
			if(list.get(position).getFileType().equals("video")){
				pay_iv.setVisibility(View.VISIBLE);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent inten=new Intent(context,ImageActivity.class);
                        inten.putExtra("orderId", orderId);
                        context.startActivity(inten);
					}
			  });
			}else{
				RequestOptions options = new RequestOptions()
						.centerCrop()
						.placeholder(R.mipmap.sanlanxian)
						.error(R.mipmap.sanlanxian)
						.diskCacheStrategy(DiskCacheStrategy.ALL);
				// centerCrop fills the square cell, and DiskCacheStrategy.ALL keeps both the
				// original and the transformed image on disk for later binds.
				Glide.with(context).load(list.get(position).getOriginFileUrl()).apply(options).into(imageView);
				pay_iv.setVisibility(View.GONE);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Rechecked at click time through list and the captured position, so the
						// entry then at that index decides whether the tap does anything.
						if(!TextUtils.isEmpty(list.get(position).getOriginFileUrl())){
							Intent inten=new Intent(context,ImageActivity.class);
							inten.putExtra("orderId", orderId);
							context.startActivity(inten);
						}
					}
				});

			}
		}else{
			// With no URL, nothing is loaded and pay_iv keeps the visibility the layout inflates
			// with; the tap still opens ImageActivity.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent inten=new Intent(context,ImageActivity.class);
					inten.putExtra("orderId", orderId);
					context.startActivity(inten);
				}
			});
		}
		return view;
	}

	/**
	 * Wraps url in a one-element array and opens the pager at index 0, so only that image can be
	 * viewed.
	 */
	public void YuLanPic(String url){
		String[] aStrings = {url};
		Intent intent=new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", aStrings);
		intent.putExtra("image_index",0);
		context.startActivity(intent);

	}

}
