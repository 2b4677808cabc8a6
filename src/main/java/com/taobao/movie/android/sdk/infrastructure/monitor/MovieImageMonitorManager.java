/*
 * Holds one process-wide MovieImagFlowMonitor and the configuration meant for it. applyConfig may
 * run before or after initialize. Before, coverage and warning size wait in pending fields that
 * initialize hands to the new monitor; after, they go straight to the monitor. initialize builds
 * the monitor once, registers both AppMonitor points, attaches a CrashReporter2 for the context
 * and sets the warning size. Both public entry points are synchronized on the manager, so pending
 * values and monitor creation don't interleave.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.CrashReporter2;

public class MovieImageMonitorManager {

    private static transient ISurgeon $surgeonFlag;

    private MovieImagFlowMonitor monitor;
    /**
     * Defaults of 100 keep every event until a config says otherwise; 0x800000 is 8388608 bytes,
     * that is 8M.
     */
    private int pendingStatCoverage = 100;
    private int pendingNonCRCoverage = 100;
    private int pendingWarningSize = 0x800000;

    /**
     * The holder class creates the single instance when it is first used.
     */
    public static MovieImageMonitorManager getInstance() {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            return (MovieImageMonitorManager) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        } else {
            return SingletonHolder.getInstance();
        }
    }
    private MovieImageMonitorManager() {

    }

    /**
     * initialize 之前调用会抛出 RuntimeException
     * @return MovieImagFlowMonitor
     */
    public MovieImagFlowMonitor getMonitor() {
        // Throws until initialize has created the monitor.
        if(InstrumentAPI.support($surgeonFlag, "8")) {
            return (MovieImagFlowMonitor) $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        } else {
            if (monitor == null) {
                throw new RuntimeException("MovieImagFlowMonitor:you need register this monitor by MovieImageMonitorManager.register");
            }
            return monitor;
        }
    }

    public synchronized void applyConfig(MoImageOrangeConfig config) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            boolean flag = !config.disableMonitor;
            enableMonitor(flag);
            int statCoverage = config.statCoverage;
            int nonCRCoverage = config.nonCRCoverage;
            applyCoverage(statCoverage, nonCRCoverage);
            // Only a positive warningSize is applied, so a config with 0 keeps the current
            // threshold.
            int warningSize = config.warningSize;
            if (warningSize > 0) {
                applyWarningSize(warningSize);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{ this, config});
        }

    }

    public synchronized void initialize(Context context) {
        if(!InstrumentAPI.support($surgeonFlag, "7")) {
            // Later calls keep the first monitor and ignore their context.
            if (monitor == null) {
                monitor = new MovieImagFlowMonitor(pendingStatCoverage, pendingNonCRCoverage);
                monitor.registerFlowMonitor();
                monitor.registerErrorMonitor();

                monitor.setReporter(new CrashReporter2(context));
                monitor.setWarningSize(pendingWarningSize);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, context});
        }
    }

    private void enableMonitor(boolean enable) {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(enable)});
        }
    }

    private void applyCoverage(int statCoverage, int nonCRCoverage) {
        if(InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(statCoverage), Integer.valueOf(nonCRCoverage)});
        } else {
            // A pair of zeros is ignored. If only one value is 0, both are still applied and that
            // path then drops every event: stat 50 with nonCR 0 keeps about half of the ImageFlow
            // stats and sends no error to the reporter.
            if (statCoverage != 0 || nonCRCoverage != 0) {
                if (monitor != null) {
                    monitor.setStatCoverage(statCoverage);
                    monitor.setNonCRCoverage(nonCRCoverage);
                } else {
                    pendingStatCoverage = statCoverage;
                    pendingNonCRCoverage = nonCRCoverage;
                }
            }
        }
    }


    private void applyWarningSize(int warningSize) {
        if(InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(warningSize)});
        } else {
            if (monitor != null) {
                monitor.setWarningSize(warningSize);
            } else {
                pendingWarningSize = warningSize;
            }
        }
    }

    private static class SingletonHolder {
        private static MovieImageMonitorManager instance = new MovieImageMonitorManager();
        static MovieImageMonitorManager getInstance() {
            return instance;
        }
    }

    /**
     * Config fields read by applyConfig, where zero coverage pairs and non-positive warning sizes
     * leave the current values in place.
     */
    public static class MoImageOrangeConfig implements Serializable {
        public boolean disableMonitor;
        public int statCoverage;
        public int nonCRCoverage;
        public int warningSize;
    }
}
