/*
 * Lists groups of order media in a ListView, each row showing the group name with its item count
 * above a nested grid of thumbnails. Tapping a grid cell opens a video player for video entries.
 * Any other entry opens an image pager, which is given every image URL of the group and the index
 * to start from.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.VideoPlayerActivity;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class ImageAdapter extends BaseAdapter {
    // 填充数据的list
    private List<OrderImageM.DataBean> list = new ArrayList<>();
    // 上下文
    private Context context;
    // 用来导入布局
    private LayoutInflater inflater;
    private String orderId;

    public ImageAdapter(Context context, List<OrderImageM.DataBean> list,String orderId) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.orderId = orderId;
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
        // A new row is inflated on every call and convertView is not used, so each row also builds
        // a new grid adapter.
        View view1 = inflater.inflate(R.layout.item_list_image, null);
        TextView mailaddres_name = (TextView) view1.findViewById(R.id.mailaddres_name);
        MyGridView gridView = (MyGridView) view1.findViewById(R.id.image_gridview1);
        // The title is the group name followed by the count, so a group with 3 entries shows its
        // name then (3).
        mailaddres_name.setText(list.get(position).getKey().getItemsName()+"("+list.get(position).getValue().size()+")");
        ImagelistAdapter adapter = new ImagelistAdapter(context, R.layout.item_image, list.get(position).getValue());
         gridView.setAdapter(adapter);
         gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                 // Only the exact type string video goes to the player; any other type takes the
                 // image branch.
                 if(list.get(position).getValue().get(index).getAcceptanceType().equals("video")){
                     Intent intent =new Intent(context,VideoPlayerActivity.class);
                     intent.putExtra("video_path",list.get(position).getValue().get(index).getDetailUrl());
                     context.startActivity(intent);
                 }else{
                     List<String> listImage=new ArrayList<>();
                     int imageIndex=0;
                     // imageIndex counts the image entries before the tapped cell, which turns the
                     // grid index into an index among images only. For types image, video, image,
                     // image and a tap on index 3, two images come before it, so the pager starts
                     // at 2, the tapped third image.
                     for(int i=0;i<list.get(position).getValue().size();i++){
                         if(list.get(position).getValue().get(i).getAcceptanceType().equals("image")){
                             if(i<index){
                                 imageIndex++;
                             }
                             listImage.add(list.get(position).getValue().get(i).getDetailUrl());
                         }
                     }
                     // The URLs are put on the intent as a String array, so the list is copied
                     // element by element.
                     String[] aStrings = new  String[listImage.size()];
                     for(int i=0;i<listImage.size();i++){
                        aStrings[i]=listImage.get(i);
                     }
                     Intent intent =new Intent(context, ImagePagerActivity.class);
                     intent.putExtra("image_urls",aStrings);
                     intent.putExtra("image_index",imageIndex);
                     context.startActivity(intent);
                 }
             }
         });

        return view1;
    }

    public void YuLanPic(String url) {
    }
}
