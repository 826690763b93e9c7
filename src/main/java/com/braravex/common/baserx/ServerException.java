/*
 * Checked exception that carries only a message string.
 */
package com.braravex.common.baserx;

/**
 * 服务器返回数据失败
 */
public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
