/*
 * Lcee view for Dayu topic video content: it shows a refresh dialog, plays a content result's
 * video, or reports a failed refresh with that content.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

public interface IDayuView extends ILceeView {

    void showRefreshVideoDialog();

    void playDayuVideo(TopicContentResult content);

    void onRefreshVideoFail(String message, TopicContentResult content);
}
