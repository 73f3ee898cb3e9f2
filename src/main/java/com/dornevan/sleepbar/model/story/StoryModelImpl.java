/*
 * Fetches a story with a GET to the story URL and passes the outcome to an OnNetResponseListener.
 * A transport error sends the exception message to onFailure. A parsed reply goes to onSuccess
 * with its data only when its code equals ErrorCode.ERROR_CODE_OK (0); otherwise its msg goes to
 * onFailure.
 */
package com.dornevan.sleepbar.model.story;

import android.content.Context;

import com.dornevan.sleepbar.common.ApiConstant;
import com.dornevan.sleepbar.common.BaseResult;
import com.dornevan.sleepbar.common.ErrorCode;
import com.dornevan.sleepbar.common.OnNetResponseListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class StoryModelImpl implements StoryModel {
    @Override
    public void getStory(Context context, final OnNetResponseListener<StoryItem> listListener) {
        OkHttpUtils.get() //
                .url(ApiConstant.CTL_SLEEP_STORY) //
                .build() //
                .execute(new StoryCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getMessage() can return null, so listeners must accept a null message.
                        listListener.onFailure(e.getMessage());
                    }
                    @Override
                    public void onResponse(BaseResult<StoryItem> response, int id) {
                        // Success is judged by the body's code, not the HTTP status. For example,
                        // a reply carrying code 3 routes its msg to onFailure even though the
                        // request itself completed.
                        if (response.code == ErrorCode.ERROR_CODE_OK) {
                            listListener.onSuccess(response.data);
                        } else {
                            listListener.onFailure(response.msg);
                        }
                    }
                });
    }
}
