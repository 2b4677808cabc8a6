package unnamed;

import android.view.MotionEvent;
import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's chat list touch (anchor away): a touch down hides the keyboard; the touch is not consumed.
 */
public class FragmentTouchDismissListener implements View.OnTouchListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentTouchDismissListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard();
        }
        return false;
    }
}
