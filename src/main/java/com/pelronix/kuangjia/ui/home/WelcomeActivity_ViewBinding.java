/*
 * Connects WelcomeActivity's iv_welcome field to the ImageView with id iv_welcome, and clears it
 * again in unbind.
 */
package com.pelronix.kuangjia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view is not an ImageView,
    // so a layout without iv_welcome fails here.
    target.iv_welcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'iv_welcome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_welcome = null;
  }
}
