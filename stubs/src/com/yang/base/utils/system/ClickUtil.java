// Stand-in for the base library com.yang.base (not served by any registry): drops taps coming too soon after the last one
package com.yang.base.utils.system;

public class ClickUtil {

    private static long sLastClick;

    /** True when less than 500 ms passed since the last accepted tap. */
    public static boolean isNoCanClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClick < 500) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
