// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.mdap;

/** Behaviour log events; none are dispatched here, so listeners are never called. */
public class MdapLogDispatcher {

    public static void registerBehaviorEventListener(Object listener) {
    }
}
