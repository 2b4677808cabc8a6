/*
 * Click listener that runs the same callSave the keyboard Done action uses, so both entry points
 * share one save path.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.View;

class EditorUserDescActivity$3 implements View.OnClickListener {
    final EditorUserDescActivity activity;

    EditorUserDescActivity$3(EditorUserDescActivity editorUserDescActivity) {
        this.activity = editorUserDescActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.callSave();
    }
}
