// Stand-in for the Laiwang share SDK (no package registry serves it): Laiwang is reported as not installed; nothing is sent.
package com.laiwang.sdk.message;

public interface IILWMessage {
    void setAppkey(String appKey);

    void setMessageActiviy(String activity);
}
