package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's message editor: the send button is enabled and the clear button shown only while it holds text.
 */
public class ActivityTextWatcher implements TextWatcher {
    private final TaoLiveVideoActivity activity;

    public ActivityTextWatcher(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isEmpty = TextUtils.isEmpty(activity.mTextEditor.getText());
        activity.mActionBtn.setEnabled(!isEmpty);
        activity.mClearBtn.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }
}
