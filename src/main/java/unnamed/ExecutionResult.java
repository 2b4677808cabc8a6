package unnamed;

/** The outcome of one launcher task: its id, its result, success or the failure message, and when it ran. */
public class ExecutionResult<T, R> {

    /** When the task ran and whether it was set to run at once. */
    public static class ExecutionInfo {
        public long startTime;
        public long endTime;
        public boolean runImmediately;
    }

    private final T id;
    private final R result;
    private final boolean success;
    private final String message;
    private final ExecutionInfo executionInfo = new ExecutionInfo();

    private ExecutionResult(T id, R result, boolean success, String message) {
        this.id = id;
        this.result = result;
        this.success = success;
        this.message = message;
    }

    public static <T, R> ExecutionResult<T, R> success(T id, R result, long startTime, long endTime) {
        ExecutionResult<T, R> r = new ExecutionResult<>(id, result, true, null);
        r.executionInfo.startTime = startTime;
        r.executionInfo.endTime = endTime;
        return r;
    }

    public static <T, R> ExecutionResult<T, R> failure(T id, R result, String message) {
        return new ExecutionResult<>(id, result, false, message);
    }

    public T getId() {
        return id;
    }

    public R getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ExecutionInfo getExecutionInfo() {
        return executionInfo;
    }
}
