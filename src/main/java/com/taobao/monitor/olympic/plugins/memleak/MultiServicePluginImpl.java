/*
 * Looks for the same ServiceConnection class bound more than once from one Context and reports it
 * once per class. onExecute reads the mServices map by reflection from the Application's
 * mLoadedApk and subscribes to BFSubject. Each onBackground posts a check task that snapshots the
 * map, counts connections per class name for each context, and passes each duplicate as a
 * LeakRecord to servicesRdLeaked. The first exception from a check sets mHasException, which stops
 * all later checks by this plugin instance.
 */
package com.taobao.monitor.olympic.plugins.memleak;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ServiceConnection;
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
public class MultiServicePluginImpl extends LeakPluginBase implements BFSubject.Observer {

    private ArrayMap<Context, ArrayMap<ServiceConnection, ?>> mServices;
    /**
     * Connection class names already reported by this instance; each name is reported at most
     * once.
     */
    private HashSet<String> mHasLeakedServices = new HashSet<>();//集合检测
    private boolean mHasException = false;//异常

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {
        if (!mHasException && StrictModeDispatcher.isMultiServiceEnabled()) {
            runTask(createCheckTask());
        }
    }

    @Override
    protected void onExecute() {
        // Live map read by reflection, keyed by Context, with each value mapping a connection to a
        // location object; checks lock on it while copying.
        mServices = (ArrayMap<Context, ArrayMap<ServiceConnection, ?>>) getLoadedApkInvoker().getField("mServices").get();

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
        ArrayMap<Context, ArrayMap<ServiceConnection, ?>> srcServiceMap = new ArrayMap<>();
        // Copies under the map's own lock so iteration does not race with binds changing it; if
        // the map is null, the lock throws and the task's catch stops further checks.
        synchronized (mServices) {
            srcServiceMap.putAll(mServices);
        }
        int count = srcServiceMap.size();

        for (int i = 0; i < count; i++) {
            Context ctx = srcServiceMap.keyAt(i);//上下文 Activity/** Service/Application
            ArrayMap<ServiceConnection, ?> servicesMap;
            synchronized (mServices) {
                // The outer copy still shares the inner maps, so each inner map is copied again
                // under the same lock.
                servicesMap = new ArrayMap<>(srcServiceMap.valueAt(i));
            }
            HashMap<String, LeakRecord<ServiceConnection>> serviecsRecords = new HashMap<>();
            HashMap<String, Object> servicesLocations = new HashMap<>();
            HashMap<String, Integer> servicesCounter = new HashMap<>();


            for (int z = 0; z < servicesMap.size(); z++) {
                ServiceConnection service = servicesMap.keyAt(z);
                String serviceName = service.getClass().getName();//key
                String ctxName = ctx.getClass().getName();
                Object location = servicesMap.valueAt(z);

                // Example: two connections of class S bound from one context give counts 1 and 2.
                // The second stores a record holding its own location, the first's location and
                // the connection, and it is reported with num 2.
                Integer servicesNameCount = servicesCounter.get(serviceName);
                if (servicesNameCount != null) {
                    servicesCounter.put(serviceName, servicesNameCount + 1);
                    Object firstLocation = servicesLocations.get(serviceName);
                    if (firstLocation != null) {
                        // The current location goes into the first slot and the first-seen
                        // location into the second, which is how servicesRdLeaked reads them.
                        serviecsRecords.put(serviceName, new LeakRecord<>(ctxName, location, firstLocation, service));
                    }
                } else {
                    servicesLocations.put(serviceName, location);
                    servicesCounter.put(serviceName, 1);
                }
            }


            //当前已有问题的list
            Set<Map.Entry<String, LeakRecord<ServiceConnection>>> entrySet = serviecsRecords.entrySet();
            for (Map.Entry<String, LeakRecord<ServiceConnection>> entry : entrySet) {
                String key = entry.getKey();
                Integer num = servicesCounter.get(key);

                if (num != null) {
                    LeakRecord<ServiceConnection> leakRecord = serviecsRecords.get(key);
                    if (leakRecord != null) {
                        servicesRdLeaked(leakRecord, num);
                    }
                }
            }

        }
    }

    private void servicesRdLeaked(LeakRecord<ServiceConnection> record, int num) {
        String serviceName = record.getReceiver().getClass().getName();
        if (mHasLeakedServices.contains(serviceName)) {
            return;
        }
        mHasLeakedServices.add(serviceName);

        String tag = record.getTag();

        Object firstLocation = record.getFirstLocation();
        Object secondLocation = record.getSecondLocation();

        StringBuilder msg = new StringBuilder();
        msg.append("Bind instances=").append(num).append(" ");
        msg.append(tag).append("/");
        msg.append(serviceName).append(" has leaked ServiceConnection ");
        msg.append("originally bind here. Are you missing a ");
        msg.append("call to unbindService()?");

        // Each location object's mLocation field must hold a Throwable. The first-seen bind's
        // Throwable is passed to the violation's constructor, and the latest duplicate's Throwable
        // supplies the stack trace.
        Throwable throwable = (Throwable) Reflector.of(secondLocation).getField("mLocation").get();
        Throwable threadThrowable = (Throwable) Reflector.of(firstLocation).getField("mLocation").get();
        MultiServiceViolation violation = new MultiServiceViolation(msg.toString(), throwable);
        violation.setStackTrace(threadThrowable.getStackTrace());

        // Reported through reportSqlLiteViolation, with the message also used as the record's
        // description.
        StrictModeDispatcher.reportSqlLiteViolation(buildError(msg.toString(), violation));
    }

}
