/*
 * Opens a limited number of early connections to hosts whose stored strategy asks for them.
 * horseRideAllHosts reads the host strategies from LocalStorage and picks hosts that are due.
 * horseRideHost then opens up to hrNum sessions to that host's endpoints, and createSession
 * chooses the session class from each endpoint's connection type. Each session gets an event
 * listener for authentication and connect results.
 */
package unnamed;

import android.content.Context;

import anet.channel.Session;
import anet.channel.entity.ConnType;
import anet.channel.entity.EventType;
import anet.channel.util.ALog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class HorseRideHelper {
    /**
     * OR of three event type bits, so the listener registered in scheduleHeartbeat receives any of
     * the three events.
     */
    private static final int AUTH_EVENT_MASK = (EventType.AUTH_SUCC.getType() | EventType.AUTH_FAIL.getType() | EventType.CONNECT_FAIL.getType());

    public static void horseRideAllHosts() {
        HostStrategy strategy;
        Exist.mark(Exist.check() ? 1 : 0);
        Map<String, HostStrategy> hosts = LocalStorage.getInstance().getHostStrategies();
        // A null or empty map means nothing is done.
        if (hosts != null && !hosts.isEmpty()) {
            for (Map.Entry<String, HostStrategy> entry : hosts.entrySet()) {
                String hrStrategy = (strategy = entry.getValue()).getHRStrategy();
                // A host qualifies only with a serial strategy, an elapsed interval and a positive
                // hrNum. Example: interval 60000, last time 100000, now 170000 gives 70000 >
                // 60000, so the host is used.
                if (("serial".equals(hrStrategy) || "serialOnly".equals(hrStrategy)) && System.currentTimeMillis() - strategy.getLastHRTime() > strategy.getHRInterval() && strategy.getHrNum() > 0) {
                    if (ALog.a(1)) {
                        ALog.a("horse ride for this host", null, "host", entry.getKey());
                    }
                    horseRideHost(entry.getKey(), strategy.getHrNum());
                }
            }
        }
    }

    private static void horseRideHost(String host, int hrNum) {
        List<IpEndpoint> ips = LocalStorage.getInstance().getEndpoints(host);
        if (ips != null && !ips.isEmpty()) {
            // The list is shuffled in place only when there are more endpoints than needed, so the
            // chosen subset varies between runs; otherwise every endpoint is tried in stored
            // order.
            if (ips.size() > hrNum) {
                Collections.shuffle(ips);
            }
            int k = 0;
            for (IpEndpoint endpoint : ips) {
                Session session = createSession(endpoint, host);
                if (session != null) {
                    scheduleHeartbeat(session);
                    session.b();
                    k++;
                }
                // k counts created sessions. With hrNum 2 and five endpoints, the loop stops after
                // the first two sessions of the shuffled list.
                if (k >= hrNum) {
                    return;
                }
            }
        }
    }

    private static void scheduleHeartbeat(Session session) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The listener is built with the time of registration.
        session.a(AUTH_EVENT_MASK, new OriActivityRowItem(System.currentTimeMillis()));
    }

    static void updateStatus(SessionStatus status, EventMessage msg) {
        Exist.mark(Exist.check() ? 1 : 0);
        // valid is always cleared; code and message are copied only when msg is not null.
        status.valid = false;
        if (msg != null) {
            status.code = msg.code;
            status.message = msg.message;
        }
    }

    private static Session createSession(IpEndpoint ip, String host) {
        Exist.mark(Exist.check() ? 1 : 0);
        Context context = SdkConfig.getContext();
        String appKey = SdkConfig.getAppKey();
        // The URL scheme follows the endpoint's SSL flag: https when it is SSL, http otherwise.
        SessionParams params = new SessionParams(HttpUtils.buildUrl(ip.getConnType().isSSL() ? "https" : "http", host), RequestIdGenerator.nextRequestId(), ip);
        ConnType connType = ip.getConnType();
        Session session = null;
        // HTTP and HTTPS get HttpSession. Other types get ConnectionSession with the app key when
        // params need auth, and TcpSession otherwise.
        if (connType == ConnType.HTTP || connType == ConnType.HTTPS) {
            session = new HttpSession(context, params);
        } else if (params.needsAuth()) {
            session = new ConnectionSession(context, params, appKey, null);
        } else {
            session = new TcpSession(context, params);
        }
        if (session != null) {
            session.a(true);
        }
        return session;
    }

    static void closeSession(Session session) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Looks up the registered sessions under session.k().
        List<Session> sessionList = SessionRegistry.getInstance().getSessions(session.k());
        if (sessionList != null) {
            for (Session s : sessionList) {
                // If a() returns true for any listed session, the method returns and c() is not
                // called.
                if (s.a(session)) {
                    return;
                }
            }
        }
        session.c();
    }
}
