/*
 * Connects AddBankCardActivity's @BindView fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup is required,
 * so a missing id or a wrong view type fails at bind time, with the quoted field name in the
 * message.
 */
package com.pelronix.kuangjia.ui.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    target.etAbcCardholder = Utils.findRequiredViewAsType(source, R.id.et_abc_cardholder, "field 'etAbcCardholder'", EditText.class);
    target.tvAbcOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_abc_opening_bank, "field 'tvAbcOpeningBank'", TextView.class);
    target.etAbcAob = Utils.findRequiredViewAsType(source, R.id.et_abc_aob, "field 'etAbcAob'", EditText.class);
    target.etAbcBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_abc_bank_card_number, "field 'etAbcBankCardNumber'", EditText.class);
    target.btnAbc = Utils.findRequiredViewAsType(source, R.id.btn_abc, "field 'btnAbc'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the activity must not use
    // them after unbinding.
    target.etAbcCardholder = null;
    target.tvAbcOpeningBank = null;
    target.etAbcAob = null;
    target.etAbcBankCardNumber = null;
    target.btnAbc = null;
  }
}
