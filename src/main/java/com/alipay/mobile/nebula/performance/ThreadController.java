/*
 * Decides whether to throttle background threads during a startup scene, starts that throttling on
 * the main thread, and ends it exactly once per start. A start checks a process black list, remote
 * config and a "thd_con" bundle flag. It then calls TaskControlManager.start with a list of thread
 * names and enters a PerformanceSceneManager scene. The end can come from a stop-reason callback,
 * from an overtime task posted after a configurable number of seconds, or from an explicit stop
 * call. Static flags link these paths: isStarting blocks overlapping starts, isDoStopThreadControl
 * lets only the first end run, and sUniqueId makes an overtime task from an earlier start do
 * nothing.
 */
package com.alipay.mobile.nebula.performance;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.ExtSchemeJudge;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.performance.sensitive.PerformanceSceneManager;
import com.alipay.mobile.performance.sensitive.SceneType;
import com.alipay.mobile.performance.sensitive.TaskControlConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ThreadController {
	private static final String TAG = "ThreadController";
	private static final String CONFIG_H5_DO_THREAD_CONTROL = "h5_doThreadControl_v2";
	private static final String CONFIG_H5_EXTRA_DO_THREAD_CONTROL = "h5_extra_doThreadControl_v2";
	private static final String CONFIG_H5_EXTRA_THREAD_CONTROL_OVERTIME = "h5_extra_threadControl_overTime";
    private static final String CONFIG_H5_THREAD_CONTROL_OVERTIME = "h5_threadControl_overTime";
	private static final String CONFIG_H5_EXTRA_THREAD_CONTROL_STOP_BY_T1 = "h5_extra_threadControl_stop_by_t1";
	private static final String CONFIG_H5_THREAD_CONTROL_STOP_BY_T1 = "h5_threadControl_stop_by_t1";
	private static final String CONFIG_H5_THREAD_CONTROL_FORCE_STOP_BY_T1 = "h5_threadControl_force_stop_by_t1";
	private static final String CONFIG_H5_THREAD_CONTROLLER_T1_STOP_BLACK_LIST = "h5_thread_controller_t1_stop_black_list";
	private static final String CONFIG_H5_THREAD_CONTROLLER_BLACK_LIST = "h5_thread_controller_black_list";
	private static final String CONFIG_VALUE_YES = "yes";
	private static final String CONFIG_VALUE_NO = "no";
	public static final String KEY_STARTUP_PARAMS_FOR_THREAD_CONTROL = "thd_con";
	
	public static final String PERF_IS_DO_THREAD_CONTROL = "is_do_thread_control";

	/**
	 * Reset to false by each successful start and set to true by the first endTaskControlManager
	 * call, so later end calls for the same start return early.
	 */
	private static volatile boolean isDoStopThreadControl = false;
	/**
	 * When false, doStopThreadControl does nothing, and the run is left to the stop callback, the
	 * overtime task or forceStopThreadControl.
	 */
	private static volatile boolean isThreadControlStopByT1 = true;
	/**
	 * Set under the class lock when a start is accepted and cleared only in endTaskControlManager,
	 * so a second start before an end returns false.
	 */
	private static volatile boolean isStarting = false;
	private static volatile boolean isInLiteColdStart = false;
	/**
	 * Stamped with elapsed time at each accepted start; OverTimeRunnable keeps its own copy and
	 * acts only while the two match.
	 */
	private static long sUniqueId;

	/**
	 * Returns three states: null when "thd_con" is missing or empty, TRUE for "YES" in any case,
	 * and FALSE for any other non-empty text, such as "no" or "1".
	 */
	private static Boolean makeDecision(Bundle sceneParams) {
		String makeDecisionStr = BundleUtils.getString(sceneParams, ThreadController.KEY_STARTUP_PARAMS_FOR_THREAD_CONTROL);
		if (!TextUtils.isEmpty(makeDecisionStr)) {
			return  "YES".equalsIgnoreCase(makeDecisionStr);
		}
		return null;

	}

	public static boolean isIsInLiteColdUrgentStart() {
		return isInLiteColdStart;
	}

	public static void setIsInLiteColdStart(boolean isInLiteColdStart) {
		ThreadController.isInLiteColdStart = isInLiteColdStart;
	}

	/**
	 * Passes false for isCheckRender, so the "extra" config keys are read, and a null process
	 * name, so both black lists are skipped.
	 */
	@Deprecated
	public static boolean doStartThreadControl(SceneType sceneType, Bundle sceneParam) {
		return doStartThreadControl(sceneType, sceneParam, false, null);
	}

	/**
	 * Returns true only when a start was scheduled. It returns false when the process is
	 * black-listed, the config provider is missing, NEBULAX startup is disabled, config or the
	 * bundle says no, or a start is already running.
	 */
	public static boolean doStartThreadControl(SceneType sceneType, Bundle sceneParam, boolean isCheckRender, String processName) {
		long startTime = SystemClock.elapsedRealtime();
		if (isInThreadControlBlackList(processName)) {
			return false;
		}
		H5ConfigProvider configService = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
		boolean isDoThreadControl = false;

		Boolean makeDecision = makeDecision(sceneParam);
		if (makeDecision == null) {
			// default is true
			makeDecision = true;
		}
		// A missing provider returns false even when the bundle asked for thread control.
		if (configService == null) {
			return false;
		} else {
			if (sceneType == SceneType.NEBULAX_STARTUP) {
				String nebulaxConfig = configService.getConfigWithProcessCache("ariver_disableThreadControl");
				if (CONFIG_VALUE_YES.equalsIgnoreCase(nebulaxConfig)) {
					H5Log.d(TAG, "disable NEBULAX_STARTUP thread control by ariver_disableThreadControl");
					return false;
				}
			}
			// AB
			String configValue;
			if (isCheckRender) {
				//primary
				configValue = configService.getConfigForAB(CONFIG_H5_DO_THREAD_CONTROL, "a14.b62");
			} else {
				configValue = configService.getConfigForAB(CONFIG_H5_EXTRA_DO_THREAD_CONTROL, "a14.b62");
			}
			// An exact "yes" or "no" from config wins; any other value falls back to the bundle
			// decision. For example, an empty config with thd_con "no" gives false. This match is
			// case-sensitive, unlike the ariver check above.
			isDoThreadControl = (CONFIG_VALUE_YES.equals(configValue)) ? true : (CONFIG_VALUE_NO.equals(configValue) ? false : makeDecision);
			if (!isDoThreadControl) {
				LoggerFactory.getTraceLogger().warn(TAG, "!doThreadControl");
				return false;
			}

			// Check and set under one lock so two concurrent callers cannot both get past this
			// point.
			synchronized (ThreadController.class) {
			    if (isStarting) {
                    LoggerFactory.getTraceLogger().warn(TAG, "is starting thread control, do not start again!");
                    return false;
                }
                isStarting = true;
                sUniqueId = SystemClock.elapsedRealtime();
            }

			// Per-start flags are reset here, before checkThreadControlStopByT1 may clear the T1
			// flag.
			isThreadControlStopByT1 = true;
			isDoStopThreadControl = false;
			// Seconds before the overtime task fires. The config is read only while UC is not
			// ready. "10" gives 10, "0" or "-3" is reset to 6, and "abc" throws before assignment,
			// so 6 is kept.
			int overTime = 6;
			// uc初始化之前，取本地配置的超时时间
			if (!H5Flag.ucReady) {
				String overTimeConfig;
				if (isCheckRender) {
					// primary
					overTimeConfig = configService.getConfig(CONFIG_H5_THREAD_CONTROL_OVERTIME);
				} else {
					overTimeConfig = configService.getConfig(CONFIG_H5_EXTRA_THREAD_CONTROL_OVERTIME);
				}
				if (!TextUtils.isEmpty(overTimeConfig)) {
					try {
						overTime = Integer.valueOf(overTimeConfig);
						if (overTime <= 0) {
							overTime = 6;
						} else {
							LoggerFactory.getTraceLogger().info(TAG, "doStartThreadControl uc not ready, use config over time " + overTime + "s");
						}
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().info(TAG, "doStartThreadControl config over time invalid " + overTimeConfig);
					}
				}
			}
			//是否配置了强行T1终止线程挖掘
			checkThreadControlStopByT1(isCheckRender, processName, sceneParam);
			LoggerFactory.getTraceLogger().info(TAG, "doStartThreadControl config stop by t1 is " + isThreadControlStopByT1);
			// A final copy, so the anonymous Runnable below can capture it.
			final int finalOverTime = overTime;
            // Shared by the delayed overtime post and the stop callback, so the callback can mark
            // it stopped.
            final OverTimeRunnable runnable = new OverTimeRunnable(sceneType, sUniqueId);
			try {
				// Start the thread control on the main thread, at the front of its queue when called elsewhere.
			    if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
			        startThreadControl(sceneType, overTime, runnable);
                } else {
                    sMainHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            startThreadControl(sceneType, finalOverTime, runnable);
                        }
                    });
                }
				// Schedule the overtime task on the main thread.
				sMainHandler.postDelayed(runnable, TimeUnit.SECONDS.toMillis(overTime));
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
			long endTime = SystemClock.elapsedRealtime();
			H5Log.d(TAG, " doing thread control doThreadControl " + true + " cost time: " + (endTime - startTime));
			return true;
		}
	}
	
	/**
	 * Checks run in order. A config value of exactly "no" clears the flag, and an empty process
	 * name returns right after that. Being in the T1 black list also clears it. The force list can
	 * set it back, but only when it was cleared. Last, scene id "20002045" together with
	 * ExtSchemeJudge's T2 setting clears it.
	 */
	private static void checkThreadControlStopByT1(boolean isCheckRender, String processName, Bundle extraData) {
		H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (h5ConfigProvider == null) {
            return;
        }
        String stopByT1 = null;
        if (isCheckRender) {
            stopByT1 = h5ConfigProvider.getConfig(CONFIG_H5_THREAD_CONTROL_STOP_BY_T1);
        } else {
            stopByT1 = h5ConfigProvider.getConfig(CONFIG_H5_EXTRA_THREAD_CONTROL_STOP_BY_T1);
        }
        if (CONFIG_VALUE_NO.equals(stopByT1)) {
            isThreadControlStopByT1 = false;
        }
        if (TextUtils.isEmpty(processName)) {
            return;
        }
        JSONArray t1StopBlackList = h5ConfigProvider.getConfigJSONArray(CONFIG_H5_THREAD_CONTROLLER_T1_STOP_BLACK_LIST);
        H5Log.d(TAG, "t1 stop blackList: " + t1StopBlackList);
        if (t1StopBlackList != null) {
            boolean inT1BlackList = t1StopBlackList.contains(processName);
            if (inT1BlackList) {
                isThreadControlStopByT1 = false;
            }
        }
        if (!isThreadControlStopByT1) {
            //如果在强制T1终止名单内，则强制T1终止
            JSONArray T1StopForceList = h5ConfigProvider.getConfigJSONArray(CONFIG_H5_THREAD_CONTROL_FORCE_STOP_BY_T1);
            if (T1StopForceList != null) {
                boolean inT1StopForceList = T1StopForceList.contains(processName);
                if (inT1StopForceList) {
                    isThreadControlStopByT1 = true;
                }
            }
        }
        if (isThreadControlStopByT1 && extraData != null) {
            String sceneId = extraData.getString("ap_framework_sceneId");
            //虽然配置了T1才终止，但这种场景，可以只依赖T2
            if ("20002045".equals(sceneId)) {
                if (ExtSchemeJudge.getInstance().isThreadControlByT2()) {
                    isThreadControlStopByT1 = false;
                }
            }
        }
	}

	/**
	 * True only when a non-empty process name is in the black-list config array; a missing
	 * provider or a missing list gives false.
	 */
	private static boolean isInThreadControlBlackList(String processName) {
		H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
		boolean result = false;
		if (TextUtils.isEmpty(processName) || h5ConfigProvider == null) {
			return false;
		}
		String blackListName = "h5_thread_controller_black_list";
		JSONArray blackList = h5ConfigProvider.getConfigJSONArray(blackListName);
		H5Log.d(TAG, "thread controller black list : " + blackList);
		if (blackList != null) {
			result = blackList.contains(processName);
		}
		return result;
	}

	/**
	 * Bound to the main looper and used for the front-of-queue start post and the delayed overtime
	 * task.
	 */
	static Handler sMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Thread-name entries handed to TaskControlManager.start. The copy-on-write list lets
	 * addAssociatedThread add from any thread without disturbing readers.
	 */
	private static List<String> sAssociatedThreadList = new CopyOnWriteArrayList<>();

	static {
	    //Chrome_的子线程
		sAssociatedThreadList.add("Chrome_");
		sAssociatedThreadList.add("CCDN-IPC-ACCEPTOR");
		// These extra names are added only below API 21.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            sAssociatedThreadList.add("LiteProcessServerManager");
            sAssociatedThreadList.add("LiteProcessClientManager");
            sAssociatedThreadList.add("nebulaApp");
            sAssociatedThreadList.add("H5AppDownloadManagerV2");
            sAssociatedThreadList.add("IpcMsgServer");
        }
	}

	/**
	 * 将线程加入到线程控制的线程列表中
	 */
	public static void addAssociatedThread(String threadName) {
		// Duplicates are not filtered.
		sAssociatedThreadList.add(threadName);
	}

	/**
	 * Delayed task that ends thread control as overtime, unless the stop callback marked it or a
	 * newer start has replaced sUniqueId.
	 */
	static class OverTimeRunnable implements Runnable {
        private volatile boolean stop;
        private SceneType sceneType;
        private long uniqueId;

        public OverTimeRunnable(SceneType sceneType, long uniqueId) {
            this.sceneType = sceneType;
            this.uniqueId = uniqueId;
        }

        /**
         * Called from the stop-reason callback so that a later run of this task returns without
         * ending again.
         */
        void markStop() {
            stop = true;
            LoggerFactory.getTraceLogger().info(TAG, "not over time because stop is true, do not end TaskControlManager again");
        }

        @Override
        public void run() {
            if (stop) {
                return;
            }
            // A runnable from an earlier start holds an older id and does nothing.
            if (uniqueId == sUniqueId) {
                endTaskControlManager(sceneType, true, -1);
            }
        }
    }

    /**
     * Builds a forced config with the overtime in seconds and a stop callback, then starts
     * TaskControlManager before entering the scene.
     */
    static void startThreadControl(SceneType sceneType, int overTime, final OverTimeRunnable runnable) {
        TaskControlConfig taskControlConfig = new TaskControlConfig.Builder()
                    .setForce(true)
                .setOverTime(overTime).setStopReasonCallback(
                            new TaskControlConfig.IStopReasonCallback() {
                                @Override
                                public void onStop(final int reasonCode) {
                                    // Reason 1001 is ignored. Any other code marks the overtime
                                    // task stopped and ends on the main thread, recording that
                                    // code.
                                    if (reasonCode != 1001) {
                                        runnable.markStop();

                                        sMainHandler.postAtFrontOfQueue(new Runnable() {
                                            @Override
                                            public void run() {
                                                endTaskControlManager(sceneType, false, reasonCode);
                                            }
                                        });
                                    }
                                }
                            }).build();
        TaskControlManager.getInstance().start(sceneType, sAssociatedThreadList);
        PerformanceSceneManager.getInstance().enter(sceneType, taskControlConfig);
        LoggerFactory.getTraceLogger().info(TAG, "startThreadControl--" + sceneType + ", over time " + overTime + "s");
    }

	/**
	 * Appends "_force" to the name and skips the isThreadControlStopByT1 gate used by
	 * doStopThreadControl.
	 */
	public static void forceStopThreadControl(final String processName) {
        doStopThreadControlOnUiThread(processName + "_force");
    }

    /**
	 * stop thread control task.
	 */
	public static void doStopThreadControl(String processName) {
		// When T1 stopping is disabled, this call does nothing.
		if (isThreadControlStopByT1) {
		    doStopThreadControlOnUiThread(processName);
		}
	}

    private static void doStopThreadControlOnUiThread(final String processName) {
        // Like the start path, this checks the thread name; other threads post the stop to the
        // front of the main queue.
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    stopThreadControl(processName);
                }
            });
        } else {
            stopThreadControl(processName);
        }
    }

    static void stopThreadControl(String processName) {
        // Only the two startup scene types are ended; for any other current scene nothing happens
        // and the flags stay as they are.
        SceneType sceneType = PerformanceSceneManager.getInstance().getCurrentSceneType();
        if (SceneType.NEBULA_STARTUP.equals(sceneType) || SceneType.NEBULAX_STARTUP.equals(sceneType)) {
            endTaskControlManager(sceneType, false, -1);
            PerformanceSceneManager.getInstance().exit(sceneType);
            LoggerFactory.getTraceLogger().info(TAG,"stopThreadControl--" + sceneType + " from T1! process = " + processName);
        }
    }

	/**
	 * Only the first call after a start gets past the guard. reasonCode -1 marks an overtime or T1
	 * end; any other value comes from the stop callback.
	 */
	static void endTaskControlManager(SceneType sceneType, boolean overTime, int reasonCode) {
		synchronized (ThreadController.class) {
			if (isDoStopThreadControl) {
				return;
			}
			isDoStopThreadControl = true;
		}
		if (reasonCode == -1) {
            LoggerFactory.getTraceLogger().info(TAG, "endTaskControlManager--" + sceneType + ", from " + (overTime ? "overTime" : "T1"));
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "endTaskControlManager--" + sceneType + ", from stop Reason code = " + reasonCode);
        }
		TaskControlManager.getInstance().end(sceneType);
		// Cleared last so that the next doStartThreadControl can be accepted.
		isStarting = false;
	}

}
