/*
 * Renders one top-level comment as a RecyclerView row and manages the reply rows
 * (ReplyCommentItem) and the single "more" row (ReplyMoreItem) placed right after it in the shared
 * adapter. Binding copies user, content, time and favor fields from the ArticleComment2 into a
 * CommentView2Generation and turns the view's callbacks into integer event codes for the item's
 * listener. Reply paging is asked of, and reported to, the CommentReplyManager held in
 * replyPresenter: insert, delete, expand and collapse first edit the adapter's flat list around
 * this row, then update that manager, then pick the more row's action state from its hasMore,
 * cursor-at-anchor and comment-count answers. bottomLineType is kept in a field as well as pushed
 * to the bound view, so a later rebind shows the same line style.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.CommentUserNickView;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem.ActionState;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentView2Generation;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.CommentItemVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppEntry;
import unnamed.BundleUtils;
import unnamed.CollectionUtils;
import unnamed.FeedbackRequester;
import unnamed.ReplyCommentPresenter;
import unnamed.UserTagUtils;

/**
 * 影评列表单个item
 *
 */
public class ArticleCommentItem2 extends RecyclerExtDataItem<ArticleCommentItem2.ViewHolder, ArticleComment2> implements CommentUserNickView.ExtraButtonListener, INewArticleCommentItem, ReplyMoreItem.OnReplyItemClickListener, CommentConstants {

    /**
     * Null whenever no more row sits in the adapter for this comment. insertReplyMoreItem sets it
     * and removeReplyMoreItem clears it, and addReplyItems and insertMyReplyItem test it to decide
     * the bottom line of the last reply.
     */
    private ReplyMoreItem replyMoreItem = null;
    /**
     * Built in both constructors from this item and its data; every reply insert, delete and click
     * path reads and updates it.
     */
    private CommentReplyManager replyPresenter;
    /**
     * 1 when no reply follows this comment, 2 when replies are shown under it. Stored here so
     * onBindViewHolder reapplies it to a recycled view.
     */
    private int bottomLineType = 1;

    /**
     * Only read when ReplyCommentItem rows are created, where it is passed to setUseNewFavorBtn,
     * so changing it affects replies added later, not rows already in the list.
     */
    public boolean showTopLine;//是否使用新的点赞样式

    /**
     * Last holder bound. It is null before the first bind, so every bottom-line change checks it
     * and also writes bottomLineType for the next bind.
     */
    private ArticleCommentItem2.ViewHolder viewHolder;
    /**
     * 是否是我的影评
     */
    private boolean isMyFilmComment = false;

    /**
     * 构造函数
     */
    public ArticleCommentItem2(ArticleComment2 data, OnItemEventListener eventListener) {
        super(data, eventListener);
        this.eventListener = eventListener;
        // Must follow super because getData() only returns the comment once the base class has
        // stored it.
        replyPresenter = new CommentReplyManager(this, getData());
    }

    /**
     * 构造函数
     */
    public ArticleCommentItem2(ArticleComment2 data, boolean isMyFilmComment, OnItemEventListener eventListener) {
        super(data, eventListener);
        this.eventListener = eventListener;
        replyPresenter = new CommentReplyManager(this, getData());
        // Only read at bind time and when reply rows are created, so it may be set after the
        // manager is built.
        this.isMyFilmComment = isMyFilmComment;
    }

    @Override
    public View createView2(ViewGroup parent) {
        // No view is made without a parent, since the comment view needs the parent's Context.
        if (parent == null) {
            return null;
        }
        CommentView2Generation commentView2Generation = new CommentView2Generation(parent.getContext());

        return commentView2Generation;
    }

    @Override
    public void onBindViewHolder(final ArticleCommentItem2.ViewHolder holder) {
        // Nothing is bound without data. The data == null checks in the setUserNickInfo arguments
        // below therefore only matter for userVO.
        if (data == null) {
            return;
        }

        // Kept so that later reply inserts and deletes can change this row's bottom line without a
        // rebind.
        viewHolder = holder;
        holder.item.setIsMyFilmComment(isMyFilmComment);
        CommentView2Generation commentView2Generation = holder.item;

        // Every user field falls back to 0 or "" when userVO is missing. The avatar from getUrl
        // can still be null, for example when userVO.avatar is an empty string.
        commentView2Generation.setUserNickInfo(getUrl(data),
                ((data == null || data.userVO == null) ? 0 : data.userVO.unionMemberLevel),
                (data == null || data.userVO == null ? "" : UserTagUtils.getFirstTag(data.userVO.tags)),
                (data == null || data.userVO == null ? "" : data.userVO.nickName),
                (data == null || data.userVO == null ? "" : UserTagUtils.getSecondTag(data.userVO.tags)),
                -1, (data == null || data.userVO == null ? "" : UserTagUtils.getThirdTag(data.userVO.tags)),
                (data == null || data.userVO == null ? "" : UserTagUtils.getFourthTag(data.userVO.tags)),
                (data == null || data.userVO == null ? "" : UserTagUtils.getFifthTag(data.userVO.tags)),
                (data == null || data.userVO == null ? "" : UserTagUtils.getSixthTag(data.userVO.tags)),
                (data == null || data.userVO == null ? "" : UserTagUtils.getSeventhTag(data.userVO.tags)),
                -1, 1);

        String commentContent = data.content;
        // A missing comment time is shown as 0.
        long commentTime = data.commentTime == null ? 0 : data.commentTime.longValue();
        commentView2Generation.setCommentInfoContent(commentContent, commentTime, data.isFavor, data.favorCount, -1, data.ipCityName);
        // Routes the view's callbacks through eventListener6, which maps them to listener codes.
        commentView2Generation.setOnEventListener(eventListener6);
        // A null commentId becomes "", while showId and videoId are passed on unchanged.
        commentView2Generation.setCommentId(data.commentId == null ? "" : data.commentId);
        commentView2Generation.setShowId(data.showId);
        commentView2Generation.setVideoId(data.videoId);
        commentView2Generation.setMixUserId(data.userVO == null || data.userVO.mixUserId == null ? "" : data.userVO.mixUserId);
        commentView2Generation.setDisplayStatus(data.displayStatus);
        commentView2Generation.setBottomLineType(bottomLineType);
        // A status of -1 makes the row not clickable. insertReplyMoreItem also refuses to add a
        // more row for this status.
        if (data.displayStatus == -1) {
            holder.itemView.setClickable(false);
        }
        // Both branches set a color, so a recycled view never keeps the highlight of status 1 from
        // an earlier binding.
        if (data.displayStatus == 1) {
            commentView2Generation.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.video_detail_top_comment_bg));
        } else {
            commentView2Generation.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        }


        // Event 21 fires on every bind, after all fields are set, with the bound item view as
        // payload.
        if (eventListener != null) {
            eventListener.onEvent(21, getData(), holder.itemView);
        }
    }

    /**
     * Maps view callbacks to listener codes: 12 after a profile jump, 5 for a tap, 1 for favor and
     * 17 for delete. Adding a comment from the view sends nothing.
     */
    CommentView2Generation.OnCommentEventListener eventListener6 = new CommentView2Generation.OnCommentEventListener() {

        @Override
        public void onUserIconClickEvent(View v) {
            if (getData() != null && v != null) {
                String mixUserId = getData().userVO == null ? null : getData().userVO.mixUserId;
                // Navigation needs a non-empty mixUserId. Without one neither the page jump nor
                // event 12 happens.
                if (!TextUtils.isEmpty(mixUserId)) {
                    Bundle arguments = BundleUtils.createBundle("mixUserId", mixUserId);
                    // Opens the "homepage" action with a Bundle holding only the mixUserId key.
                    AppEntry.getSession().from(v.getContext()).withAction("homepage", INavigator.ActionBizType.TPP).withParams(arguments).toPage(0);
                    if (eventListener != null) {
                        eventListener.onEvent(12, data, null);
                    }
                }
            }
        }

        @Override
        public void onCommentTapEvent(View v) {

            if (eventListener != null) {
                eventListener.onEvent(5, data, null);
            }
        }

        @Override
        public void onAddFavorEvent(View v) {

            if (eventListener != null) {
                eventListener.onEvent(1, data, null);
            }
        }

        @Override
        public void onAddCommentEvent(View v) {

        }

        @Override
        public void onDeleteCommentEvent(View v) {
            if (eventListener != null) {
                eventListener.onEvent(17, data, null);
            }
        }
    };

    /**
     * Returns "" for null data, but null when the user or avatar is missing or empty, so callers
     * may receive either empty form.
     */
    private String getUrl(CommentItemVO data) {
        if (data == null) return "";
        String url = null;
        if (data.userVO != null && !TextUtils.isEmpty(data.userVO.avatar)) {
            url = data.userVO.avatar;
        }
        return url;
    }

    /**
     * Casts the item view to CommentView2Generation, so it only works with views made by
     * createView2.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public CommentView2Generation item;

        public ViewHolder(View view) {
            super(view);
            // The cast fails for any other view type, which is why createView2 builds exactly this
            // class.
            item = (CommentView2Generation) view;
        }
    }

    /**
     * Merges a page of replies fetched over the network. A clearExist load first marks more
     * available and resets the anchor when the page is empty.
     */
    @Override
    public void insertNetReplyItem(List<ArticleComment2> items, boolean clearExist) {


        if (clearExist)
            replyPresenter.markHasMore();

        // An empty first page leaves no anchor comment, so the manager's anchor is reset here.
        if (clearExist && CollectionUtils.isEmpty(items)) {
            replyPresenter.resetAnchor();
        }


        if (!CollectionUtils.isEmpty(items)) {

            // remove exist comment
            List<ArticleComment2> replies = replyPresenter.selectBottomReplies(items);
            // Bottom replies already in the list are removed first so that the merge below can
            // reinsert them in order. Rows that are not found (index -1) are skipped.
            for (ArticleComment2 reply : replies) {
                int position = adapter.indexOfData(reply);
                if (position >= 0) {
                    adapter.removeItemAt(position, true);
                }
            }


            // Replies now follow this comment, so its row switches to line style 2.
            if (viewHolder != null)
                viewHolder.item.setBottomLineType(2);
            bottomLineType = 2;

            // filterNewComments also removes already-loaded entries from items itself, so
            // appendComments below receives the pruned list.
            List<ArticleComment2> newComments = filterNewComments(items);

            // reset anchor
            if (clearExist && CollectionUtils.isEmpty(newComments)) {
                replyPresenter.resetAnchor();
            }

            // Gives the current last reply its bottom line before new rows go below it. Index 0 or
            // -1 is ignored by setReplyBottomLine.
            setReplyBottomLine(adapter.indexOfData(replyPresenter.getLastComment()), true);
            addReplyItems(newComments, adapter.indexOfData(replyPresenter.getLastComment()) + 1);
            // getLastComment is evaluated before appendComments runs, so the append is keyed to
            // the previous last comment.
            replyPresenter.appendComments(replyPresenter.getLastComment().commentId, items, clearExist);
        }

        // Chooses the more row state. With no more pages it is EXPAND_MORE. With more pages and
        // the cursor at the anchor, it is COLLASPE_TO_ORIGIN only when the count exceeds the
        // default page size; with a page size of 3, a count of 5 collapses, while a count of 3
        // removes the row. Otherwise it is EXPAND_MORE.
        if (!replyPresenter.hasMore()) {
            ensureReplyMoreItem();
            replyMoreItem.setActionState(ActionState.EXPAND_MORE);
        } else if (replyPresenter.isCursorAtAnchor()) {
            if (replyPresenter.getCommentCount() > ReplyCommentPresenter.defaultReplyPageSize) {
                ensureReplyMoreItem();
                replyMoreItem.setActionState(ActionState.COLLASPE_TO_ORIGIN);
            } else {
                removeReplyMoreItem();
            }
        } else {
            ensureReplyMoreItem();
            replyMoreItem.setActionState(ActionState.EXPAND_MORE);
        }

        // Clears the loading state that onReplyItemClick turns on for event 14, whichever branch
        // ran above.
        if (replyMoreItem != null) {
            replyMoreItem.setLoading(false);
        }

    }

    /**
     * Shows the replies embedded in the root comment, replyList first and then bottomReplyList,
     * directly below this row.
     */
    @Override
    public void insertOriginReplyItem() {
        // Returns without an adapter, because every step below reads or edits it.
        if (adapter == null) {
            return;
        }

        ArticleComment2 originComment = replyPresenter.rootComment;
        List<ArticleComment2> replyComments = convertComments(originComment.replyList, originComment);
        // convertComments returns an empty list for a missing list, so addAll never sees null.
        replyComments.addAll(convertComments(originComment.bottomReplyList, originComment));

        // Line style 2 when replies were added, otherwise 1 so the row ends its group.
        if (!CollectionUtils.isEmpty(replyComments)) {
            addReplyItems(replyComments, adapter.indexOfData(getData()) + 1);
            if (viewHolder != null)
                viewHolder.item.setBottomLineType(2);
            bottomLineType = 2;
        } else {
            if (viewHolder != null)
                viewHolder.item.setBottomLineType(1);
            bottomLineType = 1;
        }

        // With more pages but no more than one page loaded, the more row is dropped. Without more
        // pages one is inserted after the last shown reply.
        if (replyPresenter.hasMore()) {
            if (replyPresenter.loadedComments.size() <= ReplyCommentPresenter.defaultReplyPageSize) {
                removeReplyMoreItem();
            }

        } else {
            insertReplyMoreItem();
        }

        // Makes the same remove() call on the more row that setReplyBottomLine makes on a row
        // after changing its data.
        if (replyMoreItem != null) {
            replyMoreItem.remove();
        }


    }

    @Override
    public void insertMyReplyItem(ArticleComment2 comment2) {

        // A reply of another comment type is copied with newInstance against this comment, so
        // later type and parent checks match it.
        if (comment2.articleCommentType != getData().articleCommentType) {
            comment2 = ArticleComment2.newInstance(comment2, getData());
        }

        // A new reply above a more row does not draw its own bottom line.
        if (replyMoreItem != null) {
            comment2.showBottomLine = false;
        }

        ReplyCommentItem replyCommentItem;
        int position;
        // findLastParentComment falls back to this row's own data, so position is one past the
        // last reply shown, or one past this comment.
        if (findLastParentComment() == null) {
            position = adapter.indexOfData(getData()) + 1;
        } else {
            position = adapter.indexOfData(findLastParentComment()) + 1;
        }


        replyCommentItem = new ReplyCommentItem(comment2, eventListener);
        replyCommentItem.setUseNewFavorBtn(showTopLine);
        // When the next row starts another group (another top-level comment or a
        // HotMoreCommentItem), the new reply is last in its group and gets style 1.
        if (adapter.getItem(position) instanceof HotMoreCommentItem || adapter.getItem(position) instanceof ArticleCommentItem2) {
            replyCommentItem.setBottomLineType(1);
        }


        // The row above now has a reply below it: style 2 if it is the top-level comment, style 3
        // if it is a reply.
        int prePosition = position - 1;
        if (adapter.getItem(prePosition) instanceof ArticleCommentItem2) {
            ((ArticleCommentItem2) adapter.getItem(prePosition)).updateBottomLineType(2);
        } else if (adapter.getItem(prePosition) instanceof ReplyCommentItem) {
            ((ReplyCommentItem) adapter.getItem(prePosition)).setBottomLineType(3);
        }

        setReplyBottomLine(prePosition, true);
        adapter.insertItemAt(position, replyCommentItem, true);
        // update presenter
        replyPresenter.addNewComment(comment2);

    }

    /**
     * Acts only on reply rows at index above 0, so 0 and the -1 that indexOfData gives for a
     * missing item are ignored. The row always gets style 3, and the visibility goes into the
     * data's showBottomLine.
     */
    public void setReplyBottomLine(int index, boolean lineVisible) {
        if (index > 0 && adapter.getItem(index) instanceof ReplyCommentItem) {
            ArticleComment2 comment2 = (ArticleComment2) ((ReplyCommentItem) adapter.getItem(index)).getData();
            comment2.showBottomLine = lineVisible;
            // The data is set again and remove() is called after the flag change, as the other
            // line-style updates in this class also do.
            adapter.getItem(index).setData(comment2);
            ((ReplyCommentItem) adapter.getItem(index)).setBottomLineType(3);
            adapter.getItem(index).remove();
        }

    }


    /**
     * Adds the single more row right after the last reply of this comment. It does nothing if one
     * exists, if no last comment is found, or if the display status is -1.
     */
    private void insertReplyMoreItem() {

        if (replyMoreItem != null) {
            return;
        }

        ArticleComment2 lastComment = findLastParentComment();

        if (lastComment == null || getData().displayStatus == -1) // for empty reply or nshow
            return;

        replyMoreItem = new ReplyMoreItem(replyPresenter.rootComment, replyPresenter);
        replyMoreItem.setClickListener(this);
        // The row above the more row hides its bottom line. If it is this comment's own row,
        // setReplyBottomLine does nothing because that row is not a ReplyCommentItem.
        lastComment.showBottomLine = false;
        int pos = adapter.indexOfData(lastComment);
        adapter.getItem(pos).setData(lastComment);
        setReplyBottomLine(pos, false);

        adapter.insertItemAt(pos + 1, replyMoreItem, true);

    }

    /**
     * Creates the more row only when the field is null; the setActionState calls that follow rely
     * on it being set.
     */
    private void ensureReplyMoreItem() {
        if (replyMoreItem == null) {
            insertReplyMoreItem();
        }
    }

    /**
     * Undoes insertReplyMoreItem. The row above goes back to style 1 with its bottom line shown,
     * then the more row is removed and the field cleared so it can be inserted again.
     */
    private void removeReplyMoreItem() {

        if (replyMoreItem != null) {
            int pos = adapter.indexOfRecycleItem(replyMoreItem);
            RecyclerDataItem lastItem = adapter.getItem(pos - 1);
            if (lastItem instanceof ArticleCommentItem2 || lastItem instanceof ReplyCommentItem) {

                if (lastItem instanceof ArticleCommentItem2) {
                    ((ArticleCommentItem2) lastItem).updateBottomLineType(1);
                } else {
                    ((ReplyCommentItem) lastItem).setBottomLineType(1);
                }

                ArticleComment2 lastComment = (ArticleComment2) lastItem.getData();
                lastComment.showBottomLine = true;
                lastItem.setData(lastComment);
                lastItem.remove();
            }

            adapter.removeItem2(replyMoreItem, true);
            replyMoreItem = null;
        }

    }

    /**
     * Stores the style so it survives rebinding, and applies it now when a holder is bound.
     */
    public void updateBottomLineType(int type) {
        if (viewHolder != null) {
            viewHolder.item.setBottomLineType(type);
        }
        bottomLineType = type;
    }


    /**
     * Scans the whole list for this comment's row, rows with the same id, replies whose parent has
     * this id, and a more row wrapping it. It removes them and notifies a range of the match count
     * starting at the first match. It returns true when anything matched.
     */
    @Override
    public boolean deleteAllItems() {

        ArticleComment2 comment2 = getData();

        ArrayList<RecyclerDataItem> deleteItems = new ArrayList<>();
        int startIndex = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (isEqualComment(i, comment2.getCommentId())) {
                if (startIndex == -1) {
                    startIndex = i;
                }
                deleteItems.add(adapter.getItem(i));
            }
        }

        // notify deletion
        boolean rt = false;
        if (startIndex >= 0) {
            adapter.removeItems(deleteItems);
            adapter.notifyItemRangeRemoved(startIndex, deleteItems.size());
            rt = true;
        }

        return rt;
    }

    /**
     * Removes one reply of this comment. If it is shown, the reply above inherits its line style
     * (and its showBottomLine when the more row follows), or the parent drops to style 1 when the
     * reply was alone between two top-level comments. It returns true only for a shown reply.
     */
    @Override
    public boolean deleteSubReplyItem(ArticleComment2 comment2) {

        int index = adapter.indexOfData(comment2);

        if (index >= 0) {
            // set end line style
            if (adapter.getItem(index) instanceof ReplyCommentItem) {
                ReplyCommentItem originItem = (ReplyCommentItem) adapter.getItem(index);
                if (adapter.getItem(index - 1) instanceof ReplyCommentItem) {
                    ((ReplyCommentItem) adapter.getItem(index - 1)).setBottomLineType(originItem.getBottomLineType());
                    if (adapter.getItem(index + 1) instanceof ReplyMoreItem) {
                        ArticleComment2 data = (ArticleComment2) (adapter.getItem(index - 1)).getData();
                        data.showBottomLine = ((ArticleComment2) originItem.getData()).showBottomLine;
                        adapter.getItem(index - 1).remove();
                    }

                } else if (adapter.getItem(index - 1) instanceof ArticleCommentItem2) {
                    if (adapter.getItem(index + 1) instanceof ArticleCommentItem2) {
                        ((ArticleCommentItem2) adapter.getItem(index - 1)).updateBottomLineType(1);
                    }
                }
            }

            // remove it
            adapter.removeItemAt(index, true);


            // The manager is updated after the row is gone. The more row is then recalculated only
            // when more pages exist and the cursor is at the anchor.
            replyPresenter.removeComment(comment2);
            // reset actionState
            if (replyPresenter.hasMore() && replyPresenter.isCursorAtAnchor()) {
                if (replyPresenter.getCommentCount() > ReplyCommentPresenter.defaultReplyPageSize) {
                    ensureReplyMoreItem();
                    replyMoreItem.setActionState(ActionState.COLLASPE_TO_ORIGIN);
                    replyMoreItem.remove();
                } else {
                    removeReplyMoreItem();
                }
            }

            return true;
        } else if (comment2.mParentArticleComment != null
                && TextUtils.equals(comment2.mParentArticleComment.commentId, getData().commentId)) {

            // reply is not shown in the list, only remove it from the presenter
            replyPresenter.removeComment(comment2);

            // For a reply that is not shown, the more row is dropped when the root's replyCount
            // and the shown reply count both equal the default page size, or when replyCount
            // reaches 0.
            if (replyPresenter.rootComment.replyCount == ReplyCommentPresenter.defaultReplyPageSize && getAllSubReplyCount() == ReplyCommentPresenter.defaultReplyPageSize) {
                removeReplyMoreItem();
            }

            if (replyPresenter.rootComment.replyCount == 0) {
                removeReplyMoreItem();
            }

            if (replyMoreItem != null && replyMoreItem.getActionState() == ActionState.EXPAND_MORE_ORIGIN) {
                replyMoreItem.remove();
            }

        }


        return false;
    }

    // count the shown reply items under this comment
    @Override
    public int getAllSubReplyCount() {

        int result = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (isSubReplyItem(i, getData().getCommentId(), getData().articleCommentType)) {
                result++;
            }

        }
        return result;
    }

    // 获取最后一条item的index
    @Override
    public int getLastItemIndex() {

        // The last row of this comment's group: an attached more row, then the last matching
        // reply, then this row itself.
        if (replyMoreItem != null && replyMoreItem.isAttached()) {
            return adapter.indexOfRecycleItem(replyMoreItem);
        }

        if (findLastParentComment() != null) {
            return adapter.indexOfData(findLastParentComment());
        }

        return adapter.indexOfRecycleItem(this);
    }

    /**
     * Scans the full list and keeps the last match in adapter order. A match is a reply whose
     * parent id equals this comment's id and whose type is the same.
     */
    private ArticleComment2 findLastParentComment() {

        // last shown reply under this comment, or the comment itself
        ArticleComment2 lastComment = getData();

        for (int i = 0; i < adapter.getItemCount(); i++) {

            RecyclerDataItem child = adapter.getItem(i);
            if (child instanceof ReplyCommentItem) {
                ArticleComment2 replyComment = ((ArticleComment2) child.getData());
                if (replyComment != null) {
                    if (replyComment.mParentArticleComment != null
                            && TextUtils.equals(replyComment.mParentArticleComment.getCommentId(), getData().commentId)
                            && replyComment.articleCommentType == getData().articleCommentType) {
                        lastComment = replyComment;
                    }
                }
            }
        }

        return lastComment;
    }

    /**
     * Wraps each CommentItemVO with this parent. Null or empty input gives a new empty list.
     */
    public static List<ArticleComment2> convertComments(List<CommentItemVO> data, ArticleComment2 parentComment) {

        List<ArticleComment2> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (CommentItemVO item : data) {
                result.add(ArticleComment2.newInstance(item, parentComment));
            }
        }
        return result;
    }

    /**
     * Inserts the rows one by one without notifying, then sends one range notification. The last
     * comment hides its bottom line when a more row exists, and gets style 1 when none does.
     */
    private void addReplyItems(List<ArticleComment2> comments, int startPos) {
        if (adapter == null || CollectionUtils.isEmpty(comments) || startPos == -1) {
            return;
        }

        ReplyCommentItem replyCommentItem;

        for (ArticleComment2 comment2 : comments) {

            if (comments.indexOf(comment2) == comments.size() - 1) {
                if (replyMoreItem != null) {
                    comment2.showBottomLine = false;
                }
            }

            replyCommentItem = new ReplyCommentItem(comment2, eventListener);
            replyCommentItem.setUseNewFavorBtn(showTopLine);
            replyCommentItem.setMyFilmComment(isMyFilmComment);
            if (comments.indexOf(comment2) == comments.size() - 1) {
                if (replyMoreItem == null) {
                    replyCommentItem.setBottomLineType(1);
                }
            }


            adapter.insertItem(startPos, replyCommentItem);
            startPos += 1;
        }

        // startPos has moved past every insert, so subtracting the size gives the first new row.
        // Starting at 4 with 3 comments, startPos ends at 7 and the range (4, 3) is notified.
        adapter.notifyItemRangeInserted(startPos - comments.size(), comments.size());

    }

    // drops already loaded comments from items and returns the new ones
    private List<ArticleComment2> filterNewComments(List<ArticleComment2> items) {
        // Returns the same list for empty input.
        if (CollectionUtils.isEmpty(items)) {
            return items;
        }

        Iterator<ArticleComment2> itemIterator = items.iterator();

        while (itemIterator.hasNext()) {
            ArticleComment2 item = itemIterator.next();
            // An already-loaded entry is replaced in loadedComments by the fresh copy at the same
            // index and removed from the caller's list, which is why items is changed for the
            // caller too.
            if (replyPresenter.loadedComments.contains(item)) {
                int index = replyPresenter.loadedComments.indexOf(item);
                replyPresenter.loadedComments.set(index, item);
                itemIterator.remove();
            }
        }

        // What remains is handed to the manager's own filter.
        return replyPresenter.filterNewComments(items);
    }


    /**
     * 判断index对应的item 的 commentId 和要删除的 oldCommentId 是否相等
     */
    private boolean isEqualComment(int index, String oldCommentId) {

        // Matches four cases in order: a top-level row with the id, a reply with the id, a reply
        // whose parent has the id, and a more row wrapping a comment with the id. Comment type is
        // not compared.
        if (adapter.getItem(index) instanceof ArticleCommentItem2 &&
                TextUtils.equals((((ArticleCommentItem2) adapter.getItem(index)).getData().getCommentId()), oldCommentId)) {
            return true;
        } else if (adapter.getItem(index) instanceof ReplyCommentItem &&
                TextUtils.equals((((ArticleComment2) (((ReplyCommentItem) adapter.getItem(index)).getData())).getCommentId()), oldCommentId)) {
            return true;
        } else if (adapter.getItem(index) instanceof ReplyCommentItem &&
                TextUtils.equals(((ArticleComment2) (((ReplyCommentItem) adapter.getItem(index)).getData())).mParentArticleComment.getCommentId(), oldCommentId)) {
            return true;
        } else if (adapter.getItem(index) instanceof ReplyMoreItem &&
                TextUtils.equals((((ReplyMoreItem.CommentWrapper) ((ReplyMoreItem) adapter.getItem(index)).getData()).comment.getCommentId()), oldCommentId)) {
            return true;
        }

        return false;
    }

    /**
     * 判断index对应的item 的 commentId 和要删除的 oldCommentId 是否相等
     */
    private boolean isEqualComment(int index, String oldCommentId, ArticleComment2.ArticleCommentType articleCommentType) {
        // Same four cases as the two-argument version, but each also requires the same comment
        // type; for a reply matched by parent, the parent's type is compared.
        if (adapter.getItem(index) instanceof ArticleCommentItem2 &&
                TextUtils.equals((((ArticleCommentItem2) adapter.getItem(index)).getData().getCommentId()), oldCommentId)
                && ((ArticleComment2) (((ArticleCommentItem2) adapter.getItem(index)).getData())).articleCommentType == articleCommentType) {
            return true;
        } else if (adapter.getItem(index) instanceof ReplyCommentItem &&
                TextUtils.equals((((ArticleComment2) (((ReplyCommentItem) adapter.getItem(index)).getData())).getCommentId()), oldCommentId)
                && ((ArticleComment2) (((ReplyCommentItem) adapter.getItem(index)).getData())).articleCommentType == articleCommentType) {
            return true;
        } else if (adapter.getItem(index) instanceof ReplyCommentItem &&
                TextUtils.equals(((ArticleComment2) (((ReplyCommentItem) adapter.getItem(index)).getData())).mParentArticleComment.getCommentId(), oldCommentId)
                && ((ArticleComment2) (((ReplyCommentItem) adapter.getItem(index)).getData())).mParentArticleComment.articleCommentType == articleCommentType) {
            return true;
        } else if (adapter.getItem(index) instanceof ReplyMoreItem &&
                TextUtils.equals((((ReplyMoreItem.CommentWrapper) ((ReplyMoreItem) adapter.getItem(index)).getData()).comment.getCommentId()), oldCommentId)
                && ((ReplyMoreItem.CommentWrapper) (((ReplyMoreItem) adapter.getItem(index)).getData())).comment.articleCommentType == articleCommentType) {
            return true;
        }
        return false;
    }

    /**
     * 判断index对应的item 是否是 commentId 下的回复
     */
    private boolean isSubReplyItem(int index, String commentId, ArticleComment2.ArticleCommentType articleCommentType) {
        // True only for a ReplyCommentItem whose parent id and own type match the arguments. Other
        // row types and null data give false.
        RecyclerDataItem child = adapter.getItem(index);
        if (child instanceof ReplyCommentItem) {
            ArticleComment2 replyComment = (ArticleComment2) ((ReplyCommentItem) child).getData();
            if (replyComment != null) {
                return replyComment.mParentArticleComment != null
                        && TextUtils.equals(replyComment.mParentArticleComment.getCommentId(), commentId)
                        && replyComment.articleCommentType == articleCommentType;
            }
        }
        return false;
    }

    /**
     * Does the same as deleteAllItems but uses the type-aware match, so a comment of another type
     * with the same id is kept.
     */
    public boolean removeCommentItems() {

        ArticleComment2 comment2 = getData();


        ArrayList<RecyclerDataItem> deleteItems = new ArrayList<>();
        int startIndex = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (isEqualComment(i, comment2.getCommentId(), comment2.articleCommentType)) {
                if (startIndex == -1) {
                    startIndex = i;
                }
                deleteItems.add(adapter.getItem(i));
            }
        }

        // notify deletion
        boolean rt = false;
        if (startIndex >= 0) {
            adapter.removeItems(deleteItems);
            adapter.notifyItemRangeRemoved(startIndex, deleteItems.size());
            rt = true;
        }

        return rt;
    }

    @Override
    public void onReplyItemExpose(int eventType, Object param) {
        // Sends event 20 with this comment and the given param. The eventType argument is not
        // used.
        eventListener.onEvent(20, getData(), param);
    }

    @Override
    public void onReplyItemClick(int eventType, Object... params) {


        // Event 14 expands. When the manager has more replies, the next page is inserted after the
        // current comment and the cursor advances. Otherwise event 16 asks the listener for more
        // with the root and last comment, and the more row shows loading until insertNetReplyItem
        // clears it.
        if (eventType == 14) {
            if (replyPresenter.hasMore()) {

                ArticleComment2 lastComment = replyPresenter.getCurrentComment();
                int startIndex = adapter.indexOfData(lastComment);
                List<ArticleComment2> feeds = replyPresenter.getPageComments(lastComment.commentId);

                // insert
                setReplyBottomLine(startIndex, true);
                addReplyItems(feeds, startIndex + 1);

                // adjust state
                replyPresenter.advanceCursor(lastComment.commentId);

                // After advancing, the more row stays EXPAND_MORE while the cursor is away from
                // the anchor. At the anchor it becomes COLLASPE_TO_ORIGIN, or is removed when the
                // count fits in one page.
                if (!replyPresenter.isCursorAtAnchor()) {
                    if (replyMoreItem != null) {
                        replyMoreItem.setActionState(ActionState.EXPAND_MORE);
                    }
                } else {
                    if (replyPresenter.getCommentCount() > ReplyCommentPresenter.defaultReplyPageSize) {
                        ensureReplyMoreItem();
                        replyMoreItem.setActionState(ActionState.COLLASPE_TO_ORIGIN);
                    } else {
                        removeReplyMoreItem();
                    }
                }

            } else {
                eventListener.onEvent(16, replyPresenter.rootComment, replyPresenter.getLastComment());
                if (replyMoreItem != null) {
                    replyMoreItem.setLoading(true);
                }
            }
        } else if (eventType == 15) {

            // Event 15 collapses. The manager merges and paginates first, so getNextComment gives
            // the comment the list should end at.
            replyPresenter.mergeAndPaginate();

            ArticleComment2 startComment = replyPresenter.getNextComment();
            ArticleComment2 endComment = findLastParentComment();

            int startIndex = adapter.indexOfData(startComment);
            int endIndex = adapter.indexOfData(endComment);

            setReplyBottomLine(startIndex, false);

            ArrayList<RecyclerDataItem> deleteItems = new ArrayList<>();
            // Removes every row after startComment up to and including the last reply. With
            // startIndex 10 and endIndex 14, rows 11 to 14 go and range (11, 4) is notified.
            for (int i = startIndex + 1; i <= endIndex; i++) {
                deleteItems.add(adapter.getItem(i));
            }

            adapter.removeItems(deleteItems);
            adapter.notifyItemRangeRemoved(startIndex + 1, deleteItems.size());

            // adjust
            replyPresenter.setCursorId(startComment.commentId);

            // After collapsing, a count above one page leaves an EXPAND_MORE_ORIGIN row; otherwise
            // the more row is removed.
            if (replyPresenter.getCommentCount() > ReplyCommentPresenter.defaultReplyPageSize) {
                ensureReplyMoreItem();
                replyMoreItem.setActionState(ActionState.EXPAND_MORE_ORIGIN);
            } else {
                removeReplyMoreItem();
            }

        }
        // Every click event code, including 14 and 15, is forwarded with the root comment after
        // the list changes.
        eventListener.onEvent(eventType, replyPresenter.rootComment, null);
    }

    /**
     * The data is updated even when no holder is bound, so the next bind shows the new favor
     * state. The view is refreshed only when getBoundHolder returns a holder.
     */
    public void updateFavorState(int favorCount, boolean isFavor) {
        getData().favorCount = favorCount;
        getData().isFavor = isFavor;

        ArticleCommentItem2.ViewHolder holder = (ArticleCommentItem2.ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        holder.item.setFavorBtnContent(true, getData().isFavor, getData().favorCount);

    }

    @Override
    public void report(int type, String content) {
        if (eventListener != null) {
            // Sends event 6 with the report type as payload. Feedback is submitted only when the
            // comment has an id.
            eventListener.onEvent(6, data, type);
        }
        if (data.commentId != null) {
            FeedbackRequester.getInstance().submitFeedback(data.commentId, type, content, null);
        }

    }

    @Override
    public void share() {
        if (eventListener != null) {
            // Uses the same event code 6 as report but with a null payload.
            eventListener.onEvent(6, data, null);
        }
    }

    @Override
    public void delete() {
        // nothing to do for this item
    }

}
