/*
 * A frame layout for the now bar that neither saves nor restores its view state. It offers a
 * public way to run onFinishInflate() by hand, and it detaches itself from its parent when
 * setForceHide() is called.
 */
package com.yunos.tvhelper.ui.app.uielem.nowbar;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NowbarView extends FrameLayout {

    private boolean inflated;

    public NowbarView(Context context) {
        super(context);
        disableSaveState();
    }

    public NowbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableSaveState();
    }

    public NowbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableSaveState();
    }

    private void disableSaveState() {
        setSaveEnabled(false);
    }

    /**
     * This may run on a view already inflated from XML, so onFinishInflate can run twice; the
     * inflated flag limits one-time setup to the first run.
     */
    public void invokeOnFinishInflate() {
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!inflated) {
            inflated = true;
            // 如果要在onFinishInflate里初始化，请检查一下inflated
        }
    }

    @Override
    public void computeScroll(){
        super.computeScroll();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    void onStart() {
    }

    void onStop() {
    }

    /**
     * The flag is not read: any call removes the view from a ViewGroup parent and otherwise does
     * nothing.
     */
    public void setForceHide(boolean foregroundUsing) {
        if ( !(this.getParent() instanceof ViewGroup ) ) {
            return;
        }

        ((ViewGroup)this.getParent()).removeView(this);
    }
}
