/*
 * Plays the fly-to animation from the single goods container toward the product switch button,
 * looked up by id inside mFrontView.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;
import com.taobao.movie.android.live.R;
import com.taobao.taolive.utils.AnimationUtils;

class SingleGoodsFlyRunnable implements Runnable {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    SingleGoodsFlyRunnable(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        // mFrontView must contain that id; otherwise findViewById hands null to the animation as
        // its target.
        AnimationUtils.animateFlyTo(fragment.mSingleGoodsContainer, fragment.mFrontView.findViewById(R.id.taolive_product_switch_btn));
    }
}
