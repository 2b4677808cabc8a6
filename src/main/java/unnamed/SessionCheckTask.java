/*
 * Walks the sessions held by SessionManager3. Each session whose g() returns true gets c(true) and
 * is passed to checkAndSetFrameCb. The task then calls three SessionCenter static helpers on the
 * center, the second only when SdkConfig.isAvailable(). It calls checkAndSetAlarm when the third
 * returns true.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.SessionCenter;

import java.util.List;

public class SessionCheckTask implements Runnable {
    final SessionCenter sessionCenter;

    public SessionCheckTask(SessionCenter sessionCenter) {
        this.sessionCenter = sessionCenter;
    }

    public void run() {
        List<Session> sessions = SessionManager3.getInstance().getSessions();
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                if (sessions.get(i).g()) {
                    sessions.get(i).c(true);
                    sessionCenter.checkAndSetFrameCb(sessions.get(i));
                }
            }
        }
        SessionCenter.access$100(sessionCenter);
        if (SdkConfig.isAvailable()) {
            SessionCenter.access$208(sessionCenter);
        }
        if (SessionCenter.access$300(sessionCenter)) {
            sessionCenter.checkAndSetAlarm();
        }
    }
}
