/*
 * Lcee view for a suggested-topic list that can also show or hide a banner.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IAllSuggestTopicView extends ILceeView {

    void showBannerView(boolean show, Object data);
}
