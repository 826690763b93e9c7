package com.welvizo.magicsoccer.ui.main.callback;

/**
 * <p>文件描述：输入pin码的回掉接口<p>
 */
public interface PinCodeCallBack {
    /**
     * 返回输入的pin码
     * @param pinCode 输入的pin码
     */
    void responsePinCode(String pinCode);
}
