/*
 * Assigns the five views of ProductReportActivity's layout to its fields, and routes clicks on
 * im_close to onCloseClick. unbind reverses both the fields and the listener. The layout must be
 * set before construction, and unbind may run once.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.widget.SegmentView;

public class ProductReportActivity_ViewBinding implements Unbinder {
  private ProductReportActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View imCloseView;

  @UiThread
  public ProductReportActivity_ViewBinding(ProductReportActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductReportActivity_ViewBinding(final ProductReportActivity target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'mTop'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'mTime'", LinearLayout.class);
    target.mSegment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegment'", SegmentView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_close, "method 'onCloseClick'");
    imCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReportActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mTop = null;
    target.mTime = null;
    target.mSegment = null;
    target.mPullRefreshView = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
