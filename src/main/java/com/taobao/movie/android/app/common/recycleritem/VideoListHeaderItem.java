/*
 * Binds a video's title and formatted duration into a sticky list header row. It also swaps in a
 * new video when a current-video event arrives. onItemBind reads the item's data field, so the
 * header shows whichever video was last passed to updateItemData.
 */
package com.taobao.movie.android.app.common.recycleritem;

import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.common.event.CurrentVideoEvent;
import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

/**
 * 顶部预览 视频
 *
 */
public class VideoListHeaderItem extends StickyItem<VideoMo> {

    public VideoListHeaderItem(VideoMo data, int total, boolean isTop) {
        super(data, total, isTop);

    }
    @Override
    public int getLayoutId() {
        return R.layout.video_list_header_item;
    }

    @Override
    protected void onItemBind(ComboViewHolder holder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (data != null) {
            TextView videoName=holder.findView(R.id.video_name);
            videoName.setText(data.title);
            TextView duration =  holder.findView(R.id.duration);

            // A zero or negative duration hides the label rather than showing a formatted zero.
            // The else branch sets VISIBLE again because a reused view may have been hidden by an
            // earlier bind.
            if (data.duration<=0){
                duration.setVisibility(View.GONE);
            }else {
                duration.setVisibility(View.VISIBLE);
                duration.setText(OscarUtil.formatDuration(data.duration));
            }

        }
    }

    /**
     * A null event is ignored; otherwise the event's video replaces this item's data through the
     * inherited updateItemData.
     */
    public void onEvent(CurrentVideoEvent event)
    {
        if(event!=null)
        {
            updateItemData(event.video);
        }
    }



}
