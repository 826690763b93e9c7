/*
 * Holds a single token string with a getter; it is null until filled.
 */
package com.welvizo.magicsoccer.ui.more.bean;

/**
 * <p>文件描述：上传头像用的云存储token<p>
 */
public class QiNiuTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
