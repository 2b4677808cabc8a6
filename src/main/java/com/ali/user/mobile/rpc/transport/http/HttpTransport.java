/*
 * Gives the process one lazily created Transport that passes each Request to a single shared
 * HttpManager and returns that manager's Future.
 */
package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.net.transport.Request;
import com.ali.user.mobile.net.transport.Response;
import com.ali.user.mobile.net.transport.Transport;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.util.concurrent.Future;

public class HttpTransport implements Transport {
    /**
     * Volatile so a thread that sees a non-null reference in the unlocked check also sees the
     * constructed manager.
     */
    private static volatile HttpTransport INSTANCE;
    private static Object mLock = new Object();
    private HttpManager mHttpManager;

    public static HttpTransport getInstance() {
        if (INSTANCE == null) {
            synchronized (mLock) {
                // Rechecked under mLock so two racing threads cannot each create an instance.
                if (INSTANCE == null) {
                    INSTANCE = new HttpTransport();
                }
            }
        }
        return INSTANCE;
    }

    private HttpTransport() {
        mHttpManager = new HttpManager();
    }

    @Override
    public Future<Response> execute(Request httpUrlRequest) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Every call goes through the same HttpManager.
        return mHttpManager.execute(httpUrlRequest);
    }
}
