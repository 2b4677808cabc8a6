/*
 * Click listener that hands the click to the activity's onBackPressed, giving it the same
 * behaviour as the system back key.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.View;

class EditorUserGenderActivity$2 implements View.OnClickListener {
    final EditorUserGenderActivity activity;

    EditorUserGenderActivity$2(EditorUserGenderActivity editorUserGenderActivity) {
        this.activity = editorUserGenderActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
