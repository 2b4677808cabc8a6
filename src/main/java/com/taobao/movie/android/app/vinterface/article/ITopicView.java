package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * Adds no methods to ILceeView and only gives the topic screen its own view type.
 */
public interface ITopicView extends ILceeView {
}
