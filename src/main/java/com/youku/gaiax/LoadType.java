// Stand-in for the GaiaX template engine (not part of this build): how a template is loaded, the
// two modes the app asks for.
package com.youku.gaiax;

public enum LoadType {
    SYNC_NORMAL,
    ASYNC_NORMAL
}
