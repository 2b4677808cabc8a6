package unnamed;

/**
 * Continuation to a task.
 */
public interface TaskContinuation<TTaskResult, TContinuationResult> {
    /**
     * Receives the finished request and returns the next result. It may throw any exception.
     */
    TContinuationResult then(LoadRequest<TTaskResult> task) throws Exception;
}
