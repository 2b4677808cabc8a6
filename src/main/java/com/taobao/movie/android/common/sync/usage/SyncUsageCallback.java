/*
 * Receives callbacks from the long-link sync service and acknowledges them. Each pushed message
 * goes to the owning SyncUsageImpl for parsing and dispatch, and is then reported back as
 * received. Commands get no local handling and are reported as received and handled straight away.
 * The service is looked up on each callback through the usage's context, and nothing is reported
 * when it is unavailable.
 */
package com.taobao.movie.android.common.sync.usage;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;
import com.pnf.dex2jar2;

class SyncUsageCallback implements ISyncCallback {

    final SyncUsageImpl usage;

    SyncUsageCallback(SyncUsageImpl usage) {
        this.usage = usage;
    }

    @Override
    public void onReceiveMessage(SyncMessage msg) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Dispatch runs before the acknowledgement, so the message is reported only after
        // handleMessage returns.
        usage.handleMessage(msg);
        LongLinkSyncService service = SyncServiceManager.getInstance(usage.context).getLongLinkSyncService();
        if (service != null) {
            service.reportMsgReceived(msg.userId, msg.biz, msg.id);
        }
    }

    @Override
    public void onReceiveCommand(SyncCommand cmd) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LongLinkSyncService service = SyncServiceManager.getInstance(usage.context).getLongLinkSyncService();
        if (service != null) {
            // There is no local command processing, so received and handled are reported back to
            // back.
            service.reportCmdReceived(cmd.userId, cmd.biz, cmd.id);
            service.reportCmdHandled(cmd.userId, cmd.biz, cmd.id);
        }

    }
}
