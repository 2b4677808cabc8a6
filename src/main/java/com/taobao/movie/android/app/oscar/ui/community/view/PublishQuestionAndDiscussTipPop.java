/*
 * Shows a tip popup built from the publish_question_and_discuss_tips layout, which closes when its
 * content zone is tapped. The constructor sets up the window inherited from BasePopup, and
 * setPopupSize and dismiss act on that same window.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.BasePopup;
import com.taobao.movie.android.community.R;


public class PublishQuestionAndDiscussTipPop extends BasePopup {
    /**
     * When the dispatcher supports a method's id, the call goes to surgeon$dispatch and the local
     * body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public PublishQuestionAndDiscussTipPop(Context context) {
        super(context);
        setContentView(R.layout.publish_question_and_discuss_tips_layout);
        // The window resizes for the soft keyboard, is focusable and reacts to touches outside its
        // bounds.
        this.mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.mWindow.setBackgroundDrawable(new BitmapDrawable());
        this.mWindow.setFocusable(true);
        this.mWindow.setOutsideTouchable(true);
        // Tapping the content zone goes through the overridden dismiss.
        this.mRootView.findViewById(R.id.contentzone).setOnClickListener(v -> dismiss());
    }

    public void setPopupSize(int width, int height) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        // The values go straight to the window, so they follow its rules for width and height
        // values.
        this.mWindow.setWidth(width);
        this.mWindow.setHeight(height);
    }

    @Override
    public void dismiss() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            super.dismiss();
        }
    }
}
