/*
 * Wraps one row view and finds child views in it by id, casting each to whatever type the caller
 * asks for.
 */
package com.pelronix.kuangjia.baseadapter;

import android.view.View;

public class BaseViewHolder {

    private final View convertView;

    public BaseViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * V is inferred from the assignment at the call site. A view of another type throws
     * ClassCastException there. The tree is searched on every call; nothing is cached.
     */
    public <V extends View> V getView(int id) {
        return convertView.findViewById(id);
    }

    public View getConvertView() {
        return convertView;
    }
}
