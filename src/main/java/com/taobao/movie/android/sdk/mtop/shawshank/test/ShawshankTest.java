/*
 * Manual scenarios for Shawshank that assert nothing, so results must be judged from logs or
 * listener behavior. Each builds requests with a Request data object, the Response result class
 * and a ShawshankDefaultListener, varying the auto-cancel flag, type, cache property or NEED_ECODE
 * flag. Most scenarios use a fresh local Shawshank. The login pair shares the static one, so the
 * destroy scenario can cancel what the login scenario started.
 */
package com.taobao.movie.android.sdk.mtop.shawshank.test;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.shawshank.Shawshank;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankCacheProperty;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankDefaultListener;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankRequest;
import com.taobao.movie.android.sdk.mtop.shawshank.time.Request;
import com.taobao.movie.android.sdk.mtop.shawshank.time.Response;

/**
 * 测试类
 */
public class ShawshankTest {

    private static final String TAG = ShawshankTest.class.getSimpleName();

    /**
     * This shared instance is used only by testShawshankLogin and testShawshankLoginDestory. The
     * other scenarios declare a local variable that shadows it.
     */
    private static Shawshank shawshank = new Shawshank();

    /*
     * 1.AutoCancel=true，自动取消
     * 2.AutoCancel=false，不会自动取消
     * 3.手动取消
     * */
    public static void testShawshankAutoCancel() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = new Shawshank();

        //任务一应该自动取消
        ShawshankRequest request1 = prepareRequest(true, 1);
        shawshank.asyncRequest(request1);

        //任务二应该自动取消
        ShawshankRequest request2 = prepareRequest(true, 2);
        shawshank.asyncRequest(request2);

        //任务三应该自动取消
        ShawshankRequest request3 = prepareRequest(true, 3);
        shawshank.asyncRequest(request3);

        //任务四不会自动取消
        ShawshankRequest request4 = prepareRequest(false, 4);
        shawshank.asyncRequest(request4);

        // Per the scenario comments, cancelAll should cancel requests 1 to 3, which have
        // autoCancel set to true, and leave request4 running.
        shawshank.cancelAll();
    }

    /*
    * 只有相同类型的前一个任务才会被取消
    * */
    public static void testShawshankCancelPreTask() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = new Shawshank();

        //任务一应该被任务三取消
        ShawshankRequest request1 = prepareRequest(false, 1);
        shawshank.asyncRequest(request1);

        //任务二不会被取消
        ShawshankRequest request2 = prepareRequest(false, 2);
        shawshank.asyncRequest(request2);

        //任务三与任务一类型相同
        ShawshankRequest request3 = prepareRequest(false, 1);
        // This uses the same type 1 as request1, so per the scenario comment request1 should be
        // cancelled while request2 (type 2) keeps running.
        shawshank.asyncRequest(request3);
    }

    /*
    * 登录测试
    * 1.若未登录，自动拉起登录
    * 2.无论登录成功与否，回调都会执行
    * */
    public static void testShawshankLogin() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ShawshankRequest request1 = prepareLoginRequest(1);
        // The three requests have distinct types 1 to 3, so none replaces another. Per the
        // scenario comment, a missing session should start a login, and each callback should still
        // run either way.
        shawshank.asyncRequest(request1);

        ShawshankRequest request2 = prepareLoginRequest(2);
        shawshank.asyncRequest(request2);

        ShawshankRequest request3 = prepareLoginRequest(3);
        shawshank.asyncRequest(request3);
    }

    /*
    * 登录测试
    * 登录时销毁
    * */
    public static void testShawshankLoginDestory() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // This is meant to be called while a login started by testShawshankLogin is still pending,
        // since both scenarios act on the same static instance.
        shawshank.cancelAll();
    }

    /*
    * 1.结果会被缓存
    * 2.如果第一次失败，再次请求会取缓存
    * */
    public static void testShawshankCache() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = new Shawshank();

        // Passes true for both readCache and writeCache.
        ShawshankRequest request1 = prepareCacheRequest(1, true, true);
        shawshank.asyncRequest(request1);
    }

    private static ShawshankRequest prepareRequest(boolean autoCancel, int type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ShawshankRequest<Response> request = new ShawshankRequest<>();
        request.setRequest(new Request());
        request.setClz(Response.class);
        // Type goes straight into the public field, while the other options use setters.
        request.setAutoCancel(autoCancel);
        request.type = type;
        request.setListener(new ShawshankDefaultListener<Response>());

        return request;
    }

    private static ShawshankRequest prepareCacheRequest(int type, boolean readCache, boolean writeCache) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ShawshankRequest<Response> request = new ShawshankRequest<>();
        request.setRequest(new Request());
        request.setClz(Response.class);
        request.setAutoCancel(false);
        request.type = type;
        request.setListener(new ShawshankDefaultListener<Response>());
        // Every cache request built here shares the key "testkey" and a lifetime value of 60 *
        // 1000L = 60000. The readCache and writeCache flags pass through from the caller.
        request.setShawshankCacheProperty(new ShawshankCacheProperty("testkey", 60 * 1000L, readCache, writeCache));
        return request;
    }

    private static ShawshankRequest prepareLoginRequest(int type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ShawshankRequest<Response> request = new ShawshankRequest<>();
        Request r = new Request();
        // Login requests differ from prepareRequest only in setting NEED_ECODE on the data object
        // and in always enabling auto-cancel.
        r.setNEED_ECODE(true);
        request.setRequest(r);
        request.setClz(Response.class);
        request.setAutoCancel(true);
        request.type = type;
        request.setListener(new ShawshankDefaultListener<Response>());
        return request;
    }
}
