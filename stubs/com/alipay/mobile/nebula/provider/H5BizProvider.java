// Stand-in for the web/mini-app container: business time-out checks (none is registered here).
package com.alipay.mobile.nebula.provider;

public interface H5BizProvider {
    void cancelBizTimeoutCheck(String key);
}
