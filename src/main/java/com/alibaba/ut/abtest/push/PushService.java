/*
 * Contract for push-driven experiment syncing, whitelist syncing and crowd membership checks, with
 * boolean results from initialize and destory.
 */
package com.alibaba.ut.abtest.push;

import unnamed.PushConfig;

public interface PushService {
   boolean initialize(PushConfig config);

   boolean destory();

   void syncExperiments(boolean force, String source);

   void cancelSyncCrowd();

   boolean isCrowd(String crowdId);

   void syncWhitelist(boolean force);
}
