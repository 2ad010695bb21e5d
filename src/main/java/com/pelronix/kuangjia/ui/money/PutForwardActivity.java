/*
 * Withdrawal screen. requestData asks BankPresenter for the user's cards, and bank_list turns each
 * into a "bank account" label for the picker. Picking a label sets mCard at the same index. The
 * button needs a chosen card and a non-empty amount before posting the card id and amount to
 * withdraw. On success it posts a "refresh" event and closes.
 */
package com.pelronix.kuangjia.ui.money;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.BankCardBean;
import com.pelronix.kuangjia.bean.BankCardListBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.ui.mvp.BankPresenter;
import com.pelronix.kuangjia.ui.mvp.BankView;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.pelronix.kuangjia.widget.PickViewUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.eventbus.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现: withdraws an amount of the balance to one of the user's bank cards.
 */
@BindLayoutRes(R.layout.activity_put_forward)
public class PutForwardActivity extends BaseActivity<BankPresenter> implements BankView, PickViewUtils.OnCauseSelectCallBack {

    /**
     * The server's card list, kept so a picker index can be mapped back to a card; null until
     * bank_list runs.
     */
    private List<BankCardBean.ListBean> mCards;
    /**
     * The cards' names for the picker, in the order of mCards.
     */
    private final List<BankCardListBean.ListBean> mNames = new ArrayList<>();
    /**
     * The chosen card; null until the user picks one, which the withdraw button checks first.
     */
    private BankCardBean.ListBean mCard;
    private TextView tvCard;
    private EditText etMoney;

    @Override
    public BankPresenter initPresenter() {
        return new BankPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("提现");
        ((TextView) findViewById(R.id.txt_balance)).setText("可提现余额：¥" + getIntent().getStringExtra("money"));
        tvCard = findViewById(R.id.txt_card);
        etMoney = findViewById(R.id.et_money);
        tvCard.setOnClickListener(view -> PickViewUtils.setOnListSelect(mContext, "选择银行卡", mNames, this));
        findViewById(R.id.btn_put_forward).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (mCard == null) {
                    showToast("请选择银行卡");
                    return;
                }
                // The amount is checked only for emptiness; it is sent exactly as typed.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    showToast("请输入提现金额");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("bid", mCard.getId());
                map.put("money", etMoney.getText().toString());
                HttpUtil.post("withdraw", map, DataBean.class, bean -> {
                    showToast("提现成功");
                    // MoneyFragment reloads the balance on any String event.
                    EventBusUtil.post("refresh");
                    finish();
                }, PutForwardActivity.this::showToast);
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SPConfig.getUserData().getUser_info().getId());
        getPresenter().bank_list(map);
    }

    @Override
    public void bank_list(BankCardBean bean) {
        mCards = bean.getList();
        // Labels are added in mCards order, which is what lets onCauseSelect use one index for
        // both lists.
        for (BankCardBean.ListBean card : mCards) {
            BankCardListBean.ListBean name = new BankCardListBean.ListBean();
            name.setName(card.getBankname() + " " + card.getAccount());
            mNames.add(name);
        }
    }

    @Override
    public void onCauseSelect(int index, String name) {
        // index is a position in mNames, and it is valid for mCards because both lists were filled
        // in the same loop.
        mCard = mCards.get(index);
        tvCard.setText(name);
    }

    @Override
    public void onCauseSelect(int bankNo, int index, String name) {

    }

    @Override
    public void del_bank(DataBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows failures from the card-list request as a toast.
        showToast(msg);
    }
}
