/*
 * Runnable that subscribes to every FeedInfo in a captured list, building a fresh SubscribeConfig
 * for each. Unlike the autoSubscribe task, it never checks the client's autoSubscribe flag.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;

import java.util.Iterator;
import java.util.List;

class AlipayRtcClient$12 implements Runnable {
   final AlipayRtcClient this$0;
   final List val$feedIdList;

   AlipayRtcClient$12(AlipayRtcClient client, List feedIdList) {
      this.this$0 = client;
      this.val$feedIdList = feedIdList;
   }

   public void run() {
      Iterator iterator;
      Log.I("AlipayRtcClient", "autoSubscribeForSpecialUsers.");
      // An empty list does nothing. Each item must be a FeedInfo, or the cast throws
      // ClassCastException.
      if(this.val$feedIdList.size() > 0) {
         iterator = this.val$feedIdList.iterator();

         while(iterator.hasNext()) {
            FeedInfo feedInfo = (FeedInfo) iterator.next();
            SubscribeConfig config = new SubscribeConfig();
            config.info = feedInfo;
            this.this$0.subscribe(config);
         }
      }

   }
}
