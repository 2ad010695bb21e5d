/*
 * Finds MoneyFragment's bound views by id and gives each of the three tappable views a listener
 * that forwards to the fragment's onClick. Those three views are also kept in fields. That way
 * unbind can clear the fragment's fields and still detach the listeners afterwards.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class MoneyFragment_ViewBinding implements Unbinder {
  private MoneyFragment target;

  /**
   * Kept so unbind can still remove the listeners after the fragment's own view fields have been
   * nulled.
   */
  private View pfMyWalletClick;
  private View bcmMyWalletClick;
  private View moneyRightClick;

  @UiThread
  public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the class; the
    // description names both the field and the click method for those errors.
    view = Utils.findRequiredView(source, R.id.ll_pf_my_wallet, "field 'llPfMyWallet' and method 'onClick'");
    target.llPfMyWallet = Utils.castView(view, R.id.ll_pf_my_wallet, "field 'llPfMyWallet'", LinearLayout.class);
    pfMyWalletClick = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks and calls doClick for
    // the rest, which passes the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bcm_my_wallet, "field 'llBcmMyWallet' and method 'onClick'");
    target.llBcmMyWallet = Utils.castView(view, R.id.ll_bcm_my_wallet, "field 'llBcmMyWallet'", LinearLayout.class);
    bcmMyWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_right, "field 'money_right' and method 'onClick'");
    target.money_right = Utils.castView(view, R.id.money_right, "field 'money_right'", TextView.class);
    moneyRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_my_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_balance, "field 'tv_my_wallet_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFragment target = this.target;
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPfMyWallet = null;
    target.llBcmMyWallet = null;
    target.money_right = null;
    target.tv_my_wallet_balance = null;

    // Each listener captures the fragment, so removing it stops a view that outlives the binding
    // from keeping the fragment reachable.
    pfMyWalletClick.setOnClickListener(null);
    pfMyWalletClick = null;
    bcmMyWalletClick.setOnClickListener(null);
    bcmMyWalletClick = null;
    moneyRightClick.setOnClickListener(null);
    moneyRightClick = null;
  }
}
