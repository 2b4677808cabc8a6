/*
 * Single shared coordinator between a location source and two kinds of waiters: LocationCallback
 * objects that want a position, and LocationObserver objects that want a position with a city id,
 * which may need a region lookup. Waiters are queued with an optional timeout posted to
 * CallbackHandler. onLocation hands a fix to the first list and starts a region request for the
 * second. Each completion path removes waiters and calls tryFinish, which stops the LocateService
 * once nothing is left to wait for. The lists and the request flag are shared with CallbackHandler
 * and with the RegionCallback built in requestRegion.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.movie.android.common.location.mtop.RegionRequest;
import com.taobao.movie.android.common.location.mtop.RegionResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallbackScheduler {
    private static CallbackScheduler instance;
    private LocateService listener;
    //正在获取地域信息
    AtomicBoolean requesting = new AtomicBoolean(false);
    List<LocationCallback> firstCallbacks = new ArrayList<LocationCallback>(4);
    List<LocationObserver> secondCallbacks = new ArrayList<LocationObserver>(4);
    Handler handler;
    public static boolean enabled = true;

    private CallbackScheduler() {
        // A Handler built without a Looper binds to the thread that first calls getInstance, so
        // timeouts run on that thread.
        this.handler = new CallbackHandler(CallbackScheduler.this);
    }

    public synchronized static CallbackScheduler getInstance() {
        if (instance == null) {
            instance = new CallbackScheduler();
        }
        return instance;
    }

    public void setListener(LocateService listener) {
        this.listener = listener;
    }

    /**
     * A negative delay queues the callback with no timeout; otherwise a message tagged with the
     * callback's hashCode fires after delayedMillis, e.g. 5000 gives up after five seconds unless
     * a location arrives first.
     */
    public void addCallback(LocationCallback callback, long delayedMillis) {
        if (delayedMillis >= 0) {
            Message msg = new Message();
            msg.what = callback.hashCode();
            msg.obj = callback;
            handler.sendMessageDelayed(msg, delayedMillis);
        }
        firstCallbacks.add(callback);
    }

    public void addCallback(LocationObserver callback, long delayedMillis) {
        if (delayedMillis >= 0) {
            Message msg = new Message();
            msg.what = callback.hashCode();
            msg.obj = callback;
            handler.sendMessageDelayed(msg, delayedMillis);
        }
        secondCallbacks.add(callback);
    }

    //收到location，回调，请求region
    public void onLocation(LocationInfo info) {
        //收到location
        if (info != null && (info.latitude != 0.0f || info.longitude != 0.0f)) {
            if (firstCallbacks != null && firstCallbacks.size() != 0) {
                notifyLocation(info);
            }
            requestRegionIfNeeded(info);
        }
    }

    public void cancelAll() {
        //回调所有地理信息
        if (firstCallbacks != null && firstCallbacks.size() != 0) {
            Iterator iter = firstCallbacks.iterator();
            while (iter.hasNext()) {
                LocationCallback callback = (LocationCallback) iter.next();
                if (callback != null) {
                    callback.onFinished(false);
                    handler.removeMessages(callback.hashCode());
                    iter.remove();
                }
            }
        }
        tryFinish();
    }

    final void notifyLocation(LocationInfo info) {
        if (info == null) {
            return;
        }
        if (firstCallbacks != null && firstCallbacks.size() != 0) {
            Iterator iter = firstCallbacks.iterator();
            LocationCallback callback = null;
            while (iter.hasNext()) {
                callback = (LocationCallback) iter.next();
                // Each waiter is taken off the list before it is called and its timeout message is
                // removed, so it is not later timed out as well.
                iter.remove();
                if (callback != null) {
                    callback.onLocated(info);
                    handler.removeMessages(callback.hashCode());
                }
            }
        }

        // Observers are served only once the info carries a city id; without one they stay queued
        // for the region lookup.
        if (secondCallbacks != null && secondCallbacks.size() != 0 && !TextUtils.isEmpty(info.cityId)) {
            Iterator iter = secondCallbacks.iterator();
            while (iter.hasNext()) {
                LocationObserver callback = (LocationObserver) iter.next();
                iter.remove();
                if (callback != null) {
                    callback.onLocated(info);
                    handler.removeMessages(callback.hashCode());
                }
            }
        }
        tryFinish();
    }

    public void requestRegionIfNeeded(LocationInfo info) {
        if (secondCallbacks != null && secondCallbacks.size() != 0) {
            if (!requesting.get()) {
                requestRegion(info);
            }
        }
    }

    /**
     * 回调完成，停止服务
     */
    final boolean tryFinish() {
        boolean ret = false;
        // Stops when no callback waits and either no observer waits or a region request is
        // running; e.g. zero callbacks, two observers and no request keeps the service alive.
        // Returns true whenever this condition held, even with no listener set.
        if ((this.firstCallbacks.size() == 0) && ((this.secondCallbacks.size() == 0) || requesting.get())) {
            if (listener != null)
                listener.stop();
            ret = true;
        }
        return ret;
    }

    private void requestRegion(LocationInfo info) {
        RequestManager2 mRequestManager = new RequestManager2();
        RequestOptions options = new RequestOptions();

        RegionRequest request = new RegionRequest();
        request.setLatitude(info.latitude);
        request.setLongitude(info.longitude);

        options.setType(1);
        options.setRequest(request);
        options.setClz(RegionResponse.class);
        options.setAutoCancel(false);

        options.setListener(new RegionCallback(this, info));

        // compareAndSet repeats the flag check atomically, so if two callers pass
        // requestRegionIfNeeded together only one sends the request.
        if (requesting.compareAndSet(false, true)) {
            mRequestManager.asyncRequest(options);
        }
    }
}
