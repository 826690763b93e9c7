/*
 * Holds a server reply as a numeric status code, a message and a typed payload. success() treats
 * only code 200 as success, and tokenInvalid() only code 9001.
 */
package com.braravex.common.basebean;

import java.io.Serializable;

/**
 * 返回信息实体类
 */

public class BaseResponse<T> implements Serializable {

    /**
     * Public fields, so callers may read them directly or through the accessors below.
     */
    public int code;
    public String message;
    public T data;

    /**
     * 判断功能服务是否返回成功
     */
    public boolean success() {
        return code == 200;
    }

    /**
     * Token是否失效
     */
    public boolean tokenInvalid() {
        return code == 9001;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Despite the Msg naming, this getter and the setter below read and write the message field.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }


    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", msg='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
