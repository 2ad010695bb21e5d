/*
 * Binds the views of the add-goods screen into AddGoodsActivity fields and clears them again. The
 * one-argument constructor looks the views up in the activity's window decor view. The
 * two-argument constructor takes any root view, so the same lookups can run against a given
 * layout. unbind may be called once, and after it every bound field is null.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.GridViewScroll;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set when this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has a different
    // type; the quoted field name is only used in that error message.
    target.mProductParameter = Utils.findRequiredViewAsType(source, R.id.txt_product_parameter, "field 'mProductParameter'", TextView.class);
    target.mGoodsSpec = Utils.findRequiredViewAsType(source, R.id.txt_goods_spec, "field 'mGoodsSpec'", TextView.class);
    target.mGoodsClass = Utils.findRequiredViewAsType(source, R.id.lay_goods_class, "field 'mGoodsClass'", LinearLayout.class);
    target.mStoreSettingBannerImgGvs = Utils.findRequiredViewAsType(source, R.id.store_setting_banner_img_gvs, "field 'mStoreSettingBannerImgGvs'", GridViewScroll.class);
    target.mStoreSettingImgDetailsGvs = Utils.findRequiredViewAsType(source, R.id.store_setting_img_details_gvs, "field 'mStoreSettingImgDetailsGvs'", ImageView.class);
    target.mGoodsClassName = Utils.findRequiredViewAsType(source, R.id.txt_goods_class, "field 'mGoodsClassName'", TextView.class);
    target.mEdTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEdTitle'", EditText.class);
    target.mEdDetails = Utils.findRequiredViewAsType(source, R.id.edit_details, "field 'mEdDetails'", EditText.class);
    target.mShelves = Utils.findRequiredViewAsType(source, R.id.switch_shelves, "field 'mShelves'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second unbind lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so code that touches them after unbind sees
    // null.
    target.mProductParameter = null;
    target.mGoodsSpec = null;
    target.mGoodsClass = null;
    target.mStoreSettingBannerImgGvs = null;
    target.mStoreSettingImgDetailsGvs = null;
    target.mGoodsClassName = null;
    target.mEdTitle = null;
    target.mEdDetails = null;
    target.mShelves = null;
  }
}
