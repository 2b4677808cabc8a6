package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.ui.view.TaoLiveKeyboardLayout;

/**
 * The live room's keyboard: swaps the bottom bar and the edit bar as it opens (80 ms later) and closes;
 * a replay leaves both alone.
 */
public class KeyboardChangeListener implements TaoLiveKeyboardLayout.OnKeyboardChangedListener {
    private final TaoLiveVideoActivity activity;

    public KeyboardChangeListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboadChanged(boolean shown) {
        if ("replay".equals(activity.mLiveType)) {
            return;
        }
        if (!shown) {
            activity.mEditBar.setVisibility(View.GONE);
            activity.mBottomBar.setVisibility(View.VISIBLE);
        } else {
            activity.mContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.mEditBar.setVisibility(View.VISIBLE);
                    activity.mBottomBar.setVisibility(View.GONE);
                }
            }, 80L);
        }
    }
}
