/*
 * Holds the process-wide tracker facades as static fields and builds their shared object graph.
 * Each facade starts as its NoImpl variant. init creates one ChainPointWorker and passes it,
 * together with a log manager, a diagnosis manager chosen by whether a diagnosis processor was
 * given, and the sync, debug and standalone managers, to the funnel and to every facade it
 * replaces. updateConfigBySync later pushes a config into the stored log and diagnosis managers
 * and the global FLConfigHolder. Each init call builds fresh components and overwrites the static
 * fields.
 */
package com.alipay.android.phone.fulllinktracker.api;

import android.app.Application;
import android.os.Handler;
import android.support.annotation.Keep;

import com.alipay.android.phone.fulllinktracker.api.backtrace.IFLBackTraceApi;
import com.alipay.android.phone.fulllinktracker.api.common.IFLCommonApi;
import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.IFLPageProvider;
import com.alipay.android.phone.fulllinktracker.api.component.ILogProcessor;
import com.alipay.android.phone.fulllinktracker.api.data.FLAdvancedOptions;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.backtrace.BackTraceManager;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.core.FLApiImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLApiNoImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLBackTraceApiImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLBackTraceApiNoImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLCommonApiImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLCommonApiNoImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLDriverApiImpl;
import com.alipay.android.phone.fulllinktracker.internal.core.FLDriverApiNoImpl;
import com.alipay.android.phone.fulllinktracker.internal.debug.DebugWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.DiagnosisManagerImpl;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.DiagnosisManagerNoImpl;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;
import com.alipay.android.phone.fulllinktracker.internal.sync.SyncManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;

@Keep
public final class FullLinkSdk {

    public static final String AUTO_BIZ_TYPE_PLACEHOLDER = "FullLinkAutoBizType_6246fe561f4852b76def1821f548ac98";

    /**
     * 通用api
     */
    private static IFLCommonApi sCommonApi = new FLCommonApiNoImpl();

    /**
     * 普通api门面
     */
    @Deprecated
    private static IFLApi sApi = new FLApiNoImpl();

    /**
     * 驱动api门面
     */
    private static IFLDriverApi sDriverApi = new FLDriverApiNoImpl();

    /**
     * 回溯api门面
     */
    private static IFLBackTraceApi sBackTraceApi = new FLBackTraceApiNoImpl();

    /**
     * 用于日志管理
     */
    private static LogManager sLogMgr;

    /**
     * 用于诊断管理
     */
    private static IDiagnosisManager sDiagnosisMgr;

    /**
     * 全链路sdk初始化
     *
     * @param application
     * @param flLog 框架内部日志记录工具
     * @param logProcessor 日志处理工具
     * @param cfgProvider 配置提供器
     * @param mainThreadLs 主线程Handler的延迟获取
     * @param advancedOptions 高级参数配置
     */
    public static void init(final Application application,
                            IFLLog flLog,
                            ILogProcessor logProcessor,
                            final IFLConfigProvider cfgProvider,
                            Lazy<Handler> mainThreadLs,
                            IFLPageProvider pageProvider,
                            final FLAdvancedOptions advancedOptions) {

        // 底层日志处理器
        ChainPointWorker chainPointWorker = new ChainPointWorker(flLog, logProcessor);

        // 诊断管理
        IDiagnosisManager diagnosisMgr;
        // A missing diagnosis processor selects DiagnosisManagerNoImpl. The child-process
        // initializer always passes null, so it always gets the NoImpl variant.
        if (advancedOptions.diagnosisProcessor != null) {
            diagnosisMgr = new DiagnosisManagerImpl(
                    advancedOptions,
                    chainPointWorker,
                    mainThreadLs,
                    flLog);
        } else {
            diagnosisMgr = new DiagnosisManagerNoImpl();
        }

        // 日志管理
        final LogManager logMgr = new LogManager(chainPointWorker, diagnosisMgr, cfgProvider, flLog, logProcessor, advancedOptions);

        // 同步管理
        final SyncManager syncMgr = new SyncManager(application, chainPointWorker, logMgr, mainThreadLs, flLog);

        // debug处理器
        DebugWorker debugWorker = new DebugWorker(flLog, advancedOptions.isDebug);

        // standalone管理器
        StandaloneManager standaloneMgr = new StandaloneManager(logMgr, diagnosisMgr, flLog, chainPointWorker);

        // 漏斗初始化
        FLFunnel.getInstance().setEnv(mainThreadLs, chainPointWorker, standaloneMgr, cfgProvider, logMgr, flLog);

        // 普通门面
        sApi = new FLApiImpl(mainThreadLs, chainPointWorker, standaloneMgr, cfgProvider, logMgr, diagnosisMgr ,flLog, advancedOptions);

        // 通用门面
        sCommonApi = new FLCommonApiImpl(mainThreadLs, chainPointWorker, logMgr, standaloneMgr, cfgProvider, diagnosisMgr, flLog, advancedOptions);

        // 驱动门面
        sDriverApi = new FLDriverApiImpl(mainThreadLs, chainPointWorker, logMgr, syncMgr, cfgProvider, pageProvider, diagnosisMgr, flLog, debugWorker, advancedOptions);

        // Without useBacktrace the backtrace facade keeps its FLBackTraceApiNoImpl default even
        // after init.
        if (advancedOptions.useBacktrace) {
            // 回溯门面
            sBackTraceApi = new FLBackTraceApiImpl(new BackTraceManager(flLog));
        }

        // The managers are stored last, so updateConfigBySync sees null managers until init has
        // fully finished.
        sLogMgr = logMgr;

        sDiagnosisMgr = diagnosisMgr;

    }

    /**
     *
     * @return 通用api
     */
    public static IFLCommonApi getCommonApi() {
        // This is never null: it returns the FLCommonApiNoImpl default before init and the
        // FLCommonApiImpl built by the latest init afterwards.
        return sCommonApi;
    }

    /**
     *
     * @return api门面
     */
    @Deprecated
    public static IFLApi getApi() {
        return sApi;
    }

    /**
     *
     * @return 驱动api门面
     */
    public static IFLDriverApi getDriverApi() {
        // Callers that cache this reference before init keep the FLDriverApiNoImpl default,
        // because init replaces the static field rather than the object.
        return sDriverApi;
    }

    /**
     *
     * @return backtrace
     */
    public static IFLBackTraceApi getBackTraceApi() {
        // Returns FLBackTraceApiNoImpl unless an init ran with useBacktrace set.
        return sBackTraceApi;
    }

    /**
     * 同步包括诊断在内的配置更新
     * @param flConfig
     */
    public static void updateConfigBySync(FLConfig flConfig) {

        // 更新内存缓存的log config
        if (sLogMgr != null) {
            // The null checks cover calls made before init, when both managers are unset.
            // FLConfigHolder is updated in every case, so the global cache still changes before
            // init.
            sLogMgr.updateConfig(flConfig);
        }

        // 更新内存缓存的diagnosis config
        if (sDiagnosisMgr != null) {
            sDiagnosisMgr.updateConfig(flConfig);
        }

        // 全局配置内存缓存
        FLConfigHolder.getInstance().updateConfig(flConfig);

    }
}
