/*
 * Click listener that opens the tip content string as a URL through MovieNavigator. It uses the
 * context of the discovery fragment, reached through the enclosing tips callback.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.scheme.MovieNavigator;

class DiscoveryFragment$3$1 implements View.OnClickListener {
    final /* synthetic */ DiscoveryFragment$3 this$1;
    /**
     * Fixed when the listener is created, so each new tip gets its own listener.
     */
    final /* synthetic */ String val$content;

    DiscoveryFragment$3$1(DiscoveryFragment$3 this$1, String str) {
        this.this$1 = this$1;
        this.val$content = str;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.mark(dex2jar2.isSet() ? 1 : 0);
        MovieNavigator.handleUrlDefault(this.this$1.this$0.getContext(), this.val$content);
    }
}
