/*
 * Binds FindFragment's tab layout and pager by id and routes the search icon's clicks to onClick;
 * unbind undoes all three. The icon view is kept in a field so its listener can be removed after
 * the fragment's own fields are cleared.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View findRightImgView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.collectTablayout = Utils.findRequiredViewAsType(source, R.id.collect_tablayout, "field 'collectTablayout'", TabLayout.class);
    target.collectViewpager = Utils.findRequiredViewAsType(source, R.id.collect_viewpager, "field 'collectViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.find_right_img, "method 'onClick'");
    findRightImgView = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectTablayout = null;
    target.collectViewpager = null;

    // Detaching the listener releases the anonymous class that holds the fragment, so the view no
    // longer calls onClick.
    findRightImgView.setOnClickListener(null);
    findRightImgView = null;
  }
}
