/*
 * Holds the full-link configuration and turns a finished business config node into one behaviour
 * log event with per-stage timings. getInstance creates the single instance and installs a
 * FullLinkApiImpl as the FullLinkApi delegator; in the main process the constructor also registers
 * advice objects on framework pointcuts and a client auto-event observer. getExistingInstance only
 * returns an instance that is already built. reportFullLink validates a node's children and boot
 * data, may retry once after five seconds on the handler, then builds the event parameters, sends
 * them and logs the full payload.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigManager;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.FullLinkApiImpl;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.EnvHelper;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.BizReadyAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.ClientEventObserver;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.CommonAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.MainLinkAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.OnCreateAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.OnGlobalLayoutAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer.OnStartAdvice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.fulllink.FullLinkApi;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.util.List;
import java.util.Map;

/**
 * 特指UEO埋点的全链路
 */
@Deprecated
public class UeoFullLinkOperator {
    /**
     * Created in the constructor; getConfigNodes and isConfigReady both delegate to it.
     */
    private ConfigManager configManager;

    private static UeoFullLinkOperator instance;

    /**
     * Synchronized so the instance and the delegator are set up once; later calls return the same
     * object without touching the delegator again.
     */
    public static synchronized UeoFullLinkOperator getInstance() {
        if (instance == null) {
            instance = new UeoFullLinkOperator();
            FullLinkApi.getInstance().setDelegator(new FullLinkApiImpl());
        }
        return instance;
    }

    /**
     * Unlike getInstance it never creates the instance, so it throws until getInstance has run.
     */
    public static UeoFullLinkOperator getExistingInstance() {
        if (instance == null) {
            throw new IllegalStateException("UeoFullLinkOperator need to create instance before use it!");
        }
        return instance;
    }

    /**
     * Runs once, inside the synchronized getInstance.
     */
    private UeoFullLinkOperator() {
        this.configManager = new ConfigManager();

        // Pointcut registration and the event delegate happen only in the main process; in other
        // processes the instance holds just a config manager.
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            // 注册细粒度切面
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                            "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)",
                            "void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)",
                            "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)",
                            "CLICK_BEFORE_STARTAPP",
                            "APM_FRAMEWORK_FINISHED",
                            "AFTER_DESTROY_APP"
                    }, new CommonAdvice()
            );
            // 注册ON-CREATE点
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                            "void com.alipay.mobile.framework.app.ui.BaseActivity.onCreate(Bundle)",
                            "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onCreate(Bundle)",
                            "void com.alipay.mobile.framework.app.fragment.BaseFragment.onCreate(Bundle)"
                    }, new OnCreateAdvice()
            );
            // 注册ON-START点
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                            "void com.alipay.mobile.framework.app.ui.BaseActivity.onStart()",
                            "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onStart()",
                            "void com.alipay.mobile.framework.app.fragment.BaseFragment.onStart()"
                    }, new OnStartAdvice()
            );
            // 注册ON-READY点
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                            "void com.alipay.mobile.framework.app.ui.BaseActivity.onReady(Bundle)",
                            "void com.alipay.mobile.framework.app.fragment.BaseFragment.onReady(Bundle)",
                            "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onReady(Bundle)",
                            "void com.alipay.mobile.framework.app.ActivityApplication.onReady(Bundle)",
                            "void com.alipay.mobile.framework.app.fragment.FragmentApplication.onReady(Bundle)"
                    }, new BizReadyAdvice()
            );
            // 注册细粒度切面-主链路
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                            "void com.alipay.mobile.performance.mainlink.MainLinkRecorder.startLinkRecordPhase(String, String)",
                            "long com.alipay.mobile.performance.mainlink.MainLinkRecorder.endLinkRecordPhase(String, String)",
                            "long com.alipay.mobile.performance.mainlink.MainLinkRecorder.cancelLinkRecordPhase(String, String)",
                            "void com.alipay.mobile.performance.mainlink.MainLinkRecorder.submitLinkRecordPhase(String, String, long)"
                    }, new MainLinkAdvice()
            );
            // 注册ON-GLOBAL-LAYOUT点
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                    "void com.alipay.mobile.framework.app.fragment.BaseFragment.onViewCreated(View, Bundle)"
                    }, new OnGlobalLayoutAdvice()
            );

            // Registered under the key "ueoFullLink", the same string reportFullLink uses as the
            // event's behaviour and seed id.
            TianyanMonitorDelegator.putClientAutoEventDelegate("ueoFullLink", new ClientEventObserver());
        }
    }

    /**
     * 获得全链路配置节点
     * @return 配置节点列表
     */
    public final List<ConfigNode> getConfigNodes() {
        // Returns what the manager holds; no copy is made here.
        return configManager.getConfigNodes();
    }

    /**
     * 配置是否已生效
     */
    public final boolean isConfigReady() {
        return configManager.isConfigReady();
    }

    /**
     * 上报全链路信息
     * @param delay 数据为空时是否延迟5秒重试
     * @param config 配置节点
     */
    public final void reportFullLink(final ConfigNode config, boolean delay) {
        // Only BIZ-level nodes are reported; null and other levels are logged and dropped.
        if (config == null || config.level != ConfigNode.NodeLevel.BIZ) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", "Config node is null or unsupported");
            return;
        }
        // 入参完整性检查
        try {
            // get(0) throws on a node with no children, and the catch below then logs and returns
            // without reporting. For a node whose first child has this fixed name, the boot type
            // must be 0 or 1 before anything is reported.
            if ("20000001".equals(config.children.get(0).name)) {
                // 启动应用
                int boot = EnvHelper.getBootType();
                // A boot type of -1 with delay true schedules one retry with delay false, so the
                // retry either reports or stops and never reschedules; -1 with delay false falls
                // into the next check and is rejected.
                if (delay && boot == -1) {
                    LoggerFactory.getTraceLogger().error("UeoFullLink", "Report full link information delay 5s, empty boot data, bizNode: " + config.name);
                    // The retry works on config.copy() rather than on the caller's node.
                    final ConfigNode configNode = config.copy();
                    // 上一次收集为空，则5s后重新上报全链路，传完以后不再递归发送
                    HandlerFactory.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reportFullLink(configNode, false);
                        }
                    }, 5000L);
                    return;
                } else if (boot != 0 && boot != 1) {
                    LoggerFactory.getTraceLogger().info("UeoFullLink", "Report full link information error, invalid boot type, bizNode: " + config.name + ", boot: "+ boot);
                    return;
                }
            }
            // A node whose currentIndex is still below its child count is rejected outright, with
            // no retry.
            if (config.currentIndex < config.children.size()) {
                LoggerFactory.getTraceLogger().error("UeoFullLink", "Report full link information error, invalid config node, bizNode: " + config.name);
                return;
            } else if (EnvHelper.hasEmptyKeyData(config)) {
                // Missing key data gets the same single five-second retry; on the retry, or when
                // delay is false, it only warns and still reports.
                if (delay) {
                    LoggerFactory.getTraceLogger().error("UeoFullLink", "Report full link information delay 5s, empty key data, bizNode: " + config.name);
                    final ConfigNode configNode = config.copy();
                    // 上一次收集为空，则5s后重新上报全链路，传完以后不再递归发送
                    HandlerFactory.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reportFullLink(configNode, false);
                        }
                    }, 5000L);
                    return;
                } else {
                    LoggerFactory.getTraceLogger().warn("UeoFullLink", "Report full link information but absent key data, bizNode: " + config.name);
                }
            }
            // 时间必须为正数，且开始早于结束
            for (ConfigNode n : config.children) {
                // Every child needs positive times with start strictly before end; one bad child
                // cancels the whole report, e.g. start 100 and end 100 fails.
                if (n.startTime <= 0 || n.endTime <= 0 || n.startTime >= n.endTime) {
                    LoggerFactory.getTraceLogger().error("UeoFullLink", "Skip report full link information because of invalid data, appId: " + n.name + ", startTime: " + n.startTime + ", endTime: " + n.endTime);
                    return;
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", "Report full link information error", e);
            return;
        }
        // 正式上报
        try {
            Behavor behavor = new Behavor();
            // Behaviour id and seed id are both "ueoFullLink"; param1 carries the biz node name.
            behavor.setBehaviourPro("ueoFullLink");
            behavor.setSeedID("ueoFullLink");
            behavor.setParam1(config.name);
            // 计算总耗时
            long totalTime = 0;
            // Collects "name:duration" pairs joined by '#'; the first flag keeps a separator off
            // the front.
            StringBuilder sbNS = new StringBuilder();
            boolean first = true;
            for (ConfigNode n : config.children) {
                // Example: children A (100 to 338) and B (400 to 450) give totalTime 288 and
                // param3 "A:238#B:50".
                totalTime += (n.endTime - n.startTime);
                // 主节点的耗时列表，例如：TianyanLoggingAPI:238#AlipayCdp:238#AlipaySDK:0
                if (first) {
                    first = false;
                } else {
                    sbNS.append('#');
                }
                sbNS.append(n.name).append(':').append(n.endTime - n.startTime);
                // 子节点开始结束信息，构造ext param
                StringBuilder sbTS = new StringBuilder();
                // Each child gets an ext param keyed by its name, "name:start+end+extraInfo", with
                // '-' before the end time when timeFaulty, e.g. "A:100+-338+x".
                sbTS.append(n.name).append(':').append(n.startTime).append('+');
                if (n.timeFaulty) {
                    // 容错
                    sbTS.append('-');
                }
                sbTS.append(n.endTime).append('+').append(n.extraInfo);
                // 如果有子项目，仅记录第一项
                if (!n.children.isEmpty()) {
                    ConfigNode child = n.children.get(0);
                    if (child.status == ConfigNode.NodeStatus.TIME_STOP) {
                        sbTS.append('#').append(n.name).append('_').append(child.name).append(':').append(child.startTime).append('+');
                        if (child.timeFaulty) {
                            // 容错
                            sbTS.append('-');
                        }
                        sbTS.append(child.endTime).append('+').append(child.extraInfo);
                    }
                }
                // 把时间戳附加的参数塞到ts的尾部
                if (n.timeParams != null && !n.timeParams.isEmpty()) {
                    // Time params follow as "#key:value" pairs in the map's iteration order.
                    for (Map.Entry<String,String> entry : n.timeParams.entrySet()) {
                        sbTS.append('#').append(entry.getKey()).append(':').append(entry.getValue());
                    }
                }
                behavor.addExtParam(n.name, sbTS.toString());
                // 进一步处理在业务阶段上报的参数们，每个appId各自遍历
                Map<String, Map<String, String>> attachParam = n.bizParams;
                if (attachParam == null || attachParam.isEmpty()) {
                    continue;
                }
                StringBuilder bizParamsBuilder = new StringBuilder();
                for (Map.Entry<String, Map<String, String>> bizParamEntry : attachParam.entrySet()) {
                    if (bizParamEntry.getValue() == null || bizParamEntry.getValue().isEmpty()) {
                        continue;
                    }
                    // remove takes "__cost__" out of the node's own map, so reporting changes
                    // those maps; an app id with no cost is skipped entirely. Example: appX with
                    // cost 30 and k=v plus appY with only cost 5 give "appX:30$k:v#appY:5" once
                    // the trailing '#' is cut.
                    String costTime = bizParamEntry.getValue().remove("__cost__");
                    if (TextUtils.isEmpty(costTime)) {
                        continue;
                    }
                    bizParamsBuilder.append(bizParamEntry.getKey()).append(':').append(costTime);
                    if (bizParamEntry.getValue().isEmpty()) {
                        bizParamsBuilder.append("#");
                    } else {
                        for (Map.Entry<String, String> bizSubParamEntry : bizParamEntry.getValue().entrySet()) {
                            bizParamsBuilder.append('$').append(bizSubParamEntry.getKey()).append(':').append(bizSubParamEntry.getValue());
                        }
                        bizParamsBuilder.append("#");
                    }
                }
                // Added as "<name>_biz" only when some app id had a cost; deleteCharAt drops the
                // final '#'.
                if (bizParamsBuilder.length() > 0) {
                    bizParamsBuilder.deleteCharAt(bizParamsBuilder.length() -1);
                    behavor.addExtParam(n.name + "_biz", bizParamsBuilder.toString());
                }
            }
            // A single child with overrideCost reports its overrideCostValue as param2 instead of
            // the summed time.
            if (config.children.size() == 1 && config.children.get(0).overrideCost) {
                behavor.setParam2(config.children.get(0).overrideCostValue);
            } else {
                behavor.setParam2(String.valueOf(totalTime));
            }
            behavor.setParam3(sbNS.toString());
            // 调试配置使用DEBUG级别
            behavor.setLoggerLevel(config.debug ? 3 : 1);
            // The event is sent before the log text is built, so a failure while building the log
            // cannot stop the event.
            LoggerFactory.getBehavorLogger().event(null, behavor);
            // 打印完整上报日志
            StringBuilder sbLog = new StringBuilder();
            // Built from the Behavor's own fields, so the log shows what was set on the sent
            // event.
            sbLog.append("Full-link:\n").append(behavor.getParam1()).append('\n').append(behavor.getParam2()).append('\n').append(behavor.getParam3());
            for (Map.Entry<String,String> entry : behavor.getExtParams().entrySet()) {
                sbLog.append('\n').append(entry.getKey()).append(" = ").append(entry.getValue());
            }
            LoggerFactory.getTraceLogger().info("UeoFullLink.Report", sbLog.toString());
        } catch (Throwable e) {
            // Any failure while building or sending is logged here; nothing is retried from this
            // path.
            LoggerFactory.getTraceLogger().error("UeoFullLink", "Report full link information error", e);
        }
    }
}
