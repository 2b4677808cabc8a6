package unnamed;

/** Told about one request: before it runs, when a cached result is found, on success and on failure. */
public interface ResultCallback2<T> {

    void onPreExecute();

    void hitCache(boolean clear, AsyncResult<T> asyncResult);

    void onSuccess(AsyncResult<T> asyncResult);

    void onFail(AsyncResult<T> asyncResult);
}
