/*
 * Binds the spec list and the add and delete buttons of the spec screen into AddGoodsSpecActivity,
 * from the window decor view or a given root. Each lookup throws if the id is absent or of another
 * type. unbind nulls those three fields.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class AddGoodsSpecActivity_ViewBinding implements Unbinder {
  private AddGoodsSpecActivity target;

  @UiThread
  public AddGoodsSpecActivity_ViewBinding(AddGoodsSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsSpecActivity_ViewBinding(AddGoodsSpecActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'txtAdd'", TextView.class);
    target.txt_del = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txt_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsSpecActivity target = this.target;
    // unbind works once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtAdd = null;
    target.txt_del = null;
  }
}
