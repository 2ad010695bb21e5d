/*
 * Connects GoodsListActivity's three view fields to the layout views with matching IDs, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view.
 * Each instance can be unbound only once.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing from the layout or
    // is not of the given type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txt_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call throws IllegalStateException
    // instead of clearing the fields twice.
    this.target = null;

    target.mRefreshView = null;
    target.edit_search = null;
    target.txt_search = null;
  }
}
