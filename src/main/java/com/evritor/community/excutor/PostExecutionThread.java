package com.evritor.community.excutor;

import io.reactivex.Scheduler;

/**
 * Thread that use case results are delivered on.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
