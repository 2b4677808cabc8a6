/*
 * Runs one foreground check on a SessionCenter. It calls checkAndSetAlarm, then either refreshes
 * through SessionRefresher or calls access$100. Errors are printed rather than thrown.
 */
package unnamed;

import anet.channel.SessionCenter;

public class ForegroundCheckTask implements Runnable {

    final SessionCenter center;

    public ForegroundCheckTask(SessionCenter center) {
        this.center = center;
    }

    @Override
    public void run() {
        try {
            center.checkAndSetAlarm();
            // The refresh path needs a nonzero access$400 value more than five minutes (300000 ms)
            // old. A zero value or a more recent one takes the access$100 path.
            if (SessionCenter.access$400(center) != 0 && System.currentTimeMillis() - SessionCenter.access$400(center) > 1000 * 60 * 5){
                SessionRefresher.getInstance().refresh();
            } else {
                SessionCenter.access$100(center);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset in finally, so the flag is cleared even when the check throws.
            center.foreGroundCheckRunning = false;
        }
    }
}
