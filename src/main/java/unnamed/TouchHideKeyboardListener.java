package unnamed;

import android.view.MotionEvent;
import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's chat list touch: a touch down hides the keyboard; the touch is not consumed.
 */
public class TouchHideKeyboardListener implements View.OnTouchListener {
    private final TaoLiveVideoActivity activity;

    public TouchHideKeyboardListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideKeyboard();
        }
        return false;
    }
}
