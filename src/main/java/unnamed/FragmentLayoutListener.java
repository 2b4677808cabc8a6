package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's layout watcher: moves the edit bar above the soft keyboard (bottom margin = keyboard height)
 * once more than a quarter of the root is covered, and back to 0 when it closes.
 */
public class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentLayoutListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.mFooterView == null) {
            return;
        }
        Rect r = new Rect();
        fragment.mContainer.getWindowVisibleDisplayFrame(r);
        int screenHeight = fragment.mContainer.getRootView().getHeight();
        int visibleHeight = r.bottom - r.top;
        int keypadHeight = screenHeight - visibleHeight - r.top;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.mEditBar.getLayoutParams();
        int margin = (screenHeight - visibleHeight) > screenHeight / 4 ? keypadHeight : 0;
        // Only a changed margin is set: setLayoutParams lays out again and calls this listener.
        if (params != null && params.bottomMargin != margin) {
            params.bottomMargin = margin;
            fragment.mEditBar.setLayoutParams(params);
        }
    }
}
