/*
 * Receives messages and commands from the long-link sync service and acknowledges the commands.
 * For each command it first records a business sync key and then reports the command as handled.
 * Both calls go through the LongLinkSyncService obtained from the app-wide context. Plain messages
 * are only logged. BizUseHelper registers one shared instance of this class for every business id
 * that gets a callback.
 */
package com.taobao.movie.android.common.sync.bizuse;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;
import com.taobao.movie.appinfo.MovieAppInfo;

public class BizSyncCallbackImpl implements ISyncCallback {
    private static final String logTag;  //日志标签

    static{
        logTag = "sync_demo_" + BizSyncCallbackImpl.class.getSimpleName();
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Messages are only written to the log; nothing is acknowledged or persisted for them.
        LogUtilDemo.logMessage(logTag, "onReceiveMessage: [ ChatSyncCallbackImpl ]");
        LogUtilDemo.logDetail(logTag, "onReceiveMessage:  [ ChatSyncCallbackImpl ] [ syncMessage=" + syncMessage + " ]");
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LogUtilDemo.logDetail(logTag, "onReceiveCommand:  [ ChatSyncCallbackImpl ] [ syncCommand=" + syncCommand + " ]");

        //更新业务同步点
        String syncKey = "141164212041000099";
        // The sync key is updated before the command is reported as handled, so the service
        // already holds the new rollback point when it learns the command is done. The same fixed
        // key is passed whatever the command's biz or id, and a null syncCommand would throw here
        // on the field access.
        updateBizSyncKey2(syncCommand.userId, syncCommand.biz, syncKey);

        //汇报消息同步成功
        reportCommandHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
    }

    /**
     * 汇报消息同步成功
     * 在完成消息处理时，需要像消息投递服务汇报消息同步成功，以便消息投递服务对跟踪该条消息的投递状态。
     * @param userId   该条消息所属的用户userId
     * @param biz      该条消息所属的业务类别biz
     * @param cmdId    该条消息的id
     */
    private void reportCommandHandled(String userId, String biz, String cmdId) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LogUtilDemo.logMessage(logTag, "reportCmdHandled:");

        // The context is fetched from the app-wide holder on every call rather than kept in a
        // field.
        Context context = MovieAppInfo.getInstance().getContext();
        SyncServiceManager.getInstance(context).getLongLinkSyncService().reportCmdHandled(
                userId, biz, cmdId);
    }

    /**
     * 更新业务同步点
     * 每处理一条消息前，请更新该条消息所属业务的业务同步点：更新本地缓存的业务同步点并持久化。
     * 业务同步点，即业务回滚点synckey，每个业务一个。业务回滚点代表着在该业务内，截至当前同步到哪条消息。
     * 例如，用户在聊天消息业务内，它本地可以有一个聊天同步点，使得消息的投递；在支付回调业务内，它本地也可以，有一个支付同步点，使得登录端可以在登录后同步之前错过的支付回调。
     * @param userId     该条消息所属的用户userId
     * @param biz        该条消息所属的业务类别biz
     * @param biz0syncKey  该条消息所属业务的业务回滚点
     */
    private void updateBizSyncKey2(String userId, String biz, String biz0syncKey) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LogUtilDemo.logMessage(logTag, "updateBizSyncKey:");

        Context context = MovieAppInfo.getInstance().getContext();
        SyncServiceManager.getInstance(context).getLongLinkSyncService().updateBizSyncKey(
                userId, biz, biz0syncKey);
    }

}
