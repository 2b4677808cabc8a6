package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's front page tap: hides the keyboard.
 */
public class FragmentHideKeyboardClickListener implements View.OnClickListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentHideKeyboardClickListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
    }
}
