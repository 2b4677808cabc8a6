package com.alipay.mobile.rome.syncservice.api.syncmodel;

/**
 * A command the sync channel delivered for one business ("init" or "fullUpdate"), with its id
 * and data (see SyncMsgHelper.modelToSyncCmd).
 */
public class SyncCommand {
    public String userId;
    public String biz;
    public String id;
    public String command;
    public String commandData;

    @Override
    public String toString() {
        return "SyncCommand{userId=" + userId + ", biz=" + biz + ", id=" + id + ", command=" + command + "}";
    }
}
