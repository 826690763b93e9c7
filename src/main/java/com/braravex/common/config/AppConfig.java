package com.braravex.common.config;

/**
 * 公共库配置
 */
public class AppConfig {
    /** 是否输出调试日志 */
    public static boolean isDebug = false;
}
