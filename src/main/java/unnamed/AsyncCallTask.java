/*
 * Runs a Callable on whatever thread executes this Runnable and reports the outcome to a
 * LoadRequest.LoadCallback. The returned value goes to onSuccess, and any thrown Exception goes to
 * onError.
 */
package unnamed;

import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

final class AsyncCallTask implements Runnable{
    final LoadRequest.LoadCallback callback;
    final Callable task;

    AsyncCallTask(LoadRequest.LoadCallback loadcallback, Callable callable)
    {
        callback = loadcallback;
        task = callable;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        try
        {
            // If onSuccess itself throws an Exception, the catch below reports that one through
            // onError too, so the callback can see both calls.
            callback.onSuccess(task.call());
            return;
        }
        catch(Exception exception)
        {
            callback.onError(exception);
        }
    }
}
