// Stand-in for the base library com.yang.base (not served by any registry): the Application, keeping its context
package com.yang.base.base;

import android.app.Application;
import android.content.Context;

public class BaseApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getAppContext() {
        return sContext;
    }
}
