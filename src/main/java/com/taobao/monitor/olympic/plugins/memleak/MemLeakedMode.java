/*
 * Detects objects, such as destroyed activities, that stay reachable long after they were handed
 * in. trackObject appends a timestamped weak reference to leakRecords. checkLeaks inspects the
 * oldest live entry; once that entry is older than K5 and another live instance of its class
 * exists, it posts a second task that forces garbage collection and reports each old entry whose
 * class still has more than one live instance. In this class, every change to leakRecords runs in
 * a task posted to the MonitorContext handler, so the list stays in creation order.
 */
package com.taobao.monitor.olympic.plugins.memleak;

import android.os.SystemClock;

import com.taobao.monitor.olympic.StrictModeDispatcher;
import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.common.Switcher;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ViolationInfo;

/**
 * model for detect general mem leaks
 * <p/>
 * such as activity/service....
 */
public class MemLeakedMode {
    public static final int ZERO = 0;
    /**
     * Age threshold on the uptime clock: 300000 ms is five minutes.
     */
    private static final int K5 = 300000;//检查时间

    /**
     * Appended in task order, so createdAt never decreases from head to tail; the second scan
     * relies on this to stop at the first young entry.
     */
    static final List<TimedWeakReference> leakRecords = new LinkedList<>();

    public static void trackObject(final Object object) {
        if (StrictModeDispatcher.isActivityLeakEnabled()) {
            // The reference is built when the task runs, so createdAt is the run time, not the
            // time of this call.
            postTask(new Runnable() {//异步检测
                @Override
                public void run() {
                    leakRecords.add(new TimedWeakReference(object));
                }
            });
        }
    }

    public static void checkLeaks() {
        if (StrictModeDispatcher.isActivityLeakEnabled()) {
            postTask(new Runnable() {
                @Override
                public void run() {
                    if (leakRecords.size() == ZERO) {
                        return;
                    }

                    long now = SystemClock.uptimeMillis();
                    Iterator iterator = leakRecords.iterator();
                    while (iterator.hasNext()) {
                        final TimedWeakReference leakRecord = (TimedWeakReference) iterator.next();
                        final Object obj = leakRecord.get();
                        if (obj == null) {
                            iterator.remove();
                            continue;
                        }

                        // Example: an entry created at uptime 1000 ms is old enough at any now
                        // above 301000 ms.
                        if (now - leakRecord.createdAt > K5) {//K5取值
                            //记录设置的个数
                            int instanceCount = InstanceCounter.addInstance(obj);
                            // One live instance means no other object of this class is held, so
                            // the entry is dropped without a report. Two or more, such as an older
                            // destroyed activity still alive when a newer one of the same class is
                            // checked, trigger the GC-and-report pass.
                            if (instanceCount > 1) {
                                postTask(new Runnable() {
                                    @Override
                                    public void run() {
                                        //force gc ：相当于提前gc 希望有些tag会被回收回来
                                        if (Switcher.getBoolean("ForceGc",true)) {
                                            // GC, finalization, then GC again gives weakly held
                                            // objects a chance to clear before counting; the
                                            // ForceGc switch defaults to true.
                                            Runtime.getRuntime().gc();
                                            System.runFinalization();
                                            Runtime.getRuntime().gc();
                                        }

                                        long now = SystemClock.uptimeMillis();
                                        Iterator iterator = leakRecords.iterator();
                                        while (iterator.hasNext()) {
                                            final TimedWeakReference leakRecord = (TimedWeakReference) iterator.next();
                                            final Object obj = leakRecord.get();
                                            if (obj == null) {
                                                iterator.remove();
                                                continue;
                                            }

                                            // Only entries past the age threshold are judged, and
                                            // each judged entry is removed whether or not it was
                                            // reported.
                                            if (now - leakRecord.createdAt > K5) {
                                                final Class cls = obj.getClass();
                                                int instanceCount = InstanceCounter.countInstances(cls);
                                                //当前数量大于1
                                                if (instanceCount > 1) {

                                                    Throwable exp = new InstanceCountViolation(cls, instanceCount);

                                                    ViolationInfo violationInfo = new ViolationInfo
                                                            .Builder("HA_MEM_LEAK")
                                                            .setThrowable(exp)
                                                            .setDescription("No_Page")
                                                            .build();

                                                    StrictModeDispatcher.reportNonSdkViolation(violationInfo);

                                                }
                                                iterator.remove();
                                            } else {//不能越过
                                                // Entries behind a young one are younger still, so
                                                // the scan stops here.
                                                break;
                                            }
                                        }

                                    }
                                });
                            } else {
                                iterator.remove();
                            }
                        }

                        // Reached after the first live entry whatever happened to it, so each
                        // checkLeaks call examines at most one live entry.
                        break;//一次检查一个
                    }
                }
            });
        }
    }

    static void postTask(final Runnable runnable) {
        MonitorContext.getInstance().getHandler().post(runnable);
    }

    /**
     * Holds weak references to every object passed to addInstance, grouped by class, so live
     * counts per class can be taken later.
     */
    static final class InstanceCounter {
        private static final HashMap<Class<?>, LinkedList<WeakReference<?>>>
                instancesByClass = new HashMap<Class<?>, LinkedList<WeakReference<?>>>();

        static int addInstance(Object instance) {
            Class<?> instanceClass = instance.getClass();

            LinkedList<WeakReference<?>> instances = instancesByClass.get(instanceClass);
            if (instances == null) {
                instances = new LinkedList<>();
                instancesByClass.put(instanceClass, instances);
            }
            instances.add(new WeakReference<>(instance));

            // A one-element list holds only the object just added, which is still strongly
            // referenced here, so it counts as 1 without a scan; otherwise countAlive also prunes
            // cleared references.
            return instances.size() == 1 ? 1 : countAlive(instances);
        }

        static int countInstances(Class<?> instanceClass) {
            LinkedList<WeakReference<?>> instances = instancesByClass.get(instanceClass);
            return instances == null ? ZERO : countAlive(instances);
        }

        private static int countAlive(LinkedList<WeakReference<?>> instances) {
            int alive = ZERO;
            Iterator iterator = instances.iterator();
            while (iterator.hasNext()) {
                //当前对象是否还活着
                if (((WeakReference) iterator.next()).get() == null) {
                    iterator.remove();
                } else {
                    alive++;
                }
            }
            return alive;
        }
    }

    static class TimedWeakReference extends WeakReference {
        /**
         * Set when the reference is constructed, on the same uptime clock that checkLeaks compares
         * against.
         */
        final long createdAt = SystemClock.uptimeMillis();

        TimedWeakReference(Object referent) {
            super(referent);
        }
    }
}
