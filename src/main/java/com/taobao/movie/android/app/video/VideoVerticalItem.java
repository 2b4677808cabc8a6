/*
 * A vertical video list row. It binds through VideoItem, makes the whole row clickable, adjusts
 * cover logo margins and logs one exposure per video. A click passes the position last given to
 * setPosition, the data and the item to the item event listener.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.common.util.SmartVideoWatermarkOrangeUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DisplayUtil;

public class VideoVerticalItem extends VideoItem implements View.OnClickListener {

    /**
     * Computed once from dp when the class loads and shared by all rows, then passed as the cover
     * size when the logo margins are adjusted.
     */
    private static int coverWidth = DisplayUtil.dpToPxInt(145);
    private static int coverHeight = DisplayUtil.dpToPxInt(82);
    /**
     * Stays 0 until setPosition is called, so a row that was never given one reports 0 on click.
     */
    private int position = 0;

    public VideoVerticalItem(SmartVideoMo data, VideoListPresenter presenter, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, presenter, listener);
        this.isVertical = true;
    }

    /**
     * Also stores extraMode; the three-argument constructor leaves it unchanged.
     */
    public VideoVerticalItem(SmartVideoMo data, VideoListPresenter presenter, RecyclerExtDataItem.OnItemEventListener listener,boolean extraMode) {
        super(data, presenter, listener);
        this.isVertical = true;
        this.extraMode=extraMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_item;
    }

    @Override
    public void onBindViewHolder(VideoItem.ViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.itemView.setOnClickListener(this);
        SmartVideoWatermarkOrangeUtil.applyShrinkLogoMargins(holder.itemView.findViewById(R.id.film_image), holder.itemView.findViewById(R.id.radius_fg), coverWidth, coverHeight);
        // Long videos expose the name view under one control name, others expose the pv view under
        // another. The key adds mo.id, for example id 123 gives MovieVideoItemShow.123.
        if (getData() instanceof SmartVideoMo) {
            SmartVideoMo mo = getData();
            if (mo.isYoukuLongVideo()) {
                DogCat.INSTANCE.exposeView(holder.itemView.findViewById(R.id.video_name)).controlName("MovieLongVideoAreaShow").uniqueKey("MovieLongVideoAreaShow." + mo.id).args("videoid", mo.id, "name", mo.title).commit();
            } else {
                DogCat.INSTANCE.exposeView(holder.itemView.findViewById(R.id.tv_pv)).controlName("MovieVideoItemShow").uniqueKey("MovieVideoItemShow." + mo.id).args("videoid", mo.id, "name", mo.title).commit();
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored. The listener set on itemView during binding is what
        // routes taps here.
        if (this.onItemEventListener == null) {
            return;
        }
        this.onItemEventListener.onEvent(position, getData(), this);
    }
}
