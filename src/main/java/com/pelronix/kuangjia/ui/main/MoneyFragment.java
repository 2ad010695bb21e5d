/*
 * Shows the wallet balance and routes three taps to the bank card, withdrawal and wallet detail
 * screens. requestData sends an empty map to the presenter, and loginSuc writes the balance into
 * tv_my_wallet_balance. onClick reads that text back when opening the withdrawal screen. Any
 * String posted on EventBus triggers a fresh request.
 */
package com.pelronix.kuangjia.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.ui.money.BankCardActivity;
import com.pelronix.kuangjia.ui.money.PurseDetailActivity;
import com.pelronix.kuangjia.ui.money.PutForwardActivity;
import com.pelronix.kuangjia.ui.mvp.UserInfoPresenter;
import com.pelronix.kuangjia.ui.mvp.UserInfoView;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayoutRes(R.layout.fragment_money)
@BindEventBus
public class MoneyFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {


    @BindView(R.id.ll_pf_my_wallet)
    LinearLayout llPfMyWallet;
    @BindView(R.id.ll_bcm_my_wallet)
    LinearLayout llBcmMyWallet;
    @BindView(R.id.money_right)
    TextView money_right;
    @BindView(R.id.tv_my_wallet_balance)
    TextView tv_my_wallet_balance;

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().login(map);
    }

    /**
     * A single handler for three views, chosen by id; the ids in the annotation and the case
     * labels must stay in step.
     */
    @OnClick({R.id.ll_bcm_my_wallet, R.id.ll_pf_my_wallet, R.id.money_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bcm_my_wallet:
                gotoActivity(BankCardActivity.class);
                break;
            case R.id.ll_pf_my_wallet:
                // Passes the balance as currently displayed, so before loginSuc has filled it the
                // extra holds whatever text the layout starts with.
                Bundle bundle = new Bundle();
                bundle.putString("money", tv_my_wallet_balance.getText().toString());
                gotoActivity(PutForwardActivity.class, bundle);
                break;
            case R.id.money_right:
                gotoActivity(PurseDetailActivity.class);
                break;
        }
    }

    @Override
    public void loginSuc(UseBean useBean) {
        // Only the balance is used from the response. When user_info is empty, nothing changes.
        if (StringUtil.isNotEmptyOb(useBean.getUser_info())) {
            tv_my_wallet_balance.setText(useBean.getUser_info().getBalance());
        }
    }

    /**
     * Subscribes to String events, so any String posted on the bus reaches this method on the main
     * thread; the value is only logged, and the balance is requested again in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutForwardEvent(String isRefresh) {
        Log.e("===event===", isRefresh);
        requestData();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
