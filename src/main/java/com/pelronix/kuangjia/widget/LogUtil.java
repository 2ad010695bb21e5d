/*
 * One shared instance that writes error messages to the log under the tag "LogUtil".
 */
package com.pelronix.kuangjia.widget;

import android.util.Log;

public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
