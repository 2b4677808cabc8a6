/*
 * Looks for the same BroadcastReceiver class registered more than once on one Context and reports
 * it once per class. onExecute reads the mReceivers map by reflection from the Application's
 * mLoadedApk and subscribes to BFSubject. Each onBackground posts a check task that snapshots the
 * map, counts receivers per class name for each context, and passes each duplicate as a LeakRecord
 * to receiverRdLeaked. The first exception from a check sets mHasException, which stops all later
 * checks by this plugin instance.
 */
package com.taobao.monitor.olympic.plugins.memleak;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.Keep;

import com.taobao.monitor.olympic.StrictModeDispatcher;
import com.taobao.monitor.olympic.common.BFSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.Reflector;

@Keep
public class MultiReceiverPluginImpl extends LeakPluginBase implements BFSubject.Observer {

    private ArrayMap<Context, ArrayMap<BroadcastReceiver, ?>> mReceivers;
    /**
     * Receiver class names already reported by this instance; each name is reported at most once.
     */
    private HashSet<String> mHasLeakedReceiver = new HashSet<>();//集合检测
    private boolean mHasException = false;//异常

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {
        if (!mHasException && StrictModeDispatcher.isMultiReceiverEnabled()) {
            runTask(createCheckTask());
        }
    }

    @Override
    protected void onExecute() {
        // Live map read by reflection, keyed by Context, with each value mapping a receiver to a
        // location object; checks lock on it while copying.
        mReceivers = (ArrayMap<Context, ArrayMap<BroadcastReceiver, ?>>) getLoadedApkInvoker().getField("mReceivers").get();

        BFSubject.getInstance().addObserver(this);
    }

    private Runnable createCheckTask() {
        //新建一个runnable
        return new Runnable() {
            @Override
            public void run() {
                try {
                    if (!mHasException) {
                        doCheck();
                    }
                } catch (Exception e) {
                    mHasException = true;//本次进程忽略反射，以免有漏洞一直报异常
                }
            }
        };
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void doCheck() {
        ArrayMap<Context, ArrayMap<BroadcastReceiver, ?>> srcReceiverMap = new ArrayMap<>();
        // Copies under the map's own lock so iteration does not race with registrations changing
        // it; if the map is null, the lock throws and the task's catch stops further checks.
        synchronized (mReceivers) {
            srcReceiverMap.putAll(mReceivers);
        }
        int count = srcReceiverMap.size();

        for (int i = 0; i < count; i++) {
            Context ctx = srcReceiverMap.keyAt(i);//上下文 Activity/** Service/Application
            ArrayMap<BroadcastReceiver, ?> receiverMap;
            synchronized (mReceivers) {
                // The outer copy still shares the inner maps, so each inner map is copied again
                // under the same lock.
                receiverMap = new ArrayMap<>(srcReceiverMap.valueAt(i));
            }
            HashMap<String, LeakRecord<BroadcastReceiver>> receiverRecords = new HashMap<>();
            HashMap<String, Object> receiverLocations = new HashMap<>();
            HashMap<String, Integer> receiverCounter = new HashMap<>();

            for (int z = 0; z < receiverMap.size(); z++) {
                BroadcastReceiver receiver = receiverMap.keyAt(z);
                String receiverName = receiver.getClass().getName();
                String ctxName = ctx.getClass().getName();
                Object location = receiverMap.valueAt(z);
                // Example: three receivers of class R on one context give counts 1, 2 and 3. The
                // record is overwritten at the second and third, ending with the third's location,
                // the first's location and num 3.
                Integer receiverNameCount = receiverCounter.get(receiverName);
                if (receiverNameCount != null) {
                    receiverCounter.put(receiverName, receiverNameCount + 1);
                    Object firstLocation = receiverLocations.get(receiverName);
                    if (firstLocation != null) {
                        // The current location goes into the first slot and the first-seen
                        // location into the second, which is how receiverRdLeaked reads them.
                        receiverRecords.put(receiverName, new LeakRecord<>(ctxName, location, firstLocation, receiver));
                    }
                } else {
                    receiverLocations.put(receiverName, location);
                    receiverCounter.put(receiverName, 1);
                }
            }

            //当前已有问题的list
            Set<Map.Entry<String, LeakRecord<BroadcastReceiver>>> entrySet = receiverRecords.entrySet();
            for (Map.Entry<String, LeakRecord<BroadcastReceiver>> entry : entrySet) {
                String key = entry.getKey();
                Integer num = receiverCounter.get(key);

                if (num != null) {
                    LeakRecord<BroadcastReceiver> leakRecord = receiverRecords.get(key);
                    if (leakRecord != null) {
                        receiverRdLeaked(leakRecord, num);
                    }
                }
            }

        }
    }

    private void receiverRdLeaked(LeakRecord<BroadcastReceiver> record, int num) {
        String receiverName = record.getReceiver().getClass().getName();
        if (mHasLeakedReceiver.contains(receiverName)) {
            return;
        }
        mHasLeakedReceiver.add(receiverName);

        String tag = record.getTag();

        Object firstLocation = record.getFirstLocation();
        Object secondLocation = record.getSecondLocation();

        StringBuilder msg = new StringBuilder();
        msg.append("Register instances=").append(num).append(" ");
        msg.append(tag).append("/");
        msg.append(receiverName).append(" has leaked IntentReceiver ");
        msg.append("originally registered here. Are you missing a ");
        msg.append("call to unregisterReceiver()?");


        // Each location object's mLocation field must hold a Throwable. The first-seen
        // registration's Throwable is passed to the violation's constructor, and the latest
        // duplicate's Throwable supplies the stack trace.
        Throwable throwable = (Throwable) Reflector.of(secondLocation).getField("mLocation").get();
        Throwable threadThrowable = (Throwable) Reflector.of(firstLocation).getField("mLocation").get();
        MultiReceiverViolation violation = new MultiReceiverViolation(msg.toString(), throwable);
        violation.setStackTrace(threadThrowable.getStackTrace());

        // Reported through reportUntaggedSocketViolation, with the message also used as the
        // record's description.
        StrictModeDispatcher.reportUntaggedSocketViolation(buildError(msg.toString(), violation));
    }

}
