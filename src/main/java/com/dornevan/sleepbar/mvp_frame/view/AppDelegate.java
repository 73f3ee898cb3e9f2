/*
 * A base view delegate: create inflates the layout id the subclass gives into rootView without
 * attaching it to the container, and get and setOnClickListener look views up under that root, so
 * they work only after create.
 */
package com.dornevan.sleepbar.mvp_frame.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图代理基类，根布局由子类给出
 */
public abstract class AppDelegate implements IDelegate {

    protected View rootView;

    public abstract int getRootLayoutId();

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    @Override
    public void initWidget() {
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    public <T extends View> T get(int id) {
        return rootView.findViewById(id);
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        // The same listener goes on every id given; an id missing from the layout gives null from
        // get and so a NullPointerException.
        for (int id : ids) {
            get(id).setOnClickListener(listener);
        }
    }
}
