// Stand-in for the mini-app container (Ariver engine): client channels (no client process runs here).
package com.alibaba.ariver.kernel.ipc;

import com.alibaba.ariver.kernel.api.IIpcChannel;

public final class IpcChannelManager {
    private static final IpcChannelManager INSTANCE = new IpcChannelManager();

    private IpcChannelManager() {
    }

    public static IpcChannelManager getInstance() {
        return INSTANCE;
    }

    public IIpcChannel getClientChannel(long startToken) {
        return null;
    }
}
