package com.alipay.mobile.rome.syncservice.api.syncmodel;

/**
 * A message the sync channel delivered for one business: who it is for, its id, its data, and
 * whether more are waiting (see SyncMsgHelper.modelToSyncMsg).
 */
public class SyncMessage {
    public String userId;
    public String biz;
    public String id;
    public String msgData;
    public boolean hasMore;

    @Override
    public String toString() {
        return "SyncMessage{userId=" + userId + ", biz=" + biz + ", id=" + id + ", hasMore=" + hasMore + "}";
    }
}
