package com.cytevia.desktopdatecountdown.net;

/**
 * Envelope of every server reply: {returnCode, errorMsg, result}. returnCode 200 means success.
 */
public class BaseResponse<T> {

    private int returnCode;
    private String errorMsg;
    private T result;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResult() {
        return result;
    }
}
