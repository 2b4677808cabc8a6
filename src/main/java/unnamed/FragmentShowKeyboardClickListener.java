package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's message editor tap: opens the keyboard.
 */
public class FragmentShowKeyboardClickListener implements View.OnClickListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentShowKeyboardClickListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showKeyboard();
    }
}
