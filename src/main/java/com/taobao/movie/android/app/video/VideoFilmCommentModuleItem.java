/*
 * Shows the hot comments of a ShowVideoMo as a horizontal carousel of VideoFilmCommentItem cards,
 * with a link that opens FilmTabCommentActivity for all comments. The child cards report to
 * itemListener, which re-emits their events to the module's own listener under other ids and asks
 * the presenter to toggle favors. The holder from the last bind is kept so that refreshComment can
 * reach a child card by its position. updateShowComment instead changes the backing comment list.
 * Binding rebuilds the child cards each time, adds the offset decoration once, and registers
 * module exposure tracking.
 */
package com.taobao.movie.android.app.video;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentActivity;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.StringConcat;
import unnamed.TextViewAppender;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;
import unnamed.DensityUtil4;

public class VideoFilmCommentModuleItem extends RecyclerExtDataItem {
    /**
     * Can be null, and then every favor request from a child is refused.
     */
    private VideoListPresenter presenter;
    /**
     * Set only by a bind that has comments, and needed by refreshComment.
     */
    private VideoFilmCommentModuleItem.ViewHolder holder;

    /**
     * Maps child actions to module actions. Favor (1) becomes 8 with extra 2. Reply (2) becomes 2
     * with true. Detail (5) becomes 2 with false. Action 8 is passed through. All other actions
     * are dropped and return false.
     */
    OnItemEventListener<Object> itemListener = new  OnItemEventListener<Object>() {
        @Override
        public boolean onEvent(int actionId, Object data, Object extras) {
            switch (actionId) {
                case 1:
                    eventListener.onEvent(8, data, 2);
                    // The result decides whether the child flips its favor state, so a missing
                    // presenter or non-comment data leaves the card unchanged.
                    return VideoFilmCommentModuleItem.this.presenter != null && data instanceof ShowComment && VideoFilmCommentModuleItem.this.presenter.toggleFavor(((ShowComment) data).id, ((ShowComment) data).isFavor, 2, ((ShowComment) data).favorCount);

                case 2:
                    eventListener.onEvent(2, data, true);
                    return true;
                case 5:
                    eventListener.onEvent(2, data, false);
                    return true;
                case 8:
                    eventListener.onEvent(8, data, null);
                    break;

            }
            return false;
        }
    };

    public VideoFilmCommentModuleItem(ShowVideoMo data, OnItemEventListener eventListener, VideoListPresenter presenter) {
        super(data, eventListener);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {

        return R.layout.video_film_comment_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // With no comments, nothing is rebuilt and the holder is not recorded.
        if (CollectionUtils6.isEmpty(((ShowVideoMo) this.data).showHotComment.comments)) {
            return;
        }
        this.holder = vh;
        // Removes the cards from an earlier bind first, so rebinding a reused holder does not add
        // duplicates.
        vh.filmCommentAdapter.removeItemsOfType(VideoFilmCommentItem.class, true);
        int index = 0;
        for (ShowComment comment : ((ShowVideoMo) this.data).showHotComment.comments) {
            // Each comment gets its list position as a string ("0", "1", ...) for tracking. It
            // also shares the video's show, so the child's tracking uses the show ids.
            comment.index = StringConcat.concat(index, "");
            comment.show = ((ShowVideoMo) this.data).show;
            vh.filmCommentAdapter.addItemAt(new VideoFilmCommentItem(comment, itemListener), true);
            index++;
        }
        // Only the first comment card gets a 20dp left offset
        if (vh.filmCommentRecycleView.getItemDecorationCount() == 0) {
        vh.filmCommentRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The view at adapter position 0 maps to -1, which picks the 20dp branch; every
                // other view maps to 0 and gets no offset.
                int itemPosition = parent.getLayoutManager().findViewByPosition(0) == view ? -1 : 0;
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(DensityUtil4.dp2px(20.0f), 0, 0, 0);
                }
            }
        });
        }
        // Writes the prefix, then the comment count, then the suffix into the link, so a count of
        // 35 shows 35 between the two Chinese strings.
        TextViewAppender.appendAndShow(StringBuilderUtil2.createBuilder("查看全部"), ((ShowVideoMo) this.data).showHotComment.count, "条影评", vh.moreFilmCommentTxt);
        vh.moreFilmCommentTxt.setOnClickListener(v -> openAllComments(this, vh, v));
        // Keyed by the title view's id; when the show is null, the video and show ids are sent as
        // empty strings.
        UtTracker.INSTANCE.exposure(vh.titleTxt).j("ReviewModuleExpose").y(StringBuilderUtil2.createBuilder("ReviewModuleExpose.").append(vh.titleTxt.getId()).toString()).u("video_id", ((ShowVideoMo) this.data).show == null ? "" : ((ShowVideoMo) this.data).show.videoId, "show_id", ((ShowVideoMo) this.data).show == null ? "" : ((ShowVideoMo) this.data).show.id).k();
    }

    /** Puts an edited comment in place of the shown one with the same id, then rebinds the module. */
    public void updateShowComment(ShowComment comment) {
        ShowVideoMo showVideo = (ShowVideoMo) this.data;
        if (comment == null || showVideo == null || showVideo.showHotComment == null || showVideo.showHotComment.comments == null) {
            return;
        }
        List<ShowComment> comments = showVideo.showHotComment.comments;
        // Only the first comment with a matching id is replaced; if nothing matches, nothing
        // changes and remove() is not called.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i) != null && TextUtils.equals(comments.get(i).id, comment.id)) {
                comments.set(i, comment);
                remove();
                return;
            }
        }
    }

    /**
     * Static so the click lambda can pass the item and holder in. The show goes to the activity
     * under "KEY_SHOW_MO".
     */
    public static void openAllComments(VideoFilmCommentModuleItem videoFilmCommentModuleItem, VideoFilmCommentModuleItem.ViewHolder vh, View v) {
        Intent intent = new Intent(vh.itemView.getContext(), FilmTabCommentActivity.class);
        intent.putExtra("KEY_SHOW_MO", ((ShowVideoMo) videoFilmCommentModuleItem.data).show);
        vh.itemView.getContext().startActivity(intent);
        UtTracker2.trackControl("AllReviewClick", "video_id", ((ShowVideoMo) videoFilmCommentModuleItem.data).show == null ? "" : ((ShowVideoMo) videoFilmCommentModuleItem.data).show.videoId, "show_id", ((ShowVideoMo) videoFilmCommentModuleItem.data).show == null ? "" : ((ShowVideoMo) videoFilmCommentModuleItem.data).show.id);
    }

    public void refreshComment(ShowComment item) {
        // Does nothing before a bind with comments has stored the holder.
        if (this.holder == null) {
            return;
        }
        int index = -1;
        int position = -1;
        for (ShowComment comment : ((ShowVideoMo) this.data).showHotComment.comments) {
            position++;
            // Comments with empty ids never match. The found position is used as the adapter
            // index, which relies on the adapter holding one card per comment in list order, as
            // onBindViewHolder builds it.
            if (!TextUtils.isEmpty(comment.id) && comment.id.equals(item.id)) {
                index = position;
                break;
            }
        }
        if (index != -1) {
            this.holder.filmCommentAdapter.getItem(index).setData2(item);
            this.holder.filmCommentAdapter.getItem(index).remove();
        }
    }

    /**
     * Each holder creates its own horizontal layout manager (orientation 0, not reversed) and its
     * own adapter once; later binds reuse them.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView filmCommentRecycleView;
        public CustomRecyclerAdapter filmCommentAdapter;
        public TextView moreFilmCommentTxt;
        public TextView titleTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            this.filmCommentRecycleView = itemView.findViewById(R.id.video_comment_recycle);
            this.filmCommentRecycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));
            this.filmCommentAdapter = new CustomRecyclerAdapter(itemView.getContext());
            this.filmCommentRecycleView.setAdapter(this.filmCommentAdapter);
            this.moreFilmCommentTxt = itemView.findViewById(R.id.more_film_comment_txt);
            this.titleTxt = itemView.findViewById(R.id.video_comment_title);
        }
    }
}
