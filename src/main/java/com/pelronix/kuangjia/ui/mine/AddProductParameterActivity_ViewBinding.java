/*
 * Binds the parameter list into AddProductParameterActivity from the window decor view or a given
 * root. The lookup fails if the id is absent or the view is not a RecyclerView. unbind clears the
 * field again.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class AddProductParameterActivity_ViewBinding implements Unbinder {
  private AddProductParameterActivity target;

  @UiThread
  public AddProductParameterActivity_ViewBinding(AddProductParameterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductParameterActivity_ViewBinding(AddProductParameterActivity target, View source) {
    this.target = target;

    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductParameterActivity target = this.target;
    // unbind works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
  }
}
