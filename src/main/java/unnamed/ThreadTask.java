/*
 * Runnable base that runs execute once unless the thread is already interrupted. It then reports
 * completion through callback and logs any Throwable instead of letting it reach the pool.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public abstract class ThreadTask 
implements Runnable
{
    TaskCallback callback;
    
    @Override
    public final void run() {
        Exist.touch(Exist.check() ? 1 : 0);
        try
        {
            if (!Thread.interrupted())
            {
                execute();
                // Thread.interrupted clears the flag as it checks, so an interrupt during execute
                // stops onTaskFinished from being called and leaves the flag cleared.
                if ((!Thread.interrupted()) && (this.callback != null))
                {
                    callback.onTaskFinished(this);
                }
            }
        }
        catch (Throwable e)
        {
            ErrorLogger.logException(e, "ThreadTask", "run");
            e.printStackTrace();
        }
    }
    
    public abstract void execute();
    
    static abstract interface TaskCallback
    {
        public abstract void onTaskFinished(ThreadTask task);
    }
}
