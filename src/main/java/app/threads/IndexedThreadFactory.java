package app.threads;

import app.serial.SerialTaskThread;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory whose kind picks the thread it makes. Kind 2 makes the serial task thread and
 * records it as SerialTaskThread.instance, so posts from that thread run inline.
 */
public final class IndexedThreadFactory implements ThreadFactory {
    public final int kind;

    public IndexedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        if (kind != 2) {
            return new Thread(task);
        }
        SerialTaskThread thread = new SerialTaskThread(task);
        SerialTaskThread.instance = thread;
        return thread;
    }
}
