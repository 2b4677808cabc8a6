// Stand-in for the mtop SDK's result holder (mtopsdk.mtop.util.Result): whether a call succeeded and
// the value it gave.
package mtopsdk.mtop.util;

public class Result<T> {

    private final boolean success;
    private final T model;

    public Result(boolean success, T model) {
        this.success = success;
        this.model = model;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getModel() {
        return model;
    }
}
