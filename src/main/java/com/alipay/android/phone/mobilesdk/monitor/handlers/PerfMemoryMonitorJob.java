package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.monitor.api.DevicePerformanceToolset;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Memory levels Job based on {@link APMTimer}
 */
public class PerfMemoryMonitorJob extends APMTimerJob {

    /**
     * Performance toolset
     */
    private DevicePerformanceToolset perfToolset;

    /**
     * Dynamic memory checker
     */
    private DevicePerformanceToolset.DynamicMemoryChecker memoryChecker;

    /**
     * Application context
     */
    private Context appContext;

    /**
     * Collected samples waiting to be reported
     */
    private List<MemoryInfo> memoryInfos;

    /**
     * Sampling interval
     */
    private int interval;

    /**
     * Process id
     */
    private int pid;

    /**
     * Sample counter
     */
    private int sampleIndex;

    /**
     * Whether is 64-bit system
     */
    private Boolean support64Cache;

    /**
     * Max collecting times
     */
    private int maxTimes;

    /**
     * Config loaded flag
     */
    private Boolean configLoaded;

    /**
     * Memory info
     */
    private static class MemoryInfo {

        /**
         * Process id
         */
        private int pid;

        /**
         * Sample index
         */
        private int index;

        /**
         * Sampling interval
         */
        private int interval;

        /**
         * Whether is 64-bit system
         */
        private boolean support64;

        /**
         * Whether is on background
         */
        private boolean background;

        /**
         * Java heap usage
         */
        private float javaHeapUsage;

        /**
         * Virtual memory size
         */
        private String vmSize;

        /**
         * Threads count
         */
        private String threads;

        /**
         * File descriptor count
         */
        private int fdSize;

        /**
         * Retained vm size
         */
        private int retainedSize;

        /**
         * Constructor.
         *
         * @param pid      Process id
         * @param index    Sample index
         * @param interval Sampling interval
         */
        public MemoryInfo(int pid, int index, int interval) {
            // Sample index and interval are fixed per sample. The remaining fields are filled
            // through setters after the stats are read.
            super();
            this.pid = pid;
            this.index = index;
            this.interval = interval;
        }

        /**
         * Get pid.
         *
         * @return pid
         */
        public int getPid() {
            return pid;
        }

        /**
         * Set pid.
         *
         * @param pid pid
         */
        public void setPid(int pid) {
            this.pid = pid;
        }

        /**
         * Get index.
         *
         * @return index
         */
        public int getIndex() {
            return index;
        }

        /**
         * Set index.
         *
         * @param index index
         */
        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Get interval.
         *
         * @return interval
         */
        public int getInterval() {
            return interval;
        }

        /**
         * Set interval.
         *
         * @param interval interval
         */
        public void setInterval(int interval) {
            this.interval = interval;
        }

        /**
         * Set whether is 64-bit system.
         *
         * @param support64 Whether is 64-bit system
         */
        public void setSupport64(boolean support64) {
            this.support64 = support64;
        }

        /**
         * Whether is 64-bit system.
         *
         * @return Whether is 64-bit system
         */
        public boolean isSupport64() {
            return support64;
        }

        /**
         * Whether is on background.
         *
         * @return Whether is on background
         */
        public boolean isBackground() {
            return background;
        }

        /**
         * Set whether is on background
         *
         * @param background Whether is on background
         */
        public void setBackground(boolean background) {
            this.background = background;
        }

        /**
         * Get java heap usage.
         *
         * @return Java heap usage
         */
        public float getJavaHeapUsage() {
            return javaHeapUsage;
        }

        /**
         * Set java heap usage
         *
         * @param javaHeapUsage Java heap usage
         */
        public void setJavaHeapUsage(float javaHeapUsage) {
            this.javaHeapUsage = javaHeapUsage;
        }

        /**
         * Get vm size.
         *
         * @return Vm size
         */
        public String getVmSize() {
            return vmSize;
        }

        /**
         * Set vm size.
         *
         * @param vmSize Vm size
         */
        public void setVmSize(String vmSize) {
            this.vmSize = vmSize;
        }

        /**
         * Get threads.
         *
         * @return Threads
         */
        public String getThreads() {
            return threads;
        }

        /**
         * Set threads.
         *
         * @param threads Threads
         */
        public void setThreads(String threads) {
            this.threads = threads;
        }

        /**
         * Get file descriptors.
         *
         * @return File descriptors
         */
        public int getFdSize() {
            return fdSize;
        }

        /**
         * Set file descriptors.
         *
         * @param fdSize File descriptors
         */
        public void setFdSize(int fdSize) {
            this.fdSize = fdSize;
        }

        /**
         * Get retained vm size.
         *
         * @return Retained vm size
         */
        public int getRetainedSize() {
            return retainedSize;
        }

        /**
         * Set retained vm size.
         *
         * @param retainedSize Retained vm size
         */
        public void setRetainedSize(int retainedSize) {
            this.retainedSize = retainedSize;
        }


        @Override
        public String toString() {
            // Used only for the trace log line; the JSON report is built from the getters.
            return "MemoryInfo{" +
                    "Pid=" + pid +
                    ", Index=" + index +
                    ", Interval=" + interval +
                    ", Support64=" + support64 +
                    ", Background=" + background +
                    ", JavaHeapUsage=" + javaHeapUsage +
                    ", VmSize=" + vmSize +
                    ", Threads=" + threads +
                    ", FdSize=" + fdSize +
                    ", VmSizeRetained=" + retainedSize +
                    '}';
        }
    }

    /**
     * Memory info list
     */
    private class PerfMemoryInfos {

        /**
         * Memory info list
         */
        private List<MemoryInfo> memoryInfoList;

        /**
         * Set memory info list
         *
         * @param memoryInfoList Memory info list
         */
        public void setMemoryInfoList(List<MemoryInfo> memoryInfoList) {
            this.memoryInfoList = memoryInfoList;
        }

        /**
         * Get memory info list
         *
         * @return Memory info list
         */
        public List<MemoryInfo> getMemoryInfoList() {
            // The JSON serializer finds the samples through this getter, so the report key is
            // memoryInfoList.
            return memoryInfoList;
        }

    }


    /**
     * Constructor.
     *
     * @param interval Compute interval time
     */
    public PerfMemoryMonitorJob(int interval) {
        // The toolset and memory checker are fetched once and reused for every sample.
        perfToolset = MonitorFactory.getMonitorContext().getDevicePerformanceToolset();
        this.interval = interval;
        memoryChecker = perfToolset.getDynamicMemoryChecker();
        appContext = LoggerFactory.getLogContext().getApplicationContext();
        memoryInfos = new ArrayList<>();
        // Every monitor report first flushes the buffered samples. The listener is never removed
        // here, so it outlives the job's timer registration.
        ClientMonitorAgent.addReportListener(new ClientMonitorAgent.IReportListener() {
            @Override
            public final void onBeforeReport() {
                reportMemoryInfos();
            }

            @Override
            public final void onAfterReport() {
                // do nothing
            }
        });
        pid = android.os.Process.myPid();
        sampleIndex = 0;
    }

    @Override
    protected void doJob() {
        // The config is read once, on the first tick. A value that does not parse falls back to
        // 30.
        if (null == configLoaded) {
            try {
                String config = TianyanLoggingStatus.getConfigValueByKey("perf_memory_monitor_max_times", "30");
                maxTimes = Integer.parseInt(config);
            } catch (Throwable e) {
                maxTimes = 30;
            }
            configLoaded = true;
        }

        // Indices 0 through maxTimes are sampled, so the default of 30 gives 31 samples. The 32nd
        // tick flushes the buffer and unregisters the job.
        if (sampleIndex > maxTimes) {
            reportMemoryInfos();
            APMTimer.getInstance().unregister(this);
        } else {
            boolean backgroundMonitor = TianyanLoggingStatus.isMonitorBackground();

            float usedHeapPc = memoryChecker.getAlipayJavaHeapUsage(appContext);
            DevicePerformanceToolset.DynamicMemoryChecker.ProcStatus status = memoryChecker.readProcStatus(appContext);
            int fdCount = memoryChecker.getFdSize(appContext);
            String vmSize = status.vmSize;
            String threads = status.threads;
            // The device bitness is looked up once and then treated as fixed.
            if (null == support64Cache) {
                support64Cache = perfToolset.getStaticDeviceInfo().support64();
            }
            MemoryInfo memoryInfo = new MemoryInfo(this.pid, sampleIndex, interval);
            memoryInfo.setJavaHeapUsage(usedHeapPc);
            memoryInfo.setFdSize(fdCount);
            memoryInfo.setVmSize(vmSize);
            memoryInfo.setThreads(threads);
            memoryInfo.setBackground(backgroundMonitor);
            memoryInfo.setSupport64(support64Cache);
            memoryInfo.setRetainedSize(memoryChecker.getRetainedVMSize(appContext));
            // The index is already stored in the sample, so incrementing here only affects the
            // next tick.
            sampleIndex++;
            // The job's lock guards the buffer against reportMemoryInfos, which the report
            // listener may call on another thread.
            synchronized (this) {
                memoryInfos.add(memoryInfo);
            }
            LoggerFactory.getTraceLogger().info("PerfMemoryMonitorJob", memoryInfo.toString());
        }
    }

    final void reportMemoryInfos() {
        // The buffer is drained under the lock, and serialization happens outside it.
        List<MemoryInfo> tempList = new ArrayList<>();
        synchronized (this) {
            // An empty buffer puts no parameter at all.
            if (memoryInfos.isEmpty()) return;
            tempList.addAll(memoryInfos);
            memoryInfos.clear();
        }

        PerfMemoryInfos perfMemoryInfos = new PerfMemoryInfos();
        perfMemoryInfos.setMemoryInfoList(tempList);
        // Every comma in the JSON becomes '%', including commas inside string values. For example,
        // {"a":1,"b":2} becomes {"a":1%"b":2}.
        String msg = JSON.toJSONString(perfMemoryInfos).replaceAll(",", "%");
        ClientMonitorAgent.putLinkedExtParam("PerfMemoryInfos", msg);
        LoggerFactory.getTraceLogger().info("PerfMemoryMonitorJob", "report perf memory info background");
    }

}
