/*
 * Carries one session event from the dispatcher to stream callbacks; methodId tells which other
 * fields were filled.
 */
package anetwork.channel.anet;

import org.android.spdy.SpdySession;
import org.android.spdy.SuperviseConnectInfo;

public class ASessionCallbackParam {

    public enum MethodID {
        SPDYPINGRECVCALLBACK, SPDYSESSIONCONNECTCB, SPDYSESSIONFAILEDERROR
    }

    SpdySession session;
    long unique_id;

    SuperviseConnectInfo data;
    Object sessionUserData;

    int error;
    MethodID methodId;

}
