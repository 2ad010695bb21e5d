/*
 * Connects GoodsSpecActivity's RecyclerView field to the layout view with ID mPullRefreshView, and
 * clears it in unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class GoodsSpecActivity_ViewBinding implements Unbinder {
  private GoodsSpecActivity target;

  @UiThread
  public GoodsSpecActivity_ViewBinding(GoodsSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecActivity_ViewBinding(GoodsSpecActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not a RecyclerView.
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
  }
}
