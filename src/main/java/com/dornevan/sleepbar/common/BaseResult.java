/*
 * Generic reply envelope with a status code, a message and a typed payload. The story and write
 * callbacks fill these public fields through Gson.
 */
package com.dornevan.sleepbar.common;

/**
 * 返回结果基本类
 */

public class BaseResult<T> {

    public int code;
    public String msg;
    public T data;

}
