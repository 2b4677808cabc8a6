/*
 * Renders one playable video row in a sticky list: duration, cover image, title and a play-status
 * label. How these look depends on a three-state play flag. Callers change that flag through
 * setPlayState, and the change shows at the next onItemBind, the only reader of the flag. A tap
 * posts a VideoPlayEvent carrying this item on the default EventBus and, when the view's context
 * is a BaseActivity, records a button click.
 */
package com.taobao.movie.android.app.common.recycleritem;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.common.event.VideoPlayEvent;
import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import de.greenrobot.event.EventBus;

public class VideoListItem extends StickyItem<VideoMo> implements View.OnClickListener {


    public VideoListItem(VideoMo data, int total, boolean isTop) {
        super(data, total, isTop);

    }
    /**
     * Defaults to 0 (not played), and only setPlayState changes it.
     */
    private  int playState ;//0:unplay;1:playing;2:played
    @Override
    public int getLayoutId() {
        return R.layout.video_list_item;
    }

    @Override
    protected void onItemBind(ComboViewHolder holder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (data != null) {

            // The item itself is the click listener, so onClick can put this exact item into the
            // posted event.
            holder.rootView.setOnClickListener(this);
            TextView duration =  holder.findView(R.id.duration);

            if (data.duration<=0){
                duration.setVisibility(View.GONE);
            }else {
                duration.setVisibility(View.VISIBLE);
                duration.setText(OscarUtil.formatDuration(data.duration));
            }

            FilmImagePlay cover = holder.findView(R.id.preview_video);
            // With no image URL the image is cleared explicitly, so a reused cover does not keep
            // an earlier video's picture.
            if (TextUtils.isEmpty(data.getImageUrl())) {
                cover.getFilmImage().setImageURI((String) null);
            } else {
                cover.setImageUrl(data.getImageUrl());
            }

            TextView videoName=holder.findView(R.id.video_name);
            videoName.setText(data.title);

            TextView playStatus=holder.findView(R.id.play_status);
            // State 1 hides the play icon, gives the title its highlight color and shows the
            // status label. States 2 and 0 both show the icon and hide the label with INVISIBLE,
            // which keeps its space. They differ only in the title color.
            if(playState==1){
                cover.setIconVisible(false);
                videoName.setTextColor(Color.parseColor("#FD2C32"));
                playStatus.setVisibility(View.VISIBLE);
            }else if(playState==2) {
                cover.setIconVisible(true);
                videoName.setTextColor(Color.parseColor("#666666"));
                playStatus.setVisibility(View.INVISIBLE);
            }else{
                cover.setIconVisible(true);
                videoName.setTextColor(Color.parseColor("#50505a"));
                playStatus.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Transitions: true always gives 1, while false turns 1 into 2 and any other state into 0. For
     * example, playing (1) then false gives 2, and calling false again gives 0.
     */
    public void setPlayState(boolean isPlaying){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(isPlaying){
            playState=1;
        }else if(playState==1){
            playState=2;
        }else {
            playState=0;
        }
    }


    @Override
    public void onClick(View v)
    {  //播放当前点击
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        EventBus.getDefault().post(new VideoPlayEvent(this));
        if (v.getContext() instanceof BaseActivity) {
            ((BaseActivity) v.getContext()).onUTButtonClick("VideoList_Item_Click");
        }
    }




}
