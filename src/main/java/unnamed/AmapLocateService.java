/*
 * Runs a single AMap location request for queued callbacks or observers and hands each result to a
 * shared CallbackScheduler. Each locate call queues its callback with a timeout on the scheduler,
 * then startLocation either replays a recent cached fix or creates a client if none exists.
 * AmapLocationListener2 receives the fixes and reaches the scheduler through access$4100. The
 * service is one process-wide instance whose context and scheduler come from the first getInstance
 * call. stop releases the client, so the next locate builds a new one.
 */
package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taobao.movie.android.common.location.listener.LocateServiceListener;

public class AmapLocateService implements LocateService {
    private static AmapLocateService instance;
    private Context context;
    private AMapLocationClient client;
    private LocateServiceListener serviceListener;
    CallbackScheduler controller;
    /**
     * Built once with this service, so the same listener object is both registered on each new
     * client and unregistered in stopLocation.
     */
    private AMapLocationListener locationListener = new AmapLocationListener2(this);

    public static boolean debugEnabled = true;

    /**
     * Returns the given service's scheduler; AmapLocationListener2 reaches the scheduler through
     * this.
     */
    static CallbackScheduler access$4100(AmapLocateService service) {

        return service.controller;
    }

    private AmapLocateService(Context context) {

        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context and
     * controller passed on any later call are ignored.
     */
    public static synchronized AmapLocateService getInstance(Context context, CallbackScheduler controller) {

        if (instance == null) {
            instance = new AmapLocateService(context);
            instance.controller = controller;
        }
        return instance;
    }

    @Override
    public void locate(LocationCallback callback) {

        // Uses a default timeout of 15000, the same number used as the HTTP timeout below.
        locate(callback, 15000);
    }

    @Override
    public void locate(LocationCallback callback, long timeout) {

        // Without a context no client can be built, so the call returns without queuing the
        // callback.
        if (context == null) {
            return;
        }
        // A null callback is not queued, but a location run still starts.
        if (callback != null) {
            controller.addCallback(callback, timeout);
        }
        startLocation();
    }

    @Override
    public void locate(LocationObserver observer) {

        locate(observer, 15000);
    }

    public void locate(LocationObserver observer, long timeout) {

        // Unlike the callback form, a null observer stops the call before any location run starts.
        if (observer == null || context == null) {
            return;
        }
        controller.addCallback(observer, timeout);
        startLocation();
    }

    public void startLocation() {

        // A fresh cached fix goes straight to the scheduler and no new request is made.
        if (tryLastKnownLocation()) {
            return;
        }
        // A client is created only when none exists; while one is alive, later calls just queue
        // their callbacks and share its result.
        if (client == null) {
            if (debugEnabled) {
                LogUtils.logInfo("Locate_AmapImpl", "start location server");
            }
            //1.初始化定位(高德)
            client = new AMapLocationClient(context);
            client.setLocationListener(locationListener);//设置定位回调监听
            AMapLocationClientOption clientOption = new AMapLocationClientOption();//定位参数
            clientOption.setHttpTimeOut(15 * 1000);//设置超时时间
            // Asks for a single fix; the client field stays non-null until stopLocation releases
            // it.
            clientOption.setOnceLocation(true);
            client.setLocationOption(clientOption);
            client.startLocation();//启动定位
            if (serviceListener != null) {
                LocateServiceListener.ServiceStatus status = LocateServiceListener.ServiceStatus.START;
            }
        }
    }

    private boolean tryLastKnownLocation() {

        if (client != null) {
            // The cache is consulted only on an existing client, so the first call after stop
            // always makes a real request. A fix is reused only if both coordinates are non-zero
            // and it is at most 300000 ms old: a fix from 200 s ago is replayed, one from 400 s
            // ago is not.
            AMapLocation mapLocation = client.getLastKnownLocation();
            //未过期的，直接回调
            if (mapLocation != null && mapLocation.getLatitude() != 0 && mapLocation.getLongitude() != 0 && System.currentTimeMillis() - mapLocation.getTime() <= 300000) {
                LocationInfo location = new LocationInfo(mapLocation.getLatitude(), mapLocation.getLongitude());
                location.address = mapLocation.getAddress();
                controller.onLocation(location);
                return true;
            }
        }
        return false;
    }

    @Override
    public void stop() {

        stopLocation();
    }

    private void stopLocation() {

        // Nulling the client after destroying it lets the next startLocation create a fresh one.
        if (client != null) {
            client.stopLocation();
            client.unRegisterLocationListener(locationListener);
            client.onDestroy();//销毁定位客户端
            client = null;
        }
        if (serviceListener != null) {
            LocateServiceListener.ServiceStatus status = LocateServiceListener.ServiceStatus.FINISH;
        }
    }
}
