/*
 * Sends a new story as a POST to the write URL, with userId and content as form parameters. The
 * result reaches an OnNetResponseListener by the same rule as a story fetch: code 0 calls
 * onSuccess with data, any other code passes msg to onFailure, and request errors pass the
 * exception message.
 */
package com.dornevan.sleepbar.model.write;

import android.content.Context;

import com.dornevan.sleepbar.common.ApiConstant;
import com.dornevan.sleepbar.common.BaseResult;
import com.dornevan.sleepbar.common.ErrorCode;
import com.dornevan.sleepbar.common.OnNetResponseListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class WriteModelImpl implements WriteModel {

    /**
     * 写睡眠故事
     * @param context
     * @param userId
     * @param content
     * @param listListener
     */
    @Override
    public void writeStory(Context context, String userId, String content, final OnNetResponseListener<WriteItem> listListener) {
        // addParams sends each value as a form field named exactly userId and content, which the
        // server reads by those names.
        OkHttpUtils.post() //
                .url(ApiConstant.CTL_SLEEP_WRITE_STORY) //
                .addParams("userId",userId)
                .addParams("content",content)
                .build() //
                .execute(new WriteCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception message may be null, and the listener receives it
                        // unchanged.
                        listListener.onFailure(e.getMessage());
                    }
                    @Override
                    public void onResponse(BaseResult<WriteItem> response, int id) {
                        // WriteItem has no fields, so onSuccess carries only an empty object, or
                        // null when the reply has no data field.
                        if (response.code == ErrorCode.ERROR_CODE_OK) {
                            listListener.onSuccess(response.data);
                        } else {
                            listListener.onFailure(response.msg);
                        }
                    }
                });
    }
}
