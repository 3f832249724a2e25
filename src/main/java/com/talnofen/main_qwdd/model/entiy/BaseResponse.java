package com.talnofen.main_qwdd.model.entiy;

/**
 * Every reply of the server: success, a code and a message for a refusal, and the data.
 */
public class BaseResponse<T> {
    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
