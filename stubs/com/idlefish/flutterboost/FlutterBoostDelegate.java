// Stand-in for the UI-toolkit page-router library's navigation delegate (com.idlefish.flutterboost).
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
