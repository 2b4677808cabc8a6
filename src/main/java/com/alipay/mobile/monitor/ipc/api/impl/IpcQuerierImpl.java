/*
 * Records client-side and server-side IPC records by serializing each one and inserting it through
 * the monitor's content provider on the timer handler thread, so callers return at once. When an
 * insert throws, the same task is posted again after five seconds; once the shared failure counter
 * passes three, the record goes straight to IpcMonitorCP.saveServerRecord and the counter is
 * reset. Client records are wrapped as IpcRecordServer for that direct path.
 */
package com.alipay.mobile.monitor.ipc.api.impl;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.ipc.api.IpcQuerier;
import com.alipay.mobile.monitor.ipc.api.model.IpcRecordClient;
import com.alipay.mobile.monitor.ipc.api.model.IpcRecordServer;
import com.alipay.mobile.monitor.ipc.storage.IpcMonitorCP;
import com.alipay.mobile.monitor.ipc.util.SeriUtil;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;

import java.util.concurrent.atomic.AtomicInteger;

public class IpcQuerierImpl implements IpcQuerier {


    private static final String TAG = "IpcMonitor.IpcQuerierImpl";
    /**
     * Shared by both record methods and all pending tasks, and not reset when an insert succeeds,
     * so failures of different records add up; for example, two records that each fail twice send
     * whichever one fails fourth to the direct path.
     */
    AtomicInteger failCount = new AtomicInteger(0);

    @Override
    public void recordClient(final IpcRecordClient ipcRecordClient) {
        HandlerThreadFactory.getTimerThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ContentResolver cr = LoggerFactory.getLogContext().getApplicationContext().getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The serialized record is stored under the key ipcRec, which both record
                    // methods use.
                    contentValues.put("ipcRec", SeriUtil.serialize(ipcRecordClient));
                    cr.insert(IpcMonitorCP.URI_CLIENT_RECORD, contentValues);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, t);
                    // retry a few times, then store the record directly
                    if (failCount.incrementAndGet() <= 3) {
                        HandlerThreadFactory.getTimerThreadHandler().postDelayed(this, 5000);
                    } else {
                        HandlerThreadFactory.getTimerThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The client record is converted to the server form because the
                                // direct store is called with an IpcRecordServer.
                                IpcMonitorCP.saveServerRecord(new IpcRecordServer(ipcRecordClient));
                                // The reset comes only after the direct save, giving the next
                                // failing record three retries again.
                                failCount.set(0);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void recordServer(final IpcRecordServer ipcRecordServer) {
        HandlerThreadFactory.getTimerThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ContentResolver cr = LoggerFactory.getLogContext().getApplicationContext().getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("ipcRec", SeriUtil.serialize(ipcRecordServer));
                    // Same flow as recordClient, but on URI_SERVER_RECORD, and on fallback the
                    // record is saved as it is, without conversion.
                    cr.insert(IpcMonitorCP.URI_SERVER_RECORD, contentValues);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, t);
                    // retry a few times, then store the record directly
                    if (failCount.incrementAndGet() <= 3) {
                        HandlerThreadFactory.getTimerThreadHandler().postDelayed(this, 5000);
                    } else {
                        HandlerThreadFactory.getTimerThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                IpcMonitorCP.saveServerRecord(ipcRecordServer);
                                failCount.set(0);
                            }
                        });
                    }
                }
            }
        });
    }
}
