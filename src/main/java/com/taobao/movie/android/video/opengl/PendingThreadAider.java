/*
 * Queues Runnables from any thread and runs them in posting order on the thread that calls
 * runPending. The lock only guards the queue, so tasks run unlocked, and any task posted meanwhile
 * runs in the same call.
 */
package com.taobao.movie.android.video.opengl;

import java.util.LinkedList;

@Deprecated
public class PendingThreadAider {

    LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public void runPending() {
        Runnable task;
        while(true) {
            synchronized (pendingTasks){
                task = pendingTasks.pollFirst();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
    }

    public void post(Runnable runnable) {
        synchronized (pendingTasks){
            pendingTasks.addLast(runnable);
        }
    }
}
