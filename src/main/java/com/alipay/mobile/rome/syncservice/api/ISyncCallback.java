package com.alipay.mobile.rome.syncservice.api;

import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;

/**
 * A business's receiver of what the long-link sync channel delivers: its messages and commands.
 */
public interface ISyncCallback {
    void onReceiveMessage(SyncMessage message);

    void onReceiveCommand(SyncCommand command);
}
