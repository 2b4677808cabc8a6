/*
 * Samples this process's memory and thread figures and reports them through the full-link SDK. A
 * run built with the one-argument constructor only stores its snapshot as the background baseline
 * in AlipayApmMonitorCallback. A run built with cluster and page ids reports selected figures plus
 * their growth over that baseline, then makes its own snapshot the new baseline. MemInfoMonitor
 * gathers the figures from Debug.MemoryInfo, the large memory class and /proc/<pid>/status. The
 * logger is a static field, so the instance built last supplies the logger for every run and for
 * the nested monitors.
 */
package com.alipay.android.phone.fulllinktracker.biz.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.biz.AlipayApmMonitorCallback;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlipayPerformMonitorUtil implements Runnable {

    private static final String TAG          = "FLink.AlipayPerform";
    /**
     * Looked up once, when the class loads, from the global context; getMemoryInfo uses it for
     * every sample.
     */
    private static ActivityManager activityManager =
            (ActivityManager) ContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);

    private static IFLLog mlog;

    private String mClusterId;
    private String mPageId;
    /**
     * True only for the one-argument constructor; it picks which branch run takes.
     */
    private boolean isRecordBackMem;

    public AlipayPerformMonitorUtil(IFLLog iflLog, String clusterId, String pageId) {
        mlog = iflLog;
        mClusterId = clusterId;
        mPageId = pageId;
        isRecordBackMem = false;

    }

    public AlipayPerformMonitorUtil(IFLLog iflLog) {
        mlog = iflLog;
        isRecordBackMem = true;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> memMap = new HashMap<String, String>();
            boolean getSucc4Mem = MemInfoMonitor.dumpMemInfo(memMap);
            // On failure, or below Android M, the run reports nothing and the baseline stays as it
            // was.
            if(getSucc4Mem){
            	
	            if (isRecordBackMem) {
		            // 记录后台memInfo. 到AlipayApmMonitorCallback.
	            	AlipayApmMonitorCallback.setBackMeminfo(memMap);
		        }else{
	            	HashMap<String, String> lastBackMeminfo = AlipayApmMonitorCallback.getBackMeminfo();
	            	// 上报当前内存, 以及相对后台内存的增长值
	            	for (String key : memMap.keySet()) {
	            		String monitorPoint = key;
	            		// Only seven keys are reported: these five under their own names and two
	            		// summary keys renamed below. Every other stat is skipped.
	            		if ("percentJavaMem".equals(key) || "VmSize".equals(key) || "javaHeap".equals(key) || "Threads".equals(key) || "VmRSS".equals(key)) {
	            			// ok.
	            		} else if ("summary.native-heap".equals(key)) {
	            			monitorPoint = "nativeHeap";
	            		} else if ("summary.total-pss".equals(key)) {
	            			monitorPoint = "totalPss";
	            		} else {
	                        // 其他字段不上报
	            			continue;
	            		}
		            	// log其绝对值
		                FullLinkSdk.getCommonApi().logCost(monitorPoint, Math.round(Double.valueOf(memMap.get(key))), mClusterId, mPageId, true);
		            	
		            	// Growth is looked up in the baseline under the original key, so only keys
		            	// present in both snapshots can produce a diff.
		            	if(lastBackMeminfo.containsKey(key)){
		            		Long diff = Long.valueOf(memMap.get(key)) - Long.valueOf(lastBackMeminfo.get(key));
		            		// Only growth is logged. With totalPss at 200000 now and 180000 in the
		            		// baseline, diff_totalPss is 20000; a drop or no change logs nothing.
		            		if(0 < diff){
		            			// 存在增长, 上报差值.
		            			FullLinkSdk.getCommonApi().logCost("diff_"+monitorPoint, diff, mClusterId, mPageId, true);
		            		}
		            	}
	                }
	            	// 最后, 要升级备份
	            	AlipayApmMonitorCallback.setBackMeminfo(memMap);
	            }
            }
        } catch (Throwable e) {
            mlog.e(TAG, "AlipayPerformMonitorUtil.run error", e);
        }
    }

    public static class MemInfoMonitor {
        /**
         * Fills info and returns true only when this process's memory info was read and every
         * later step succeeded. Below Android M, where getMemoryStats is unavailable, it returns
         * false without touching info.
         */
        private static boolean dumpMemInfo(Map<String, String> info){
            boolean ret = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                long start = System.currentTimeMillis() ;
                Debug.MemoryInfo memInfo = getMemoryInfo();
                if (memInfo != null) {
                    try {
                        info.putAll(memInfo.getMemoryStats());

                        ActivityManager am = (ActivityManager) ContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                        if (am != null) {
                            // The large memory class is in megabytes; multiplying by 1024 gives
                            // kilobytes, the unit of the heap figures.
                            long maxMem = (long) am.getLargeMemoryClass() * 1024;
                            long javaHeap = memInfo.dalvikPrivateDirty;
                            // When the summary java-heap stat is present, it replaces the dalvik
                            // private dirty figure.
                            String str = info.get("summary.java-heap");
                            if (str != null) {
                                javaHeap = Long.parseLong(str);
                            }
                            // This is an integer percent of the large memory class, truncated: a
                            // 65536 kB heap against 512 MB (524288 kB) gives 12.
                            info.put("percentJavaMem", String.valueOf(javaHeap * 100 / maxMem));
                            info.put("javaHeap", String.valueOf(javaHeap));
                        }

                        // Only fields that getVmSize found are copied, so a line missing from the
                        // status file leaves that key absent.
                        HashMap<String, String> vmSizeInfo = getVmSize();
                        if (vmSizeInfo.containsKey("VmSize")) {
                            info.put("VmSize", vmSizeInfo.get("VmSize"));
                        }
                        if (vmSizeInfo.containsKey("VmRSS")) {
                            info.put("VmRSS", vmSizeInfo.get("VmRSS"));
                        }
                        if (vmSizeInfo.containsKey("Threads")) {
                            info.put("Threads", vmSizeInfo.get("Threads"));
                        }
                    } catch (Throwable e) {
                        mlog.w(TAG, e.toString());
                        return false;
                    }
                    // Logged on every successful sample, with the time taken and the headline
                    // figures; absent keys print as null.
                    mlog.e(TAG, "getTotalMemory cost:" + (System.currentTimeMillis() - start) + " VmRSS is " + info.get("VmRSS") + " Vmsize is " + info.get("VmSize") +
                            " threadCount is " + info.get("Threads") +
                            " total-pss is " + info.get("summary.total-pss") +" nativeHeap is " + info.get("summary.native-heap") + " javaHeap is "+info.get("javaHeap"));
                    ret = true;
                } else {
                    ret = false;
                    mlog.d(TAG, "memInfo is null");
                }
            }

            return ret;
        }

        /**
         * Synchronized on the class, so concurrent samples query the activity manager one at a
         * time.
         */
        private static synchronized Debug.MemoryInfo getMemoryInfo() {
            Debug.MemoryInfo memInfo = null;
            try {
                int appId = getAppId();
                int[] myMempid = new int[1];
                myMempid[0] = appId;

                // Asks about one pid, this process's, and takes the first result. Any exception
                // leaves null, which dumpMemInfo treats as failure.
                Debug.MemoryInfo[] tmpMemInfo = activityManager.getProcessMemoryInfo(myMempid);
                if (tmpMemInfo.length > 0) {
                    memInfo = tmpMemInfo[0];
                }
            } catch (Throwable e) {
            }
            return memInfo;
        }

        private static int getAppId() {
            return android.os.Process.myPid();
        }

        public static HashMap<String, String> getVmSize() {
            HashMap<String, String> vmSizeInfo = new HashMap<String, String>();
            String fileContent;
            // Reads the kernel status file for this pid. On any read or parse error, the map is
            // returned empty.
            String filePath = String.format("/proc/%s/status", getAppId());
            try {
                fileContent = getStringFromFile(filePath).trim();
                String reStr = "\\d+";// 匹配数字
                Pattern pm = Pattern.compile(reStr);
                Matcher m;
                // For each line starting with VmSize, VmRSS or Threads, the first run of digits is
                // kept: a line like "VmRSS:   123456 kB" stores "123456".
                String[] strL = fileContent.split("\n");
                for (String str : strL) {
                    if (str.startsWith("VmSize")) {
                        m = pm.matcher(str);
                        if (m.find()) {
                            vmSizeInfo.put("VmSize", m.group());
                        }
                    } else if (str.startsWith("VmRSS")) {
                        m = pm.matcher(str);
                        if (m.find()) {
                            vmSizeInfo.put("VmRSS", m.group());
                        }
                    } else if (str.startsWith("Threads")) {
                        m = pm.matcher(str);
                        if (m.find()) {
                            vmSizeInfo.put("Threads", m.group());
                        }
                    }
                }
            } catch (Exception e) {
            }

            return vmSizeInfo;
        }

        protected static String convertStreamToString(InputStream is) throws IOException {
            StringBuilder sb = new StringBuilder();
            String line;
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    // readLine strips the line breaks, so each line gets one back; non-empty
                    // content therefore ends with a newline.
                    sb.append(line).append('\n');
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
            return sb.toString();
        }

        protected static String getStringFromFile(String path) throws IOException {
            File file = new File(path);
            FileInputStream fin = null;
            String text;
            try {
                fin = new FileInputStream(file);
                text = convertStreamToString(fin);
            } finally {
                if (fin != null) {
                    fin.close();
                }
            }
            return text;
        }
    }

    public static class ThreadMonitor {
        /**
         * Climbs from the current thread's group to the root group and stores its activeCount,
         * which is an estimate, as threadCount. On any error it logs and returns false.
         */
        private static boolean dumpThreadNum(Map<String, String> info) {
            try {
                Thread thread = Thread.currentThread();
                ThreadGroup group = thread.getThreadGroup();
                ThreadGroup parent;
                while ((parent = group.getParent()) != null) {
                    group = parent;
                }
                info.put("threadCount", String.valueOf(group.activeCount()));
                return true;
            } catch (Throwable e) {
                mlog.e(TAG, "Fill cost data for thread error", e);
            }
            return false;
        }
    }
}
