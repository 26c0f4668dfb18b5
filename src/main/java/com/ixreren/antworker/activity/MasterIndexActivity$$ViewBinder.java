/*
 * Connects the views of a MasterIndexActivity layout to fields on the activity and sends their
 * clicks to it, as a ButterKnife view binder. bind looks up each view by resource id through the
 * supplied Finder, casts it to the field's declared type and stores it on the target. A view whose
 * description string mentions method 'onClick' also gets a debouncing click listener that forwards
 * to target.onClick(View). A final group of views is wired for clicks only and never stored.
 * unbind later clears the stored fields, so bind must run first, against a layout that holds every
 * id used here.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.HexagonImageView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Generic over T so the same binder also serves subclasses of MasterIndexActivity. It has no
 * fields of its own, so one instance can bind any number of targets in turn.
 */
public class MasterIndexActivity$$ViewBinder<T extends MasterIndexActivity> implements ButterKnife.ViewBinder<T>
{

    /**
     * Runs the lookups strictly from top to bottom. findRequiredView throws as soon as an id is
     * absent from source, so a missing view leaves the target with only the fields assigned before
     * it and none of the later listeners attached. The quoted description strings only name the
     * field or method in that failure message, so keep them in step with the field names when
     * renaming.
     */
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// One local is reused for every lookup. Each listener captures target, not view, so
		// reassigning view afterwards does not change which object handles a click.
		View view;
		view = (View)finder.findRequiredView(source, R.id.wyjd_layout, "field 'wyjd_layout' and method 'onClick'");
		// Unlike the other assignments this one has no explicit cast. castView's generic return
		// type is inferred from the declared type of wyjd_layout, so the view found under this id
		// must still be an instance of that type.
		target.wyjd_layout = finder.castView(view, R.id.wyjd_layout, "field 'wyjd_layout'");
		// ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
		// and turns it back on by posting to the main thread. After a click on this view, a second
		// click on any view bound here before that post runs is dropped and never reaches onClick.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				// Every listener in this binder forwards to the same target.onClick(View). That
				// method must therefore branch on the id of the view it receives, which is the
				// view that was clicked.
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.wddd_layout, "field 'wddd_layout' and method 'onClick'");
		target.wddd_layout = (LinearLayout)finder.castView(view, R.id.wddd_layout, "field 'wddd_layout'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// A plain field binding with no listener. The view must exist in the layout, but clicks on
		// it are not routed to the target by this binder.
		view = (View)finder.findRequiredView(source, R.id.wddd_tv, "field 'wddd_tv'");
		target.wddd_tv = (TextView)finder.castView(view, R.id.wddd_tv, "field 'wddd_tv'");
		view = (View)finder.findRequiredView(source, R.id.wyjd_tv, "field 'wyjd_tv'");
		target.wyjd_tv = (TextView)finder.castView(view, R.id.wyjd_tv, "field 'wyjd_tv'");
		// Cast to the pull-to-refresh list widget from the handmark library. The layout must
		// declare that widget, or a subclass of it, under this id rather than a plain ListView, or
		// the cast fails during bind.
		view = (View) finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
		target.order_listvew = (PullToRefreshListView)finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
		view = (View)finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
		target.no_order_layout = (LinearLayout)finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
		view = (View) finder.findRequiredView(source, R.id.order_publish, "field 'order_publish'");
		target.order_publish = (TextView)finder.castView(view, R.id.order_publish, "field 'order_publish'");
		view = (View) finder.findRequiredView(source, R.id.head_layout, "field 'head_layout'");
		target.head_layout = (RelativeLayout)finder.castView(view, R.id.head_layout, "field 'head_layout'");
		// Both hexagon image views are stored and made clickable. They share the single onClick
		// handler with every other clickable view here and are told apart only by their ids.
		view = (View)finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage' and method 'onClick'");
		target.ploygonImage = (HexagonImageView)finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){

				@Override
				public void doClick(View p0)
				{
					target.onClick(p0);
				}
			});
		view = (View)finder.findRequiredView(source, R.id.ploygonImage_left, "field 'ploygonImage_left' and method 'onClick'");
		target.ploygonImage_left = (HexagonImageView)finder.castView(view, R.id.ploygonImage_left, "field 'ploygonImage_left'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){

				@Override
				public void doClick(View p0)
				{
					target.onClick(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.master_name, "field 'master_name'");
		target.master_name = (TextView)finder.castView(view, R.id.master_name, "field 'master_name'");
		view = (View)finder.findRequiredView(source, R.id.master_name_left, "field 'master_name_left'");
		target.master_name_left = (TextView)finder.castView(view, R.id.master_name_left, "field 'master_name_left'");
		view = (View)finder.findRequiredView(source, R.id.zhanghu_yuer_tv, "field 'zhanghu_yuer_tv'");
		target.zhanghu_yuer_tv = (TextView)finder.castView(view, R.id.zhanghu_yuer_tv, "field 'zhanghu_yuer_tv'");
		// head_layout and order_type_layout are typed RelativeLayout while most containers here
		// are LinearLayout. Changing the container class for any of these ids in the layout means
		// changing the matching field type on the target as well.
		view = (View) finder.findRequiredView(source, R.id.order_type_layout, "field 'order_type_layout'");
		target.order_type_layout = (RelativeLayout)finder.castView(view, R.id.order_type_layout, "field 'order_type_layout'");
		view = (View) finder.findRequiredView(source, R.id.order_buttom_layout, "field 'order_buttom_layout'");
		target.order_buttom_layout = (LinearLayout)finder.castView(view, R.id.order_buttom_layout, "field 'order_buttom_layout'");
		view = (View)finder.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout' and method 'onClick'");
		target.shaixuan_layout = (LinearLayout)finder.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.yiqiang_layout, "field 'yiqiang_layout' and method 'onClick'");
		target.yiqiang_layout = (LinearLayout)finder.castView(view, R.id.yiqiang_layout, "field 'yiqiang_layout'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.daiqiang_layout, "field 'daiqiang_layout' and method 'onClick'");
		target.daiqiang_layout = (LinearLayout)finder.castView(view, R.id.daiqiang_layout, "field 'daiqiang_layout'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// The daiqiang, yiqiang and yaoqingdan line views are all typed TextView. The layout must
		// declare each of them as a TextView or a subclass for these casts to succeed.
		view = (View)finder.findRequiredView(source, R.id.daiqiang_tv, "field 'daiqiang_tv'");
		target.daiqiang_tv = (TextView)finder.castView(view, R.id.daiqiang_tv, "field 'daiqiang_tv'");
		view = (View) finder.findRequiredView(source, R.id.daiqiang_line, "field 'daiqiang_line'");
		target.daiqiang_line = (TextView)finder.castView(view, R.id.daiqiang_line, "field 'daiqiang_line'");
		view = (View)finder.findRequiredView(source, R.id.yiqiang_tv, "field 'yiqiang_tv'");
		target.yiqiang_tv = (TextView)finder.castView(view, R.id.yiqiang_tv, "field 'yiqiang_tv'");
		view = (View)finder.findRequiredView(source, R.id.yiqiang_line, "field 'yiqiang_line'");
		target.yiqiang_line = (TextView)finder.castView(view, R.id.yiqiang_line, "field 'yiqiang_line'");
		// identityStatus_tv is both stored and clickable, while identityStatus_tv2 and
		// identityStatus_status just below are stored only. So identityStatus_tv and
		// identityStatus_layout are the only ids in this group that onClick will see.
		view = (View)finder.findRequiredView(source, R.id.identityStatus_tv, "field 'identityStatus_tv' and method 'onClick'");
		target.identityStatus_tv = (TextView)finder.castView(view, R.id.identityStatus_tv, "field 'identityStatus_tv'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.identityStatus_tv2, "field 'identityStatus_tv2'");
		target.identityStatus_tv2 = (TextView)finder.castView(view, R.id.identityStatus_tv2, "field 'identityStatus_tv2'");
		view = (View)finder.findRequiredView(source, R.id.identityStatus_status, "field 'identityStatus_status'");
		target.identityStatus_status = (TextView)finder.castView(view, R.id.identityStatus_status, "field 'identityStatus_status'");
		view = (View)finder.findRequiredView(source, R.id.orderNum_tv, "field 'orderNum_tv'");
		target.orderNum_tv = (TextView)finder.castView(view, R.id.orderNum_tv, "field 'orderNum_tv'");
		view = (View)finder.findRequiredView(source, R.id.organCode_status, "field 'organCode_status'");
		target.organCode_status = (TextView)finder.castView(view, R.id.organCode_status, "field 'organCode_status'");
		view = (View)finder.findRequiredView(source, R.id.organCode_status2, "field 'organCode_status2'");
		target.organCode_status2 = (TextView)finder.castView(view, R.id.organCode_status2, "field 'organCode_status2'");
		view = (View) finder.findRequiredView(source, R.id.bzj_tv, "field 'bzj_tv'");
		target.bzj_tv = (TextView)finder.castView(view, R.id.bzj_tv, "field 'bzj_tv'");
		view = (View)finder.findRequiredView(source, R.id.identityStatus_layout, "field 'identityStatus_layout' and method 'onClick'");
		target.identityStatus_layout = (LinearLayout)finder.castView(view, R.id.identityStatus_layout, "field 'identityStatus_layout'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.company_layout, "field 'company_layout'");
		target.company_layout = (LinearLayout)finder.castView(view, R.id.company_layout, "field 'company_layout'");
		view = (View) finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
		target.companyName = (TextView)finder.castView(view, R.id.companyName, "field 'companyName'");
		view = (View)finder.findRequiredView(source, R.id.organNum, "field 'organNum'");
		target.organNum = (TextView)finder.castView(view, R.id.organNum, "field 'organNum'");
		// contactTel_tv is a TextView that gets its own click listener. onClick receives the text
		// view itself here, not a surrounding container.
		view = (View)finder.findRequiredView(source, R.id.contactTel_tv, "field 'contactTel_tv' and method 'onClick'");
		target.contactTel_tv = (TextView)finder.castView(view, R.id.contactTel_tv, "field 'contactTel_tv'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.add_team_layout, "field 'add_team_layout' and method 'onClick'");
		target.add_team_layout = (LinearLayout)finder.castView(view, R.id.add_team_layout, "field 'add_team_layout'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.my_yaoqing_layout, "field 'my_yaoqing_layout' and method 'onClick'");
		target.my_yaoqing_layout = (LinearLayout)finder.castView(view, R.id.my_yaoqing_layout, "field 'my_yaoqing_layout'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.yaoqingdan_tv, "field 'yaoqingdan_tv'");
		target.yaoqingdan_tv = (TextView)finder.castView(view, R.id.yaoqingdan_tv, "field 'yaoqingdan_tv'");
		view = (View)finder.findRequiredView(source, R.id.yaoqingdan_line, "field 'yaoqingdan_line'");
		target.yaoqingdan_line = (TextView)finder.castView(view, R.id.yaoqingdan_line, "field 'yaoqingdan_line'");
		view = (View)finder.findRequiredView(source, R.id.vip_layout, "field 'vip_layout' and method 'onClick'");
		target.vip_layout = (LinearLayout)finder.castView(view, R.id.vip_layout, "field 'vip_layout'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// The resource ids iv_1 to iv_5 map to fields iv1 to iv5 without the underscore, so
		// searching for one spelling will not find the other. The same holds for tv_fen and tvFen
		// below; a rename must touch the id, the field and the description string together.
		view = (View)finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
		target.iv1 = (ImageView)finder.castView(view, R.id.iv_1, "field 'iv1'");
		view = (View)finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
		target.iv2 = (ImageView)finder.castView(view, R.id.iv_2, "field 'iv2'");
		view = (View)finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
		target.iv3 = (ImageView)finder.castView(view, R.id.iv_3, "field 'iv3'");
		view = (View)finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
		target.iv4 = (ImageView)finder.castView(view, R.id.iv_4, "field 'iv4'");
		view = (View)finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
		target.iv5 = (ImageView)finder.castView(view, R.id.iv_5, "field 'iv5'");
		view = (View)finder.findRequiredView(source, R.id.tv_fen, "field 'tvFen'");
		target.tvFen = (TextView)finder.castView(view, R.id.tv_fen, "field 'tvFen'");
		view = (View)finder.findRequiredView(source, R.id.look_ziliao, "field 'look_ziliao' and method 'onClick'");
		target.look_ziliao = (TextView)finder.castView(view, R.id.look_ziliao, "field 'look_ziliao'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.message_layout, "field 'message_layout' and method 'onClick'");
		target.message_layout = (LinearLayout)finder.castView(view, R.id.message_layout, "field 'message_layout'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// vipflage and vipflage_my are stored as ImageView with no listener. Both ids must exist
		// in the layout even though nothing here reacts to them.
		view = (View) finder.findRequiredView(source, R.id.vipflage, "field 'vipflage'");
		target.vipflage = (ImageView)finder.castView(view, R.id.vipflage, "field 'vipflage'");
		view = (View)finder.findRequiredView(source, R.id.vipflage_my, "field 'vipflage_my'");
		target.vipflage_my = (ImageView)finder.castView(view, R.id.vipflage_my, "field 'vipflage_my'");
		view = (View) finder.findRequiredView(source, R.id.yaoqing_ordertv, "field 'yaoqing_ordertv'");
		target.yaoqing_ordertv = (TextView)finder.castView(view, R.id.yaoqing_ordertv, "field 'yaoqing_ordertv'");
		// master_jf_layout is the only RelativeLayout in this binder that also gets a click
		// listener. It is the last view that is both stored on the target and made clickable.
		view = (View) finder.findRequiredView(source, R.id.master_jf_layout, "field 'master_jf_layout' and method 'onClick'");
		target.master_jf_layout = (RelativeLayout)finder.castView(view, R.id.master_jf_layout, "field 'master_jf_layout'");

		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});

		// From here on, views are bound for clicks only. The description names just the method, no
		// field on the target receives the view, and unbind has nothing to clear for them. The
		// lookup is still required, so a missing id fails bind here just as it does for the stored
		// views.
		view = (View)finder.findRequiredView(source, R.id.team_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.finish_order_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// zhanghu_yuer_layout is a separate id from the stored zhanghu_yuer_tv bound earlier. Only
		// this container is clickable, so onClick receives the container's id, never the text
		// view's.
		view = (View)finder.findRequiredView(source, R.id.zhanghu_yuer_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.zhanghu_anquan_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.shezhi_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// role_qiehuan, like the other click-only ids, is not cast to any type. Any View subclass
		// under this id satisfies the binder, since only setOnClickListener is called on it.
		view = (View)finder.findRequiredView(source, R.id.role_qiehuan, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.tuijian_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// yaoqingdan_layout is click-only, while yaoqingdan_tv and yaoqingdan_line above are
		// stored without listeners. This is the last lookup, so bind returns normally only when
		// every id above has resolved.
		view = (View)finder.findRequiredView(source, R.id.yaoqingdan_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}
	/**
	 * Clears every field that bind assigned, in the same order as bind, so the target no longer
	 * holds references to those views. It removes no click listener from any view, the click-only
	 * ones included. Calling it before bind only writes nulls into fields that were never set, and
	 * calling it twice repeats the same null writes.
	 */
	@Override
	public void unbind(T target)
	{
		// Any field added to bind must also be added to this list. Otherwise the target keeps a
		// reference to that view after unbind.
		target.wyjd_layout = null;
		target.wddd_layout = null;
		target.wddd_tv = null;
		target.wyjd_tv = null;
		target.order_listvew = null;
		target.no_order_layout = null;
		target.order_publish = null;
		target.head_layout = null;
		target.ploygonImage = null;
		target.ploygonImage_left = null;
		target.master_name = null;
		target.master_name_left = null;
		target.zhanghu_yuer_tv = null;
		target.order_type_layout = null;
		target.order_buttom_layout = null;
		target.shaixuan_layout = null;
		target.yiqiang_layout = null;
		target.daiqiang_layout = null;
		target.daiqiang_tv = null;
		target.daiqiang_line = null;
		target.yiqiang_tv = null;
		target.yiqiang_line = null;
		target.identityStatus_tv = null;
		target.identityStatus_tv2 = null;
		target.identityStatus_status = null;
		target.orderNum_tv = null;
		target.organCode_status = null;
		target.organCode_status2 = null;
		target.bzj_tv = null;
		target.identityStatus_layout = null;
		target.company_layout = null;
		target.companyName = null;
		target.organNum = null;
		target.contactTel_tv = null;
		target.add_team_layout = null;
		target.my_yaoqing_layout = null;
		target.yaoqingdan_tv = null;
		target.yaoqingdan_line = null;
		target.vip_layout = null;
		target.iv1 = null;
		target.iv2 = null;
		target.iv3 = null;
		target.iv4 = null;
		target.iv5 = null;
		target.tvFen = null;
		target.look_ziliao = null;
		target.message_layout = null;
		target.vipflage = null;
		target.vipflage_my = null;
		target.yaoqing_ordertv = null;
		target.master_jf_layout = null;
	}
}
