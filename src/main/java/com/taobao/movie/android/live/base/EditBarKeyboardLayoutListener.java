/*
 * Keeps the fragment's edit bar above the soft keyboard by watching every global layout and
 * setting the bar's bottom margin to the keyboard height, or back to zero once the keyboard is
 * gone. It acts only while mFooterView is non-null and needs mEditBar to sit in a FrameLayout.
 */
package com.taobao.movie.android.live.base;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.pnf.dex2jar2;

class EditBarKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    EditBarKeyboardLayoutListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onGlobalLayout() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        if (fragment.mFooterView != null) {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            fragment.mContainer.getWindowVisibleDisplayFrame(r);

            int screenHeight = fragment.mContainer.getRootView().getHeight();
            int visibleHeight = r.bottom - r.top;
            int statusHeight = r.top;
            // Example: root height 1920 with a visible frame from top 60 to bottom 1100 gives
            // visible 1040 and keypad 1920 - 1040 - 60 = 820.
            int keypadHeight = screenHeight - visibleHeight - statusHeight;

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.mEditBar.getLayoutParams();
            // The gap includes the status bar; with a root height of 1920, only a gap over 480
            // counts as a keyboard, so the status bar alone does not.
            if ((screenHeight - visibleHeight) > screenHeight / 4) {
                // keyboard probably just became visible
                if (layoutParams.bottomMargin != keypadHeight) {
                    // Writing only when the margin differs matters because setLayoutParams
                    // requests a new layout, which would call this listener again on every pass.
                    layoutParams.bottomMargin = keypadHeight;
                    fragment.mEditBar.setLayoutParams(layoutParams);
                }
            } else {
                // keyboard probably just became hidden
                if (layoutParams.bottomMargin != 0) {
                    layoutParams.bottomMargin = 0;
                    fragment.mEditBar.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
