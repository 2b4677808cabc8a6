/*
 * Row item for a video list. Binding fills the duration, preview image and title from data and
 * styles the row by its play status. updatePlayStatus moves that status among none, playing and
 * pause, and the next bind shows the change. A row click posts a VideoItemEvent with this item on
 * EventBus2. It also records "VideoList_Item_Click" when the context is a BaseActivity.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.integration.oscar.model.VideoMo;

/**
 * 视频列表项
 *
 */
public class VideoListItem extends PositionedItem<VideoMo>
        implements View.OnClickListener {
    /**
     * 无(未播放过)
     */
    public static final int PLAY_STATUS_NONE = 0;
    /**
     * 播放中
     */
    public static final int PLAY_STATUS_PLAYING = 1;
    /**
     * 暂停
     */
    public static final int PLAY_STATUS_PAUSE = 2;

    /**
     * Starts at PLAY_STATUS_NONE (0). Only updatePlayStatus changes it and it is read at bind
     * time, so a rebind is needed for a change to show.
     */
    private int playStatus;

    public VideoListItem(VideoMo d, int index, boolean atend) {
        super(d, index, atend);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        if(data != null){
            // The whole row is the click target, with this item as its listener.
            holder.itemView.setOnClickListener(this);

            TextView durationText = (TextView) holder.findView(R.id.duration);
            if(data.duration <= 0){
                durationText.setVisibility(View.GONE);
            }else {
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(FilmUtils.formatDuration(data.duration));
            }

            FilmImagePlay filmImage = (FilmImagePlay) holder.findView(R.id.preview_video);
            // An empty URL clears the image with a null URI rather than leaving whatever the view
            // showed before.
            if (TextUtils.isEmpty(data.getImageUrl())) {
                filmImage.getFilmImage().setImageURI((String) null);
            } else {
                filmImage.setImageUrl(data.getImageUrl());
            }

            TextView videoName = (TextView) holder.findView(R.id.video_name);
            videoName.setText(data.title);
            // 播放状态
            TextView playStatusTv = (TextView) holder.findView(R.id.play_status);
            // Playing hides the play icon, turns the title red and shows the status label. Pause
            // and none both keep the icon and hide the label with INVISIBLE, which keeps its
            // space. They differ only in the title's gray shade.
            if (playStatus == PLAY_STATUS_PLAYING) {
                filmImage.setIconVisible(false);
                videoName.setTextColor(Color.parseColor("#FD2C32"));
                playStatusTv.setVisibility(View.VISIBLE);
            } else if (playStatus == PLAY_STATUS_PAUSE) {
                filmImage.setIconVisible(true);
                videoName.setTextColor(Color.parseColor("#666666"));
                playStatusTv.setVisibility(View.INVISIBLE);
            } else {
                filmImage.setIconVisible(true);
                videoName.setTextColor(Color.parseColor("#50505a"));
                playStatusTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * true always gives playing. false turns playing into pause and any other status into none, so
     * playing, false, false ends at pause, then none.
     */
    public void updatePlayStatus(boolean playing) {
        if (playing) {
            playStatus = PLAY_STATUS_PLAYING;
        } else {
            if (playStatus == PLAY_STATUS_PLAYING) {
                playStatus = PLAY_STATUS_PAUSE;
            } else {
                playStatus = PLAY_STATUS_NONE;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_item;
    }

    @Override
    public void onClick(View v) {
        EventBus2.getInstance().post(new VideoItemEvent(this));
        if (v.getContext() instanceof BaseActivity) {
            ((BaseActivity) v.getContext()).onUTButtonClick("VideoList_Item_Click");
        }
    }
}
