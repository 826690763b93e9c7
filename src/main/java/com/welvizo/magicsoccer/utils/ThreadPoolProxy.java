/*
 * Runs background tasks on an unbounded pool of daemon threads. Each task goes straight to an idle
 * thread or to a new one, and a thread that stays idle for 60 seconds ends.
 */
package com.welvizo.magicsoccer.utils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池代理:每个任务都有自己的线程(BleNotifyService 的读取任务一直循环),空闲线程 60 秒后回收
 */
public class ThreadPoolProxy {
    /**
     * With zero core threads and a SynchronousQueue, no task ever waits in a queue, so a task that
     * loops forever never holds up later ones.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPoolProxy");
            thread.setDaemon(true);
            return thread;
        }
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 移除还未开始的任务
     */
    public void remove(Runnable task) {
        executor.remove(task);
    }
}
