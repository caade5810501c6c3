/*
 * Concurrency test for SerialTaskThread: three poster threads each queue 40 tasks, and the test
 * checks that tasks never overlap, all run on a SerialTaskThread, and each poster's tasks keep
 * their order. It then checks that a task posted from the serial thread runs inline, and that once
 * the queue drains the static executor and instance are cleared and the next post starts a new
 * thread.
 */
package app.serial;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SerialTaskThreadTest {

    @Test
    public void runsTasksOneAtATimeInOrderThenStartsAfresh() throws Exception {
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        List<Thread> runners = Collections.synchronizedList(new ArrayList<>());
        // One count per task, 3 posters times 40 tasks, so 120.
        CountDownLatch done = new CountDownLatch(3 * 40);
        List<Thread> posters = new ArrayList<>();
        for (int p = 0; p < 3; p++) {
            final int poster = p;
            posters.add(new Thread(() -> {
                for (int i = 0; i < 40; i++) {
                    final int seq = i;
                    SerialTaskThread.runOnSerialThread(() -> {
                        // Records the highest concurrency seen; if tasks run one at a time running
                        // never passes 1.
                        maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                        runners.add(Thread.currentThread());
                        ran.add(poster + ":" + seq);
                        running.decrementAndGet();
                        done.countDown();
                    });
                }
            }));
        }
        posters.forEach(Thread::start);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, maxRunning.get());
        for (Thread t : runners) {
            assertTrue(t instanceof SerialTaskThread);
        }
        // Order is checked only within each poster, since posters interleave; substring(2) works
        // because poster ids are one digit, so 2:17 gives 17, and each poster must reach 39.
        for (int p = 0; p < 3; p++) {
            int last = -1;
            for (String entry : new ArrayList<>(ran)) {
                if (entry.startsWith(p + ":")) {
                    int seq = Integer.parseInt(entry.substring(2));
                    assertEquals(last + 1, seq);
                    last = seq;
                }
            }
            assertEquals(39, last);
        }

        // A task posted from the serial thread runs inline, before the outer task ends.
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch nested = new CountDownLatch(1);
        SerialTaskThread.postToSerialExecutor(() -> {
            SerialTaskThread.runOnSerialThread(() -> order.add("inner"));
            order.add("outer");
            nested.countDown();
        });
        assertTrue(nested.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("inner", "outer"), order);

        // After the last task the executor is shut down, and the next post creates a new one.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls up to 5 s because the idle shutdown happens asynchronously after the last task.
        while (SerialTaskThread.executor != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertNull(SerialTaskThread.executor);
        assertNull(SerialTaskThread.instance);
        // The thread that ran the first recorded task; the new post must run on a different
        // SerialTaskThread object.
        Thread first = runners.get(0);
        CountDownLatch again = new CountDownLatch(1);
        Thread[] second = new Thread[1];
        SerialTaskThread.runOnSerialThread(() -> {
            second[0] = Thread.currentThread();
            again.countDown();
        });
        assertTrue(again.await(5, TimeUnit.SECONDS));
        assertTrue(second[0] instanceof SerialTaskThread);
        assertNotSame(first, second[0]);
    }
}
