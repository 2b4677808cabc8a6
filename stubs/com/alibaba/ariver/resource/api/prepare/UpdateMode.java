// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// how an app-info update is waited for.
package com.alibaba.ariver.resource.api.prepare;

public enum UpdateMode {
    ASYNC, SYNC_TRY, SYNC_FORCE
}
