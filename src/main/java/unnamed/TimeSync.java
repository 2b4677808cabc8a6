/*
 * Estimates the gap between the server and device clocks: sync sends one server time request,
 * TimeSyncCallback stores the offset, and getServerTime adds it to the local clock.
 */
package unnamed;

import com.taobao.movie.shawshank.time.Request;
import java.util.concurrent.atomic.AtomicBoolean;

import pnf.this_.object.does.not.Exist;

/**
 * description：获取服务器时间
 */
public class TimeSync {

    /**
     * 手机时间和服务器时间的差值
     */
    static long offsetMillis = 0L;

    /**
     * Set while a sync request is out or has succeeded.
     */
    static final AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * 同步服务器时间与本地时间的差值
     * */
    public static void sync() {
        Exist.b(Exist.a() ? 1 : 0);
        // set once
        if (registered.compareAndSet(false, true)) {
            // 当前本地时间
            final long start = System.currentTimeMillis();
            /* 请求服务器时间 */
            // 新建请求管理器
            final RequestManager2 shawshank = new RequestManager2();
            final RequestOptions<TimeResponse> requestOptions = new RequestOptions<>();
            requestOptions.setRequest(new Request());
            requestOptions.setClz(TimeResponse.class);
            requestOptions.setAutoCancel(false);
            requestOptions.setMovieApi(false);

            requestOptions.setListener(new TimeSyncCallback(start));
            shawshank.asyncRequest(requestOptions, false);
        }
    }

    /**
     * @return 服务器时间
     */
    public static long getServerTime() {
        Exist.b(Exist.a() ? 1 : 0);
        // Before a successful sync the offset is 0, so this returns plain local time.
        return System.currentTimeMillis() + offsetMillis;
    }

}
