package com.ipaulpro.statusnotes.notif;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Runs work off the main thread, as IntentService, JobIntentService and Room require. */
public final class NotifWorker {
    public static <T> T onWorker(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }
}
