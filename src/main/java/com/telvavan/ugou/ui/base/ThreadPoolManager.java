/*
 * Provides one shared ThreadPoolExecutor, created eagerly with the class, through getInstance.
 */
package com.telvavan.ugou.ui.base;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance = new ThreadPoolManager();

    /**
     * With 4 busy core threads and 4 queued tasks, a ninth task starts an extra thread. Once there
     * are 10 threads and the queue is full, the default policy rejects a further task with
     * RejectedExecutionException.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(4, // 线程池维护的线程数量
            10,// 在缓冲队列满了之后，可以扩容到的最大线程数量
            10L,// 对于超过核心线程数的线程，如果随后的时间里，无任务可执行，存活的时间
            TimeUnit.SECONDS,// ---------时间单位
            new ArrayBlockingQueue(4)// 缓冲队列，如果提交的任务暂不执行，放到该队列中排队
    );

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

}
