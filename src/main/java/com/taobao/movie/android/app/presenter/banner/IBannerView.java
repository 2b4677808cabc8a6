/*
 * View contract for a banner screen: besides the ILceeView states, it receives ad query info to
 * show, which may be null.
 */
package com.taobao.movie.android.app.presenter.banner;

import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

public interface IBannerView extends ILceeView {
    void showBannerView(@Nullable QueryAdvertiseInfo bannerInfoList);
}
