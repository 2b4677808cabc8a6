/*
 * Editor-action listener that calls the activity's callSave when the keyboard reports action 6
 * (EditorInfo.IME_ACTION_DONE) or a key-down event arrives, and consumes the event.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorUserDescActivity$1 implements TextView.OnEditorActionListener {
    final EditorUserDescActivity activity;

    EditorUserDescActivity$1(EditorUserDescActivity editorUserDescActivity) {
        this.activity = editorUserDescActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // With action 6 the key event is never read; any other action still saves on a key-down
        // (action 0).
        if (actionId != 6 && keyEvent.getAction() != 0) {
            return false;
        }
        this.activity.callSave();
        return true;
    }
}
