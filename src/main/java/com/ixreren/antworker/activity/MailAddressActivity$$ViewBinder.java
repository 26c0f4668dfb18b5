/*
 * Binds the mailing-address list and its empty-state text to MailAddressActivity and forwards taps
 * on the title bar's right view to its onClick; unbind clears the two fields but leaves that
 * listener in place.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class MailAddressActivity$$ViewBinder<T extends MailAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type makes binding fail with an error that names the field from
    // the quoted description.
    view = finder.findRequiredView(source, R.id.mailaddress_listview, "field 'mailaddress_listview'");
    target.mailaddress_listview = finder.castView(view, R.id.mailaddress_listview, "field 'mailaddress_listview'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mailaddress_listview = null;
    target.nodata_tv = null;
  }
}
