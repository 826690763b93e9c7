/*
 * Holds one string of assistance data behind a single getter.
 */
package com.welvizo.magicsoccer.ui.match.bean;

/**
 * <p>文件描述：辅助定位数据，content 分段写给设备<p>
 */
public class MgaonLineBean {

    private String content;

    public String getContent() {
        return content;
    }
}
