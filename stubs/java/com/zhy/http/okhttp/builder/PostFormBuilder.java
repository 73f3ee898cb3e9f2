package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stand-in for okhttputils' form POST builder (see OkHttpUtils): the parameters go in the form body.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            b.add(p.getKey(), p.getValue());
        }
        return new RequestCall(new Request.Builder().url(url).post(b.build()).build());
    }
}
