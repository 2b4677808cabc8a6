/*
 * Click listener that forwards each click on its view straight to the activity's doSave method,
 * ignoring which view was clicked.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.View;

class EditorUserGenderActivity$3 implements View.OnClickListener {
    final EditorUserGenderActivity activity;

    EditorUserGenderActivity$3(EditorUserGenderActivity editorUserGenderActivity) {
        this.activity = editorUserGenderActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.doSave();
    }
}
