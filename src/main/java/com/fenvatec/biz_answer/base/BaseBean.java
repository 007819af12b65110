/*
 * Generic reply envelope carrying a numeric status, a message and a payload of type T; it has
 * getters only and no setters.
 */
package com.fenvatec.biz_answer.base;

import java.io.Serializable;

/**
 * 接口返回的外层结构：status、msg 和 data
 */
public class BaseBean<T> implements Serializable {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
