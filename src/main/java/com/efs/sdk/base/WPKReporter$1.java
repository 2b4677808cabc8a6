/*
 * Processes one log protocol off the caller's thread. It runs each registered filler on the
 * protocol, then notifies every log listener unless the log type is "wa" in any case. It finally
 * wraps the protocol in a FileRecord and queues that record for the Dispatcher on TaskRunner. A
 * failing listener is logged and skipped; any other error ends this log's processing and is
 * logged.
 */
package com.efs.sdk.base;

import com.efs.sdk.base.core.dispatch.Dispatcher;
import com.efs.sdk.base.core.dispatch.Dispatcher$1;
import com.efs.sdk.base.listener.IWPKLogListener;
import com.efs.sdk.base.plugin.filler.ProtocolFiller;
import com.efs.sdk.base.protocol.ILogProtocol;

import java.util.ArrayList;

import unnamed.EfsGlobals;
import unnamed.FileRecord;
import unnamed.FillerRegistry;
import unnamed.TaskRunner;
import unnamed.WpkLog;

final class WPKReporter$1 implements Runnable {
    final /* synthetic */ ILogProtocol protocol;
    final /* synthetic */ SdkBootstrap owner;

    WPKReporter$1(SdkBootstrap owner, ILogProtocol protocol) {
        this.owner = owner;
        this.protocol = protocol;
    }

    public final void run() {
        try {
            // Fillers add fields such as the network type to the protocol before listeners see it,
            // so listeners receive the filled protocol.
            for (ProtocolFiller filler : FillerRegistry.Holder.getInstance().fillers) {
                filler.fillInfo(this.protocol);
            }

            if(!"wa".equalsIgnoreCase(this.protocol.getLogType())) {
                ILogProtocol iLogProtocol2 = this.protocol;
                // The list size is re-read on every pass, and each listener gets its own try block
                // so one failing listener does not stop the rest.
                for (int i = 0; i < ((ArrayList<IWPKLogListener>) EfsGlobals.logListeners).size(); i++) {
                    try {
                        ((IWPKLogListener) ((ArrayList) EfsGlobals.logListeners).get(i)).onLogGenerate(iLogProtocol2);
                    } catch (Throwable e) {
                        WpkLog.logError("WPK.Log", e);
                    }
                }
            }

            FileRecord record = FileRecord.fromProtocol(this.protocol);
            Dispatcher dispatcher = Dispatcher.SingletonHolder.getInstance();
            TaskRunner.execute(new Dispatcher$1(dispatcher, record));
        } catch (Throwable e) {
            WpkLog.logWithTrace("WPK.Reporter", "log send error", e);
        }
    }
}
