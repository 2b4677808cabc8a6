/*
 * Cart click listener for the goods package popup; it keeps the fragment reference, and its
 * onClick takes no action for the clicked view or product.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

class GoodsCartClickListener implements GoodsPackagePopupWindow.IOnCartClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    GoodsCartClickListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onClick(View view, Product product) {
    }
}
