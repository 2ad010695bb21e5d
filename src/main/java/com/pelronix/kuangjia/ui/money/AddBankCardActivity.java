/*
 * Collects a bank card's holder name, bank, branch and number, and sends them through
 * AddBankPresenter to add the card for the logged-in user. The bank is not typed: it is chosen
 * from a fixed list in a picker, and the chosen name is written back into the bank TextView
 * through onCauseSelect. Submitting checks the fields in screen order and stops with a toast at
 * the first empty one. On success the activity closes and posts AddBankEvent, which
 * BankCardActivity subscribes to in order to refresh its card list.
 */
package com.pelronix.kuangjia.ui.money;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.BankCardListBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.even.AddBankEvent;
import com.pelronix.kuangjia.ui.mvp.AddBankPresenter;
import com.pelronix.kuangjia.ui.mvp.AddBankView;
import com.pelronix.kuangjia.widget.PickViewUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.regexp.RegExpUtil;
import com.yang.base.utils.system.InputUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_add_bank_card)
public class AddBankCardActivity extends BaseActivity<AddBankPresenter> implements AddBankView, PickViewUtils.OnCauseSelectCallBack {

    @BindView(R.id.et_abc_cardholder)
    EditText etAbcCardholder;
    @BindView(R.id.tv_abc_opening_bank)
    TextView tvAbcOpeningBank;
    @BindView(R.id.et_abc_aob)
    EditText etAbcAob;
    @BindView(R.id.et_abc_bank_card_number)
    EditText etAbcBankCardNumber;
    @BindView(R.id.btn_abc)
    Button btnAbc;
    /**
     * Picker items, built once in initView from banklist; each bean carries only a name.
     */
    private ArrayList<BankCardListBean.ListBean> mList = new ArrayList<>();
    String[] banklist = {"工商银行", "农商银行", "建设银行", "邮政银行", "中国银行"};

    @Override
    public AddBankPresenter initPresenter() {
        return new AddBankPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("添加银行卡");
        // Runs once per initView, so the picker shows the five names in array order.
        for (int i = 0; i < banklist.length; i++) {
            BankCardListBean.ListBean bean = new BankCardListBean.ListBean();
            bean.setName(banklist[i]);
            mList.add(bean);
        }
        tvAbcOpeningBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden for all three inputs before the picker opens, whichever
                // of them had focus.
                InputUtil.hideKeyboard(etAbcCardholder);
                InputUtil.hideKeyboard(etAbcAob);
                InputUtil.hideKeyboard(etAbcBankCardNumber);
                // The picker reports the choice back through this activity's onCauseSelect(int,
                // String).
                PickViewUtils.setOnListSelect(mContext, "开户银行", mList, AddBankCardActivity.this);
            }
        });
        findViewById(R.id.btn_abc).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TextUtils.isEmpty(etAbcCardholder.getText().toString())) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                // The bank field is a TextView filled only by the picker, so it stays empty until
                // a bank is chosen.
                if (TextUtils.isEmpty(tvAbcOpeningBank.getText().toString())) {
                    showToast("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(etAbcAob.getText().toString())) {
                    showToast("请输入开户支行");
                    return;
                }
                if (TextUtils.isEmpty(etAbcBankCardNumber.getText().toString())) {
                    showToast("请输入银行卡号");
                    return;
                }
                // Without stored user data there is no uid, so the click ends here with no request
                // and no toast.
                if (SPConfig.getUserData() != null) {
                    Map<String, Object> map = new HashMap<>();
                    // The account value is the card number passed through RegExpUtil.isBandCode,
                    // not the raw field text.
                    map.put("account", RegExpUtil.isBandCode(etAbcBankCardNumber.getText().toString()));
                    map.put("bankname", tvAbcOpeningBank.getText().toString());
                    map.put("truename", etAbcCardholder.getText().toString());
                    map.put("mobile", "10000000000");
                    map.put("uid", SPConfig.getUserData().getUser_info().getId());
                    map.put("subbranch", etAbcAob.getText().toString());
                    getPresenter().add_bank(map);
                }
            }

        });
    }

    @Override
    public void requestData() {

    }


    @Override
    public void onCauseSelect(int index, String bankName) {
        // index is ignored; only the displayed name is kept, and it is later sent as bankname.
        tvAbcOpeningBank.setText(bankName);
    }

    @Override
    public void onCauseSelect(int bankNo, int index, String bankName) {

    }

    @Override
    public void add_bank(DataBean bean) {
        showToast("添加成功");
        finish();
        // Posting AddBankEvent makes BankCardActivity call startRefresh, so the new card shows up
        // in its list.
        EventBusUtil.post(new AddBankEvent());
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Errors are only shown as a toast; the form keeps its values for another submit.
        showToast(errorMsg);
    }
}
