/*
 * Passes every Runnable to one static executor, built once when the class loads and shared by all
 * callers.
 */
package unnamed;

public class AsyncTaskRunner {
    private static com.taobao.android.dinamicx.template.download.c executor = new com.taobao.android.dinamicx.template.download.c(1, true);

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
