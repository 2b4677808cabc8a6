/*
 * FIFO task queue: enqueue appends at the tail under the queue lock, and runAll drains tasks from
 * the head.
 */
package unnamed;

import java.util.LinkedList;

/**
 *
 * 功能描述：这个类吃实参是一个Runnable队列
 *
 */
@Deprecated
public class RunnableQueue {
    LinkedList<Runnable> queue = new LinkedList<>();

    public void enqueue(Runnable runnable){
        synchronized (queue) {
            queue.addLast(runnable);
        }
    }

    public void runAll() {
        Runnable runnable;
        while (true) {
            // The lock is held only while polling, so tasks run unlocked. Tasks they enqueue also
            // run in the same runAll call.
            synchronized (queue) {
                runnable = queue.pollFirst();
            }
            if (runnable == null) {
                break;
            }
            runnable.run();
        }
    }
}
