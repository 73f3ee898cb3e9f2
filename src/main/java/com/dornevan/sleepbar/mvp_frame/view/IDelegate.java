package com.dornevan.sleepbar.mvp_frame.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IDelegate {
    /**
     * 创建View视图
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 和Activity的onCreate绑定
     */
    void initWidget();

    /**
     * 获取根View
     * @return
     */
    View getRootView();
    /**
     * 获取OptionsMenu 资源 ID
     */
    int getOptionsMenuId() ;
}
