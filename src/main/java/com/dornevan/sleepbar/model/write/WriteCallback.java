/*
 * Parses the write-story response body into BaseResult<WriteItem> with Gson. A TypeToken keeps the
 * generic payload type, and subclasses handle onResponse and onError.
 */
package com.dornevan.sleepbar.model.write;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornevan.sleepbar.common.BaseResult;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * 写睡眠故事
 */

public abstract  class WriteCallback extends Callback<BaseResult<WriteItem>> {
    @Override
    public BaseResult<WriteItem> parseNetworkResponse(Response response, int id) throws IOException {
        String result = response.body().string();
        return new Gson().fromJson(result, new TypeToken<BaseResult<WriteItem>>(){}.getType());
    }
}
