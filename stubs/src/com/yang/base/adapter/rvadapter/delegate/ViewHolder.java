// Stand-in for the base library com.yang.base (not served by any registry): RecyclerView row holder caching its views
package com.yang.base.adapter.rvadapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.yang.base.adapter.CommonOnClickListener;

public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundResource(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
    }

    public void setOnClickListener(int viewId, final int position, final CommonOnClickListener listener) {
        getView(viewId).setOnClickListener(v -> listener.clickListener(v, position));
    }
}
