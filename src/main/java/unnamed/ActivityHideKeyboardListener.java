package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's front page tap: hides the keyboard.
 */
public class ActivityHideKeyboardListener implements View.OnClickListener {
    private final TaoLiveVideoActivity activity;

    public ActivityHideKeyboardListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
