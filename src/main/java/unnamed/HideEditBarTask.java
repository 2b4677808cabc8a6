package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * Closes the live room's text entry: hides the keyboard and swaps the edit bar back to the bottom bar.
 */
public class HideEditBarTask implements Runnable {
    private final TaoLiveVideoActivity activity;

    public HideEditBarTask(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideKeyboard();
        activity.mBottomBar.setVisibility(View.VISIBLE);
        activity.mEditBar.setVisibility(View.GONE);
    }
}
