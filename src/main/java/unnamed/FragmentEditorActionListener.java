package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's message editor action: sends the text, whatever the action.
 */
public class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentEditorActionListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.onEditTextSend(fragment.mTextEditor.getText().toString());
        return true;
    }
}
