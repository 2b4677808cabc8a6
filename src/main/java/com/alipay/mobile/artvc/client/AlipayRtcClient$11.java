/*
 * Runnable that subscribes to every FeedInfo in a captured list, building a new SubscribeConfig
 * for each. It does so only if the client's autoSubscribe flag is on when the task runs.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;

import java.util.Iterator;
import java.util.List;

class AlipayRtcClient$11 implements Runnable {
   final AlipayRtcClient this$0;
   final List val$feedIdList;

   AlipayRtcClient$11(AlipayRtcClient client, List feedIdList) {
      this.this$0 = client;
      this.val$feedIdList = feedIdList;
   }

   public void run() {
      Log.I("AlipayRtcClient", "autoSubscribe.");
      // The flag is read when run executes, not when the task is built, so clearing it before then
      // skips every feed. Each list item must be a FeedInfo, or the cast throws.
      if (this.this$0.autoSubscribe && this.val$feedIdList.size() > 0) {
         Iterator iterator = this.val$feedIdList.iterator();

         while(iterator.hasNext()) {
            FeedInfo feedInfo = (FeedInfo)iterator.next();
            SubscribeConfig config = new SubscribeConfig();
            config.info = feedInfo;
            this.this$0.subscribe(config);
         }
      }

   }
}
