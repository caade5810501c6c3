// Stand-in for sqflite's DatabaseWorkerPool: hands tasks to idle workers, one worker per database at a time.
package app.queue;

import app.dispatch.DispatchTask;
import app.requests.QueuedRequest;
import app.requests.RequestSnapshot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public final class RequestQueue {
    /** Busy workers. */
    public final HashSet waiting = new HashSet();
    /** Idle workers. */
    public final HashSet active = new HashSet();
    /** Database id to the worker that holds it. */
    public final HashMap byKey = new HashMap();
    private final LinkedList<RequestSnapshot> tasks = new LinkedList<>();

    public synchronized void post(RequestSnapshot task) {
        tasks.add(task);
        for (Object worker : new HashSet(active)) {
            process((QueuedRequest) worker);
        }
    }

    /** Gives the idle worker the first task it may run and posts it to the worker. */
    public synchronized void process(QueuedRequest worker) {
        for (Iterator<RequestSnapshot> it = tasks.iterator(); it.hasNext();) {
            RequestSnapshot task = it.next();
            Object key = task.groupKey();
            Object owner = key == null ? null : byKey.get(key);
            if (owner == null || owner == worker) {
                it.remove();
                if (key != null) {
                    byKey.put(key, worker);
                }
                active.remove(worker);
                waiting.add(worker);
                worker.handler.post(new DispatchTask(worker, 4, task));
                return;
            }
        }
    }
}
