/*
 * Binds to one SessionRequest and turns its session events into calls on that request's IConnCb,
 * along with the start time captured at construction. Every event first goes to the request's
 * lifecycle statistics. A connect failure, a successful auth and a disconnect each log the event,
 * send a connect broadcast through SessionCenter and call one IConnCb method. Other event types
 * stop after the statistics.
 */
package anet.channel;

import anet.channel.entity.Event;
import anet.channel.entity.EventCb;
import anet.channel.entity.EventType;
import anet.channel.util.ALog;

import pnf.this_.object.does.not.Exist;

/**
 * anet.channel.SessionRequest$1
 *
 */
class SessionRequest$1 implements EventCb {
    final SessionRequest sessionRequest;
    final SessionRequest.IConnCb connCb;
    /**
     * Passed unchanged to every IConnCb call.
     */
    final long start;

    SessionRequest$1(SessionRequest sessionRequest, SessionRequest.IConnCb connCb, long start) {
        this.sessionRequest = sessionRequest;
        this.connCb = connCb;
        this.start = start;
    }

    public void onEvent(Session session, EventType type, Event event) {
        Exist.b(Exist.a() ? 1 : 0);

        // Runs before the null checks, so the statistics also see events with a null session or
        // type.
        this.sessionRequest.mSessionLifeCycleStatistic.onEvent(session, type);
        if ((session != null) && (type != null)) {
            // Without an Event object, the error code is 0 and the detail is empty.
            int errCode = event == null ? 0 : event.errorCode;
            String errDetail = event == null ? "" : event.errorDetail;
            switch (type) {
                case CONNECT_FAIL:
                    ALog.d(null, session != null ? session.mSeq : null, new Object[]{"Session", session
                            , "EventType", type, "Event", event});
                    SessionCenter.getInstance().sendConnectInfoBroadCastToAccs(session.getHost(), false, errCode, errDetail);
                    this.connCb.onFailed(session, this.start, type, errCode);
                    break;
                case AUTH_SUCC:
                    ALog.d(null, session != null ? session.mSeq : null, new Object[]{"Session", session
                            , "EventType", type, "Event", event});
                    SessionCenter.getInstance().sendConnectInfoBroadCastToAccs(session.getHost(), true, 0, null);
                    this.connCb.onSuccess(session, this.start);
                    break;
                case DISCONNECTED:
                    ALog.d(null, session != null ? session.mSeq : null
                            , new Object[]{"Session", session, "EventType", type, "Event", event});
                    SessionCenter.getInstance().sendConnectInfoBroadCastToAccs(session.getHost(), false, errCode, errDetail);
                    // A session already pooled under this request had connected, so its loss is
                    // reported as a disconnect. A session that drops before being added counts as
                    // a failed connection and carries the event's error code.
                    if (SessionPool.getInstance().containsValue(this.sessionRequest, session))
                        this.connCb.onDisConnect(session, this.start, type);
                    else {
                        this.connCb.onFailed(session, this.start, type, errCode);
                    }
                    break;
            }
        }
    }
}
