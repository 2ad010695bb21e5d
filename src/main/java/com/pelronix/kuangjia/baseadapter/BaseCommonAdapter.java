/*
 * A ListView adapter that keeps its own ArrayList. Each add or clear calls notifyDataSetChanged.
 * getView inflates layoutId only for rows that are not recycled and stores a BaseViewHolder in the
 * row's tag. On every call it hands that holder and the row's item to the subclass's convert.
 */
package com.pelronix.kuangjia.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over one item layout.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    /**
     * This list is the single source for getCount, getItem and getView.
     */
    private final List<T> data = new ArrayList<>();

    public BaseCommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Returns the live list, not a copy. Changing it through this reference does not call
     * notifyDataSetChanged.
     */
    public List<T> getAllData() {
        return data;
    }

    public void addData(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    /**
     * A null list makes addAll throw NullPointerException before any notification is sent.
     */
    public void addAllData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getDataByPosition(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when rows are inserted or removed above
        // them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag. Only a new row is inflated and
        // tagged, which is what keeps the cast on the next lines valid.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
        convert(holder, data.get(position), position);
        return convertView;
    }

    /**
     * Called for every row the ListView asks for, recycled or new, so it must set every view it
     * uses. Otherwise a reused row keeps values from its previous item.
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);
}
