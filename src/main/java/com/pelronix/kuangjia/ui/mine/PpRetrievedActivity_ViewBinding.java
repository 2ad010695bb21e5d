/*
 * Binds five views of PpRetrievedActivity's layout onto its fields, and clears them again on
 * unbind. The views are found by resource id: three EditTexts, a TextView, then two more
 * EditTexts. The activity's content view must be set before construction, and unbind may be called
 * only once.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class PpRetrievedActivity_ViewBinding implements Unbinder {
  private PpRetrievedActivity target;

  @UiThread
  public PpRetrievedActivity_ViewBinding(PpRetrievedActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PpRetrievedActivity_ViewBinding(PpRetrievedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only goes into that error message.
    target.etPhonePpRetrieved = Utils.findRequiredViewAsType(source, R.id.et_phone_pp_retrieved, "field 'etPhonePpRetrieved'", EditText.class);
    target.etCodePpRetrieved = Utils.findRequiredViewAsType(source, R.id.et_code_pp_retrieved, "field 'etCodePpRetrieved'", EditText.class);
    target.tvGetCodePpRetrieved = Utils.findRequiredViewAsType(source, R.id.tv_get_code_pp_retrieved, "field 'tvGetCodePpRetrieved'", TextView.class);
    target.etSetPpRetrieved = Utils.findRequiredViewAsType(source, R.id.et_set_pp_retrieved, "field 'etSetPpRetrieved'", EditText.class);
    target.etSetPpConfirmRetrieved = Utils.findRequiredViewAsType(source, R.id.et_set_pp_confirm_retrieved, "field 'etSetPpConfirmRetrieved'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpRetrievedActivity target = this.target;
    // A second unbind fails fast instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhonePpRetrieved = null;
    target.etCodePpRetrieved = null;
    target.tvGetCodePpRetrieved = null;
    target.etSetPpRetrieved = null;
    target.etSetPpConfirmRetrieved = null;
  }
}
