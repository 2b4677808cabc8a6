package unnamed;

import com.youku.arch.solid.Solid;

/**
 * Hears how SolidManager's init at application start finished and logs it; holds no state, so one
 * shared instance serves.
 */
public final class SolidInitListener implements Solid.OnInitFinishCallback {
    public static final SolidInitListener INSTANCE = new SolidInitListener();

    private SolidInitListener() {
    }

    @Override
    public void onFinish(boolean success) {
        Logger.log("SolidManager", "solid init finish: " + success);
    }
}
