/*
 * Hands out one shared ThreadPoolProxy, created on first request. The method is synchronized so
 * two concurrent first calls cannot create two pools.
 */
package com.welvizo.magicsoccer.utils;

/**
 * 线程池工厂
 */
public class ThreadPoolProxyFactory {
    private static ThreadPoolProxy normalThreadPoolProxy;

    public static synchronized ThreadPoolProxy getNormalThreadPoolProxy() {
        if (normalThreadPoolProxy == null) {
            normalThreadPoolProxy = new ThreadPoolProxy();
        }
        return normalThreadPoolProxy;
    }
}
