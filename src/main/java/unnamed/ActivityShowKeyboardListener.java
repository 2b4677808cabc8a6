package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's message editor tap: opens the keyboard.
 */
public class ActivityShowKeyboardListener implements View.OnClickListener {
    private final TaoLiveVideoActivity activity;

    public ActivityShowKeyboardListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyboard();
    }
}
