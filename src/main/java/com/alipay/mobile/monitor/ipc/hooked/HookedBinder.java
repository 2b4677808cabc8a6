/*
 * Wraps a real IBinder so that every other IBinder method passes straight through, while transact
 * adds timeout and failure reporting. Once bootFinish is set and the descriptor does not contain
 * ActivityManager, each transact registers a listener with IpcMonitorDaemon, runs the real call,
 * and then removes the listener to get the cost. A call still running past outOfTime is reported
 * as tle from the timer thread. A call that returns false or throws is reported as fail, crash or
 * mle. Each report is built by buildClientRecord, completed by fillReplyInfo and handed to
 * IpcMonitorCP by uploadRecord.
 */
package com.alipay.mobile.monitor.ipc.hooked;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.ipc.api.model.IpcRecordClient;
import com.alipay.mobile.monitor.ipc.api.model.IpcRecordServer;
import com.alipay.mobile.monitor.ipc.config.IpcMonitorConfig;
import com.alipay.mobile.monitor.ipc.daemon.IpcMonitorDaemon;
import com.alipay.mobile.monitor.ipc.storage.IpcMonitorCP;
import com.alipay.mobile.monitor.ipc.util.CallerUtil;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IBinder的hook实现类，在真实binder的基础上增加监控特性
 *
 *
 * <pre>
 * 执行transact方法的时候：
 *    a. 如果当前还没bootFinish，则不处理，直接调用
 *    b. 如果bootFinish了：
 *         i) 如果接口描述包含ActivityManager，则不处理，直接调用
 *         ii) 否则为这个真实的transact增加定时器，并在失败、超时或超出大小限制时上报记录
 * </pre>
 *
 *
 */
public class HookedBinder implements IBinder {

    /**
     * Maps this binder's own transaction codes to their field names; the constructor fills it
     * once, and it is checked before TRANSACTION_NAMES.
     */
    private Map<Integer, String> transactionNames = new ConcurrentHashMap<Integer, String>();

    /***********************************************性能统计相关START************************************************/
    public volatile long   lastStartTime      = 0L;
    public volatile long   lastCostTime       = -1L;
    public volatile long[] recentCostTimes    = new long[IpcMonitorConfig.getConfig().avgTimeCountLmt];
    public volatile int    sampleIndex        = 0;
    public final Object sampleLock         = new Object();
    /***********************************************性能统计相关END************************************************/

    public IBinder delegate = null;

    public HookedBinder(IBinder bdr) {
        delegate = bdr;

        try {
            // Loads the Stub class named after the descriptor, whose static fields with
            // TRANSACTION in the name hold the codes. Any failure, such as no such class, leaves
            // the map empty and is ignored.
            Class<?> stubClz = Class.forName(bdr.getInterfaceDescriptor() + "$Stub");
            for (Field f : stubClz.getDeclaredFields()) {
                f.setAccessible(true);
                try {
                    if (f.getName().contains("TRANSACTION")) {
                        transactionNames.put(((Integer) f.get(null)).intValue(), f.getName());
                    }
                } catch (Throwable tr) {
                    //ignore
                }
            }
        } catch (Throwable tr) {
            //ignore
        }
    }

    @Override
    public String getInterfaceDescriptor() throws RemoteException {
        return delegate.getInterfaceDescriptor();
    }

    @Override
    public boolean pingBinder() {
        return delegate.pingBinder();
    }

    @Override
    public boolean isBinderAlive() {
        return delegate.isBinderAlive();
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return delegate.queryLocalInterface(descriptor);
    }

    @Override
    public void dump(FileDescriptor fd, String[] args) throws RemoteException {
        delegate.dump(fd, args);
    }

    @Override
    public void dumpAsync(FileDescriptor fd, String[] args) throws RemoteException {
        delegate.dumpAsync(fd, args);
    }

    /**
     * Fallback names for the codes declared on IBinder itself, built once when the class is
     * initialised.
     */
    public static final Map<Integer, String> TRANSACTION_NAMES = new HashMap<Integer, String>() {
        {
            Field[] fs = IBinder.class.getDeclaredFields();
            for (Field f : fs) {
                f.setAccessible(true);
                try {
                    if (f.getName().contains("TRANSACTION")) {
                        put(((Integer) f.get(null)).intValue(), f.getName());
                    }
                } catch (Throwable th) {
                    //ignore
                }
            }
        }
    };

    /**
     * Prefers the interface-specific name and returns null when neither map knows the code.
     */
    private String getTransactionName(int transactionCode) {
        String name = transactionNames.get(transactionCode);
        return name == null ? TRANSACTION_NAMES.get(transactionCode) : name;
    }


    /**
     * 自定义transact事件处理
     */
    @Override
    public boolean transact(int code, final Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = false;

        if (!IpcMonitorConfig.bootFinish) {
            result = delegate.transact(code, data, reply, flags);
        } else {
            String descriptor = delegate.getInterfaceDescriptor();
            if (descriptor != null && descriptor.contains("ActivityManager")) {//ActivityManager的调用不做监控
                result = delegate.transact(code, data, reply, flags);
            } else {
                // Packs the call so the timeout listener, which runs on another thread, can build
                // a record from the same values.
                final Object[] args = new Object[]{code, data, reply, flags};

                boolean crashed = false;
                RemoteException originEx = null;
                // Captured here because onTimeout runs on the timer thread, and the caller must be
                // derived from the thread that made the call.
                final Thread currentThread = Thread.currentThread();

                //超时检测转交给守护线程去做，为了检测超时，我们在binder调用的调用点生成了Timer，然后放到了队列里；守护线程在另外一个线程中检测并trigger应用提供的Timer。
                final IpcMonitorDaemon.TimeLimitExceededListener listener = new IpcMonitorDaemon.TimeLimitExceededListener() {
                    // Runs at most once, on the timer thread, while the real transact may still be
                    // blocked; the report uses outOfTime as its cost, with no reply, success false
                    // and crashed false.
                    @Override
                    public final void onTimeout() {
                        //直接上报超时记录
                        IpcRecordClient record = buildClientRecord(args, delegate, IpcMonitorConfig.getConfig().outOfTime, currentThread);

                        //填写失败原因，上传记录
                        record = fillReplyInfo(record, null, IpcMonitorConfig.getConfig().outOfTime, false, false, null);
                        record.abnormalType = "tle";
                        uploadRecord(record);
                    }
                };
                // Registered before the real call so that all waiting inside it is measured.
                IpcMonitorDaemon.addTimer(listener);
                try {
                    //调用delegate去执行真实的调用过程
                    result = delegate.transact(code, data, reply, flags);
                } catch (RemoteException re) {//记录下流程中有没有crash
                    if (!crashed) {
                        crashed = true;
                        originEx = re;
                    }
                }

                //复位定时器
                long time = IpcMonitorDaemon.removeTimer(listener);

                //检查是否内存超限
                if (!result) {
                    // Only a false result is reported here, so a call that returns true after
                    // timing out leaves just the tle record. If it timed out and also returned
                    // false, time is Integer.MAX_VALUE from removeTimer.
                    String err = "fail";
                    if (crashed) {
                        err = "crash";
                    }
                    long maxSize = IpcMonitorConfig.getConfig().outOfMem;
                    // For example, with an outOfMem of 1000 a oneway call whose data exceeds 500
                    // bytes is labelled mle.
                    if ((flags & IBinder.FLAG_ONEWAY) != 0) {//单向ipc的大小上限减半
                        maxSize /= 2;
                    }
                    // mle overrides both fail and crash; the reply size is checked only when the
                    // call did not throw.
                    if (data.dataSize() > maxSize || (!crashed && reply != null && reply.dataSize() > maxSize)) {
                        err = "mle";
                    }

                    //上报
                    IpcRecordClient record = buildClientRecord(args, delegate, time, currentThread);//创建失败记录
                    record = fillReplyInfo(record, reply, time, result, crashed, originEx);
                    record.abnormalType = err;
                    uploadRecord(record);
                }

                // The original RemoteException is rethrown after reporting, so callers see the
                // same failure they would get without the hook.
                if (crashed) {
                    throw originEx;
                }

            }
        }

        return result;
    }

    /**
     * args must hold code, data, reply and flags in that order, as packed in transact. server
     * stays unset if the descriptor lookup throws, and costTime is overwritten later by
     * fillReplyInfo.
     */
    final IpcRecordClient buildClientRecord(Object[] args, IBinder delegate, long time, Thread thread) {
        // 1. 获取参数
        int transactionCode = (Integer) args[0];
        Parcel data = (Parcel) args[1];
        int flags = (Integer) args[3];
        // 2. 创建record
        IpcRecordClient record = new IpcRecordClient();
        record.type = "system";
        record.client = CallerUtil.getCaller(thread);
        record.clientPid = String.valueOf(android.os.Process.myPid());
        try {
            record.server = delegate.getInterfaceDescriptor();
        } catch (RemoteException re) {
            LoggerFactory.getTraceLogger().warn("IpcMonitor.HookedBinder", re);
        }
        record.transactCode = String.valueOf(transactionCode);
        record.transact = getTransactionName(transactionCode);
        record.sendSize = String.valueOf(data.dataSize());
        record.flag = String.valueOf(flags);
        record.costTime = String.valueOf(time);
        return record;
    }

    /**
     * 填充返回结果、耗时与异常信息
     */
    static IpcRecordClient fillReplyInfo(IpcRecordClient record, Parcel reply, long costTime, boolean success, boolean crashed, Throwable crasher) {
        record.costTime = String.valueOf(costTime);
        // replySize stays unset when there is no reply, as in a timeout record.
        if (reply != null) {
            record.replySize = String.valueOf(reply.dataSize());
        }
        record.success = String.valueOf(success);
        record.crashed = String.valueOf(crashed);
        if (crasher != null) {
            record.crashStack = CallerUtil.stackTraceToString(crasher.getStackTrace());
        } else {
            // -1 marks a record with no exception.
            record.crashStack = "-1";
        }
        return record;
    }

    /**
     * 最终的记录处理，把记录交给IpcMonitorCP
     */
    static void uploadRecord(IpcRecordClient record) {
        IpcRecordServer rsr = new IpcRecordServer(record);
        IpcMonitorCP.add(rsr);
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException {
        delegate.linkToDeath(recipient, flags);
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return delegate.unlinkToDeath(recipient, flags);
    }

}
