package com.dornevan.sleepbar.common;

/**
 * 网络请求结果回调
 */

public interface OnNetResponseListener<T> {

    //接口失败返回
    void onFailure(String msg);

    //接口成功返回
    void onSuccess(T data);

}
