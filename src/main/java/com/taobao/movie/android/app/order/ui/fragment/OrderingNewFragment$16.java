/*
 * Runnable that builds a union card tip view and shows it in the fragment's movieUnionPopWindow
 * near an anchor view. openCard chooses the description text. The position is the anchor's
 * on-screen coordinates shifted left and up by fixed dp amounts.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.order.ui.widget.UnionCardTipView;
import com.taobao.movie.appinfo.util.DisplayUtil;

class OrderingNewFragment$16 implements Runnable {
    final View anchorView;
    final OrderingNewFragment fragment;
    final boolean openCard;

    OrderingNewFragment$16(OrderingNewFragment orderingnewfragment, boolean flag, View view) {
        fragment = orderingnewfragment;
        openCard = flag;
        anchorView = view;
    }

    @Override
    public void run() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Returns without showing anything once the fragment is detached, because the tip view is
        // built from its activity.
        if (!fragment.isAdded()) {
            return;
        }
        UnionCardTipView unioncardtipview = new UnionCardTipView(fragment.getBaseActivity());
        // openCard chooses between two fixed description strings. No other part of the tip depends
        // on it.
        if (openCard) {
            unioncardtipview.setTipViewDesc("\u5c06\u5728\u8d2d\u7968\u7684\u540c\u65f6\u4e3a\u60a8\u5f00\u5361");
        } else {
            unioncardtipview.setTipViewDesc("\u5c06\u5728\u8d2d\u7968\u7684\u540c\u65f6\u4e3a\u60a8\u7eed\u5361");
        }
        // getLocationOnScreen fills x at index 0 and y at index 1, both in pixels.
        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        // movieUnionPopWindow must already be set when this runs, because it is not created here.
        fragment.movieUnionPopWindow.setHolderView(unioncardtipview);
        // The offsets are converted from dp. An anchor at (400, 900) px on a density-2 screen
        // gives (400 - 176, 900 - 60) = (224, 840).
        fragment.movieUnionPopWindow.show(location[0] - DisplayUtil.dp2px(88F), location[1] - DisplayUtil.dp2px(30F));
    }
}
