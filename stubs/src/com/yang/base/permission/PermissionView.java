// Stand-in for the base library com.yang.base (not served by any registry): answer of a permission request
package com.yang.base.permission;

public interface PermissionView {

    void onAuthSuccess();

    void onAuthFailure();
}
