/*
 * Continuation that, once its task finishes, passes the finished LoadRequest, the stored callback,
 * the next continuation and the executor to LoadRequest.completeWithContinuation.
 */
package unnamed;

import java.util.concurrent.Executor;

class DelegatingCallback implements TaskContinuation{
    final LoadRequest request;
    final LoadRequest.LoadCallback callback;
    final TaskContinuation continuation;
    final Executor executor;

    DelegatingCallback(LoadRequest request, LoadRequest.LoadCallback callback,
                              TaskContinuation continuation, Executor executor) {
        this.request = request;
        this.callback = callback;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Object then(LoadRequest loadRequest) throws Exception {
        return deliver(loadRequest);
    }

    /**
     * Returns null whatever completeWithContinuation does, so then() always answers null; the task
     * passed in is forwarded, not the stored request field.
     */
    public Void deliver(LoadRequest task) {
        LoadRequest.completeWithContinuation(callback, continuation, task, executor);
        return null;
    }


}
