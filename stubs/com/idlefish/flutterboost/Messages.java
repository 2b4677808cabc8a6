// Stand-in for the UI-toolkit page-router library's generated message types (com.idlefish.flutterboost).
package com.idlefish.flutterboost;

public class Messages {
    public static class FlutterRouterApi {
        public interface Reply<T> {
            void reply(T reply);
        }
    }
}
