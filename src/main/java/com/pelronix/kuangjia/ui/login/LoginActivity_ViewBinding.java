/*
 * Connects LoginActivity's three view fields to their views by id and clears them again in unbind.
 * Each lookup fails at once if the id is missing or the view has another type, and the quoted
 * field name appears in that error.
 */
package com.pelronix.kuangjia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.frgLoginPwdEdtMobile = Utils.findRequiredViewAsType(source, R.id.frg_login_pwd_edt_mobile, "field 'frgLoginPwdEdtMobile'", EditText.class);
    target.frgLoginPwdEdtPwd = Utils.findRequiredViewAsType(source, R.id.frg_login_pwd_edt_pwd, "field 'frgLoginPwdEdtPwd'", EditText.class);
    target.frgLoginPwdSubmit = Utils.findRequiredViewAsType(source, R.id.frg_login_pwd_submit, "field 'frgLoginPwdSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null.
    target.frgLoginPwdEdtMobile = null;
    target.frgLoginPwdEdtPwd = null;
    target.frgLoginPwdSubmit = null;
  }
}
