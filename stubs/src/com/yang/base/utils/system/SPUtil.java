// Stand-in for the base library com.yang.base (not served by any registry): values kept in SharedPreferences
package com.yang.base.utils.system;

import android.content.Context;

public class SPUtil {

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences("base_sp", Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object def) {
        return context.getSharedPreferences("base_sp", Context.MODE_PRIVATE).getString(key, String.valueOf(def));
    }
}
