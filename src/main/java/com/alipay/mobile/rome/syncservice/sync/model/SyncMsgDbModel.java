package com.alipay.mobile.rome.syncservice.sync.model;

/**
 * One stored sync record as received: the user and business it is for, its id, its data (md),
 * the "has more" mark (hm, non-empty = more waiting), the command flag (pf: "1" init, "2" full
 * update) and the sync key it was sent under (sKey). SyncMsgHelper turns it into a SyncMessage or
 * SyncCommand.
 */
public class SyncMsgDbModel {
    public String userId;
    public String biz;
    public long id;
    public String md;
    public String hm;
    public String pf;
    public long sKey;
}
