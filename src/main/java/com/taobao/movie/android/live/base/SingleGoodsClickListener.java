/*
 * Click listener holding the fragment and one product; clicking calls TBLiveRuntime.getInstance()
 * and uses neither its result nor the product.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.ui.model.Product;

class SingleGoodsClickListener implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;
    final /* synthetic */ Product val$product;

    SingleGoodsClickListener(TaoLiveVideoFragment liveVideoFragment, Product product) {
        fragment = liveVideoFragment;
        val$product = product;
    }

    @Override
    public void onClick(View v) {
        TBLiveRuntime.getInstance();
    }
}
