/*
 * Links ThreadTask completion to ThreadPool2: each finished task is dropped from the pool's map
 * with forceStop false, so nothing is cancelled.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ThreadPoolCallback 
implements ThreadTask.TaskCallback
{
    final ThreadPool2 pool;
    
    ThreadPoolCallback(ThreadPool2 pool)
    {
        this.pool = pool;
    }
    
    @Override
    public void onTaskFinished(ThreadTask task)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        ThreadPool2.access$4100(this.pool, task, false);
    }
}
