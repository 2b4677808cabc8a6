// Stand-in for the client framework (micro-app host): makes the micro-apps of one engine type.
package com.alipay.mobile.framework.app;

public interface IApplicationEngine {
    MicroApplication createApplication();
}
