// Stand-in for internals of the Huawei location kit (no package registry serves it): no request is made; calls return at once.
package com.huawei.location.lite.common.http;

import com.huawei.location.lite.common.http.response.ResponseInfo;

public class E5 {
    public interface Vw {
        void yn(ResponseInfo info);
    }
}
