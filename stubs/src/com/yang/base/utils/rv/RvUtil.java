// Stand-in for the base library com.yang.base (not served by any registry): RecyclerView nested in a scrolling parent
package com.yang.base.utils.rv;

import android.support.v7.widget.RecyclerView;

public class RvUtil {

    public static void solveNestQuestion(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }
}
