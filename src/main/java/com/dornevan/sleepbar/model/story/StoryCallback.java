/*
 * Reads a story response body as text and parses the JSON into BaseResult<StoryItem> with Gson.
 * Subclasses supply onResponse and onError.
 */
package com.dornevan.sleepbar.model.story;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornevan.sleepbar.common.BaseResult;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * 故事返回结果
 */

public abstract  class StoryCallback extends Callback<BaseResult<StoryItem>> {

    @Override
    public BaseResult<StoryItem> parseNetworkResponse(Response response, int id) throws IOException {
        String result = response.body().string();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a StoryItem for
        // data rather than a map.
        return new Gson().fromJson(result, new TypeToken<BaseResult<StoryItem>>(){}.getType());
    }

}
