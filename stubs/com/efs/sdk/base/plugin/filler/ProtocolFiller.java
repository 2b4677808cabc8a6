// Stand-in for the log-reporting SDK's filler type (no package registry serves it): a part that adds
// its fields to each log before the log is handed on; nothing is sent here.
package com.efs.sdk.base.plugin.filler;

import com.efs.sdk.base.protocol.ILogProtocol;

public interface ProtocolFiller<T> {
    void fillInfo(ILogProtocol protocol);
}
