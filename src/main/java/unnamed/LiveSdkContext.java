package unnamed;

import android.app.Application;

import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.thirdparty.ILoginStrategy;

/**
 * The live room's process-wide context, as its screens reach it: the application and the host's
 * image and login hooks, which the live runtime (TBLiveRuntime) holds, and the host's share hook.
 * Each hook is null until the host sets it.
 */
public class LiveSdkContext {
    private static final LiveSdkContext instance = new LiveSdkContext();
    private TrackConfig trackConfig;

    public static LiveSdkContext getInstance() {
        return instance;
    }

    public static void setApplication(Application application) {
        TBLiveRuntime.setAppContext(application);
    }

    public Application getApplication() {
        return TBLiveRuntime.getInstance().getAppContext();
    }

    public IImageStrategy getLiveConfig() {
        return TBLiveRuntime.getInstance().getImageStrategy();
    }

    public ILoginStrategy getUserSession() {
        return TBLiveRuntime.getInstance().getLoginStrategy();
    }

    /** The host's key for the live SDK: the biz code the runtime was set up with. */
    public String getAppKey() {
        return TBLiveRuntime.getInstance().getBizCode();
    }

    public TrackConfig getTrackConfig() {
        return trackConfig;
    }

    public void setTrackConfig(TrackConfig trackConfig) {
        this.trackConfig = trackConfig;
    }
}
