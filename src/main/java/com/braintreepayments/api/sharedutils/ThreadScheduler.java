/*
 * Implements Scheduler by posting main-thread tasks to a Handler on the main Looper and submitting
 * background tasks to an ExecutorService. The default constructor uses a cached thread pool, and
 * the second constructor lets callers supply both.
 */
package com.braintreepayments.api.sharedutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadScheduler implements Scheduler {

    public final Handler mainThreadHandler;
    public final ExecutorService backgroundThreadService;

    public ThreadScheduler() {
        this(new Handler(Looper.getMainLooper()), Executors.newCachedThreadPool());
    }

    public ThreadScheduler(Handler mainThreadHandler, ExecutorService backgroundThreadService) {
        this.mainThreadHandler = mainThreadHandler;
        this.backgroundThreadService = backgroundThreadService;
    }

    @Override
    public void runOnBackground(Runnable task) {
            // submit wraps the task in a Future that is discarded here, so any exception the task
            // throws stays inside that Future.
            backgroundThreadService.submit(task);

    }

    @Override
    public void runOnMain(Runnable task) {
        mainThreadHandler.post(task);
    }
}
