/*
 * Splash screen that shows a welcome picture, asks for seven runtime permissions through the
 * shared PermissionPresenter, and then routes the user onward. The permission result comes back
 * through onRequestPermissionsResult into the presenter, which then calls onAuthSuccess or
 * onAuthFailure on this view. On success a two-second timer opens LoginActivity when no "user_key"
 * is stored and MainActivity otherwise, then closes this screen. The presenter and timer are
 * released in onStop, and the request is made again in onRestart.
 */
package com.pelronix.kuangjia.ui.home;

import android.Manifest;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.login.LoginActivity;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widget.dialog.PromptDialog;

@BindLayoutRes(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity implements PermissionView {

    @BindView(R.id.iv_welcome)
    ImageView iv_welcome;

    /**
     * Created in onAuthSuccess and cleared in onStop; null means no countdown is running.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Built on the first failure and then reused, so repeated failures show the same dialog.
     */
    private PromptDialog mPromptDialog;

    @Override
    public void initView() {
        // The picture is loaded first; routing waits until the permission request started by
        // prompt() has a result.
        GlideUtil.loadImg(this, R.mipmap.welcome, iv_welcome);
        prompt();
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // If the activity stops before the two seconds elapse, the timer is cancelled; onRestart
        // asks again and starts it anew.
        PermissionPresenter.getInstance().destroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        prompt();
    }

    /**
     * 权限申请处理
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the singleton presenter, which chooses between onAuthSuccess and
        // onAuthFailure for the view given to requestPermissions.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 授权成功
     */
    @Override
    public void onAuthSuccess() {
        // 2000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish has an
        // effect.
        mCountDownTimer = new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // "user_key" holds the token that LoginActivity saves after a good login; a
                // missing value falls back to "", which counts as empty and leads to the login
                // screen.
                if (TextUtils.isEmpty(SPUtil.get(WelcomeActivity.this, "user_key", "").toString())) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(MainActivity.class);
                }
                // Must follow the start call so the enter animation applies to the new screen; 0
                // gives the leaving screen no animation.
                overridePendingTransition(R.anim.act_main_enter_anim, 0);
                finish();
            }

        };
        mCountDownTimer.start();
    }

    /**
     * 授权失败
     */
    @Override
    public void onAuthFailure() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(mContext, "权限请求失败，要正常使用需，前往设置同意权限?");
            mPromptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    // Confirm opens the settings page through the presenter, while cancel closes
                    // this screen; coming back from settings restarts this activity, which
                    // triggers a new request.
                    PermissionPresenter.getInstance().gotoPermissionSettingIntent(mContext);
                }
            });
        }
        mPromptDialog.show();
    }

    /**
     * 申请权限
     */
    public void prompt() {
        // init binds the presenter to this activity before the permissions are queued;
        // requestPermissions(this) names the view that receives the success or failure callback.
        PermissionPresenter.getInstance().init(this).addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .requestPermissions(this);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter of its own; permission handling goes through the PermissionPresenter
        // singleton instead.
        return null;
    }
}
