/*
 * Binds a deprecated feed entry that plays a muted video and shows a promoted rank header, and
 * opens the rank list page from that header. Every method first offers its call to the surgeon
 * hook under its own key and runs the default path only when the hook does not support that key.
 * onBindViewHolder sets up the video controller, title, bottom media bar and header. It also
 * clears the row's own click listener, so only the header container and icon react, and commits an
 * exposure event keyed by showId. Both header taps lead to openRankPage, which needs a showId and
 * a non-empty showIds list.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.model.video.Top100RankListModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.Top100RankListActivity;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.FeedTop100ClickListener;
import unnamed.StringBuilderUtil;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;

@Deprecated
public class FeedTop100VideoMediaItem extends FeedBaseVideoItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Does nothing unless showId is non-empty and showIds has entries. The full list and a trimmed
     * copy go into the Top100RankListModel together with showId, and logoName and false are passed
     * to the page. For example, 25 ids give a copy of ids 0 to 9, while 7 ids are copied whole.
     */
    public void openRankPage(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, context});
        } else if (!TextUtils.isEmpty(((FeedInfoModel) this.data).showId) && !CollectionUtils.isEmpty(((FeedInfoModel) this.data).showIds)) {
            // at most the first 10 show ids are passed on
            ArrayList<String> arrayList = new ArrayList<>();
            if (((FeedInfoModel) this.data).showIds.size() <= 10) {
                arrayList.addAll(((FeedInfoModel) this.data).showIds);
            } else {
                for (int i = 0; i < 10; i++) {
                    arrayList.add(((FeedInfoModel) this.data).showIds.get(i));
                }
            }
            Top100RankListActivity.goToPage(context, new Top100RankListModel(((FeedInfoModel) this.data).showIds, arrayList, ((FeedInfoModel) this.data).showId), ((FeedInfoModel) this.data).logoName, false);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue() : R.layout.oscar_feed_immerse_video_media_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder2});
        } else {
            onBindViewHolder(viewHolder2);
            // The video comes from the model's article conversion. Without one, the video view is
            // hidden and the rest of the row is still bound.
            SmartVideoMo smartVideoMo = ((FeedInfoModel) getData()).convertToArticleMode().video;
            if (smartVideoMo == null) {
                viewHolder2.mMuteYoukuViewController.getVideoView().setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams layoutParams = viewHolder2.mVideoContainer.getLayoutParams();
                // A container with no layout params ends the bind here, so title, header and
                // tracking are skipped for that row.
                if (layoutParams == null) {
                    return;
                }
                // Both container dimensions are set to zero before the player is made visible.
                layoutParams.width = 0;
                layoutParams.height = 0;
                viewHolder2.mMuteYoukuViewController.getVideoView().setVisibility(View.VISIBLE);
                // The player is bound outside full screen and with no mobile-network listener, as
                // FeedImmerseVideoItem binds it.
                viewHolder2.mMuteYoukuViewController.doFullScreen(false);
                viewHolder2.mMuteYoukuViewController.bindData(smartVideoMo);
                viewHolder2.mMuteYoukuViewController.setItemEventListener(eventListener);
                viewHolder2.mMuteYoukuViewController.setMobileResolutionListener(null);
            }
            viewHolder2.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
            viewHolder2.title.setText(((FeedInfoModel) this.data).title);
            viewHolder2.title.setTextColor(viewHolder2.title.getResources().getColor(R.color.color_tpp_primary_main_title));
            viewHolder2.articleShareBtn.setVisibility(View.GONE);
            viewHolder2.referDetailBtn.setVisibility(View.GONE);
            viewHolder2.fillView.setVisibility(View.GONE);
            viewHolder2.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
            // 8 is View.GONE, so the bottom bar's feedback close button and media name are hidden
            // and the rest of the bar stays as bindData set it.
            UiUtils.setVisibilityAll(8, viewHolder2.bottomMediaInfoView.feedbackClose);
            UiUtils.setVisibilityAll(8, viewHolder2.bottomMediaInfoView.mediaName);
            viewHolder2.shareMenu.setVisibility(View.GONE);
            // The row itself does not respond to taps; only the header container and icon below
            // take clicks.
            viewHolder2.itemView.setOnClickListener(null);
            FeedItemBottomMediaInfoView feedItemBottomMediaInfoView = viewHolder2.bottomMediaInfoView;
            if (feedItemBottomMediaInfoView != null) {
                View view = viewHolder2.itemView;
                FeedItemBottomMediaInfoView feedItemBottomMediaInfoView2 = viewHolder2.bottomMediaInfoView;
                expandTouchArea(view, feedItemBottomMediaInfoView2.feedbackClose, expandPadding * 2.0f, expandPadding * 2.0f);
            }
            ISurgeon surgeon2 = $surgeonFlag;
            // A further hook under key "4" may act here, but the bind continues afterwards in both
            // cases.
            if (InstrumentAPI.support(surgeon2, "4")) {
                surgeon2.surgeon$dispatch("4", new Object[]{this});
            }
            viewHolder2.recommendMediaIcon.setUrl(((FeedInfoModel) this.data).logoUrl);
            viewHolder2.recommendMediaName.setText(((FeedInfoModel) this.data).logoName);
            // The description line is shown only for a non-empty desc; 8 hides it and 0 makes it
            // visible.
            if (TextUtils.isEmpty(((FeedInfoModel) this.data).desc)) {
                UiUtils.setVisibility2(viewHolder2.recommendMediaDesc, 8);
            } else {
                UiUtils.setVisibility2(viewHolder2.recommendMediaDesc, 0);
                viewHolder2.recommendMediaDesc.setText(((FeedInfoModel) this.data).desc);
            }
            // The more-info label and its arrow are always shown, with a fixed text.
            viewHolder2.recommendMediaMoreInfo.setText("查看");
            UiUtils.setVisibility2(viewHolder2.recommendMediaMoreInfo, 0);
            UiUtils.setVisibility2(viewHolder2.recommendMediaMoreInfoArrow, 0);
            // The container and the icon get separate listeners, told apart by the indices 0 and
            // 1.
            viewHolder2.recommendMediaContainer.setOnClickListener(new FeedTop100ClickListener(this, 0));
            viewHolder2.recommendMediaIcon.setOnClickListener(new FeedTop100ClickListener(this, 1));
            // Registers an exposure for the row under the name popMovieRankExpose, with a key that
            // appends showId. For example, showId 123 gives popMovieRankExpose.123.
            UtTracker.INSTANCE.forView(viewHolder2.itemView).setExposeName("popMovieRankExpose").setExposeKey(StringBuilderUtil.createBuilder("popMovieRankExpose.").append(((FeedInfoModel) this.data).showId).toString()).commit();
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
        } else if (view.getId() == R.id.feed_media_container) {
            UtTracker2.trackControl("popMovieRankClick");
            openRankPage(view.getContext());
        } else if (view.getId() != R.id.feed_media_icon) {
        } else {
            UtTracker2.trackControl("popMovieRankClick");
            openRankPage(view.getContext());
        }
    }

    /**
     * Adds the title, bottom bar and promoted header views to the video holder, each looked up
     * once when the row is created.
     */
    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public TextView title;
        public View fillView;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View recommendMediaContainer;
        public SimpleDraweeView recommendMediaIcon;
        public TextView recommendMediaName;
        public TextView recommendMediaDesc;
        public TextView recommendMediaMoreInfo;
        public TextView recommendMediaMoreInfoArrow;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.article_title);
            this.fillView = view.findViewById(R.id.article_menu_fill_view);
            this.bottomMediaInfoView = view.findViewById(R.id.article_media);
            this.recommendMediaContainer = view.findViewById(R.id.feed_media_container);
            this.recommendMediaIcon = view.findViewById(R.id.feed_media_icon);
            this.recommendMediaName = view.findViewById(R.id.feed_media_name);
            this.recommendMediaDesc = view.findViewById(R.id.feed_media_desc);
            this.recommendMediaMoreInfo = view.findViewById(R.id.feed_media_more_info);
            this.recommendMediaMoreInfoArrow = view.findViewById(R.id.feed_media_more_info_arrow);
        }
    }

    /**
     * Passes null for all four base constructor arguments.
     */
    protected FeedTop100VideoMediaItem() {
        super(null, null, null, null);
    }
}
