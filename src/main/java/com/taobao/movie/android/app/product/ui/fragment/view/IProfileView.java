/*
 * Callback contract for a profile screen view: besides the load-state callbacks it inherits, it
 * receives banner lists and service lists.
 */
package com.taobao.movie.android.app.product.ui.fragment.view;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

public interface IProfileView extends ILceeView {
    void onQueryMineBannerResponse(List<BannerMo> bannerList);

    void onQueryMineServiceResponse(List<BannerMo> serviceList);
}
