/*
 * Shows the saved user's head image, name, mobile and nickname from SPConfig. Tapping the nickname
 * row opens SetNicknameActivity with the current value. When a new nickname comes back, it is sent
 * to edit_nickname, and only on success are the label and the saved user updated.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料: the stored user's head image, name, nickname and mobile; the nickname is edited in
 * SetNicknameActivity and saved with edit_nickname.
 */
@BindLayoutRes(R.layout.activity_personal_data)
public class PersonalDataActivity extends BaseActivity {

    /**
     * Identifies the nickname request in onActivityResult; any other request code is ignored
     * there.
     */
    private static final int CODE_NICKNAME = 1;
    private TextView tvNickname;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("个人资料");
        // getUserData returns null when no user has been saved, so this screen requires a saved
        // user. Without one, this line throws NullPointerException.
        UseBean.UserInfoBean user = SPConfig.getUserData().getUser_info();
        GlideUtil.loadImg(mContext, user.getHeadimg(), (ImageView) findViewById(R.id.img_head), R.mipmap.logo);
        ((TextView) findViewById(R.id.txt_name)).setText(user.getName());
        ((TextView) findViewById(R.id.txt_mobile)).setText(user.getMobile());
        tvNickname = findViewById(R.id.txt_nickname);
        tvNickname.setText(user.getNickname());
        findViewById(R.id.ll_nickname).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SetNicknameActivity.class);
            // The current label text goes out under KEY_NICKNAME, and the edited value is read
            // back under the same key.
            intent.putExtra(SetNicknameActivity.KEY_NICKNAME, tvNickname.getText().toString());
            startActivityForResult(intent, CODE_NICKNAME);
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK with CODE_NICKNAME, such as a cancel, changes nothing.
        // When the result is OK, data is assumed to be non-null.
        if (resultCode == RESULT_OK && requestCode == CODE_NICKNAME) {
            String nickname = data.getStringExtra(SetNicknameActivity.KEY_NICKNAME);
            Map<String, Object> map = new HashMap<>();
            map.put("nickname", nickname);
            // The label and the saved copy change only in the success callback. On failure the
            // toast appears and the old nickname stays everywhere.
            HttpUtil.post("edit_nickname", map, DataBean.class, bean -> {
                tvNickname.setText(nickname);
                // The saved user is read again and only its nickname is replaced before the whole
                // bean is written back, so every other saved field keeps its stored value.
                UseBean useBean = SPConfig.getUserData();
                useBean.getUser_info().setNickname(nickname);
                SPConfig.updateUserData(useBean);
                showToast("修改成功");
            }, this::showToast);
        }
    }
}
