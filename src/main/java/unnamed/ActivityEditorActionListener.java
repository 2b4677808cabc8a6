package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's message editor action: sends the text, whatever the action.
 */
public class ActivityEditorActionListener implements TextView.OnEditorActionListener {
    private final TaoLiveVideoActivity activity;

    public ActivityEditorActionListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.onEditTextSend(activity.mTextEditor.getText().toString());
        return true;
    }
}
