// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): an interactive component over the video; its script/template engine is absent, so no component renders a view.
package com.taobao.avplayer.component;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.common.IDWLiveRenderListener;

public abstract class DWComponent {
    public String msgId;
    public DWInstance mDWInstance;
    protected boolean mPortrait = true;
    protected View mComView;

    public View getView() {
        return mComView;
    }

    public void renderView() {
    }

    public boolean renderFinished() {
        return false;
    }

    public void setIDWLiveRenderListener(IDWLiveRenderListener listener) {
    }

    public void setDuration(int duration) {
    }

    public IDWComponentInstance getDWComponentInstance() {
        return null;
    }

    public void attachToParent(ViewGroup parent, ViewGroup.LayoutParams params) {
        if (mComView != null && mComView.getParent() == null) {
            parent.addView(mComView, params);
        }
    }

    public void detachFromParent() {
        if (mComView != null && mComView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mComView.getParent()).removeView(mComView);
        }
    }

    public void show(boolean animate, boolean fullScreen) {
        if (mComView != null) {
            mComView.setVisibility(View.VISIBLE);
        }
    }

    public void hide(boolean animate) {
        if (mComView != null) {
            mComView.setVisibility(View.GONE);
        }
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    /** New data from the component's script; no script runs here. */
    public void refreshComponent(String data) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void destroy() {
        detachFromParent();
    }
}
