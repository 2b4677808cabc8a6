/*
 * Implements both ViewTreeObserver.OnScrollChangedListener and Window.Callback, targeted at API
 * level 26.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.alibaba.surgeon.bridge.ISurgeon;

@TargetApi(26)
public final class ScrollWindowCallback implements ViewTreeObserver.OnScrollChangedListener, Window.Callback {
    private static transient ISurgeon $surgeonFlag;
}
