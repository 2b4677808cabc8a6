/*
 * Receives SPDY session events and forwards three of them to the callbacks of the session's
 * streams: connect, ping received and session failure. Each forwarded event is packed into an
 * ASessionCallbackParam tagged with a MethodID and passed to dispatcherCallBack. That method walks
 * session.getAllStreamCb() and calls onSessionCallback on every stream callback that implements
 * ISessionCallback. A session close only feeds SessionStatistic, and custom control frames and bio
 * pings are accepted without further work.
 */
package anetwork.channel.anet;

import anetwork.channel.statist.SessionStatistic;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SessionCb;
import org.android.spdy.SpdySession;
import org.android.spdy.SpdyStreamContext;
import org.android.spdy.Spdycb;
import org.android.spdy.SuperviseConnectInfo;

import unnamed.UtCommitHelper;

/**  
 * 作用: 
 *         分发回调的地方
 */
public class ASessionCallbackDispatcher implements SessionCb {

    private static final String TAG = "ANet.ASessionCallbackDispatcher";

    /**
     * userData is not copied into the param, so receivers of this event see sessionUserData as
     * null.
     */
    public void spdySessionFailedError(SpdySession session, int error, Object userData) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.i(TAG, "[spdySessionFailedError]");

        ASessionCallbackParam param = new ASessionCallbackParam();
        param.session = session;
        param.error = error;
        param.methodId = ASessionCallbackParam.MethodID.SPDYSESSIONFAILEDERROR;

        dispatcherCallBack(session, param);
    }

    public void spdySessionCloseCallback(SpdySession session, Object userData, SuperviseConnectInfo superviseConnectInfo, int status) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.i(TAG, "[spdySessionCloseCallback]" + session);
        }
        // A close records statistics only when connection info came with it, and nothing is
        // dispatched to the streams for a close.
        if (null != superviseConnectInfo) {
            SessionStatistic.onSessionClosed(session, superviseConnectInfo);
        }

    }

    @Override
    public void spdyCustomControlFrameRecvCallback(SpdySession session, Object userData, int type, int flags, int id,
            int length, byte[] data) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public void spdyPingRecvCallback(SpdySession session, long unique_id, Object userData) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.i(TAG, "[spdyPingRecvCallback]" + session);
        }

        ASessionCallbackParam param = new ASessionCallbackParam();
        param.session = session;
        param.unique_id = unique_id;
        param.sessionUserData = userData;
        param.methodId = ASessionCallbackParam.MethodID.SPDYPINGRECVCALLBACK;

        // Streams are notified before the ping is counted in SessionStatistic.
        dispatcherCallBack(session, param);
        SessionStatistic.onSpdyPingReceived(session);
    }

    private void dispatcherCallBack(SpdySession session, ASessionCallbackParam param) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        // A null session or param only logs a warning, and no callback is invoked.
        if (null != session && null != param) {
            // The stream list is read before any cleanUp below, so the streams listed at this
            // point are the ones told about a failure.
            SpdyStreamContext[] cbs = session.getAllStreamCb();
            TBSdkLog.i(TAG, "[dispatcherCallBack] cb_size=" + (cbs == null ? 0 : cbs.length));
            // Only a session failure cleans up the session. A Throwable from cleanUp is logged and
            // swallowed, so the stream callbacks still run.
            if (ASessionCallbackParam.MethodID.SPDYSESSIONFAILEDERROR == param.methodId) {
                try {
                    session.cleanUp();
                } catch (Throwable t) {
                    TBSdkLog.w(TAG, "session colse() error", t);
                }
            }
            if (cbs != null) {
                int nIndex = 0;
                Spdycb cb = null;
                for (; nIndex < cbs.length; nIndex++) {
                    cb = cbs[nIndex].callBack;
                    // Callbacks that are null or do not implement ISessionCallback are skipped
                    // silently; the instanceof test alone already rejects null.
                    if (null != cb && cb instanceof ISessionCallback) {
                        ((ISessionCallback) cb).onSessionCallback(param);
                    }

                }

            } else {
                TBSdkLog.i(TAG, "cbs:" + cbs);
            }

        } else {
            TBSdkLog.w(TAG, "[dispatcherCallBack] session is null.");
        }
    }

    @Override
    public void bioPingRecvCallback(SpdySession session, int userData) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public void spdySessionConnectCB(SpdySession session, SuperviseConnectInfo data) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.i(TAG, "[spdySessionConnectCB]" + session);
        }
        ASessionCallbackParam param = new ASessionCallbackParam();
        param.session = session;
        param.data = data;
        param.methodId = ASessionCallbackParam.MethodID.SPDYSESSIONCONNECTCB;

        dispatcherCallBack(session, param);
    }

    /**
     * 重用连接次数计数器
     * 
     * @param requestCount 本条连接上包含的请求数
     */
    private void reprotLinkReUse(int requestCount, int channelType) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Builds a two-entry map holding the request count as a decimal string and a fixed spdy
        // value of 1, then commits it under Page_Net_LinkReuse.
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestCount", String.valueOf(requestCount));
        map.put("spdy", "1");

        UtCommitHelper.commit3("Page_Net_LinkReuse", 65112, "", "1", "", map);
    }

}
