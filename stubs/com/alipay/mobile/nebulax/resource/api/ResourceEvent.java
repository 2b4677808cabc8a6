// Stand-in for the mini-app container's resource layer (events): the container is not in this build;
// the events its receivers dispatch.
package com.alipay.mobile.nebulax.resource.api;

public enum ResourceEvent {
    LOGIN
}
