/*
 * Records snapshots of the process's /proc/<pid>/maps on external storage and uploads them as zip
 * files when VM growth or configured thresholds call for it. Each MeminfoMapsDumpRunnable run
 * compares the current VM size with the previous run's. A rise of at least the threshold keeps the
 * dump pair, appends a summary and sets dumpPending. The next background event registered in the
 * static block then zips and uploads the maps directory, or deletes it when nothing is pending.
 * Summaries are drained into the PerfVmSize parameter before each client monitor report, while
 * MeminfoMapsParseRunnable separately checks grouped maps sizes against configured warn and
 * recover thresholds.
 */
package com.alipay.android.phone.mobilesdk.apm.resource.diagnos;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.apm.memory.base.ReportUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.fgbg.FgBgMonitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.monitor.api.DevicePerformanceToolset;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.util.FileUtils;
import com.alipay.mobile.monitor.util.ZipUtils;
import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MeminfoMapsDump {
	/**
	 * VM size from the previous dump run; 0 means no baseline yet, so the first run only records
	 * it and can never count as growth.
	 */
	private static long lastVmSize;
	private static long lastParseTime = 0;
	/**
	 * Minimum gap between parse runs, 300000 ms by default, replaced on each parse run by
	 * apm_parse_maps_interval when that config is set.
	 */
	private static long parseIntervalMs = 300 * 1000;
	/**
	 * Latest dump that showed no growth. The next quiet run deletes it, but a growth run keeps it
	 * as the earlier snapshot and sets this to null so the growth dump itself survives.
	 */
	private static File lastDumpFile;
	private static String lastDumpTag;
	/**
	 * Static, so every run uses the tag given to the most recently constructed
	 * MeminfoMapsDumpRunnable.
	 */
	private static String currentDumpDir;
	/**
	 * Created lazily by whichever runnable first finds it null, and that runnable's pattern is
	 * then used by both.
	 */
	private static SimpleDateFormat dateFormat;
	private static int pid = Process.myPid();
	/**
	 * When null, dump runs still write snapshots but never track VM size or mark growth.
	 */
	private static DevicePerformanceToolset.DynamicMemoryChecker memoryChecker;

	static Context appContext = LoggerFactory.getLogContext().getApplicationContext();
	/**
	 * Set by a growth run and cleared by the background callback; while true, buildDumpFile and
	 * the cache-size check leave the maps directory in place.
	 */
	static volatile boolean dumpPending;
	/**
	 * Entries of the form previousTag%currentTag%delta, guarded by the MeminfoMapsDumpRunnable
	 * class lock that both writer and report listener take.
	 */
	static List<String> pendingSummaries = new ArrayList<>();

	/**
	 * Multiplied by 1024 before comparison with the vmSize delta, so the default 100 needs a rise
	 * of at least 102400.
	 */
	private static int VmSizeThreshold = 100;
	private static int sUploadSizeLimit = 5;
	/**
	 * Cap in MiB, so the default 100 gives 104857600 bytes; the product is computed in int, so the
	 * value must stay at or below 2047 for the cap to stay positive.
	 */
	private static int sCacheSizeLimit = 100;
	/**
	 * This and sParseDataSample are rates out of 100000: a draw of Random.nextInt(100000) below
	 * the value passes, so 1 passes with probability 1/100000.
	 */
	private static int sMapsUploadSample = 1;
	private static int sParseDataSample = 1;
	private static ConfigService sConfigService;

	/**
	 * Set when any configured key exceeds its warn threshold in a parse run and reset at that
	 * run's end; only then may the raw maps file be sampled for upload.
	 */
	private static volatile boolean hasWarn;

	static {
		// Runs once at class load; the event delegate and report listener registered here stay in
		// place for the process.
		memoryChecker = MonitorFactory.getMonitorContext().getDevicePerformanceToolset().getDynamicMemoryChecker();
		sConfigService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		TianyanMonitorDelegator.putClientAutoEventDelegate("MEMORY_MAPS_DUMP", new TianyanMonitorDelegator.ClientAutoEventDelegate() {
			@Override
			public Object onMonitorForeground(String eventType, Context context, String object, long timeMs) {

				return null;
			}

			@Override
			public Object onMonitorBackground(String eventType, Context context, String object, long timeMs) {
				// The flag is cleared before the zip task is posted, so later dump runs no longer
				// see a pending upload.
				if (MeminfoMapsDump.dumpPending) {
					MeminfoMapsDump.dumpPending = false;
					postZipTask(MeminfoMapsDumpRunnable.mapsDir, "Diagnose-maps", "MemoryMaps");
				} else {
					PerfMemMonitor.a().post(new Runnable() {
						@Override
						public void run() {
							FileUtils.deleteDirectory(appContext, new File(MeminfoMapsDumpRunnable.mapsDir), FileUtils.PathType.PATH_TYPE_EXTERNAL);
							FileUtils.deleteDirectory(appContext, new File(appContext.getExternalCacheDir(), "MemoryMaps"), FileUtils.PathType.PATH_TYPE_EXTERNAL);
						}
					});
				}
				return null;
			}
		});

		ClientMonitorAgent.addReportListener(new ClientMonitorAgent.IReportListener() {
			@Override
			public void onBeforeReport() {
				List<String> tmpList;
				// Copying and clearing under the lock sends summaries added during a report with
				// the next report rather than twice.
				synchronized (MeminfoMapsDumpRunnable.class) {
					tmpList = new ArrayList<>(pendingSummaries);
					pendingSummaries.clear();
				}
				if (!tmpList.isEmpty()) {
					StringBuilder sb = new StringBuilder();
					for (String str : tmpList) {
						sb.append(str).append('*');
					}
					// Drops the trailing separator, so entries a%b%150000 and b%c%120000 become
					// a%b%150000*b%c%120000.
					sb.deleteCharAt(sb.length() - 1);
					ClientMonitorAgent.putLinkedExtParam("PerfVmSize", sb.toString());
				}
			}

			@Override
			public void onAfterReport() {
				// no impl
			}
		});
	}

	static void setVmGrowthThreshold(int value) {
		VmSizeThreshold = value < 5 ? 5 : value;
	}

	static void setUploadSizeLimit(int value) {
		sUploadSizeLimit = value < 2 ? 2 : value;
	}

	static void setCacheSizeLimit(final int value) {
		sCacheSizeLimit = value < 5 ? 5 : value;
	}

	public static class MeminfoMapsParseRunnable implements Runnable {
		private static final String ErrorMapsDir;
		String uploadTag = "Errormaps-parse";
		static {
			ErrorMapsDir = LauncherApplicationAgent.getInstance().getApplicationContext().getExternalFilesDir("Memory") + "/errormaps/";
		}
		@Override
		public void run() {
			try {
				if(!"true".equalsIgnoreCase(sConfigService.getConfig("apm_memory_maps_parse")) || !FgBgMonitor.getInstance(ContextHolder.getContext()).isInBackground()){
					return;
				}
				String tmp = sConfigService.getConfig("apm_parse_maps_interval");
				if (!TextUtils.isEmpty(tmp)) {
					// A non-numeric value makes Integer.valueOf throw; the outer catch logs it and
					// the run ends before lastParseTime is updated.
					parseIntervalMs = Integer.valueOf(tmp);
				}

				long now = SystemClock.elapsedRealtime();
				if ((now - lastParseTime) < parseIntervalMs) {
					return;
				}
				long startTime = SystemClock.elapsedRealtime();
				// Stamped before any work, so a run that later fails still delays the next one by
				// the full interval.
				lastParseTime = startTime;
				FileUtils.deleteDirectory(appContext, new File(ErrorMapsDir), FileUtils.PathType.PATH_TYPE_EXTERNAL);
				FileUtils.deleteDirectory(appContext, new File(appContext.getExternalCacheDir(), "ParseMemoryMaps"), FileUtils.PathType.PATH_TYPE_EXTERNAL);

				if (dateFormat == null) {
					dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
				}
				String time = dateFormat.format(new Date());
				// The path is ErrorMapsDir followed by <time>_parsemaps.
				File dumpFile = buildDumpFile(ErrorMapsDir, time, "parsemaps");
				if (dumpFile == null) {
					return;
				}

				String mapsData = FileUtils.readFile(new File("/proc/" + pid + "/maps"));
				FileUtils.writeFile(dumpFile, mapsData, false);
				List<MapsParser.MapEntry> mapEntries = new MapsParser().parseMaps(mapsData);
				// Each group maps to a long array whose element 0 is the value compared with the
				// thresholds below.
				Map<String, long[]> parseData = new MapsGrouper().group(mapEntries);
				if (parseData == null || parseData.isEmpty()) {
					return;
				}
				// 采样上报解析数据
				tmp = sConfigService.getConfig("apm_maps_parsedata_upload_sample");
				if (!TextUtils.isEmpty(tmp)) {
					sParseDataSample = Integer.valueOf(tmp);
				}
				if (new Random().nextInt(100000) < sParseDataSample) {
					// Commas in the JSON are replaced, so {"a":[1,2]} is stored as {"a":[1%2]}.
					ClientMonitorAgent.putLinkedExtParam("MapsParseData", (JSON.toJSONString(parseData).replaceAll(",", "%")));
				}
				tmp = sConfigService.getConfig("apm_memory_monitor");
				if (!TextUtils.isEmpty(tmp)) {
					// When this config is absent or an empty object, nothing is reported or
					// deleted and the raw file stays until the next parse run clears it.
					JSONObject monitorConfig = JSONObject.parseObject(tmp);
					if (monitorConfig.isEmpty()) {
						return;
					}
					Map<String, String> warnMaps = new HashMap<>();
					Map<String, String> recoverMaps = new HashMap<>();
					for (String key : monitorConfig.keySet()) {
						JSONObject value = monitorConfig.getJSONObject(key);
						// Only element 0 of each array is read; the default -1, or any
						// non-positive value, disables that side.
						long warnthresh = -1;
						if (value.containsKey("warnConfig")) {
							warnthresh = value.getJSONArray("warnConfig").getLongValue(0);
						}
						long recoverthresh = -1;
						if(value.containsKey("recoverConfig")){
							recoverthresh = value.getJSONArray("recoverConfig").getLongValue(0);
						}
						if(parseData.containsKey(key)){
							long[] sumKB = parseData.get(key);
							// Warn takes priority: with warn 300000 and recover 200000, a value of
							// 350000 warns, 150000 recovers and 250000 does neither.
							if(warnthresh > 0 && sumKB[0] > warnthresh){
								warnMaps.put(key, String.valueOf(sumKB[0]));
								hasWarn = true;
							} else if(recoverthresh > 0 && sumKB[0] < recoverthresh){
								recoverMaps.put(key, String.valueOf(sumKB[0]));
							}
						}
					}
					String dumpInfo = "warnMaps: " + JSON.toJSONString(warnMaps) + "recoverMaps: " + recoverMaps;
					if(warnMaps.size() > 0){
						Map<String, String> p = new HashMap<>();
						p.put("warnMaps", JSON.toJSONString(warnMaps));
						if(recoverMaps.size() > 0){
							p.put("recoverMaps", JSON.toJSONString(recoverMaps));
						}
						p.put("parseData", JSON.toJSONString(parseData));
						// The warned keys joined by newlines form the page name, and the full raw
						// maps text goes with the report.
						String pageName = TextUtils.join("\n", warnMaps.keySet());
						p.put("maps", mapsData);
						ReportUtil.report(pageName, "MapsSumMonitor", p);
					}
					//如果日志没有告警，也不采样，直接把文件删除
					if (hasWarn) {
						tmp = sConfigService.getConfig("apm_memory_maps_sample");
						if (!TextUtils.isEmpty(tmp)) {
							sMapsUploadSample = Integer.valueOf(tmp);
						}
						if (new Random().nextInt(100000) < sMapsUploadSample) {
							String msg = "start upload file, sMapsUploadSample= " + sMapsUploadSample;
							postZipTask(ErrorMapsDir, uploadTag, "ParseMemoryMaps");
						} else {
							FileUtils.deleteDirectory(appContext, new File(ErrorMapsDir), FileUtils.PathType.PATH_TYPE_EXTERNAL);
						}
					} else {
						FileUtils.deleteDirectory(appContext, new File(ErrorMapsDir), FileUtils.PathType.PATH_TYPE_EXTERNAL);
					}
					hasWarn = false;
					String msg = "maps parse total cost = " + (SystemClock.elapsedRealtime() - startTime);
				}
			} catch (Throwable t) {
				LoggerFactory.getTraceLogger().error("MemDiagnos", t);
			}
		}
	}

	/**
	 * Builds baseDir followed by the tags joined with '_', e.g. mapsDir plus <time>_<tag>. It only
	 * names the file, and any exception yields null, which both callers treat as skip.
	 */
	private static File buildDumpFile(String baseDir, String... tags) {
		File dumpFile = null;
		try {
			File dir = new File(baseDir);
			// Deletes the whole baseDir first unless a growth dump is waiting for upload, so
			// earlier dumps and the summary file there are gone before the new path is built.
			if (dir.exists() && !dumpPending) {
				FileUtils.deleteDirectory(appContext, dir, FileUtils.PathType.PATH_TYPE_EXTERNAL);
			}

			StringBuilder sb = new StringBuilder();
			sb.append(baseDir);
			for (String tag : tags) {
				sb.append(tag).append('_');
			}
			sb.deleteCharAt(sb.length() - 1);
			dumpFile = new File(sb.toString());
		} catch (Throwable t) {
			dumpFile = null;
		}
		return dumpFile;
	}

	/**
	 * Zips every file directly inside dirName into zipFileName under the external cache directory
	 * and starts its upload, in a Runnable posted through PerfMemMonitor.a() rather than on the
	 * caller's thread.
	 */
	private static void postZipTask(final String dirName, final String uploadTag, final String zipFileName) {
		PerfMemMonitor.a().post(new Runnable() {
			@Override
			public void run() {
				File dumpDir = null;
				File zipFile = null;
				try {
					dumpDir = new File(dirName);
					if (dumpDir.isDirectory()) {
						File[] fileArray = dumpDir.listFiles();
						List<File> fileList = new ArrayList<>(fileArray.length);
						fileList.addAll(Arrays.asList(fileArray));

						zipFile = new File(appContext.getExternalCacheDir(), zipFileName);
						if (zipFile.exists()) {
							zipFile.delete();
						}

						ZipUtils.zipFile(fileList, zipFile.getAbsolutePath(), null, null);
						if (zipFile.exists()) {
							startFileUpload(zipFile, System.currentTimeMillis(), uploadTag);
							LoggerFactory.getTraceLogger().info("MemDiagnos", "trigger upload fileName: " + uploadTag);
						}

						// The source directory is deleted whether or not a zip was produced, so
						// the same dumps are not zipped again.
						FileUtils.deleteDirectory(appContext, new File(dirName), FileUtils.PathType.PATH_TYPE_EXTERNAL);
					}
				} catch (Throwable t) {
					FileUtils.deleteDirectory(appContext, new File(dirName), FileUtils.PathType.PATH_TYPE_EXTERNAL);
					if (zipFile != null) {
						FileUtils.deleteDirectory(appContext, zipFile, FileUtils.PathType.PATH_TYPE_EXTERNAL);
					}
				}
			}
		});
	}

	private static void startFileUpload(File file, long timeMillis, String uploadTag) {
		try {
			List<File> dumpList = new ArrayList<File>();
			dumpList.add(file);
			Map<String, String> reservedInfo = new HashMap<String, String>();
			reservedInfo.put("extraInfo", uploadTag + "-" + LoggingUtil.getNowTime(timeMillis).replace(" ", "_").replace(":", "_"));
			reservedInfo.put("deleteWhenSuccess", "true");
			// Files of at least sUploadSizeLimit MiB, 5242880 bytes by default, are passed with
			// forceUpload false.
			reservedInfo.put("forceUpload", String.valueOf(file.length() < sUploadSizeLimit * 1024 * 1024));
			MonitorFactory.getMonitorContext().getFileRetriever().startFileRetrieve(appContext, dumpList, reservedInfo);
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("MemDiagnos", t);
		}
	}

	public static class MeminfoMapsDumpRunnable implements Runnable {
		static final String mapsDir;

		static {
			mapsDir = LauncherApplicationAgent.getInstance().getApplicationContext().getExternalFilesDir("Memory") + "/maps/";
		}

		MeminfoMapsDumpRunnable(String tag) {
			currentDumpDir = tag;
		}
		@Override
		public void run() {
			long vmSize, deltaSize = 0;
			// set when the VM size grew past the threshold since the last dump
			boolean vmGrowth = false;
			long timeMillis = SystemClock.elapsedRealtime();
			try {
				File dumpDir = new File(mapsDir);
				long currentDirSize = FileUtils.getFolderSize(dumpDir);

				// Over the cap the run writes nothing; it cleans up only when no upload is
				// pending, otherwise it waits for the background upload to empty the directory.
				if (currentDirSize > sCacheSizeLimit * 1024 * 1024) {
					// 有待上报的数据时 (dumpPending == true) 不清理缓存目录
					if (!dumpPending) {
						FileUtils.deleteDirectory(appContext, new File(mapsDir), FileUtils.PathType.PATH_TYPE_EXTERNAL);
						FileUtils.deleteDirectory(appContext, new File(appContext.getExternalCacheDir(), "MemoryMaps"), FileUtils.PathType.PATH_TYPE_EXTERNAL);
						LoggerFactory.getTraceLogger().info("MemDiagnos", "cache dir is over " + sCacheSizeLimit + "Mb, but no bad case need to upload, clean the cache dir");
					}
					return;
				}
				if (dateFormat == null) {
					dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				}
				if(memoryChecker != null){
					vmSize = Long.parseLong(memoryChecker.readProcStatus(appContext).vmSize);
					if (lastVmSize == 0) {
						lastVmSize = vmSize;
					} else {
						deltaSize = vmSize - lastVmSize;
						lastVmSize = vmSize;
						// With threshold 100 and vmSize going from 2000000 to 2150000, delta is
						// 150000, at least 102400, so the run counts as growth.
						if (deltaSize >= VmSizeThreshold * 1024) {
							dumpPending = true;
							vmGrowth = true;
						} else {
							// buildDumpFile wipes the directory anyway unless dumpPending is true,
							// so this deletion mainly trims quiet dumps while an upload is
							// pending.
							if (lastDumpFile != null && lastDumpFile.exists()) {
								lastDumpFile.delete();
							}
						}
					}
				}
				String time = dateFormat.format(new Date());
				File dumpFile = buildDumpFile(mapsDir, time, currentDumpDir);
				if (!vmGrowth) {
					lastDumpFile = dumpFile;
				}else{
					lastDumpFile = null;
				}

				if (dumpFile != null) {
					if (vmGrowth) {
						synchronized (MeminfoMapsDumpRunnable.class) {
							pendingSummaries.add(lastDumpTag + "%" + currentDumpDir + "%" + deltaSize);
						}
						// The summary file sits in mapsDir and is zipped with the dumps, gaining
						// one <dumpName>###<delta> line per growth dump.
						FileUtils.writeFile(new File(mapsDir + "summary"), dumpFile.getName() + "###" + deltaSize + "\n", true);
					}
					FileUtils.writeFile(dumpFile, FileUtils.readFile(new File("/proc/" + pid + "/maps")), false);
				}
				// Updated only when the run did not throw, so the next summary names the last
				// successful run's tag.
				lastDumpTag = currentDumpDir;
			} catch (Throwable t) {
				String msg = t.getMessage();
				LoggerFactory.getTraceLogger().error("MemDiagnos", t);
			} finally {
				long cost = SystemClock.elapsedRealtime() - timeMillis;
				String msg = "dump maps cost = " + cost;
			}
		}
	}

}
