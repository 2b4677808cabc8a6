/*
 * Click listener that hands the click to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.View;

class EditorUserDescActivity$2 implements View.OnClickListener {
    final EditorUserDescActivity activity;

    EditorUserDescActivity$2(EditorUserDescActivity editorUserDescActivity) {
        this.activity = editorUserDescActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
