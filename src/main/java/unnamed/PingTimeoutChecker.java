/*
 * Timeout check for a HeartbeatSession. When it runs and the session still has entries in its
 * access$4100 collection or pingUnreceived is set, it logs, reports a DATA_TIMEOUT event and
 * records "ping time out" as the close reason. It then calls access$5800.
 */
package unnamed;

import anet.channel.entity.EventType;
import anet.channel.util.ALog;

import pnf.this_.object.does.not.Exist;

class PingTimeoutChecker implements Runnable {
   final HeartbeatSession owner;

   PingTimeoutChecker(HeartbeatSession owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Exist.touch(Exist.check() ? 1 : 0);
      // With the collection empty and pingUnreceived false the run does nothing.
      if(HeartbeatSession.access$4100(this.owner).size() > 0 || this.owner.pingUnreceived) {
         ALog.d("send msg time out! ", HeartbeatSession.access$5700(this.owner), "unhandled:", HeartbeatSession.access$4100(this.owner).size(), " pingUnRcv:", this.owner.pingUnreceived);

         try {
            HeartbeatSession.access$5600(this.owner, EventType.DATA_TIMEOUT, null);
            // sessionStat may be null, in which case no close reason is recorded but access$5800
            // still runs.
            if(this.owner.sessionStat != null) {
               this.owner.sessionStat.closeReason = "ping time out";
            }

            HeartbeatSession.access$5800(this.owner);
         } catch (Exception e) {
            // Failures while reporting are only printed.
            e.printStackTrace();
         }

      }
   }
}
