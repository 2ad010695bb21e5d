// Stand-in for the base library com.yang.base (not served by any registry): string checks
package com.yang.base.utils.check;

import android.text.TextUtils;

public class CheckUtil {

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
