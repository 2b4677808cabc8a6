/*
 * Binds the header of a topic card: the source icon and name, a relative publish time, and click
 * handlers for the whole card and for the media area, after ArticleBaseItem's own binding.
 * showMedia is fixed at construction and decides whether the icon and name are visible. The share
 * button and article header inherited from the parent holder are hidden on every bind. getImageTag
 * builds a label for one entry of data.selectImages by joining an icon-font string with a short
 * text suffix for long or animated images.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.article.ArticleBaseItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.CollectionUtils6;

public class BaseMediaHeaderAndShareItem<T extends BaseMediaHeaderAndShareItem.ViewHolder> extends ArticleBaseItem<T, TopicContentResult> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set only in the constructor and read on every bind to show or hide the icon and name
     * together.
     */
    boolean showMedia;
    public BaseMediaHeaderAndShareItem(TopicContentResult data, RecyclerExtDataItem.OnItemEventListener eventListener,boolean showMedia) {
        super(data, eventListener);
        this.showMedia = showMedia;
    }

    public String getImageTag(int index) {
        // The return value of the dispatch is cast to String and returned in place of the normal
        // result.
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ return (String)$surgeonFlag.surgeon$dispatch("1",new Object[]{this,index});}
        // index must be within the list, because get(index) is called without a range check.
        // longPic is tested before gifPic, so an image flagged as both gets the long-image tag,
        // and one flagged as neither gets null.
        if (CollectionUtils6.isEmpty(this.data.selectImages)) return null;
        if (this.data.selectImages.get(index).longPic) {
            return MovieAppInfo.getInstance().getApplication().getString(R.string.iconf_genghuanjuzhao) + " 长图";
        } else if (this.data.selectImages.get(index).gifPic) {
            return MovieAppInfo.getInstance().getApplication().getString(R.string.iconf_gif_icon) + " 动图";
        }
        return null;
    }

    @Override
    public void onBindViewHolder(T holder) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"2")){ $surgeonFlag.surgeon$dispatch("2",new Object[]{this,holder});return;}
        super.onBindViewHolder(holder);
        // The icon and name come from data.topic but are guarded only by data.type. When type is
        // null, these views keep whatever they already held.
        if(data.type!=null) {
            holder.mediaIcon.setUrl(data.topic.image);
            holder.mediaName.setText(data.topic.name);
        }
        // getPubTime() must be non-null. Its epoch milliseconds are passed to DateUtils to get
        // either a relative or a date text.
        holder.mediaTime.setText(DateUtils.formatRelativeOrDate(data.getPubTime().getTime()));
        if(showMedia) {
            holder.mediaIcon.setVisibility(View.VISIBLE);
            holder.mediaName.setVisibility(View.VISIBLE);
        }else{
            holder.mediaIcon.setVisibility(View.GONE);
            holder.mediaName.setVisibility(View.GONE);
        }
        // A tap on the card sends event 102 with the data, the same code the expandable text sends
        // in BaseExpandTextItem.
        holder.itemView.setOnClickListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClicked(View view){
                if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,view});return;}
                dispatchEvent(102, data);
            }
        });
        holder.mediaLayout.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});return;}
                // Unlike the other handlers, this one calls eventListener.onEvent directly with
                // code 106 and passes data as both arguments.
                eventListener.onEvent(106, data, data);
            }
        });
        // These run after super.onBindViewHolder, so the two views stay hidden whatever the parent
        // binding set.
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.articleHeader.setVisibility(View.GONE);
        setHideBottomLine(holder,false);
    }

    /**
     * mediaLayout and mediaTime are used without null checks on every bind, so the layout must
     * provide both ids.
     */
    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public SimpleDraweeView mediaIcon;
        public TextView mediaName;
        public TextView mediaTime;
        public View mediaLayout;
        public ViewHolder(View view) {
            super(view);
            mediaLayout = view.findViewById(R.id.article_media);
            mediaIcon = view.findViewById(R.id.media_image);
            mediaName = view.findViewById(R.id.media_name);
            mediaTime = view.findViewById(R.id.media_time);
        }
    }
}
