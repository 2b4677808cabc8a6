/*
 * Receives content tips and mirrors them on the discovery fragment's title bar right button. An
 * empty or null tip hides the button. Otherwise the button shows an icon-font glyph at size 18 and
 * opens the tip when tapped.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.home.R;

class DiscoveryFragment$3 implements ArticleBaseFragment.ContentTipsCallback {
    final /* synthetic */ DiscoveryFragment this$0;

    DiscoveryFragment$3(DiscoveryFragment discoveryFragment) {
        this.this$0 = discoveryFragment;
    }

    @Override
    public void onContentTips(String content) {
        dex2jar2.mark(dex2jar2.isSet() ? 1 : 0);
        // With no title bar, the tip is dropped and nothing changes.
        if (this.this$0.mTitleBar != null) {
            if (TextUtils.isEmpty(content)) {
                // 8 is View.GONE; returning early leaves the previous listener attached but
                // unreachable while hidden.
                this.this$0.mTitleBar.setRightButtonVisable(8);
                return;
            }
            this.this$0.mTitleBar.setRightButtonVisable(0);
            this.this$0.mTitleBar.setRightButtonTextSize(18);
            this.this$0.mTitleBar.setRightButtonText(this.this$0.getResources().getString(R.string.iconf_content_tips));
            // Replaces any earlier listener, so only the latest tip opens.
            this.this$0.mTitleBar.setRightButtonListener(new DiscoveryFragment$3$1(this, content));
        }
    }
}
