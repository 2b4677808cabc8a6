/*
 * Switches between the edit bar and the bottom bar as the keyboard layout reports the keyboard
 * appearing or disappearing; replay content is left alone. Showing goes through
 * ShowEditBarRunnable posted on mContainer, hiding acts at once.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.taolive.ui.view.TaoLiveKeyboardLayout;

class KeyboardChangedListener implements TaoLiveKeyboardLayout.OnKeyboardChangedListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;
    /**
     * The delayed show last posted on mContainer, kept so a later hide can remove it before it
     * runs.
     */
    private Runnable pendingShow;

    KeyboardChangedListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onKeyboadChanged(boolean shown) {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        // For replay content the bars stay as they are whatever the keyboard does.
        if ("replay".equals(fragment.mLiveType)) {
            return;
        }
        if (!shown) {
            if (pendingShow != null) {
                fragment.mContainer.removeCallbacks(pendingShow);
                // Nulled after removal so later hides skip the cancel step.
                pendingShow = null;
            }
            fragment.mEditBar.setVisibility(View.GONE);
            fragment.mBottomBar.setVisibility(View.VISIBLE);
        } else {
            // Showing waits 80 ms while hiding is immediate. A hide within that window cancels
            // the delayed show.
            pendingShow = new ShowEditBarRunnable(this);
            fragment.mContainer.postDelayed(pendingShow, 80L);
        }
    }
}
