/*
 * Watches the chat editor and, after each change, enables the send button and shows the clear
 * button only while the editor holds text.
 */
package com.taobao.movie.android.live.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pnf.dex2jar2;

class EditorTextWatcher implements TextWatcher {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    EditorTextWatcher(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        // Reads the editor itself rather than s; TextUtils.isEmpty treats null and zero length
        // alike, so clearing the field disables sending.
        boolean isEmpty = TextUtils.isEmpty(fragment.mTextEditor.getText());
        fragment.mActionBtn.setEnabled(!isEmpty);
        if (isEmpty) {
            // INVISIBLE rather than GONE keeps the clear button's space, so the row does not shift
            // as text comes and goes.
            fragment.mClearBtn.setVisibility(View.INVISIBLE);
        } else {
            fragment.mClearBtn.setVisibility(View.VISIBLE);
        }
    }
}
