/*
 * Builds a popup from the comment_edit_pop layout that takes focus, resizes when the soft keyboard
 * opens and closes when touched outside.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.taobao.movie.android.common.widget.BasePopupWindow;
import com.taobao.movie.android.home.R;

public class CommentEditPop extends BasePopupWindow {
    public CommentEditPop(Context context) {
        super(context);

        setContentView(LayoutInflater.from(context).inflate(R.layout.comment_edit_pop, null));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // An empty background drawable is set together with outside-touch so that outside taps can
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }
}
