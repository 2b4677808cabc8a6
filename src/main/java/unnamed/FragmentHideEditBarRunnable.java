package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * Closes the live room's text entry: hides the keyboard and swaps the edit bar back to the bottom bar.
 */
public class FragmentHideEditBarRunnable implements Runnable {
    private final TaoLiveVideoFragment fragment;

    public FragmentHideEditBarRunnable(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideKeyboard();
        fragment.mBottomBar.setVisibility(View.VISIBLE);
        fragment.mEditBar.setVisibility(View.GONE);
    }
}
