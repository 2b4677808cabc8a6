/*
 * Holds the per-call state a patch method shares with the hook dispatcher: the target instance,
 * the hooked call's current result, and flags that say whether the patch set its own result or
 * asked to skip the original.
 */
package unnamed;

public abstract class PatchBase {
    /**
     * The dispatcher replaces this with the hooked call's target object before each patch method
     * runs.
     */
    protected Object lock = new Object();
    private Object result = new Object();
    private boolean resultSet = false;
    private boolean patchEnabled = true;
    private boolean skipOriginal = false;
    private Object[] args;


    public boolean isSkipOriginal() {
        return this.skipOriginal;
    }


    public void setSkipOriginal(boolean skipOriginal) {
        this.skipOriginal = skipOriginal;
    }


    public Object[] getArgs() {
        return this.args;
    }


    public boolean isPatchEnabled() {
        return this.patchEnabled;
    }

    /**
     * Marking the result as set is what makes the dispatcher give the patch method's return value
     * to the hooked call.
     */
    public void setResult(Object result) {
        this.result = result;
        this.resultSet = true;
    }

    public boolean isResultSet() {
        return resultSet;
    }

    public void setResultSet(boolean resultSet) {
        this.resultSet = resultSet;
    }
}
