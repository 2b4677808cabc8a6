package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's message editor: the send button is enabled and the clear button shown only while it holds text.
 */
public class FragmentTextWatcher implements TextWatcher {
    private final TaoLiveVideoFragment fragment;

    public FragmentTextWatcher(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isEmpty = TextUtils.isEmpty(fragment.mTextEditor.getText());
        fragment.mActionBtn.setEnabled(!isEmpty);
        fragment.mClearBtn.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }
}
