/*
 * Logs a numbered dump of a ChainPoint chain, walked back through getPrevPoint, but only while the
 * debug flag is on; setDebug can change the flag after construction.
 */
package com.alipay.android.phone.fulllinktracker.internal.debug;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;

/**
 * 打印 ChainPoint 调试数据
 */
public final class DebugWorker {
    private static final String TAG = "FLink.Debug";

    private final IFLLog mLog;

    private boolean isDebug;

    public DebugWorker(IFLLog log, boolean isDebug) {
        mLog = log;
        this.isDebug = isDebug;
    }

    public final void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public final void printChain(ChainPoint chainPoint) {
        if (isDebug) {
            StringBuilder sb = new StringBuilder();
            sb.append("FullLink Chain Info (Debug Only)\n");
            ChainPoint iterator = chainPoint;
            // Each line shows a point's toString(). For a chain C whose previous is B, then A, the
            // lines read "   #1 C", "-> #2 B", "-> #3 A". A null start prints only the header.
            for (int i = 1; iterator != null; i++, iterator = iterator.getPrevPoint()) {
                if (i > 1) {
                    sb.append("-> ");
                } else {
                    sb.append("   ");
                }
                sb.append("#").append(i).append(" ").append(iterator).append('\n');
            }
            mLog.d(TAG, sb.toString());
        }
    }
}
