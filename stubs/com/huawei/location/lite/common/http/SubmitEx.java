// Stand-in for internals of the Huawei location kit (no package registry serves it): no request is made; calls return at once.
package com.huawei.location.lite.common.http;

import com.huawei.location.lite.common.http.callback.IHttpCallback;
import com.huawei.location.lite.common.http.response.ResponseInfo;

public class SubmitEx {
    public static void a(SubmitEx submit, IHttpCallback callback, ResponseInfo info) {
    }
}
