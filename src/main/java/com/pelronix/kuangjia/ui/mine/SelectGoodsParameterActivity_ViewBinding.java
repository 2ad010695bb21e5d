/*
 * Finds the mPullRefreshView RecyclerView in SelectGoodsParameterActivity's view tree and assigns
 * it to the activity's field. unbind nulls the field and throws if it is called twice.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class SelectGoodsParameterActivity_ViewBinding implements Unbinder {
  private SelectGoodsParameterActivity target;

  @UiThread
  public SelectGoodsParameterActivity_ViewBinding(SelectGoodsParameterActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsParameterActivity_ViewBinding(SelectGoodsParameterActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsParameterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
  }
}
