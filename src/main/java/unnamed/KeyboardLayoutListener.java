package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's layout watcher: moves the edit bar above the soft keyboard (bottom margin = keyboard height)
 * once more than a quarter of the root is covered, and back to 0 when it closes.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TaoLiveVideoActivity activity;

    public KeyboardLayoutListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.mFooterView == null) {
            return;
        }
        Rect r = new Rect();
        activity.mContainer.getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.mContainer.getRootView().getHeight();
        int visibleHeight = r.bottom - r.top;
        int keypadHeight = screenHeight - visibleHeight - r.top;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mEditBar.getLayoutParams();
        int margin = (screenHeight - visibleHeight) > screenHeight / 4 ? keypadHeight : 0;
        // Only a changed margin is set: setLayoutParams lays out again and calls this listener.
        if (params != null && params.bottomMargin != margin) {
            params.bottomMargin = margin;
            activity.mEditBar.setLayoutParams(params);
        }
    }
}
