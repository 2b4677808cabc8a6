/*
 * Sends the editor's current text through the fragment on any editor action, whatever the action
 * id or key event.
 */
package com.taobao.movie.android.live.base;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pnf.dex2jar2;

class EditorSendActionListener implements TextView.OnEditorActionListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    EditorSendActionListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        fragment.onEditTextSend(fragment.mTextEditor.getText().toString());
        // Returning true marks the action handled, so the input method does not apply its own
        // default for it.
        return true;
    }
}
