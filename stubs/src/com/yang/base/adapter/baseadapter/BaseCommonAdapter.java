// Stand-in for the base library com.yang.base (not served by any registry): ListView adapter over one row layout
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;

import java.util.List;

public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final List<T> mData;
    private final int mLayoutId;

    public BaseCommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        convert((BaseViewHolder) convertView.getTag(), getItem(position), position);
        return convertView;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);
}
