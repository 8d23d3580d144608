/*
 * Process-wide singleton holding one cached thread pool; execute hands each task to it, reusing
 * idle threads and creating new ones when none are free.
 */
package com.cyremex.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局后台线程池
 */
public class ThreadManage {

    private static volatile ThreadManage instance;
    /**
     * Threads are created as needed, with no upper limit on their number.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadManage() {
    }

    public static ThreadManage getInstance() {
        if (instance == null) {
            synchronized (ThreadManage.class) {
                if (instance == null) {
                    instance = new ThreadManage();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
