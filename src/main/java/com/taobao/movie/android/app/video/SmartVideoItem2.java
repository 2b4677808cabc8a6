/*
 * A video list row that builds on the base video binding with its own layout, a whole-row click
 * handler, a fixed cover size and an exposure record made on each bind. Rows are marked dirty when
 * created, and the second constructor can hide the detail tag. A click reports the position last
 * given to setPosition (0 by default) together with the row's data and the row itself. Videos for
 * which isYoukuLongVideo is true are exposed under a long-video area control, and all others under
 * a video item control.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.DensityUtil4;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;
import unnamed.ViewSizeUtil;

public class SmartVideoItem2 extends VideoItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cover size in pixels, converted once from 145 by 82 dp when the class loads and shared by
     * all rows.
     */
    private static int coverWidth = DensityUtil4.dip2px(145f);
    private static int coverHeight = DensityUtil4.dip2px(82f);
    private int position =0;
    public SmartVideoItem2(SmartVideoMo item, VideoListPresenter presenter, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(item, presenter, onItemEventListener);
        dirty =true;
    }

    public SmartVideoItem2(SmartVideoMo item, VideoListPresenter presenter, RecyclerExtDataItem.OnItemEventListener onItemEventListener, boolean detailTagHidden) {
        super(item, presenter, onItemEventListener);
        dirty =true;
        this.detailTagHidden = detailTagHidden;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.video_list_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        // With no listener, a click is ignored.
        if(null == eventListener){
            return;
        }
        eventListener.onEvent(position, getData(), this);
    }

    public void setPosition(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, position});
            return;
        }
        this.position = position;
    }

    @Override
    public void onBindViewHolder(VideoItem.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        super.onBindViewHolder(holder);
        // This replaces the debounced listener the parent binding just installed. Clicks on this
        // row therefore go through onClick with the stored position instead of the parent's fixed
        // event code 0.
        holder.itemView.setOnClickListener(this);
        View itemView = holder.itemView;
        // The resize step has its own hook id 3. When that id is supported, the hook receives the
        // item view in place of the local resize.
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "3")) {
            surgeon1.surgeon$dispatch("3", new Object[]{this, itemView});
        } else {
            // Resizes the film image and the radius_fg view to the fixed cover size.
            ViewSizeUtil.resize(itemView.findViewById(R.id.film_image), itemView.findViewById(R.id.radius_fg), coverWidth, coverHeight);
        }
        //视频展出埋点
        if(getData() instanceof SmartVideoMo) {
            SmartVideoMo mo = (SmartVideoMo) getData();
            // Each case anchors exposure to a different view: the title for long videos and the
            // play count for the rest. The unique id is the control name plus the video id; for id
            // 42 it is MovieLongVideoAreaShow.42.
            if(mo.isYoukuLongVideo()) {
                UtTracker.instance.exposure(holder.itemView.findViewById(R.id.video_name))
                        .setControlName("MovieLongVideoAreaShow")
                        .setUniqueId(StringBuilderUtil2.newBuilder("MovieLongVideoAreaShow.").append(mo.id).toString())
                        .setArgs("videoid", mo.id, "name", mo.title)
                        .commit();
            }else{
                UtTracker.instance.exposure(holder.itemView.findViewById(R.id.tv_pv))
                        .setControlName("MovieVideoItemShow")
                        .setUniqueId(StringBuilderUtil2.newBuilder("MovieVideoItemShow.").append(mo.id).toString())
                        .setArgs("videoid", mo.id, "name", mo.title)
                        .commit();
            }
        }

    }
}
