package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.view.TaoLiveKeyboardLayout;

/**
 * The live room fragment's keyboard: swaps the bottom bar and the edit bar as it opens (80 ms later) and closes;
 * a replay leaves both alone.
 */
public class KeyboardChangeListener2 implements TaoLiveKeyboardLayout.OnKeyboardChangedListener {
    private final TaoLiveVideoFragment fragment;

    public KeyboardChangeListener2(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboadChanged(boolean shown) {
        if ("replay".equals(fragment.mLiveType)) {
            return;
        }
        if (!shown) {
            fragment.mEditBar.setVisibility(View.GONE);
            fragment.mBottomBar.setVisibility(View.VISIBLE);
        } else {
            fragment.mContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.mEditBar.setVisibility(View.VISIBLE);
                    fragment.mBottomBar.setVisibility(View.GONE);
                }
            }, 80L);
        }
    }
}
