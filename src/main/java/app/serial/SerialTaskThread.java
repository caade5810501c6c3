/*
 * Runs tasks in order on one shared, lazily created single-thread executor, or runs them inline
 * when the caller is the thread held in instance.
 */
package app.serial;

import app.tasks.TaskRunnable;

import app.threads.IndexedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class SerialTaskThread extends Thread {

    public static final Logger LOG = Logger.getLogger(SerialTaskThread.class.getName());
    public static final IndexedThreadFactory threadFactory = new IndexedThreadFactory(2);
    /**
     * Incremented under the class lock for each queued task; nothing here decrements it.
     */
    public static int pendingCount = 0;

    public static SerialTaskThread instance;
    public static ExecutorService executor;

    public SerialTaskThread(Runnable task) { super(task); }

    // Runs the task inline when already on the serial thread, otherwise queues it.
    public static void runOnSerialThread(Runnable task) {
        if (Thread.currentThread() == instance) {
            task.run();
        } else {
            postToSerialExecutor(task);
        }
    }

    public static void postToSerialExecutor(Runnable task) {
        Executor exec;
        // The lock ensures the executor is created once even when callers race; execute runs
        // outside the lock so that submitting does not block other callers.
        synchronized (SerialTaskThread.class) {
            pendingCount++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            exec = executor;
        }
        // Each task is wrapped in a TaskRunnable with code 2 before it is submitted.
        exec.execute(new TaskRunnable(task, 2));
    }
}
