/*
 * Renders a deprecated feed card with a large title image or animated cover, a title, a bottom
 * media bar and an optional recommended-media block. bindView runs the base binding, then sizes
 * the image container from a cached screen width. It then chooses the animated or static image
 * path and wires taps to onEvent with event codes. updateTitleColor and getAniView look up the
 * current holder through getViewHolder, so they act only while a holder is attached. Items marked
 * as read get a muted title colour.
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.utils.ImageUrlInfo;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ItemClickListener;

/**
 * 大图内含媒体推荐的
 */
@Deprecated
public class FeedBigImageMeidaItem extends FeedBaseItem implements View.OnClickListener {

    /**
     * Last screen width seen; the image size is recomputed only when this differs from the current
     * width.
     */
    private int screenWidth;
    private int imageWidth;
    private int imageHeight;
    /**
     * Passes null data and listener, so data must be set before binding; bindView dereferences
     * data without a check.
     */
    protected FeedBigImageMeidaItem() {
        super(null , null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder holder) {
        super.bindBaseView(holder);
        int screen = ScreenUtil.getScreenWidth();
        if (screen != screenWidth){
            screenWidth = screen;
            // Keeps a 690:388 aspect ratio. E.g. a 1080px screen minus 90px (30dp at density 3)
            // gives width 990 and height 990 * 388 / 690 = 556 after integer division.
            imageWidth = screenWidth -  ScreenUtil.dp2px(30);
            imageHeight = (imageWidth * 388) / 690;
        }
        ViewGroup.LayoutParams lp = holder.bigImageContainer.getLayoutParams();
        // Params are written only when the size differs, so an unchanged size does not call
        // setLayoutParams again; a container with no params is left alone.
        if(lp != null && (lp.width != imageWidth || lp.height != imageHeight)){
            lp.height = imageHeight;
            lp.width = imageWidth;
            holder.bigImageContainer.setLayoutParams(lp);
        }

        //扩速 gif的功能s
        if(isGifEnabled() && getAniView() != null){
            getAniView().setUrl(new ImageUrlInfo(data.fetchGifCoverImage(), MoImageView.ImageViewType.WEBPANI));
            holder.articleGifTag.setVisibility(View.VISIBLE);
            getAniView().setloadListener(this);
        }else {
            holder.articleImage.setUrl(data.fetchFirstTitleImage());
            holder.articleGifTag.setVisibility(View.GONE);
        }
        //扩速 gif的功能e

        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        // Default title colour; updateTitleColor below may replace it with the assist colour for
        // read items.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_main_title));

        holder.articleShareBtn.setVisibility(View.GONE);

        holder.referDetailBtn.setVisibility(View.GONE);

        holder.fillView.setVisibility(View.GONE);

        //底部媒体view
        holder.bottomMediaInfoView.bindData(data);
        // Taps on the media name and on the feed icon both raise EVENT_CLICK_MEDIA; only the
        // follow button raises EVENT_CLICK_FOLLOW.
        holder.bottomMediaInfoView.setOnViewBlockClickListener(new FeedItemBottomMediaInfoView.OnViewBlockClickListener() {
            @Override
            public void mediaNameClickListener() {
                onEvent(EVENT_CLICK_MEDIA);
            }

            @Override
            public void feedIconClickListener() {
                onEvent(EVENT_CLICK_MEDIA);
            }

            @Override
            public void followClickListener() {
                onEvent(EVENT_CLICK_FOLLOW);
            }
        });
        ActivityUtils.setViewsVisibility(View.GONE, new View[]{holder.bottomMediaInfoView.feedbackClose});

        holder.shareMenu.setVisibility(View.GONE);

        // itemClickListener is a public field set from outside; if it is still null, the row gets
        // no click handler.
        holder.itemView.setOnClickListener(itemClickListener);

        updateTitleColor();

        // The recommended-media block appears only when media is present; otherwise the whole
        // container is hidden.
        if(data.media != null){
            ActivityUtils.setVisibility(holder.recommendMediaContainer , View.VISIBLE);
            holder.recommendMediaIcon.setUrl(data.media.avatar);
            holder.recommendMediaName.setText(data.media.author);

            if(TextUtils.isEmpty(data.media.desc)){
                ActivityUtils.setVisibility(holder.recommendMediaDesc , View.GONE);
            }else{
                ActivityUtils.setVisibility(holder.recommendMediaDesc , View.VISIBLE);
                holder.recommendMediaDesc.setText(data.media.desc);
            }

            // The "往期回顾" link and its arrow show only when media.url is non-empty; the arrow is
            // hidden and shown together with the link.
            if(TextUtils.isEmpty(data.media.url)){
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfo , View.GONE);
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfoArrow , View.GONE);
            }else{
                holder.recommendMediaMoreInfo.setText("往期回顾");
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfo , View.VISIBLE);
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfoArrow , View.VISIBLE);
            }

            // A container tap sends event 161 with false and an icon tap sends it with true,
            // matching the same ids handled in onClick.
            holder.recommendMediaContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEvent(161 , false);
                }
            });

            holder.recommendMediaIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEvent(161 , true);
                }
            });

            // Runs after bottomMediaInfoView.bindData, so it replaces the media name that bindData
            // set: "已关注" when the media is followed, otherwise empty text.
            holder.bottomMediaInfoView.mediaName.setText(data.media.favorMedia ? "已关注" : "");

        }else{
            ActivityUtils.setVisibility(holder.recommendMediaContainer , View.GONE);
        }



    }

    /**
     * Does nothing when no holder is attached. data must be non-null because Local_Has_Read is
     * read without a check.
     */
    public void updateTitleColor() {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (data.Local_Has_Read) {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_assist));
            } else {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_main_title));
            }
        }
    }

    public ItemClickListener itemClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_media_item;
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public View bigImageContainer;
        public View fillView;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View recommendMediaContainer ;
        public SimpleDraweeView recommendMediaIcon ;
        public TextView recommendMediaName ;
        public TextView recommendMediaDesc ;
        public TextView recommendMediaMoreInfo ;
        public TextView recommendMediaMoreInfoArrow;

        public ViewHolder(View paramView) {
            super(paramView);
            container = (LinearLayout) paramView.findViewById(R.id.article_container);
            title = (TextView) paramView.findViewById(R.id.article_title);
            bigImageContainer = paramView.findViewById(R.id.big_image_container);
            fillView = paramView.findViewById(R.id.article_menu_fill_view);
            bottomMediaInfoView = (FeedItemBottomMediaInfoView) paramView.findViewById(R.id.article_media);
            recommendMediaContainer = paramView.findViewById(R.id.feed_media_container);
            recommendMediaIcon = (SimpleDraweeView) paramView.findViewById(R.id.feed_media_icon);
            recommendMediaName = (TextView) paramView.findViewById(R.id.feed_media_name);
            recommendMediaDesc = (TextView) paramView.findViewById(R.id.feed_media_desc);
            recommendMediaMoreInfo = (TextView) paramView.findViewById(R.id.feed_media_more_info);
            recommendMediaMoreInfoArrow = (TextView) paramView.findViewById(R.id.feed_media_more_info_arrow);
        }
    }

    /**
     * Routes taps by view id: 144 carries the tapped view, and 161 carries whether the icon (true)
     * or the container (false) was hit.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.feedback_close){
            onEvent(144 , v);
        }else if(v.getId() == R.id.feed_media_container){
            onEvent(161 , false);
        }else if(v.getId() == R.id.feed_media_icon){
            onEvent(161 , true);
        }
    }

    @Override
    public TppAnimImageView getAniView() {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if(data != null && holder != null && !TextUtils.isEmpty(data.articleGifCover) && holder.articleImage instanceof TppAnimImageView){
            return (TppAnimImageView) holder.articleImage;
        }else{
            // Without an animated cover or a TppAnimImageView, the choice is left to the base
            // class.
            return super.getAniView();
        }
    }
}
