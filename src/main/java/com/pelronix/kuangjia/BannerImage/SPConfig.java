/*
 * Saves the whole UseBean as one Gson JSON string through SPUtil and rebuilds it by parsing that
 * string back.
 */
package com.pelronix.kuangjia.BannerImage;

import com.google.gson.Gson;
import com.pelronix.kuangjia.bean.UseBean;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

/**
 * The logged-in user's data, kept as JSON under "user_data".
 */
public class SPConfig {

    private static final String KEY_USER_DATA = "user_data";

    public static void updateUserData(UseBean bean) {
        SPUtil.put(BaseApp.getAppContext(), KEY_USER_DATA, new Gson().toJson(bean));
    }

    public static UseBean getUserData() {
        String json = SPUtil.get(BaseApp.getAppContext(), KEY_USER_DATA, "").toString();
        // The default "" is returned when nothing was saved yet, so callers get null until
        // updateUserData has run once.
        return json.isEmpty() ? null : new Gson().fromJson(json, UseBean.class);
    }
}
