package com.dornevan.sleepbar.model.story;

import android.content.Context;

import com.dornevan.sleepbar.common.OnNetResponseListener;

/**
 * 获取故事接口
 */

public interface StoryModel {

    /**
     * 获取故事内容
     * @param context
     * @param listListener
     */
    void getStory(Context context,OnNetResponseListener<StoryItem> listListener);

}
