// Stand-in for the base library com.yang.base (not served by any registry): click on a view of a list row
package com.yang.base.adapter;

import android.view.View;

public interface CommonOnClickListener {
    void clickListener(View view, int position);
}
