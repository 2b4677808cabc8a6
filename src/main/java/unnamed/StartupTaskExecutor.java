/*
 * Startup task that installs monitoring hooks in a fixed order. First come a white-page error
 * observer on the app context, a stage-eye implementation and an image-request lifecycle logger.
 * The MTOP, network-statistics and boot registrations follow.
 */
package unnamed;

import com.taobao.monitor.terminator.Executor;
import com.taobao.monitor.terminator.impl.StageEyeImpl;

import java.util.Map;

public class StartupTaskExecutor implements Executor {
    private final Map<String, Object> params;

    public StartupTaskExecutor(Map<String, Object> params2) {
        this.params = params2;
    }

    @Override
    public void execute() {
        AppContext.getInstance().addObserver(new WhitePageErrorObserver());
        MonitorReporter.setStageEye(new StageEyeImpl());
        LifeCycleBroadcaster.getInstance().addLifeCycle(new ImageRequestLogger());
        MtopMonitorRegistrar.registerMonitor();
        NetworkStatReporter.registerStatisticObserver();
        BootRegistrar.register();
    }
}
