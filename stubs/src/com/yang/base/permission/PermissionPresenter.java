// Stand-in for the base library com.yang.base (not served by any registry): asks the system for runtime permissions
package com.yang.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionPresenter {

    private static final PermissionPresenter INSTANCE = new PermissionPresenter();
    private static final int REQUEST_CODE = 1;

    private final List<String> mPermissions = new ArrayList<>();
    private PermissionView mView;

    public static PermissionPresenter getInstance() {
        return INSTANCE;
    }

    public PermissionPresenter init(PermissionView view) {
        mView = view;
        mPermissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public void requestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            mView.onAuthSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mView.onAuthSuccess();
        } else {
            mView.onAuthFailure();
        }
    }

    public void gotoPermissionSettingIntent(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public void destroy() {
        mView = null;
        mPermissions.clear();
    }
}
