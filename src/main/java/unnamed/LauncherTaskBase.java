package unnamed;

/**
 * A task of the startup job graph: an id of type T and a body that yields R. The scheduler runs
 * execute() and files the result under the id.
 */
public abstract class LauncherTaskBase<T, R> {

    private T id;

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    /**
     * Whether the scheduler should run this task at once rather than queue it; a subclass that
     * must run at once overrides this.
     */
    public boolean shouldRunImmediately() {
        return false;
    }

    public abstract R execute();
}
