package unnamed;

import android.util.SparseArray;

/** Event listeners of the cashier frames, by biz id. No cashier runs in this build, so there are none. */
public class FrameManager {
    private static final FrameManager INSTANCE = new FrameManager();

    private final SparseArray<BraletroEventListener> listeners = new SparseArray<BraletroEventListener>();

    public static FrameManager getInstance() {
        return INSTANCE;
    }

    public synchronized BraletroEventListener getEventListener(int bizId) {
        return listeners.get(bizId);
    }
}
