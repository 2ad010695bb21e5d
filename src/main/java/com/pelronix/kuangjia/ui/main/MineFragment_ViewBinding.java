/*
 * Connects MineFragment's annotated view fields to views found by id under the given root view,
 * and clears them again in unbind. The constructor is marked for the UI thread and assigns every
 * field at once. unbind undoes this and may run only once per binding.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.rclayout.RCRelativeLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; it is set to null there, which also marks this binding
   * as released.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name only feeds that error message.
    target.ivMeSetting = Utils.findRequiredViewAsType(source, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    target.ivMineHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_head_icon, "field 'ivMineHeadIcon'", RoundImageView.class);
    target.rclMineHeadIcon = Utils.findRequiredViewAsType(source, R.id.rcl_mine_head_icon, "field 'rclMineHeadIcon'", RCRelativeLayout.class);
    target.tvMeUsername = Utils.findRequiredViewAsType(source, R.id.tv_me_username, "field 'tvMeUsername'", TextView.class);
    target.tvMeMobile = Utils.findRequiredViewAsType(source, R.id.tv_me_mobile, "field 'tvMeMobile'", TextView.class);
    target.llMeLoginIn = Utils.findRequiredViewAsType(source, R.id.ll_me_login_in, "field 'llMeLoginIn'", LinearLayout.class);
    target.tvMeNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_me_no_login, "field 'tvMeNoLogin'", TextView.class);
    target.tvMeLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_me_login_out, "field 'tvMeLoginOut'", TextView.class);
    target.llMinePersonal = Utils.findRequiredViewAsType(source, R.id.ll_mine_personal, "field 'llMinePersonal'", LinearLayout.class);
    target.myOrderAllLl = Utils.findRequiredViewAsType(source, R.id.my_order_all_ll, "field 'myOrderAllLl'", LinearLayout.class);
    target.meMyOrderRv = Utils.findRequiredViewAsType(source, R.id.me_my_order_rv, "field 'meMyOrderRv'", RecyclerView.class);
    target.rvMeFunctionEntrance = Utils.findRequiredViewAsType(source, R.id.rv_me_function_entrance, "field 'rvMeFunctionEntrance'", RecyclerView.class);
    target.rvMeBusinessRecycler = Utils.findRequiredViewAsType(source, R.id.rv_me_business_recycler, "field 'rvMeBusinessRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old layout's views; MineFragment
    // code that touches them afterwards sees null.
    target.ivMeSetting = null;
    target.ivMineHeadIcon = null;
    target.rclMineHeadIcon = null;
    target.tvMeUsername = null;
    target.tvMeMobile = null;
    target.llMeLoginIn = null;
    target.tvMeNoLogin = null;
    target.tvMeLoginOut = null;
    target.llMinePersonal = null;
    target.myOrderAllLl = null;
    target.meMyOrderRv = null;
    target.rvMeFunctionEntrance = null;
    target.rvMeBusinessRecycler = null;
  }
}
