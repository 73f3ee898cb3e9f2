package com.dornevan.sleepbar.model.write;

import android.content.Context;

import com.dornevan.sleepbar.common.OnNetResponseListener;

/**
 * 写睡眠故事
 */

public interface WriteModel {

    /**
     * 写故事
     * @param context
     * @param userId
     * @param content
     * @param listListener
     */
    void writeStory(Context context,String userId,String content,OnNetResponseListener<WriteItem> listListener);
}
