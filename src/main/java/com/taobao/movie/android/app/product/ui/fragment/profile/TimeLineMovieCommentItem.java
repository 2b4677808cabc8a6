/*
 * Binds one timeline entry holding a user's show comment into a recycler row. onBindViewHolder
 * fills four sections in turn: the want-to-see/watched title, the score block, the comment text
 * with likes and up to three image thumbnails, and the associated film card. It then wires click
 * listeners defined in the sibling listener classes. The hosting activity is held weakly and
 * re-checked for liveness before any navigation. imageUrls is filled during binding and is what
 * the picture viewer receives, so image taps open nothing until a bind has collected URLs.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.app.product.ui.util.TimeLineUT;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ImageItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.picviewer.PictureViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTimeLineItem;
import unnamed.CollectionUtils;
import unnamed.RatingFormatter;
import unnamed.ResourceUtils;
import unnamed.ScoreUtil;
import unnamed.TimeLineCommentClickListener;
import unnamed.UiUtils;

public class TimeLineMovieCommentItem extends BaseTimeLineItem<TimeLineMovieCommentItem.ViewHolder> {
    /**
     * All image URLs of the current comment, in list order; reused and cleared across binds rather
     * than reallocated.
     */
    private ArrayList<String> imageUrls;
    private WeakReference<Activity> activityRef;

    public TimeLineMovieCommentItem(UserTimeLine timeLine, RecyclerExtDataItem.OnItemEventListener eventlistener, Activity activity,  int position) {
        super(timeLine, null, position);
        // A weak reference lets the activity be collected even while this item is still alive.
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns the activity only while the reference is set, not cleared, and UiUtils reports it
     * alive; every caller treats null as "do nothing".
     */
    private Activity getActivity() {
        if (activityRef != null && UiUtils.isActivityAlive(activityRef.get())) {
            return activityRef.get();
        }
        return null;
    }

    @Override
    public int getViewType() {
        // Constant view type for every comment entry; the adapter uses it to match rows with this
        // layout.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_my_movie_time_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        // Returns after the base binding when the holder, data or comment is missing, so the row
        // keeps whatever its views showed before.
        if (holder == null || data == null || ((UserTimeLine) data).commentVo == null) { return; }
        // Hands the card container, position and data to TimeLineUT before the sections are bound.
        TimeLineUT.onTimeLineClickUT(holder.getCommentCardViewContainer(), position, data);
        bindShowTag(holder);
        bindScore(holder);
        bindComment(holder);
        bindAssociatedShow(holder);
    }

    /**
     * No show hides both title and tag. userShowStatus 1 shows the want-to-see title without the
     * tag; any other status shows the watched title with the tag.
     */
    private void bindShowTag(ViewHolder holder) {
        MovieCardMo show = ((UserTimeLine) data).commentVo.show;
        if (show == null) {
            holder.getTitleView().setVisibility(View.GONE);
            holder.getShowTagView().setVisibility(View.GONE);
        } else {
            holder.getTitleView().setVisibility(View.VISIBLE);
            if (show.getUserShowStatus() == 1) {
                holder.getTitleView().setText(R.string.profile_movie_time_commet_title_want_see);
                holder.getShowTagView().setVisibility(View.GONE);
            } else {
                holder.getTitleView().setText(R.string.profile_movie_time_commet_title_watched);
                holder.getShowTagView().setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindScore(ViewHolder holder) {
        ShowComment comment = ((UserTimeLine) data).commentVo;
        // A remark of 0 or below means no score and hides the whole score block.
        if (comment.remark > 0) {
            holder.getUserScoreViewContainer().setVisibility(View.VISIBLE);
            holder.getUserScoreNameTv().setText(ResourceUtils.getFormattedString(R.string.profile_movie_time_commet_score_pre, comment.showName));
            // Emoji size follows the view's current text size, so emoji in the description match
            // the text.
            holder.getUserScoreDescView().setEmojiSize(holder.getUserScoreDescView().getTextSize());
            // The stars come from ScoreUtil.toRating, while the text uses RatingFormatter on the
            // raw remark; both are derived from the same value.
            float rating = ScoreUtil.toRating(new Double(comment.remark));
            holder.getUserScoreDescView().setText(ResourceUtils.getFormattedString(R.string.profile_movie_time_commet_score, RatingFormatter.format(comment.remark)));
            holder.getUserRatingView().setRating(rating);
        } else {
            holder.getUserScoreViewContainer().setVisibility(View.GONE);
        }
    }

    private void bindComment(ViewHolder holder) {
        ShowComment comment = ((UserTimeLine) data).commentVo;
        holder.getCommentTitleTv().setText(comment.title);
        // An empty or null title is hidden so it takes no space; content below follows the same
        // rule.
        holder.getCommentTitleTv().setVisibility(TextUtils.isEmpty(comment.title) ? View.GONE : View.VISIBLE);

        holder.getCommentContentTv().setText(comment.content);
        holder.getCommentContentTv().setVisibility(TextUtils.isEmpty(comment.content) ? View.GONE : View.VISIBLE);

        // The like text is set on every bind but shown only from 10 favors up, e.g. 9 likes hides
        // it and 10 shows it.
        holder.getCommentLikeTv().setText(ResourceUtils.getFormattedString(R.string.profile_movie_time_commet_like, CollectionUtils.countText(comment.favorCount)));
        holder.getCommentLikeTv().setVisibility(comment.favorCount >= 10 ? View.VISIBLE : View.GONE);


        List<ImageItem> imageList = ((UserTimeLine) data).commentVo.imageList;
        ViewStub stub = holder.getCommentImgListViewStub();
        // The image strip sits in a ViewStub that is inflated only when this comment has images
        // and the holder has no stub yet. The holder then keeps the stub, so a recycled row is
        // never inflated twice and later binds only toggle visibility.
        if(!CollectionUtils.isEmpty(imageList) && stub == null) {
            stub = (ViewStub)holder.itemView.findViewById(R.id.common_comment_content_imglist_viewstub);
            stub.inflate();
            holder.mCommentImgListViewStub = stub;
        }
        // After inflation, ViewStub.setVisibility is forwarded to the inflated layout, which is
        // how the strip is hidden for a comment without images.
        if(stub != null) {
            // Cleared before refilling so it mirrors only this comment's images.
            if(imageUrls == null) {
                imageUrls = new ArrayList<>();
            } else {
                imageUrls.clear();
            }
            if(CollectionUtils.isEmpty(imageList)) {
                stub.setVisibility(View.GONE);
            } else {
                stub.setVisibility(View.VISIBLE);
                MoImageView leftIV = (MoImageView)holder.itemView.findViewById(R.id.common_comment_content_img_left);
                MoImageView centerIV = (MoImageView)holder.itemView.findViewById(R.id.common_comment_content_img_center);
                MoImageView rightIV = (MoImageView)holder.itemView.findViewById(R.id.common_comment_content_img_right);
                TextView countTV = (TextView)holder.itemView.findViewById(R.id.common_comment_content_img_count);

                // 最多三张图片	第四张不显示
                String leftUrl = "", centerUrl = "", rightUrl = "";
                // The count badge appears only above three images and shows the total, e.g. 5
                // images show three thumbnails and "5".
                if(imageList.size() > 3) {
                    countTV.setVisibility(View.VISIBLE);
                    countTV.setText("" + imageList.size());
                } else {
                    countTV.setVisibility(View.GONE);
                }
                // Every URL goes into imageUrls, but only indexes 0, 1 and 2 fill thumbnails, so
                // the viewer can page through all images.
                for(int i = 0 ; i < imageList.size() ; i ++) {
                    ImageItem item = imageList.get(i);
                    if(i == 0) {
                        leftUrl = item.url;
                    } else if(i == 1) {
                        centerUrl = item.url;
                    } else if(i == 2) {
                        rightUrl = item.url;
                    }
                    imageUrls.add(item.url);
                }
                // A slot with no URL becomes INVISIBLE rather than GONE, so the other thumbnails
                // keep their positions, and its old listener is removed. For example, with 2
                // images the right slot is blank and not clickable.
                if(TextUtils.isEmpty(leftUrl)) {
                    leftIV.setVisibility(View.INVISIBLE);
                    leftIV.setOnClickListener(null);
                } else {
                    leftIV.setVisibility(View.VISIBLE);
                    leftIV.setUrl(leftUrl);
                    // Each thumbnail listener gets this item and its slot index: 0, 1 or 2.
                    leftIV.setOnClickListener(new TimeLineCommentClickListener(this, 0));
                }
                if(TextUtils.isEmpty(centerUrl)) {
                    centerIV.setVisibility(View.INVISIBLE);
                    centerIV.setOnClickListener(null);
                } else {
                    centerIV.setVisibility(View.VISIBLE);
                    centerIV.setUrl(centerUrl);
                    centerIV.setOnClickListener(new TimeLineCommentClickListener(this, 1));
                }
                if(TextUtils.isEmpty(rightUrl)) {
                    rightIV.setVisibility(View.INVISIBLE);
                    rightIV.setOnClickListener(null);
                } else {
                    rightIV.setVisibility(View.VISIBLE);
                    rightIV.setUrl(rightUrl);
                    rightIV.setOnClickListener(new TimeLineCommentClickListener(this, 2));
                }

            }
        }

        // Rebound on every bind with the current comment, replacing any listener from a previous
        // use of the row.
        holder.getCommentCardViewContainer().setOnClickListener(new CommentClickListener(this, comment));
    }

    private void bindAssociatedShow(ViewHolder holder) {
        ShowMo show = ((UserTimeLine) data).commentVo.show;
        // The performance view is always hidden here; only the film card is used, and it is shown
        // when a show exists.
        holder.getAssociatedShowView().setVisibility(View.GONE);
        holder.getAssociatedFilmView().setVisibility(show == null ? View.GONE : View.VISIBLE);
        // Data and listener are set even for a null show; the listener then ignores film clicks
        // because it checks show.
        holder.getAssociatedFilmView().setSimpleFilmData(show);
        holder.getAssociatedFilmView().setAssociatedFilmClickListener(new AssociatedFilmItemClickListener(this, show));
    }

    /**
     * Center thumbnail opens the viewer at index 1 of imageUrls.
     */
    public static void onCenterImageClick(TimeLineMovieCommentItem item, View view) {
        item.openPictureViewer(1, ((UserTimeLine) item.data).commentVo);
    }

    /**
     * Right thumbnail opens the viewer at index 2.
     */
    public static void onRightImageClick(TimeLineMovieCommentItem item, View view) {
        item.openPictureViewer(2, ((UserTimeLine) item.data).commentVo);
    }

    /**
     * Left thumbnail opens the viewer at index 0.
     */
    public static void onLeftImageClick(TimeLineMovieCommentItem item, View view) {
        item.openPictureViewer(0, ((UserTimeLine) item.data).commentVo);
    }

    /**
     * Package-level access to the private activity lookup, used by the listener classes in this
     * package.
     */
    static Activity getActivityOf(TimeLineMovieCommentItem item) {
        return item.getActivity();
    }

    /**
     * Looks up every sub-view once at construction; the getters return them unchanged. Only
     * mCommentImgListViewStub is reassigned later, by bindComment.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView titleView;
        private View showTagView;

        private View userScoreViewContainer;
        private TextView userScoreNameTv;
        private RichTextView userScoredescView;
        private MovieRatingBar userRatingView;

        private TextView commentLikeTv;
        private TextView commentTitleTv;
        private TextView commentContentTv;
        /**
         * Null until a stub is found here or inflated in bindComment, which stores it so inflation
         * happens at most once per holder.
         */
        private ViewStub mCommentImgListViewStub;

        private AssociatedFilmView associatedFilmView;
        private TimeLineCommentAssociatedShowView associatedShowView;


        private View commentCardViewContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            titleView = (TextView) findViewById(R.id.tv_title);
            showTagView = findViewById(R.id.movie_time_show_has_watched);
            userScoreViewContainer = findViewById(R.id.movie_time_comment_score);
            userScoreNameTv = (TextView) findViewById(R.id.movie_time_comment_user);
            userScoredescView = (RichTextView) findViewById(R.id.movie_time_comment_score_desc);
            userRatingView = (MovieRatingBar) findViewById(R.id.movie_time_user_score);

            commentLikeTv = (TextView) findViewById(R.id.movie_time_comment_like_desc);
            commentTitleTv = (TextView) findViewById(R.id.movie_time_comment_title);
            commentContentTv = (TextView) findViewById(R.id.movie_time_comment_content);
            // Looked up by its own id; if nothing is found the field stays null and bindComment
            // inflates its stub when images first appear.
            mCommentImgListViewStub = (ViewStub) findViewById(R.id.movie_time__comment_content_imglist_viewstub);

            associatedFilmView = (AssociatedFilmView) findViewById(R.id.movie_time__comment_film_associate);
            associatedShowView = (TimeLineCommentAssociatedShowView) findViewById(R.id.time_line_comment_show_associate);
            commentCardViewContainer = findViewById(R.id.movie_container);
        }

        public View getShowTagView() {
            return showTagView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public RichTextView getUserScoreDescView() {
            return userScoredescView;
        }

        public TextView getCommentContentTv() {
            return commentContentTv;
        }

        public TextView getCommentLikeTv() {
            return commentLikeTv;
        }

        public TextView getCommentTitleTv() {
            return commentTitleTv;
        }

        public View getUserScoreViewContainer() {
            return userScoreViewContainer;
        }

        public View getCommentCardViewContainer() {
            return commentCardViewContainer;
        }

        public AssociatedFilmView getAssociatedFilmView() {
            return associatedFilmView;
        }

        public TimeLineCommentAssociatedShowView getAssociatedShowView() {
            return associatedShowView;
        }

        public MovieRatingBar getUserRatingView() {
            return userRatingView;
        }

        public TextView getUserScoreNameTv() {
            return userScoreNameTv;
        }

        public ViewStub getCommentImgListViewStub() {
            return mCommentImgListViewStub;
        }
    }

    @Override
    public String getCommentId() {
        // Null when data or its comment is missing, matching the early return in onBindViewHolder.
        if (data != null && ((UserTimeLine) data).commentVo != null) {
            return ((UserTimeLine) data).commentVo.id;
        }
        return null;
    }

    private void openPictureViewer(int index, ShowComment comment) {
        // Opens nothing without a comment, without URLs collected by an earlier bind, or when the
        // activity is gone.
        if (comment == null || CollectionUtils.isEmpty(imageUrls) || getActivity() == null) {
            return;
        }
        // The viewer gets all URLs plus the tapped index, so it starts on that image, e.g. tapping
        // the center thumbnail starts at position 1.
        Intent intent = new Intent(activityRef.get(), PictureViewActivity.class);
        intent.putExtra("imgUrls", imageUrls);
        intent.putExtra("subsource", 4);
        intent.putExtra("showCommentMo", comment);
        intent.putExtra("position", index);
        activityRef.get().startActivity(intent);
    }
}
