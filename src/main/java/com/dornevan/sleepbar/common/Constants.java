package com.dornevan.sleepbar.common;

import com.dornevan.sleepbar.R;

/**
 * 常量类
 */
public interface Constants {

    /**
     * 主页面tab选项卡栏颜色
     */
    int[] colors= new int[]{
            R.color.tab_icon_check,
            R.color.tab_icon_check,
            R.color.tab_icon_check,
            R.color.tab_icon_check,
    };


}
