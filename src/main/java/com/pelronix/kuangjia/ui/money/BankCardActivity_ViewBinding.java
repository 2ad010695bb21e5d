/*
 * Binds BankCardActivity's empty-view TextView and card RecyclerView from its layout, and clears
 * them on unbind. Lookups are required and type-checked, so a missing id or a view of another
 * class fails at bind time.
 */
package com.pelronix.kuangjia.ui.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    target.pullEmptyAdd = Utils.findRequiredViewAsType(source, R.id.mPullEmptyTv, "field 'pullEmptyAdd'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Unbind works only once: target is set to null first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullEmptyAdd = null;
    target.mRefreshView = null;
  }
}
