/*
 * Callback base where the start, progress and error hooks do nothing; subclasses must implement
 * onFinish.
 */
package android.taobao.windvane.connect;

public abstract class HttpConnectListener<T> {
    public void onProcess(int i) {
    }

    public void onStart() {
    }

    public void onError(int i, String s) {
    }

    public abstract void onFinish(T t, int i);
}
