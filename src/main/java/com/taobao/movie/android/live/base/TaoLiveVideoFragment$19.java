package com.taobao.movie.android.live.base;

import android.view.View;

import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

class TaoLiveVideoFragment$19 implements GoodsPackagePopupWindow.IOnCartClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    TaoLiveVideoFragment$19(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onClick(View view, Product product) {
    }
}
