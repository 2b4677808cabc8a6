/*
 * Keeps process-wide tables of pending pay requests keyed by request id, and of remote and Alipay
 * callbacks keyed by the Binder calling pid of whoever registered them. One lazily created
 * instance is shared, and every table method is synchronized on it, so binder threads and the pay
 * thread see one consistent view. Callbacks are stored under Binder.getCallingPid() at put time.
 * PayRequest later looks its callbacks up by its own saved pid.
 */
package unnamed;

import android.os.Binder;
import android.util.SparseArray;

import com.alipay.android.app.IAlipayCallback;
import com.alipay.android.app.IRemoteCallback;

public class CallbackRegistry {

    private static CallbackRegistry instance;

    private SparseArray<PayRequest> requests;
    private SparseArray<IRemoteCallback> remoteCallbacks;
    private SparseArray<IAlipayCallback> alipayCallbacks;

    public synchronized static final CallbackRegistry getInstance() {
        if (null == instance) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    private CallbackRegistry() {
        AppContext.init();
        requests = new SparseArray<PayRequest>();
        remoteCallbacks = new SparseArray<IRemoteCallback>();
        alipayCallbacks = new SparseArray<IAlipayCallback>();
    }

    /**
     * The key is the pid of the current Binder caller, so put and remove must run while serving
     * the same client's call. Called from a local thread outside any binder transaction,
     * getCallingPid returns this process's own pid.
     */
    public synchronized void putRemoteCallback(IRemoteCallback callback) {
        remoteCallbacks.put(getCallingPid(), callback);
    }

    public synchronized void removeRemoteCallback() {
        remoteCallbacks.remove(getCallingPid());
    }

    public synchronized IRemoteCallback getRemoteCallback(int pid) {
        return remoteCallbacks.get(pid);
    }

    /**
     * Scans every request and returns the first one whose saved calling pid equals the argument,
     * or null. Resetting request to null on each mismatch keeps a non-matching last element from
     * leaking out as the result.
     */
    public synchronized PayRequest findRequestByPid(int bizId) {
        PayRequest request = null;

        int size = this.requests.size();

        for (int i = 0; i < size; i++) {
            request = requests.valueAt(i);

            if (request != null) {
                if (request.getCallingPid() == bizId) {
                    break;
                } else {
                    request = null;
                }
            }
        }

        return request;
    }

    public synchronized void addRequest(PayRequest request) {
        requests.put(request.getRequestId(), request);
    }

    public synchronized void removeRequest(int requestId) {
        requests.remove(requestId);
    }

    public synchronized PayRequest getRequest(int requestId) {
        return requests.get(requestId);
    }

    public synchronized boolean hasRequest(int requestId) {
        return requests.get(requestId) != null;
    }

    private int getCallingPid() {
        return Binder.getCallingPid();
    }

    public synchronized void putAlipayCallback(IAlipayCallback callback) {
        alipayCallbacks.put(getCallingPid(), callback);
    }

    public synchronized void removeAlipayCallback() {
        alipayCallbacks.remove(getCallingPid());
    }

    public synchronized IAlipayCallback getAlipayCallback(int pid) {
        return alipayCallbacks.get(pid);
    }

    /**
     * Only requests whose done flag is set are touched. For each of these that has a
     * MiniPayWindowManager registered under its id, showPayView is called with a null String.
     * Requests are neither removed nor changed here.
     */
    public synchronized void notifyRequestsTimeout() {
        int maxRequests = requests.size();
        for (int i = 0; i < maxRequests; i++) {
            PayRequest request = requests.valueAt(i);
            if (request != null) {
                if (request.isDone()) {
                    MiniPayWindowManager handler = ResultHandlerRegistry.getInstance().getHandler(request.getRequestId());
                    if (null != handler) {
                        handler.showPayView((String) null);
                    }
                }
            }
        }
    }

    /**
     * Not synchronized, because it touches no table. It only delegates to sendTradeExit, which
     * wakes the thread waiting in PayEntrance.pay. The request stays registered until
     * removeRequest is called.
     */
    public void closeRequest(PayRequest request) {
        if (request != null) {
            request.sendTradeExit();
        }
    }    
}
