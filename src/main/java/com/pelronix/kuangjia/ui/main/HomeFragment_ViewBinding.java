/*
 * Looks up HomeFragment's four views by id and casts each one to its field type, failing at once
 * with the quoted field name if a view is missing or of the wrong type. unbind sets those fields
 * back to null. No listeners are added here, so unbind has nothing else to detach.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.widget.GradationScrollView;
import com.pelronix.kuangjia.widget.MarqueeView;
import com.yang.base.widget.GridViewScroll;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views are searched only inside source, so all four ids must be present in that view tree.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.actHomeBanner = Utils.findRequiredViewAsType(source, R.id.act_home_banner, "field 'actHomeBanner'", Banner.class);
    target.oneVerview = Utils.findRequiredViewAsType(source, R.id.one_verview, "field 'oneVerview'", MarqueeView.class);
    target.oneGrid = Utils.findRequiredViewAsType(source, R.id.one_grid, "field 'oneGrid'", GridViewScroll.class);
    target.actHomeScrollview = Utils.findRequiredViewAsType(source, R.id.act_home_scrollview, "field 'actHomeScrollview'", GradationScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's banner, marquee, grid and scroll view fields are null.
    target.actHomeBanner = null;
    target.oneVerview = null;
    target.oneGrid = null;
    target.actHomeScrollview = null;
  }
}
