/*
 * Ignores its value and passes 64 to WebCoreFacade.setFlag.
 */
package unnamed;

import android.webkit.ValueCallback;

final class Flag64Callback
implements ValueCallback {
    @Override
    public final void onReceiveValue(Object object) {
        WebCoreFacade.setFlag(64L);
    }
}
