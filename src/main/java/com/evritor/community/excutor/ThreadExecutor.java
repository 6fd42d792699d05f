package com.evritor.community.excutor;

import java.util.concurrent.Executor;

/**
 * Executor that runs use cases off the UI thread.
 */
public interface ThreadExecutor extends Executor {
}
