/*
 * A VideoItem with its own layout that also shows the video's duration, but only when it is
 * positive.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.android.utils.DateUtil;

public class VideoHorizontalItem extends VideoItem {

    public VideoHorizontalItem(VideoMo videoMo, VideoListPresenter presenter, OnItemEventListener listener) {
        super(videoMo, presenter, listener);
    }

    @Override
    public void a(ViewHolder holder) {
        super.a(holder);
        // Holders are reused, so both branches set visibility and a hidden duration never carries
        // over to a later item.
        if (a.duration <= 0) {
            holder.duration.setVisibility(View.GONE);
        } else {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(DateUtil.formatHorizontalDuration(a.duration));
        }
    }

    @Override
    public int d() {
        return R.layout.video_list_video_horizontal_item;
    }


}
