/*
 * Renders one ShowMo as a list row: poster, name, open date, director and lead roles, a play
 * button for VOD titles, and a block with the user's own comment and score. Two flags fixed at
 * construction shape the row. readOnly hides an empty comment block, drops empty score blocks and
 * limits long press to the current user's own comment. hideCommentTag hides the comment tag.
 * bindView sets this item as the click handler for the comment button, the comment block and the
 * row. onClick routes by view id to writeComment, openMyComment or the ItemClickListener, and
 * onLongClick forwards to the same listener.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.combolist.component.ItemViewHolder;
import com.taobao.movie.combolist.component.RecyclerItem;

import java.text.DecimalFormat;

import unnamed.DebouncedClickListener;
import unnamed.UtTracker;
import unnamed.VideoNavigator;

/**
 * A row model over the ShowMo held in data. It implements both listeners itself, so one instance
 * serves every view it binds.
 */
public class DoneListItem extends RecyclerItem<ShowMo> implements View.OnClickListener, View.OnLongClickListener {
    private static transient IpChange $ipChange;
    private Context context;
    private boolean hideCommentTag;
    /**
     * Optional; while it is null, row clicks do nothing and long presses are only consumed.
     */
    private ItemClickListener itemClickListener;
    private boolean readOnly;
    /**
     * Formats the comment's remark with one decimal, e.g. 8 becomes 8.0.
     */
    private final DecimalFormat scoreFormat;

    public DoneListItem(Context context, ShowMo showMo, boolean readOnly, boolean hideCommentTag) {
        super(showMo);
        this.context = context;
        this.scoreFormat = new DecimalFormat("0.0");
        this.readOnly = readOnly;
        this.hideCommentTag = hideCommentTag;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        // As in every method here, the body runs only when AndroidInstantRuntime.support reports
        // nothing for this id; otherwise the call and its arguments go to $ipChange.ipc$dispatch.
        if (AndroidInstantRuntime.support($ipChange, "19756")) {
            $ipChange.ipc$dispatch("19756", new Object[]{this, itemClickListener});
        } else {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Opens the comment screen for a new comment. commentid -1 marks that there is no existing
     * comment, and the current userComment, if any, and the background picture are passed along.
     */
    protected void writeComment(View view) {
        if (AndroidInstantRuntime.support($ipChange, "19753")) {
            $ipChange.ipc$dispatch("19753", new Object[]{this, view});
        } else {
            Intent intent = new Intent();
            // The target class is resolved against the app context, while the activity is started
            // from the clicked view's context.
            intent.setClass(MovieAppInfo.getInstance().getContext(), FilmShowSingleCommentActivity.class);
            intent.putExtra("showid", ((ShowMo) this.data).id);
            intent.putExtra("showname", ((ShowMo) this.data).showName);
            intent.putExtra("commentid", -1L);
            intent.putExtra("mtimeid", ((ShowMo) this.data).extShowId);
            intent.putExtra("KEY_COMMENT_MO", ((ShowMo) this.data).userComment);
            intent.putExtra("KEY_COMMENT_POSTER_URL", ((ShowMo) this.data).backgroundPicture);
            view.getContext().startActivity(intent);
            // The WriteComment event is sent only when the item was built with a BaseActivity
            // context.
            if (this.context instanceof BaseActivity) {
                ((BaseActivity) this.context).onUTButtonClick("WriteComment", new String[]{"showId", ((ShowMo) this.data).id});
            }

        }
    }

    /**
     * Opens the comment screen for the user's own comment, passing the name in both languages, the
     * open day and the background picture.
     */
    private void openMyComment(View view) {
        if (AndroidInstantRuntime.support($ipChange, "19752")) {
            $ipChange.ipc$dispatch("19752", new Object[]{this, view});
        } else {
            Intent intent = new Intent();
            intent.setClass(MovieAppInfo.getInstance().getContext(), FilmShowSingleCommentActivity.class);
            intent.putExtra("showid", ((ShowMo) this.data).id);
            intent.putExtra("showname", ((ShowMo) this.data).showName);
            intent.putExtra("shownameen", ((ShowMo) this.data).showNameEn);
            // An editable row with no comment text passes the comment object, possibly null, so
            // the screen can start from it. Otherwise an existing comment is passed by its id. A
            // read-only row with no comment passes neither.
            if (!this.readOnly && (((ShowMo) this.data).userComment == null || TextUtils.isEmpty(((ShowMo) this.data).userComment.getContent()))) {
                intent.putExtra("KEY_COMMENT_MO", ((ShowMo) this.data).userComment);
            } else if (((ShowMo) this.data).userComment != null) {
                intent.putExtra("commentid", ((ShowMo) this.data).userComment.id);
            }

            intent.putExtra("KEY_COMMENT_POSTER_URL", ((ShowMo) this.data).backgroundPicture);
            intent.putExtra("KEY_OPEN_DAY", ((ShowMo) this.data).getOpenDay());
            intent.putExtra("mtimeid", ((ShowMo) this.data).extShowId);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        if (AndroidInstantRuntime.support($ipChange, "19754")) {
            $ipChange.ipc$dispatch("19754", new Object[]{this, holder});
        } else {
            // Rows are recycled, so every view whose state can differ between rows is set again on
            // each bind rather than left over from a previous ShowMo.
            Resources res = holder.itemView.getResources();
            SimpleDraweeView picPoster = (SimpleDraweeView) holder.findViewById(R.id.pic_poster);
            picPoster.setLoadImageSize(R.style.FilmImageSize);
            TextView nameTag = (TextView) holder.findViewById(R.id.name_tag);
            TextView dateTag = (TextView) holder.findViewById(R.id.date);
            TextView directorName = (TextView) holder.findViewById(R.id.director);
            TextView roleName = (TextView) holder.findViewById(R.id.leading_role);
            Button watchFilmBtn = (Button) holder.findViewById(R.id.btn_watch_film);
            // The visibility values are Android's VISIBLE 0, INVISIBLE 4 and GONE 8. Only VOD
            // titles show the play button and carry exposure tags.
            if ("VOD".equals(((ShowMo) this.data).soldType)) {
                watchFilmBtn.setVisibility(0);
                UtTracker.setExposureTag(holder.itemView, "PlayFilmButton.1");
                UtTracker.setExposureArgs(holder.itemView, new String[]{"show_id", ((ShowMo) this.data).id});
            } else {
                watchFilmBtn.setVisibility(8);
            }

            // The listener is attached even when the button is hidden, and it reads data at click
            // time.
            watchFilmBtn.setOnClickListener(new DebouncedClickListener() {
                private static transient IpChange $ipChange;

                @Override
                protected void onClicked(View v) {
                    if (AndroidInstantRuntime.support($ipChange, "19689")) {
                        $ipChange.ipc$dispatch("19689", new Object[]{this, v});
                    } else {
                        // Opens the long-video player only when the first long video has
                        // fullVideoInfo. Otherwise it falls back to the filmvideo page with the
                        // show id (null becomes empty) and an empty video id.
                        if (!CollectionUtils.isEmpty(((ShowMo) DoneListItem.this.data).longVideos) && ((ShowMo) DoneListItem.this.data).longVideos.get(0).fullVideoInfo != null) {
                            VideoNavigator.openLongVideo(v.getContext(), ((ShowMo) DoneListItem.this.data).id, ((ShowMo) DoneListItem.this.data).videoId, ((ShowMo) DoneListItem.this.data).longVideos.get(0).longVideoType, ((ShowMo) DoneListItem.this.data).longVideos.get(0).videoSourceId, ((ShowMo) DoneListItem.this.data).longVideos.get(0).fullVideoInfo);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("showid", ((ShowMo) DoneListItem.this.data).id == null ? "" : ((ShowMo) DoneListItem.this.data).id);
                            bundle.putString("videoid", "");
                            MovieNavigator.navigateTo(holder.itemView.getContext(), "filmvideo", bundle);
                        }

                        UtTracker.trackClick("PlayFilmButtonClick", new String[]{"show_id", ((ShowMo) DoneListItem.this.data).id});
                    }
                }
            });
            // An empty poster resets the image, so a recycled row does not keep the previous
            // poster.
            if (TextUtils.isEmpty(((ShowMo) this.data).poster)) {
                picPoster.setImageURI("");
            } else {
                picPoster.setUrl(((ShowMo) this.data).poster);
            }

            nameTag.setText(((ShowMo) this.data).showName);
            String strTime = ShowMo.getSimpleOpenTimeStr((ShowMo) this.data);
            if (!TextUtils.isEmpty(strTime)) {
                dateTag.setVisibility(0);
                dateTag.setText(strTime + " 上映");
            } else {
                // INVISIBLE keeps the date's space, so the layout of the row does not shift.
                dateTag.setVisibility(4);
            }

            directorName.setText(((ShowMo) this.data).uiDirectorStr);
            roleName.setText(((ShowMo) this.data).uiLeadingRoleStr);
            TextView myCommentTag = (TextView) holder.findViewById(R.id.film_comment_tag);
            RatingBar myCommentScoreBar = (RatingBar) holder.findViewById(R.id.film_comment_score);
            TextView scoreTag = (TextView) holder.findViewById(R.id.film_remark_tag);
            TextView writeCommentBtn = (TextView) holder.findViewById(R.id.film_comment_button);
            TextView commentContent = (TextView) holder.findViewById(R.id.film_comment_content);
            View myCommentBlock = holder.findViewById(R.id.film_detail_mycomment_block);
            View scoreBlock = holder.findViewById(R.id.score_block);
            // Reset to visible on every bind, because the read-only branch below may have hidden
            // it for a previous row.
            myCommentBlock.setVisibility(0);
            myCommentBlock.setOnClickListener(this);
            // With no comment, an empty grey score bar and the write button are shown; a read-only
            // row hides the whole comment block instead.
            if (((ShowMo) this.data).userComment == null) {
                myCommentTag.setVisibility(8);
                scoreTag.setVisibility(4);
                myCommentScoreBar.setRating(0.0F);
                myCommentScoreBar.setProgressDrawableTiled(res.getDrawable(R.drawable.common_score_ratinbar_grey));
                myCommentScoreBar.setVisibility(0);
                commentContent.setVisibility(8);
                writeCommentBtn.setOnClickListener(this);
                writeCommentBtn.setVisibility(0);
                scoreBlock.setVisibility(0);
                if (this.readOnly) {
                    myCommentBlock.setVisibility(8);
                }
            } else {
                // The comment tag shows only when neither flag suppresses it.
                if (!this.hideCommentTag && !this.readOnly) {
                    myCommentTag.setVisibility(0);
                } else {
                    myCommentTag.setVisibility(8);
                }

                // A remark of zero or less means there is no score. Read-only rows drop the score
                // block, while editable rows keep the block but hide the bar and the number.
                if (((ShowMo) this.data).userComment.remark <= 0) {
                    if (this.readOnly) {
                        scoreBlock.setVisibility(8);
                    } else {
                        scoreBlock.setVisibility(0);
                        myCommentScoreBar.setVisibility(8);
                        scoreTag.setVisibility(4);
                    }
                } else {
                    scoreBlock.setVisibility(0);
                    // The bar shows half the remark; e.g. remark 7 gives a rating of 3.5 and the
                    // text 7.0.
                    myCommentScoreBar.setRating((float) ((ShowMo) this.data).userComment.remark / 2.0F);
                    myCommentScoreBar.setVisibility(0);
                    scoreTag.setText(this.scoreFormat.format((double) ((ShowMo) this.data).userComment.remark));
                    scoreTag.setVisibility(0);
                }

                myCommentScoreBar.setProgressDrawableTiled(res.getDrawable(R.drawable.common_score_ratinbar));
                if (TextUtils.isEmpty(((ShowMo) this.data).userComment.getContent())) {
                    commentContent.setVisibility(8);
                } else {
                    commentContent.setText(((ShowMo) this.data).userComment.getContent());
                    commentContent.setVisibility(0);
                }

                // With a comment present the write button is hidden, and a tap on the block leads
                // to openMyComment instead.
                writeCommentBtn.setVisibility(8);
            }

            // Long press is enabled unless the row is read-only and the comment is missing or
            // belongs to another user. It is set explicitly both ways because rows are recycled.
            if (this.readOnly && (((ShowMo) this.data).userComment == null || !UserProfileWrapper.getInstance().isCurrentUser(((ShowMo) this.data).userComment.mixUserId))) {
                holder.itemView.setOnLongClickListener((View.OnLongClickListener) null);
                holder.itemView.setLongClickable(false);
            } else {
                holder.itemView.setOnLongClickListener(this);
                holder.itemView.setLongClickable(true);
            }

            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return AndroidInstantRuntime.support($ipChange, "19750") ? ((Integer) $ipChange.ipc$dispatch("19750", new Object[]{this})).intValue() : R.layout.done_list_item;
    }

    @Override
    public void onClick(View v) {
        if (AndroidInstantRuntime.support($ipChange, "19751")) {
            $ipChange.ipc$dispatch("19751", new Object[]{this, v});
        } else {
            // The comment button and the comment block each have their own path; any other view,
            // which bindView only wires for the row itself, goes to the listener.
            if (v.getId() == R.id.film_comment_button) {
                this.writeComment(v);
            } else if (v.getId() == R.id.film_detail_mycomment_block) {
                this.openMyComment(v);
            } else if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(this, v, (ShowMo) this.data);
                // The WantWatchItem event is sent only after a listener has handled the click.
                if (this.context instanceof BaseActivity) {
                    ((BaseActivity) this.context).onUTButtonClick("WantWatchItem");
                }

            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (AndroidInstantRuntime.support($ipChange, "19755")) {
            return ((Boolean) $ipChange.ipc$dispatch("19755", new Object[]{this, v})).booleanValue();
        } else {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemLongClick(this, v, (ShowMo) this.data);
            }

            // Returns true even when there is no listener, so the press is always consumed.
            return true;
        }
    }

    /**
     * Callback for row taps and long presses; it receives this item, the clicked view and the
     * row's ShowMo.
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerItem item, View view, ShowMo showMo);

        void onItemLongClick(RecyclerItem item, View view, ShowMo showMo);
    }
}
