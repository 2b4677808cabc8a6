/*
 * reportProfilePoint returns early when there is no context or the context has no profile monitor,
 * then switches on the point. Every branch, the default included, only breaks, and any Throwable
 * is swallowed. getCallback returns the weakly held callback, or null when it is unset or
 * collected.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.engine.ProfilePoint;

import java.lang.ref.WeakReference;

public class ProfileReporter {

    private WeakReference<ProfileCallback> callbackRef;
    protected ComponentContext engine;

    public ProfileReporter(ComponentContext engine) {
        this.engine = engine;
    }

    public void reportProfilePoint(ProfilePoint point, String... args) {
        if (engine == null || engine.getProfileMonitor() == null) {
            return;
        }
        try {
            switch (point) {
                case RECURSIVE_PARSE_ERROR:
                case INVALID_COMPONENT_DATA:
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
        }
    }

    public ProfileCallback getCallback() {
        return callbackRef == null ? null : callbackRef.get();
    }

}
