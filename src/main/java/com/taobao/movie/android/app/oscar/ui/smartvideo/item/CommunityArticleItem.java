/*
 * Binds a community article card from a FeedInfoModel: the base item binds first, then the head
 * and bottom views get the model and event listener, and the image, community text and title are
 * each shown only when non-empty. The card's root view and its article layout both use this item
 * as click listener, and onClick turns either click into event 189. A separate debounced listener
 * opens the article's jump url, raises event 0 and marks the feed as read, while
 * getItemClickListener yields a listener raising event 6. Binding also tags the root view for
 * exposure tracking with the feed id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessBottomView;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessHeadView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.DebouncedClickListener;
import unnamed.UtTracker;

public class CommunityArticleItem extends BaseShareFavorCommentItem implements View.OnClickListener {

    /**
     * Looks up every child view once at construction so each bind only sets values.
     */
    public static class ViewHolder extends BaseShareFavorCommentItem.ViewHolder {

        public SimpleDraweeView community_article_pic;
        /**
         * Private, yet bindArticleHolder can set it because an outer class may access a nested
         * class's private members.
         */
        private TextView community_film_media_business_title;
        public TextView community_article_link_title;
        public LinearLayout community_media_business_article_layout;

        public CommunityBusinessHeadView mCommunityBusinessHeadView;
        public CommunityBusinessBottomView mCommunityBusinessBottomView;

        public ViewHolder(View itemView) {
            super(itemView);

            mCommunityBusinessHeadView = itemView.findViewById(R.id.community_item_head_view);
            community_film_media_business_title = itemView.findViewById(R.id.community_film_media_business_title);
            community_media_business_article_layout = itemView.findViewById(R.id.community_media_business_article_layout);
            community_article_pic = itemView.findViewById(R.id.community_article_pic);
            community_article_link_title = itemView.findViewById(R.id.community_article_link_title);
            mCommunityBusinessBottomView = itemView.findViewById(R.id.community_media_business_bottom_layout);
        }
    }

    private static transient IpChange $ipChange;

    // Opens the article, reports the click and marks the feed as read
    DebouncedClickListener articleClickListener = new DebouncedClickListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onClicked(View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "15134")) {
                ipChange.ipc$dispatch("15134", new Object[]{this, view});
                return;
            }
            // Without data there is nothing to open, so neither navigation nor the event runs.
            if (getData() == null) {
                return;
            }
            // The jump url comes from a fresh article conversion of the feed on each click.
            MovieNavigator.navigate(view.getContext(), ((FeedInfoModel) getData()).convertToArticleMode().jumpUrl);
            onEvent(0);
            // The read flag is set only after navigation and the event have run.
            if (!((FeedInfoModel) data).Local_Has_Read) {
                ((FeedInfoModel) data).Local_Has_Read = true;
            }
        }
    };

    public CommunityArticleItem(FeedInfoModel data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder) {
        // Casts without checking; the holder must be this class's ViewHolder.
        bindArticleHolder((ViewHolder) baseViewHolder);
    }

    private void onArticleEvent(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "15492")) {
            ipChange.ipc$dispatch("15492", new Object[]{this, v});
            return;
        }
        // Reports event code 6; the clicked view is ignored.
        onEvent(6 );
    }

    public View.OnClickListener getItemClickListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "15490")) {
            return (View.OnClickListener) ipChange.ipc$dispatch("15490", new Object[]{this});
        }
        // Each call returns a new listener that forwards to onArticleEvent.
        return v -> CommunityArticleItem.this.onArticleEvent(v);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "15488") ? ((Integer) ipChange.ipc$dispatch("15488", new Object[]{this})).intValue() : R.layout.community_article_item;
    }

    public void bindArticleHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        // When the runtime handles this key only the dispatch runs, since the binding sits in the
        // else branch.
        if (AndroidInstantRuntime.support(ipChange, "15495")) {
            ipChange.ipc$dispatch("15495", new Object[]{this, holder});
        } else {
            // The base binding runs before the null checks, so it happens even when the holder,
            // data or media is missing; in that case the article views keep whatever they last
            // showed.
            super.onBindViewHolder(holder);
            if (holder != null && getData() != null && ((FeedInfoModel) getData()).media != null) {
                holder.mCommunityBusinessHeadView.setData((FeedInfoModel) getData(), eventListener);
                holder.mCommunityBusinessBottomView.setData((FeedInfoModel) getData(), eventListener);
                holder.community_media_business_article_layout.setOnClickListener(this);
                // A null or empty first image hides the picture; the same rule applies to
                // communityText and title below.
                if (TextUtils.isEmpty(((FeedInfoModel) getData()).fetchFirstTitleImage())) {
                    holder.community_article_pic.setVisibility( View.GONE);
                } else {
                    holder.community_article_pic.setVisibility( View.VISIBLE);
                    holder.community_article_pic.setUrl(((FeedInfoModel) getData()).fetchFirstTitleImage());
                }
                if (TextUtils.isEmpty(((FeedInfoModel) getData()).communityText)) {
                    holder.community_film_media_business_title.setVisibility(View.GONE);
                } else {
                    holder.community_film_media_business_title.setVisibility(View.VISIBLE);
                    holder.community_film_media_business_title.setText(((FeedInfoModel) getData()).communityText);
                }
                if (TextUtils.isEmpty(((FeedInfoModel) getData()).title)) {
                    holder.community_article_link_title.setVisibility(View.GONE);
                } else {
                    holder.community_article_link_title.setVisibility( View.VISIBLE);
                    holder.community_article_link_title.setText(((FeedInfoModel) getData()).title);
                }
                // Root view and article layout share this listener, so onClick compares the view
                // to tell them apart.
                holder.itemView.setOnClickListener(this);
                UtTracker.setExposureName(holder.itemView, "communityNewsShow");
                // Concatenating with an empty string turns a null id into the text "null" here,
                // while the args below pass the id as it is.
                UtTracker.setExposureId(holder.itemView, "" + ((FeedInfoModel) getData()).id);
                // Reads itemView through getViewHolder() rather than the holder parameter, so the
                // item's stored holder must be this class's ViewHolder.
                UtTracker.setExposureArgs(((CommunityArticleItem.ViewHolder) getViewHolder()).itemView, new String[]{"feedId", ((FeedInfoModel) getData()).id});

            }
        }
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "15496")) {
            ipChange.ipc$dispatch("15496", new Object[]{this, v});
            return;
        }
        // Only clicks on the root view or the article layout, with data and a stored holder
        // present, raise event 189; any other view is ignored.
        if (getData() != null && getViewHolder() != null && (v == ((ViewHolder) getViewHolder()).itemView || v == ((ViewHolder) getViewHolder()).community_media_business_article_layout)) {
            this.onEvent(189);
        }
    }
}
