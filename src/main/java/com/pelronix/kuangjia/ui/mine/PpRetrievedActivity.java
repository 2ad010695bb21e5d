/*
 * Resets the pay password in two server calls. Tapping the code label posts the phone number to
 * send_code and, on success, starts a countdown. The submit button checks that both password
 * fields match, then posts phone, code and new password to reset_paypwd and closes the screen on
 * success. Failures from either call appear as a toast. The timer is kept in a field so onDestroy
 * can cancel it.
 */
package com.pelronix.kuangjia.ui.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回支付密码: a code sent to the phone, then the new pay password twice (reset_paypwd).
 */
@BindLayoutRes(R.layout.activity_pp_retrieved)
public class PpRetrievedActivity extends BaseActivity {

    @BindView(R.id.et_phone_pp_retrieved)
    EditText etPhonePpRetrieved;
    @BindView(R.id.et_code_pp_retrieved)
    EditText etCodePpRetrieved;
    @BindView(R.id.tv_get_code_pp_retrieved)
    TextView tvGetCodePpRetrieved;
    @BindView(R.id.et_set_pp_retrieved)
    EditText etSetPpRetrieved;
    @BindView(R.id.et_set_pp_confirm_retrieved)
    EditText etSetPpConfirmRetrieved;

    private CountDownTimer mCountDownTimer;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("找回支付密码");
        // The phone field starts with the stored user's mobile, but both requests send whatever
        // the field holds at tap time, edited or not.
        etPhonePpRetrieved.setText(SPConfig.getUserData().getUser_info().getMobile());
        tvGetCodePpRetrieved.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", etPhonePpRetrieved.getText().toString());
                // countDown runs only on a success answer, so a failed send leaves the label
                // clickable for another try.
                HttpUtil.post("send_code", map, DataBean.class, bean -> countDown(), PpRetrievedActivity.this::showToast);
            }
        });
        findViewById(R.id.btn_pp_retrieved).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only equality is checked here; length and format are not checked on this screen.
                if (!etSetPpRetrieved.getText().toString().equals(etSetPpConfirmRetrieved.getText().toString())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", etPhonePpRetrieved.getText().toString());
                map.put("code", etCodePpRetrieved.getText().toString());
                map.put("pay_pwd", etSetPpRetrieved.getText().toString());
                HttpUtil.post("reset_paypwd", map, DataBean.class, bean -> {
                    showToast("支付密码重置成功");
                    finish();
                }, PpRetrievedActivity.this::showToast);
            }
        });
    }

    /**
     * 60 s during which the code can't be asked for again.
     */
    private void countDown() {
        // With clickability off, taps no longer reach the SafeClickListener until onFinish turns
        // it back on.
        tvGetCodePpRetrieved.setClickable(false);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up to whole seconds: 59001 ms left shows "60s", while 58000 ms
                // shows "58s".
                tvGetCodePpRetrieved.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCodePpRetrieved.setText("获取验证码");
                tvGetCodePpRetrieved.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful send_code, hence the null check. Cancelling
        // stops ticks that would otherwise keep updating the label of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void requestData() {

    }
}
