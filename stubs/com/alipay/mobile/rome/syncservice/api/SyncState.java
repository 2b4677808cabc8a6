// Stand-in for the long-link sync SDK's link state (no package registry serves it).
package com.alipay.mobile.rome.syncservice.api;

public enum SyncState {
    NOT_CONNECTED
}
