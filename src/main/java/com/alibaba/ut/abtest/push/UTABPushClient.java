/*
 * Same operations as PushService, except initialize and destory return nothing instead of a flag.
 */
package com.alibaba.ut.abtest.push;

import unnamed.PushConfig;

public interface UTABPushClient {
   void initialize(PushConfig config);

   void destory();

   void syncExperiments(boolean force, String source);

   void cancelSyncCrowd();

   boolean isCrowd(String crowdId);

   void syncWhitelist(boolean force);
}
