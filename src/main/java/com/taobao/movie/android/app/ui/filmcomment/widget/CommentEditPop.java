package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import com.taobao.movie.android.common.widget.BasePopupWindow;
import com.taobao.movie.android.home.R;

/**
 * Pop-up for editing a comment, built on the comment_edit_pop layout.
 */
public class CommentEditPop extends BasePopupWindow {
    public CommentEditPop(Context context) {
        super(context);

        setContentView(R.layout.comment_edit_pop);
        // Resize mode lets the content shrink when the soft keyboard opens.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable so the input fields can take typing.
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }
}
