/*
 * List header item showing the selected video's title and formatted duration in
 * R.layout.video_list_header_item. onEvent passes the video from a VideoSelectEvent to
 * updateItemData, so later binds show the new selection.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;

/**
 * 选中的视频
 *
 */
public class VideoHeaderItem extends PositionedItem<VideoMo> {
    public VideoHeaderItem(VideoMo d, int index, boolean atend) {
        super(d, index, atend);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        // 如果data是null则会保留上一次选中的
        if(data != null){
            TextView videoName = (TextView) holder.findView(R.id.video_name);
            videoName.setText(data.title);

            TextView durationText = (TextView) holder.findView(R.id.duration);
            // A zero or negative duration hides the field instead of showing a formatted zero.
            if(data.duration <= 0){
                durationText.setVisibility(View.GONE);
            }else {
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(FilmUtils.formatDuration(data.duration));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_header_item;
    }

    /**
     * 收到选中视频事件时更新数据
     */
    public void onEvent(VideoSelectEvent event) {
        // A null event is ignored, but an event whose video is null is still passed through to
        // updateItemData.
        if (event != null) {
            updateItemData(event.video);
        }
    }
}
