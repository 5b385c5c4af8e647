/*
 * Holds one server response: timeout, status and error fields, plus a result string that
 * convertObj and converList parse with a Gson instance owned by each object.
 */
package com.cytevia.desktopdatecountdown.beans;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class XResult {

    public boolean timeOut;
    public String err_no;
    public String err_msg;

    public boolean success;

    public String errorMsg;

    public String errorCode;

    public String errorStack;

    // JSON payload, parsed on demand by convertObj / converList
    public String result;

    public String returnCode;

    private Gson gson = new Gson();

    /**
     * Reports only the success flag; err_no, errorCode and the other error fields are never
     * consulted.
     */
    public boolean isSuccess() {
        return success;
    }

    public <T> T convertObj(Class<T> clazz) {
        return gson.fromJson(result, clazz);
    }

    /**
     * The caller must pass the full parameterized list type, because Gson cannot recover the
     * element type from T.
     */
    public <T> List<T> converList(Type clazz) {
        return gson.fromJson(result, clazz);
    }
}
