/*
 * Runs submitted tasks on a fixed pool whose threads may all stop when idle.
 */
package com.evritor.community.excutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Background pool of three threads for use cases.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    private final ThreadPoolExecutor mExecutor;

    @Inject
    public JobExecutor() {
        // Core and maximum size are both 3 and the queue is unbounded, so a fourth task waits in
        // the queue rather than getting a new thread.
        mExecutor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Even core threads end after 10 idle seconds.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
