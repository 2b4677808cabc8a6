/*
 * Error callback that patches the city pass banner's status and subtitle in place and then asks
 * the fragment to redraw. Status 4 becomes 5 and status 1 becomes 2, each with its own subtitle.
 * Any status that is not 2 or 5 after those steps becomes 999.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.text.TextUtils;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;

class OrderingNewFragment$8 implements OrderingNewPresenter.OnAfterCacError {
    final OrderingNewFragment fragment;

    OrderingNewFragment$8(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onError() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Nothing happens without an added fragment, a city pass item, and a banner on that item.
        if (!fragment.isAdded() || fragment.orderingCityPassBuyItem == null) {
            return;
        }
        CityPassOrderingBannerVO citypassorderingbannervo = fragment.orderingCityPassBuyItem.getBannerVO();
        if (citypassorderingbannervo == null) {
            return;
        }
        // The checks run one after another on the updated value, so a status mapped here reaches
        // the final check already as 5 or 2.
        if (TextUtils.equals("4", citypassorderingbannervo.status)) {
            citypassorderingbannervo.status = "5";
            citypassorderingbannervo.subTitle = "\u7eed\u5361\u4e2d\uff0c\u5237\u65b0\u6216\u4e0b\u6b21\u8d2d\u7968\u518d\u7528";
        }
        if (TextUtils.equals("1", citypassorderingbannervo.status)) {
            citypassorderingbannervo.status = "2";
            citypassorderingbannervo.subTitle = "\u5f00\u5361\u4e2d\uff0c\u5237\u65b0\u6216\u4e0b\u6b21\u8d2d\u7968\u518d\u7528";
        }
        // For example, status 3 matches neither mapping and becomes 999. Status 4 becomes 5 and is
        // kept. An existing 2 or 5 keeps its subtitle.
        if (!TextUtils.equals("2", citypassorderingbannervo.status) && !TextUtils.equals("5", citypassorderingbannervo.status)) {
            citypassorderingbannervo.status = "999";
            citypassorderingbannervo.subTitle = "\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5";
        }
        // Called even when the status was already 2 or 5 and nothing was changed.
        fragment.notifyData();
    }
}
