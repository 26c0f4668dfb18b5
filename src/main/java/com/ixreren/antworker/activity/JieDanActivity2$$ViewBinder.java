/*
 * Binds the activity's views and click handlers from an inflated layout, then clears them again.
 * bind finds each id in the source through ButterKnife's finder, casts it to the field's declared
 * type and stores it on the target. Views that react to taps also get a debouncing listener that
 * forwards to the target's single onClick method, where the activity tells the views apart by id.
 * Nine ids get only a listener and no field. unbind nulls the 21 fields that bind assigned, so
 * bind must run before the activity touches any of them.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class JieDanActivity2$$ViewBinder<T extends JieDanActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the given description in its message, when an id is absent from
   * the source, so every id listed here must exist in the inflated layout. That includes the ids
   * that only receive a click handler. castView converts the found view to the field's declared
   * type, so a layout element of the wrong type fails here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout' and method 'onClick'");
    target.shaixuan_layout = finder.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'");
    // Every listener in this method is a DebouncingOnClickListener, which suppresses repeated
    // clicks that arrive in quick succession before passing one on. Each listener calls the same
    // target.onClick, so a new clickable id added here also needs a matching case in the
    // activity's switch, or its clicks do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // order_listvew is the pull-to-refresh order list. The activity sets its adapter, refresh
    // listener and mode after binding, so this assignment has to happen before initDate runs.
    view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
    target.order_listvew = finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
    view = finder.findRequiredView(source, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    target.shaixuan_layout2 = finder.castView(view, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    view = finder.findRequiredView(source, R.id.dialog_delete_chongzhi, "field 'dialog_delete_chongzhi' and method 'onClick'");
    target.dialog_delete_chongzhi = finder.castView(view, R.id.dialog_delete_chongzhi, "field 'dialog_delete_chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_delete_sure, "field 'dialog_delete_sure' and method 'onClick'");
    target.dialog_delete_sure = finder.castView(view, R.id.dialog_delete_sure, "field 'dialog_delete_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // list_dialog holds the price and time tag list, and list_quyu_dialog holds the three-column
    // region picker. onClick shows and hides these two panels.
    view = finder.findRequiredView(source, R.id.list_dialog, "field 'list_dialog'");
    target.list_dialog = finder.castView(view, R.id.list_dialog, "field 'list_dialog'");
    view = finder.findRequiredView(source, R.id.quyu_text, "field 'quyu_text'");
    target.quyu_text = finder.castView(view, R.id.quyu_text, "field 'quyu_text'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'price_text'");
    target.price_text = finder.castView(view, R.id.price_text, "field 'price_text'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.shaixuan_text, "field 'shaixuan_text'");
    target.shaixuan_text = finder.castView(view, R.id.shaixuan_text, "field 'shaixuan_text'");
    view = finder.findRequiredView(source, R.id.yiqiang_order, "field 'yiqiang_order' and method 'onClick'");
    target.yiqiang_order = finder.castView(view, R.id.yiqiang_order, "field 'yiqiang_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_quyu_dialog, "field 'list_quyu_dialog' and method 'onClick'");
    target.list_quyu_dialog = finder.castView(view, R.id.list_quyu_dialog, "field 'list_quyu_dialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_left_listview, "field 'dialog_left_listview'");
    target.dialog_left_listview = finder.castView(view, R.id.dialog_left_listview, "field 'dialog_left_listview'");
    view = finder.findRequiredView(source, R.id.dialog_midden_listview, "field 'dialog_midden_listview'");
    target.dialog_midden_listview = finder.castView(view, R.id.dialog_midden_listview, "field 'dialog_midden_listview'");
    view = finder.findRequiredView(source, R.id.dialog_rigth_listview, "field 'dialog_rigth_listview'");
    target.dialog_rigth_listview = finder.castView(view, R.id.dialog_rigth_listview, "field 'dialog_rigth_listview'");
    view = finder.findRequiredView(source, R.id.yaoqing_ordertv, "field 'yaoqing_ordertv'");
    target.yaoqing_ordertv = finder.castView(view, R.id.yaoqing_ordertv, "field 'yaoqing_ordertv'");
    view = finder.findRequiredView(source, R.id.popWind_gridview, "field 'popWind_gridview'");
    target.popWind_gridview = finder.castView(view, R.id.popWind_gridview, "field 'popWind_gridview'");
    view = finder.findRequiredView(source, R.id.popWind_gridview2, "field 'popWind_gridview2'");
    target.popWind_gridview2 = finder.castView(view, R.id.popWind_gridview2, "field 'popWind_gridview2'");
    view = finder.findRequiredView(source, R.id.orderr_city_select, "field 'orderr_city_select'");
    target.orderr_city_select = finder.castView(view, R.id.orderr_city_select, "field 'orderr_city_select'");
    view = finder.findRequiredView(source, R.id.current_arae, "field 'current_arae'");
    target.current_arae = finder.castView(view, R.id.current_arae, "field 'current_arae'");
    // From here on the ids have no field on the target. Only a listener is attached, and the local
    // view variable is reused for each lookup, so none of these views can be reached from the
    // activity afterwards.
    view = finder.findRequiredView(source, R.id.tx_wfdd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_wjdd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quyu_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listserceh_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yaoqing_layout2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 21 view fields back to null so the activity no longer refers to the views.
   * The listeners that bind attached stay on the views. The activity reaches this through
   * ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.shaixuan_layout = null;
    target.order_listvew = null;
    target.no_order_layout = null;
    target.shaixuan_layout2 = null;
    target.dialog_delete_chongzhi = null;
    target.dialog_delete_sure = null;
    target.list_dialog = null;
    target.quyu_text = null;
    target.price_text = null;
    target.time_text = null;
    target.shaixuan_text = null;
    target.yiqiang_order = null;
    target.list_quyu_dialog = null;
    target.dialog_left_listview = null;
    target.dialog_midden_listview = null;
    target.dialog_rigth_listview = null;
    target.yaoqing_ordertv = null;
    target.popWind_gridview = null;
    target.popWind_gridview2 = null;
    target.orderr_city_select = null;
    target.current_arae = null;
  }
}
