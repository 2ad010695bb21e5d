// Stand-in for the base library com.yang.base (not served by any registry): dp to pixels
package com.yang.base.utils.system;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
