package org.alnotia.core.model;

/**
 * Base of every backend answer: {"code": 1, "msg": "..."}; code 1 means success.
 */
public class ApiResponse {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
