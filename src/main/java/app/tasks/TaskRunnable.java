package app.tasks;

import app.serial.SerialTaskThread;

/**
 * Wraps a posted task. Kind 2 is a serial-thread task: after it runs, the pending count drops and
 * the last one shuts the executor down, so the next post creates a fresh executor and thread.
 */
public final class TaskRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            if (kind == 2) {
                synchronized (SerialTaskThread.class) {
                    if (--SerialTaskThread.pendingCount == 0) {
                        SerialTaskThread.executor.shutdown();
                        SerialTaskThread.executor = null;
                        SerialTaskThread.instance = null;
                    }
                }
            }
        }
    }
}
