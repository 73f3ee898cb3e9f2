/*
 * Caches the child views of one row. On inflation the holder is stored as the row's tag, and it is
 * read back from that tag when the ListView passes the row in for reuse, so findViewById runs once
 * per id and row.
 */
package com.dornevan.sleepbar.view.adapter.common;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一行的视图缓存，保存在行的 tag 上以便复用
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        mConvertView = inflater.inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(LayoutInflater inflater, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(inflater, parent, layoutId);
        }
        // Every recycled row has to come from this class; a row with any other tag fails the cast.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id is cached as null, which SparseArray.get cannot tell from absent, so it
            // is searched for again on the next call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
