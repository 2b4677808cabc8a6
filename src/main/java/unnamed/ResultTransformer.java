/*
 * Continuation that turns a finished LoadRequest into a new one: a cancelled task stays cancelled,
 * an existing result is carried over, and anything else becomes a result of null.
 */
package unnamed;

class ResultTransformer implements TaskContinuation<LoadRequest, LoadRequest> {
    @Override
    public LoadRequest then(LoadRequest task) throws Exception {
        return convert(task);
    }

    public LoadRequest convert(LoadRequest task) throws Exception {
        // If cancelled, return the cancelled result.
        return task.isCanceled() ? LoadRequest.canceled()
                : task.hasResult() ? LoadRequest.of(task.getResult())
                : LoadRequest.of((Object) null);
    }
}
