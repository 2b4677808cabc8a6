/*
 * Base for services that keep one RequestManager2 per int key, such as a caller's hash code.
 * prepareShawshank gets or creates the manager for a key, and cancel cancels that manager's tasks
 * and drops it. Each manager is built with this service as its listener and reports back through
 * onAllTaskFinished, which removes its entry.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import pnf.this_.object.does.not.Exist;

public abstract class ShawshankService implements RequestManager2.OnAllTaskFinishedListener {

    private static final String TAG = "SSK." + ShawshankService.class.getSimpleName();
    @NonNull
    private SparseArray<RequestManager2> shawshanks = new SparseArray<>();

    /**
     * 取消key对应的请求
     * */
    public void cancel(int hashCode) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "cancel hashCode = " + hashCode);
        // Unknown keys are ignored.
        final RequestManager2 shawshank = this.shawshanks.get(hashCode);
        if (null != shawshank) {
            LogcatLogger.logInfo(TAG, "cancel shawshank = " + shawshank);
            shawshank.cancelAll();
            this.shawshanks.remove(hashCode);
        }
    }

    /**
     * 取到hashcode对应的请求服务类
     */
    @NonNull
    public RequestManager2 prepareShawshank(final int hashCode) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "prepareShawshank hashCode = " + hashCode);
        RequestManager2 shawshank = shawshanks.get(hashCode);
        if (shawshank == null) {
            shawshank = new RequestManager2(this);
            // Built with this service as listener so the entry can be removed once all its tasks
            // end.
            shawshanks.put(hashCode, shawshank);
        }
        LogcatLogger.logInfo(TAG, "prepareShawshank shawshank = " + shawshank);
        return shawshank;
    }

    @Override
    public void onAllTaskFinished(@NonNull RequestManager2 shawshank) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "onAllTaskFinished shawshank = " + shawshank);
        // SparseArray matches values by identity, so only this exact manager is found; a manager
        // already removed by cancel gives -1 and nothing happens.
        final int index = shawshanks.indexOfValue(shawshank);
        if (index >= 0) {
            final int hashCode = shawshanks.keyAt(index);
            LogcatLogger.logInfo(TAG, "onAllTaskFinished key = " + hashCode);
            shawshanks.delete(hashCode);
        }
    }
}
