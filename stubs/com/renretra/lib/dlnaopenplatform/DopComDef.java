// Stand-in for the DLNA open-platform SDK's request and reply definitions (TV projection commands;
// no registry serves it): plain data holders.
package com.renretra.lib.dlnaopenplatform;

import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;

import java.io.Serializable;

public final class DopComDef {
    private DopComDef() {
    }

    /** The reply's business error message; OK when the TV carried the command out. */
    public enum DopRespErrMsg {
        OK
    }

    /** A request: its API name and version, the calling app and its version, a timeout in ms. */
    public static class BaseDopReq implements Serializable {
        public String DOP_API_NAME;
        public int DOP_VERSION;
        public String DOP_CALLER;
        public int DOP_CALLER_VER;
        public int DOP_TIMEOUT;

        /** Sets the request's own API name and version; the base request has none. */
        public void initBaseProps() {
        }

        @Override
        public String toString() {
            return DOP_API_NAME + ":" + DOP_VERSION + " from " + DOP_CALLER + ":" + DOP_CALLER_VER;
        }
    }

    /** The reply envelope: an error message and the result's JSON text. */
    public static class DopResult implements IDataObj, Serializable {
        public DopRespErrMsg mErrMsg;
        public String mResult;

        @Override
        public boolean checkValid() {
            return mErrMsg != null;
        }
    }
}
