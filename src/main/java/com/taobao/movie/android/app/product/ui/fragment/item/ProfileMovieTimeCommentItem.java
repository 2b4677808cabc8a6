/*
 * Binds one comment entry of a user's movie timeline to a card. The card shows a header that
 * depends on whether the show is marked as wanted or watched, the user's star score, the comment's
 * title, text and like count, up to three image thumbnails, and a linked film panel.
 * onBindViewHolder fills these parts in turn, and only when the entry holds a comment.
 * renderCommentImg rebuilds the imageUrls list, which the image click handlers later pass whole to
 * PictureViewActivity. Card, image and film clicks navigate through the Activity held weakly in
 * activityRef, and each click is dropped once that Activity is gone.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.film.FilmCommentScoreUtil;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.app.product.ui.util.TimeLineUT;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ImageItem;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProfileMovieTimeCommentItem extends TimeLineBaseItem<ProfileMovieTimeCommentItem.ViewHolder> {
    /**
     * When this is set and AndroidInstantRuntime.support accepts a method's key, that method
     * forwards its arguments to ipc$dispatch and returns that result instead of running the code
     * after the check.
     */
    private static transient IpChange $ipChange;

    /**
     * Held weakly so the list item does not keep a finished Activity reachable; it is read through
     * getActivity, which also checks that the Activity is still alive.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Image URLs of the most recently rendered comment, in list order; rebuilt on every
     * renderCommentImg and handed whole to the picture viewer, so a tapped thumbnail's index
     * points straight into it.
     */
    private ArrayList<String> imageUrls;

    /**
     * The Activity is wrapped at once; the timeline entry and position go to the base item, which
     * exposes them as data and position.
     */
    public ProfileMovieTimeCommentItem(UserTimeLine timeLine, RecyclerExtDataItem.OnItemEventListener listener, Activity activity, int position) {
        super(timeLine, null, position);
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Identifies the entry by its comment id, or returns null when the entry or its comment is
     * missing.
     */
    @Override
    public String getLineType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1798178115")) {
            return (String) ipChange.ipc$dispatch("-1798178115", new Object[]{this});
        } else if (this.data == null || ((UserTimeLine) this.data).commentVo == null) {
            return null;
        } else {
            return ((UserTimeLine) this.data).commentVo.id;
        }
    }

    /**
     * Returns the fixed value 7 for every comment entry, whatever the item's place in the list.
     */
    @Override
    public int getItemPosition() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-155306767") ? ((Integer) ipChange.ipc$dispatch("-155306767", new Object[]{this})).intValue() : 7;
    }

    /**
     * Layout inflated for this card; its ids must match those looked up in ViewHolder.initView.
     */
    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1648543615") ? ((Integer) ipChange.ipc$dispatch("1648543615", new Object[]{this})).intValue() : R.layout.profile_my_movie_time_comment;
    }

    /**
     * Returns null when no reference was stored, the Activity was collected, or
     * UiUtils.isActivityAlive rejects it, so callers test for null before navigating.
     */
    private Activity getActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1329711674")) {
            return (Activity) ipChange.ipc$dispatch("-1329711674", new Object[]{this});
        } else if (this.activityRef == null || !UiUtils.isActivityAlive(this.activityRef.get())) {
            return null;
        } else {
            return this.activityRef.get();
        }
    }

    /**
     * Opens the viewer at index 0 of imageUrls; the centre and right handlers below use 1 and 2,
     * matching the order in which renderCommentImg assigns URLs to the slots.
     */
    public void onImageLeftClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "29395513")) {
            ipChange.ipc$dispatch("29395513", new Object[]{this, view});
        } else {
            openImageViewer(0, ((UserTimeLine) this.data).commentVo);
        }
    }

    public void onImageCenterClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1274159994")) {
            ipChange.ipc$dispatch("1274159994", new Object[]{this, view});
        } else {
            openImageViewer(1, ((UserTimeLine) this.data).commentVo);
        }
    }

    public void onImageRightClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1776042821")) {
            ipChange.ipc$dispatch("-1776042821", new Object[]{this, view});
        } else {
            openImageViewer(2, ((UserTimeLine) this.data).commentVo);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-350686218")) {
            ipChange.ipc$dispatch("-350686218", new Object[]{this, holder});
            return;
        }
        // Base binding runs first; the steps below all read commentVo, so an entry without a
        // comment gets only what the base class binds.
        super.onBindViewHolder(holder);
        if (holder != null && this.data != null && ((UserTimeLine) this.data).commentVo != null) {
            // Passes the card container, position and entry to TimeLineUT before the sections are
            // filled.
            TimeLineUT.onTimeLineClickUT(holder.commentCardViewContainer, this.position, this.data);
            setShowStatus(holder);
            setUserScore(holder);
            initCommentImg(holder);
            setAssociatedFilmViewData(holder);
        }
    }

    private void setAssociatedFilmViewData(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1932227042")) {
            ipChange.ipc$dispatch("1932227042", new Object[]{this, holder});
            return;
        }
        // show may be null; the panel is then hidden, but it still receives the null show and a
        // fresh listener on every bind.
        final ShowMo show = ((UserTimeLine) this.data).commentVo.show;
        holder.associatedFilmView.setVisibility(show == null ? View.GONE : View.VISIBLE);
        holder.associatedFilmView.setSimpleFilmData(show);
        holder.associatedFilmView.setAssociatedFilmClickListener(new AssociatedFilmView.AssociatedFilmClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onFilmItemClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-517316665")) {
                    ipChange.ipc$dispatch("-517316665", new Object[]{this});
                } else if (ProfileMovieTimeCommentItem.this.getActivity() != null && show != null) {
                    TimeLineUT.onTimeLineClickUT(ProfileMovieTimeCommentItem.this.position, (UserTimeLine) ProfileMovieTimeCommentItem.this.data);
                    Bundle bundle = new Bundle();
                    bundle.putString("showid", ((UserTimeLine) ProfileMovieTimeCommentItem.this.data).commentVo.showId);
                    MovieNavigator.gotoAction(ProfileMovieTimeCommentItem.this.getActivity(), "showdetail", bundle);
                }
            }

            @Override
            public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "571047833")) {
                    ipChange.ipc$dispatch("571047833", new Object[]{this, soldType});
                }
            }
        });
    }

    /**
     * Without a show, both header views disappear. A userShowStatus of 1 gives the want-to-see
     * title with the watched tag hidden; any other status, such as 0 or 2, gives the watched title
     * with the tag shown.
     */
    private void setShowStatus(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1084140440")) {
            ipChange.ipc$dispatch("-1084140440", new Object[]{this, holder});
            return;
        }
        ShowMo show = ((UserTimeLine) this.data).commentVo.show;
        if (show == null) {
            holder.titleView.setVisibility(View.GONE);
            holder.showTagView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            if (show.getUserShowStatus() == 1) {
                holder.titleView.setText(R.string.profile_movie_time_commet_title_want_see);
                holder.showTagView.setVisibility(View.GONE);
                return;
            }
            holder.titleView.setText(R.string.profile_movie_time_commet_title_watched);
            holder.showTagView.setVisibility(View.VISIBLE);
        }
    }

    private void setUserScore(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "530572861")) {
            ipChange.ipc$dispatch("530572861", new Object[]{this, holder});
            return;
        }
        // A remark of 0 or less counts as no score, and the score row is hidden. A positive remark
        // shows the show name, the evaluation text for that remark, and a star value converted by
        // OscarBizUtil.toStarRating.
        ShowComment comment = ((UserTimeLine) this.data).commentVo;
        if (comment.remark > 0) {
            holder.userScoreViewContainer.setVisibility(View.VISIBLE);
            holder.userScoreNameTv.setText(ResHelper.getFormattedString(R.string.profile_movie_time_commet_score_pre, comment.showName));
            // Emoji in the description are sized to the view's current text size so they line up
            // with the surrounding text.
            holder.userScoredescView.setEmojiSize(holder.userScoredescView.getTextSize());
            float starScore = OscarBizUtil.toStarRating(new Double((double) comment.remark));
            holder.userScoredescView.setText(ResHelper.getFormattedString(R.string.profile_movie_time_commet_score, FilmCommentScoreUtil.getEvaluationText(comment.remark)));
            holder.userRatingView.setRating(starScore);
            return;
        }
        holder.userScoreViewContainer.setVisibility(View.GONE);
    }

    private void initCommentImg(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1788234789")) {
            ipChange.ipc$dispatch("1788234789", new Object[]{this, holder});
            return;
        }
        final ShowComment commentVo = ((UserTimeLine) this.data).commentVo;
        // Each text view is hidden when its text is empty, so a comment with only a title shows no
        // blank content line.
        holder.commentTitleTv.setText(commentVo.title);
        holder.commentTitleTv.setVisibility(TextUtils.isEmpty(commentVo.title) ? View.GONE : View.VISIBLE);
        holder.commentContentTv.setText(commentVo.content);
        holder.commentContentTv.setVisibility(TextUtils.isEmpty(commentVo.content) ? View.GONE : View.VISIBLE);
        holder.commentLikeTv.setText(ResHelper.getFormattedString(R.string.profile_movie_time_commet_like, com.taobao.movie.android.utils.DataUtil.formatCount(commentVo.favorCount)));
        // The like line appears only from 10 likes up: a favorCount of 9 hides it, while 10 shows
        // the formatted count.
        holder.commentLikeTv.setVisibility(commentVo.favorCount < 10 ? View.GONE : View.VISIBLE);
        List<ImageItem> imageItemList = ((UserTimeLine) this.data).commentVo.imageList;
        renderCommentImg(holder, imageItemList);
        // Clicking the card opens the comment detail page for the linked show's id, or for a null
        // id when no show is linked.
        holder.commentCardViewContainer.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1546380257")) {
                    ipChange.ipc$dispatch("1546380257", new Object[]{this, v});
                    return;
                }
                Activity activity = ProfileMovieTimeCommentItem.this.getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("showid", ((UserTimeLine) ProfileMovieTimeCommentItem.this.data).commentVo.show != null ? ((UserTimeLine) ProfileMovieTimeCommentItem.this.data).commentVo.show.id : null);
                    // A comment with only a score opens the detail page ready for writing
                    if (TextUtils.isEmpty(commentVo.title) && TextUtils.isEmpty(commentVo.content) && DataUtil.isListEmpty(commentVo.imageList)) {
                        bundle.putBoolean("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
                    } else {
                        // When the comment has any title, content or image, the page opens on this
                        // comment and is told it came from the profile.
                        bundle.putString("commentid", ((UserTimeLine) ProfileMovieTimeCommentItem.this.data).commentVo.id);
                        bundle.putString("KEY_FROM", "Profile_Comment");
                    }
                    MovieNavigator.gotoAction(activity, "showcommentdetail", bundle);
                }
            }
        });
    }

    /**
     * Fills the three thumbnail slots from imageList and rebuilds imageUrls; the image row is
     * hidden when the list is null or empty.
     */
    private void renderCommentImg(ViewHolder holder, List<ImageItem> imageList) {
        ViewStub imgListViewStub;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "105873647")) {
            ipChange.ipc$dispatch("105873647", new Object[]{this, holder, imageList});
            return;
        }
        ViewStub imgListViewStub2 = holder.mCommentImgListViewStub;
        // Without a stub in the holder, inflate the shared image row from the item view
        if (!com.taobao.movie.android.utils.DataUtil.isListEmpty(imageList) && imgListViewStub2 == null) {
            imgListViewStub = holder.itemView.findViewById(R.id.common_comment_content_imglist_viewstub);
            // A ViewStub can be inflated only once. After that, setVisibility on the stub applies
            // to the inflated row, which is how the row is shown and hidden below.
            imgListViewStub.inflate();
            // Stored in the holder so later binds of this holder reuse the inflated row instead of
            // looking it up and inflating again.
            holder.mCommentImgListViewStub = imgListViewStub;
        } else {
            imgListViewStub = imgListViewStub2;
        }
        // A null stub here means the list was empty and no row was ever inflated, so there is
        // nothing to hide.
        if (imgListViewStub != null) {
            // The list is cleared before the empty check, so an entry without images leaves
            // imageUrls empty, and openImageViewer then does nothing.
            if (this.imageUrls == null) {
                this.imageUrls = new ArrayList<>();
            } else {
                this.imageUrls.clear();
            }
            if (com.taobao.movie.android.utils.DataUtil.isListEmpty(imageList)) {
                imgListViewStub.setVisibility(View.GONE);
                return;
            }
            imgListViewStub.setVisibility(View.VISIBLE);
            MoImageView imgLeft = holder.itemView.findViewById(R.id.common_comment_content_img_left);
            MoImageView imgCenter = holder.itemView.findViewById(R.id.common_comment_content_img_center);
            MoImageView imgRight = holder.itemView.findViewById(R.id.common_comment_content_img_right);
            TextView tvCount = holder.itemView.findViewById(R.id.common_comment_content_img_count);
            // The count badge shows the total only beyond three images: with 5 images it reads 5,
            // while the slots show just the first three.
            if (imageList.size() > 3) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("" + imageList.size());
            } else {
                tvCount.setVisibility(View.GONE);
            }
            String leftImageUrl = "";
            String centerImageUrl = "";
            String rightImageUrl = "";
            // Only indexes 0 to 2 fill slots, but every URL is added, so the viewer can page
            // through all images. For 5 images, the left, centre and right slots get items 0, 1
            // and 2, and imageUrls holds all five.
            for (int i = 0; i < imageList.size(); i++) {
                String imageUrl = imageList.get(i).url;
                if (i == 0) {
                    leftImageUrl = imageUrl;
                } else if (i == 1) {
                    centerImageUrl = imageUrl;
                } else if (i == 2) {
                    rightImageUrl = imageUrl;
                }
                this.imageUrls.add(imageUrl);
            }
            // An empty slot is made INVISIBLE rather than GONE so the remaining thumbnails keep
            // their places, and its listener is cleared so a reused view opens nothing. With 2
            // images, the right slot is handled this way.
            if (TextUtils.isEmpty(leftImageUrl)) {
                imgLeft.setVisibility(View.INVISIBLE);
                imgLeft.setOnClickListener(null);
            } else {
                imgLeft.setVisibility(View.VISIBLE);
                imgLeft.setUrl(leftImageUrl);
                imgLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ProfileMovieTimeCommentItem.this.onImageLeftClick(view);
                    }
                });
            }
            if (TextUtils.isEmpty(centerImageUrl)) {
                imgCenter.setVisibility(View.INVISIBLE);
                imgCenter.setOnClickListener(null);
            } else {
                imgCenter.setVisibility(View.VISIBLE);
                imgCenter.setUrl(centerImageUrl);
                imgCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ProfileMovieTimeCommentItem.this.onImageCenterClick(view);
                    }
                });
            }
            if (TextUtils.isEmpty(rightImageUrl)) {
                imgRight.setVisibility(View.INVISIBLE);
                imgRight.setOnClickListener(null);
                return;
            }
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setUrl(rightImageUrl);
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMovieTimeCommentItem.this.onImageRightClick(view);
                }
            });
        }
    }

    /**
     * Launches PictureViewActivity with all collected URLs, the comment, a subsource of 4 and the
     * tapped index. It does nothing when the comment is null, no URLs were collected, or the
     * Activity is gone.
     */
    private void openImageViewer(int position, ShowComment commentVo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-362985704")) {
            ipChange.ipc$dispatch("-362985704", new Object[]{this, Integer.valueOf(position), commentVo});
        } else if (commentVo != null && !com.taobao.movie.android.utils.DataUtil.isListEmpty(this.imageUrls) && getActivity() != null) {
            Intent intent = new Intent(this.activityRef.get(), PictureViewActivity.class);
            intent.putExtra("imgUrls", this.imageUrls);
            intent.putExtra("subsource", 4);
            intent.putExtra("showCommentMo", commentVo);
            intent.putExtra("position", position);
            this.activityRef.get().startActivity(intent);
        }
    }

    /**
     * Looks up every child view once, at construction; the binding code above reads these fields
     * directly on each bind.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient IpChange $ipChange;
        private AssociatedFilmView associatedFilmView;
        private View commentCardViewContainer;
        private TextView commentContentTv;
        private TextView commentLikeTv;
        private TextView commentTitleTv;
        private ViewStub mCommentImgListViewStub;
        private View showTagView;
        private TextView titleView;
        private MovieRatingBar userRatingView;
        private TextView userScoreNameTv;
        private View userScoreViewContainer;
        private RichTextView userScoredescView;

        public ViewHolder(View rootView) {
            super(rootView);
            initView();
        }

        private void initView() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "128327983")) {
                ipChange.ipc$dispatch("128327983", new Object[]{this});
                return;
            }
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.showTagView = findViewById(R.id.movie_time_show_has_watched);
            this.userScoreViewContainer = findViewById(R.id.movie_time_comment_score);
            this.userScoreNameTv = (TextView) findViewById(R.id.movie_time_comment_user);
            this.userScoredescView = (RichTextView) findViewById(R.id.movie_time_comment_score_desc);
            this.userRatingView = (MovieRatingBar) findViewById(R.id.movie_time_user_score);
            this.commentLikeTv = (TextView) findViewById(R.id.movie_time_comment_like_desc);
            this.commentTitleTv = (TextView) findViewById(R.id.movie_time_comment_title);
            this.commentContentTv = (TextView) findViewById(R.id.movie_time_comment_content);
            // renderCommentImg treats a null here as a row not yet inflated; it then inflates the
            // common image-row stub and stores that stub back in this field.
            this.mCommentImgListViewStub = (ViewStub) findViewById(R.id.movie_time__comment_content_imglist_viewstub);
            this.associatedFilmView = (AssociatedFilmView) findViewById(R.id.movie_time__comment_film_associate);
            this.commentCardViewContainer = findViewById(R.id.movie_container);
        }
    }
}
