/*
 * Holds the views of a media-account row in a feed and routes clicks on the row to the item event
 * listener. initViews has to run before bind, because bind writes into the views that initViews
 * looks up; initViews also hides the favor area. bind fills avatar, name and description from the
 * media info and makes a container click call onFavorClick, which reports event code 156 with the
 * media and feed info.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;


public class FeedBusinessMediaFavorItemHolder {
    private static transient ISurgeon $surgeonFlag;

    public View container;
    public SimpleDraweeView iconView;
    public TextView nameView;
    public TextView descView;
    public View favorArea;
    private View favorButton;
    /**
     * Set only by bind with non-null media info and read at click time, so a click uses the
     * listener from the latest such bind.
     */
    RecyclerExtDataItem.OnItemEventListener listener;

    public FeedBusinessMediaFavorItemHolder() {
    }

    public void bind(MediaMo mediaInfo, RecyclerExtDataItem.OnItemEventListener listener, FeedInfoModel info) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, mediaInfo, listener, info});
            return;
        }
        // With null media info nothing changes, so the views keep their earlier content and click
        // handler.
        if (mediaInfo != null) {
            this.listener = listener;
            this.iconView.setUrl(mediaInfo.avatar);
            this.nameView.setText(mediaInfo.author);
            this.descView.setText(mediaInfo.desc);
            // The lambda captures this call's media and feed info; a later bind replaces it.
            this.container.setOnClickListener(v -> onFavorClick(this, mediaInfo, info, v));
        }
    }

    public void initViews(View itemView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        this.container = itemView.findViewById(R.id.feed_media_container);
        this.iconView = itemView.findViewById(R.id.feed_media_icon);
        this.nameView = itemView.findViewById(R.id.feed_media_name);
        this.descView = itemView.findViewById(R.id.feed_media_desc);
        this.favorButton = itemView.findViewById(R.id.mediaaccount_item_addfavor_btn);
        this.favorArea = itemView.findViewById(R.id.mediaaccount_item_addfavor_area);
        TextView textView = itemView.findViewById(R.id.mediaaccount_item_addfavor_icon);
        TextView textView2 = itemView.findViewById(R.id.mediaaccount_item_addfavor_des);
        AnimInconfontTextView animInconfontTextView = itemView.findViewById(R.id.mediaaccount_item_loading_icon);
        this.favorArea.setVisibility(View.GONE);
    }

    public static void onFavorClick(FeedBusinessMediaFavorItemHolder feedBusinessMediaFavorItemHolder, MediaMo mediaMo, FeedInfoModel feedInfoModel, View view) {
        RecyclerExtDataItem.OnItemEventListener listener = feedBusinessMediaFavorItemHolder.listener;
        // Without a listener the click is ignored.
        if (listener != null) {
            listener.onEvent(156, mediaMo, feedInfoModel);
        }
    }
}
