/*
 * Adds no methods to ILceeView and only gives the followed-topic content screen its own type.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFollowedTopicContentView extends ILceeView {
}
