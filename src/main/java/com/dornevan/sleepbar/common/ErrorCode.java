package com.dornevan.sleepbar.common;

/**
 * 错误码
 */
public interface ErrorCode {

    /**
     * 请求成功
     */
    int ERROR_CODE_OK = 0;

}
