/*
 * Keeps the reply state of one root comment: replies loaded so far, replies newly posted and not
 * yet merged, bottom replies, and folds that group loaded replies for display. The constructor
 * seeds these from the root's replyList and bottomReplyList, appendReplies adds each later page as
 * a fold keyed by the id it follows, and refreshReplies merges pending replies in and rebuilds
 * every fold. currentReplyId marks where the next page continues and tailReplyId the last reply
 * once all are loaded. ReplyFoldMap keeps the ordered folds, and each FoldEntry pairs a key with a
 * copy of its replies.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.comment.BaseCommentPresenter2;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.CommentItemVO;
import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.ListUtil;

public class ReplyDataHolder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Root whose replies are held; addNewReply and removeReply change its replyCount and replyList
     * in place.
     */
    ArticleComment2 rootComment;
    private ArticleCommentItem2 item;
    List<ArticleComment2> bottomReplies;
    List<ArticleComment2> replies;
    /**
     * Replies posted since the last refreshReplies; they stay out of replies until refreshReplies
     * merges them, and their ids sit in newReplyIds for filtering.
     */
    List<ArticleComment2> newReplies;
    private HashSet<String> newReplyIds;
    /**
     * Ids of bottomReplies, used by filterBottomReplies to pick bottom replies out of a fetched
     * page and by removeReply.
     */
    private HashSet<String> bottomReplyIds;
    private ReplyFoldMap foldMap;
    /**
     * Id of the reply after which the next page is expected; an empty string when the root started
     * with no replyList.
     */
    private String currentReplyId;
    /**
     * Id of the last reply once everything is loaded; it stays null until then, which keeps
     * isCurrentTail false.
     */
    private String tailReplyId;
    private boolean allLoaded;

    ReplyDataHolder(ArticleCommentItem2 item, ArticleComment2 rootComment) {
        this.item = item;
        this.rootComment = rootComment;
        this.newReplies = new ArrayList<>();
        this.newReplyIds = new HashSet<>();
        this.foldMap = new ReplyFoldMap(this.rootComment);
        this.replies = new ArrayList<>();
        this.bottomReplyIds = new HashSet<>();
        // Both raw lists are converted against the root; the embedded replies become the first
        // fold, the bottom replies are kept apart.
        List<ArticleComment2> moreReplies = ArticleCommentItem2.toArticleComments(this.rootComment.replyList, this.rootComment);
        this.bottomReplies = ArticleCommentItem2.toArticleComments(this.rootComment.bottomReplyList, this.rootComment);
        for (ArticleComment2 reply : this.bottomReplies) {
            this.bottomReplyIds.add(reply.commentId);
        }
        this.replies.addAll(moreReplies);
        // Everything counts as loaded when the root's replyCount is covered by the embedded and
        // bottom replies together; replyCount 12 with 3 replies and 2 bottom replies gives 12 > 5,
        // so allLoaded is false.
        if (this.rootComment.replyCount > moreReplies.size() + this.bottomReplies.size()) {
            this.allLoaded = false;
        } else {
            this.allLoaded = true;
        }
        // The first fold is keyed by the root's own id and holds the embedded replies; addFold
        // skips it when there are none.
        ReplyFoldMap.addFold(this.foldMap, this.rootComment.commentId, moreReplies);
        int tailShowIndex = 0;
        if (!DataUtil.isEmpty(this.rootComment.replyList)) {
            tailShowIndex = this.rootComment.replyList.size() - 1;
        }
        // The id is taken from the raw replyList's last element; when that list is empty the id is
        // the empty string.
        String tailShowId = DataUtil.isEmpty(this.rootComment.replyList) ? "" : this.rootComment.replyList.get(tailShowIndex).commentId;
        this.currentReplyId = tailShowId;
        // Only when everything is loaded does the last embedded reply become the tail, marked by
        // an empty fold after it.
        if (this.allLoaded) {
            this.tailReplyId = tailShowId;
            ReplyFoldMap.addEmptyFold(this.foldMap, this.tailReplyId);
        }

    }

    public void addNewReply(ArticleComment2 reply) {
        // As in most methods here, the body is skipped when InstrumentAPI supports the method's
        // key and the call goes to $surgeonFlag.
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this, reply});
        } else if (reply != null && !TextUtils.isEmpty(reply.commentId)) {
            this.newReplies.add(reply);
            this.newReplyIds.add(reply.commentId);
            CommentItemVO commentItemVO = this.rootComment;
            commentItemVO.replyCount++;
        }
    }

    /**
     * Records a fetched page as one fold keyed by afterId, the id the page follows, and appends it
     * to replies. The current id moves to the page's last reply; when tail is true that reply also
     * becomes the tail and gets an empty fold after it. An empty page adds no fold and leaves both
     * ids unchanged; an empty afterId adds no fold but the replies are still appended.
     */
    public void appendReplies(String afterId, List<ArticleComment2> comments, boolean tail) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, afterId, comments, Boolean.valueOf(tail)});
            return;
        }
        ReplyFoldMap.addFold(this.foldMap, afterId, comments);
        this.replies.addAll(comments);
        if (!DataUtil.isEmpty(comments)) {
            this.currentReplyId = ((ArticleComment2) ListUtil.getFromEnd(comments, 1)).commentId;
            if (tail) {
                this.tailReplyId = this.currentReplyId;
                ReplyFoldMap.addEmptyFold(this.foldMap, this.tailReplyId);
            }
        }
    }

    /**
     * Removes in place every reply whose id is in newReplyIds and returns the same list; null
     * entries are kept. refreshReplies calls it before appending newReplies so each new reply ends
     * up in replies once.
     */
    public List<ArticleComment2> filterNewReplies(List<ArticleComment2> replies2) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (List) $surgeonFlag.surgeon$dispatch("18", new Object[]{this, replies2});
        }
        if (!DataUtil.isEmpty(replies2)) {
            Iterator<ArticleComment2> it = replies2.iterator();
            while (it.hasNext()) {
                CommentItemVO reply = it.next();
                if (reply != null && this.newReplyIds.contains(reply.commentId)) {
                    it.remove();
                }
            }
        }
        return replies2;
    }

    /**
     * Builds a new list of the given replies whose ids are bottom-reply ids, copying onto each the
     * displayStatus of the equal entry in bottomReplies. indexOf matches by equals, so when no
     * equal object exists the reply is still added with its own status.
     */
    public ArrayList<ArticleComment2> filterBottomReplies(List<ArticleComment2> replies2) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (ArrayList) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, replies2});
        }
        ArrayList<ArticleComment2> result = new ArrayList<>();
        for (ArticleComment2 reply : replies2) {
            if (reply != null && this.bottomReplyIds.contains(reply.commentId)) {
                int index = this.bottomReplies.indexOf(reply);
                if (index >= 0) {
                    ArticleComment2 bottom = this.bottomReplies.get(index);
                    if (bottom != null) {
                        reply.displayStatus = bottom.displayStatus;
                    }
                }
                result.add(reply);
            }
        }
        return result;
    }

    /**
     * Counts loaded and merged replies only; pending newReplies and bottom replies are not
     * included.
     */
    public int getReplyCount() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).intValue();
        } else if (!DataUtil.isEmpty(this.replies)) {
            return this.replies.size();
        } else {
            return 0;
        }
    }

    public String getCurrentReplyId() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return this.currentReplyId;
    }

    /**
     * Looks up the loaded reply whose id is currentReplyId and otherwise falls back to the item's
     * own data. A second key, "16", can take over the lookup with the id already read.
     */
    public ArticleComment2 getCurrentReply() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (ArticleComment2) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        String id = this.currentReplyId;
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (ArticleComment2) $surgeonFlag.surgeon$dispatch("16", new Object[]{this, id});
        }
        Iterator<ArticleComment2> it = this.replies.iterator();
        while (it.hasNext()) {
            ArticleComment2 reply = it.next();
            if (TextUtils.equals(id, reply.commentId)) {
                return reply;
            }
        }
        if (TextUtils.equals(id, this.rootComment.commentId)) {
            return this.item.getData();
        }
        return this.item.getData();
    }

    /**
     * Falls back to the root comment when no reply has been loaded.
     */
    public ArticleComment2 getLastReply() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (ArticleComment2) $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
        if (!DataUtil.isEmpty(this.replies)) {
            return (ArticleComment2) ListUtil.getFromEnd(this.replies, 1);
        }
        return this.rootComment;
    }

    /**
     * Takes the key of the second fold (index 1), finds the loaded reply with that id and returns
     * a new ArticleComment2 built from it and the root. With fewer than two folds getFoldIdAt
     * gives an empty string, so normally no reply matches and the root comment is returned.
     */
    public ArticleComment2 getFoldReply() {
        ArticleComment2 reply;
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (ArticleComment2) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        String tailId = ReplyFoldMap.getFoldIdAt(this.foldMap, 1);
        Iterator<ArticleComment2> it = this.replies.iterator();
        while (true) {
            if (!it.hasNext()) {
                reply = null;
                break;
            }
            reply = it.next();
            if (TextUtils.equals(tailId, reply.commentId)) {
                break;
            }
        }
        if (reply == null) {
            return this.rootComment;
        }
        return ArticleComment2.newInstance(reply, this.rootComment);
    }

    /**
     * Returns the fold's own live list, not a copy, or a new empty list when no fold has that key.
     */
    public List<ArticleComment2> getFoldedReplies(String foldId) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (List) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, foldId});
        }
        return ReplyFoldMap.getFoldReplies(this.foldMap, foldId);
    }

    public boolean isAllLoaded() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        return this.allLoaded;
    }

    /**
     * True only once a tail has been set and the current id equals it, which means no further page
     * follows the current position.
     */
    public boolean isCurrentTail() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("15", new Object[]{this})).booleanValue();
        }
        return !TextUtils.isEmpty(this.tailReplyId) && TextUtils.equals(this.tailReplyId, this.currentReplyId);
    }

    /**
     * Makes the last loaded reply, or the root itself when none is loaded, both tail and current;
     * no fold is added here.
     */
    public void resetTailId() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        if (!DataUtil.isEmpty(this.replies)) {
            this.tailReplyId = ((ArticleComment2) ListUtil.getFromEnd(this.replies, 1)).commentId;
        } else {
            this.tailReplyId = this.rootComment.commentId;
        }
        this.currentReplyId = this.tailReplyId;
    }

    public void setCurrentReplyId(String id) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, id});
            return;
        }
        this.currentReplyId = id;
    }

    /**
     * Moves the current id to the key of the fold right after the fold keyed by id; if id keys the
     * last fold or no fold, the current id becomes the empty string.
     */
    public void updateCurrentReplyId(String id) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, id});
            return;
        }
        this.currentReplyId = ReplyFoldMap.getFoldIdAfter(this.foldMap, id);
    }

    /**
     * Only the flag changes; the tail id and folds are left as they are.
     */
    public void setAllLoaded() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.allLoaded = true;
    }

    /**
     * Merges pending new replies onto the end of replies, dropping any loaded copies first, then
     * rebuilds every fold from the merged list.
     */
    public void refreshReplies() {
        int index;
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        this.replies = filterNewReplies(this.replies);
        this.replies.addAll(this.newReplies);
        this.newReplies.clear();
        this.newReplyIds.clear();
        // When no replies remain, the folds stay cleared and current and tail ids keep their old
        // values.
        ReplyFoldMap.clearFolds(this.foldMap);
        if (!DataUtil.isEmpty(this.replies)) {
            int fromIndex = 0;
            // The first fold holds defaultReplySize replies, each following fold holds 10
            while (true) {
                if (fromIndex == 0) {
                    index = BaseCommentPresenter2.defaultReplySize + fromIndex;
                } else {
                    index = fromIndex + 10;
                }
                // The last fold is clamped to the list end, so it may hold fewer replies than the
                // others.
                if (index >= this.replies.size()) {
                    index = this.replies.size();
                }
                List<ArticleComment2> subReplies = this.replies.subList(fromIndex, index);
                // Each fold is keyed by the id of the reply just before it, the first by the
                // root's id. With defaultReplySize 3 and 25 replies the folds are [0,3) keyed by
                // the root, [3,13) keyed by the third reply, [13,23) keyed by the thirteenth and
                // [23,25) keyed by the twenty-third.
                ReplyFoldMap.addFold(this.foldMap, fromIndex > 0 ? this.replies.get(fromIndex - 1).commentId : this.rootComment.commentId, subReplies);
                if (index < this.replies.size()) {
                    fromIndex = index;
                } else {
                    // After the last fold, the final reply becomes current and tail and gets the
                    // empty tail fold.
                    String tailId = ((ArticleComment2) ListUtil.getFromEnd(this.replies, 1)).commentId;
                    ReplyFoldMap.addEmptyFold(this.foldMap, tailId);
                    this.currentReplyId = tailId;
                    this.tailReplyId = tailId;
                    return;
                }
            }
        }
    }

    /**
     * Drops a deleted reply from every list, id set and fold, keeps current and tail ids on
     * existing entries, and lowers the root's replyCount by one.
     */
    public void removeReply(ArticleComment2 reply) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, reply});
        } else if (reply != null) {
            String id = reply.commentId;
            // When the reply's articleCommentType differs from the item's data it is rebuilt with
            // newInstance against that data first, because List.remove matches by equals.
            if (reply.articleCommentType != ((ArticleComment2) this.item.getData()).articleCommentType) {
                reply = ArticleComment2.newInstance(reply, (ArticleComment2) this.item.getData());
            }
            this.newReplies.remove(reply);
            this.replies.remove(reply);
            this.newReplyIds.remove(id);
            this.bottomReplies.remove(reply);
            this.bottomReplyIds.remove(id);
            // Removing the reply may leave its fold empty, in which case removeFoldReply drops
            // that fold.
            ReplyFoldMap.removeFoldReply(this.foldMap, id);
            // If a fold was keyed by the removed id, getPreviousFoldId rekeys it, and
            // currentReplyId takes the returned id when it pointed at the removed reply.
            if (ReplyFoldMap.containsFold(this.foldMap, id)) {
                String newId = ReplyFoldMap.getPreviousFoldId(this.foldMap, id);
                if (TextUtils.equals(reply.commentId, this.currentReplyId)) {
                    this.currentReplyId = newId;
                }
            }
            // A removed tail falls back to the last remaining reply, or to the root's id when none
            // remain.
            if (TextUtils.equals(id, this.tailReplyId)) {
                if (!DataUtil.isEmpty(this.replies)) {
                    this.tailReplyId = ((ArticleComment2) ListUtil.getFromEnd(this.replies, 1)).commentId;
                } else {
                    this.tailReplyId = this.rootComment.commentId;
                }
            }
            // The root's replyCount drops by one, and the raw VO with the same id, if any, leaves
            // its replyList; with duplicate ids the last match is the one removed.
            ArticleComment2 articleComment2 = this.rootComment;
            articleComment2.replyCount--;
            CommentItemVO target = null;
            if (this.rootComment.replyList != null) {
                for (CommentItemVO replyVO2 : this.rootComment.replyList) {
                    if (TextUtils.equals(replyVO2.commentId, reply.commentId)) {
                        target = replyVO2;
                    }
                }
            }
            if (target != null) {
                this.rootComment.replyList.remove(target);
            }
        }
    }

    /**
     * Ordered folds, each keyed by the id of the reply shown just before it (the root id for the
     * first), with an empty fold after the last reply marking the tail. Its helpers are static and
     * take the map as an argument.
     */
    public class ReplyFoldMap {
        private static transient ISurgeon $surgeonFlag;
        List<FoldEntry> folds;
        ArticleComment2 rootComment;

        public ReplyFoldMap(ArticleComment2 rootComment2) {
            this.rootComment = rootComment2;
            this.folds = new ArrayList();
        }

        /**
         * Skips folds with an empty id or no replies; entries are created through the owning
         * holder because FoldEntry is an inner class.
         */
        static void addFold(ReplyFoldMap replyFoldMap, String id, List<ArticleComment2> replies) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{replyFoldMap, id, replies});
            } else if (!TextUtils.isEmpty(id) && !DataUtil.isEmpty(replies)) {
                replyFoldMap.folds.add(replyFoldMap.getOwner().new FoldEntry(id, replies));
            }
        }

        /**
         * Adds the empty tail marker without checking the id.
         */
        static void addEmptyFold(ReplyFoldMap replyFoldMap, String id) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{replyFoldMap, id});
            } else {
                replyFoldMap.folds.add(replyFoldMap.getOwner().new FoldEntry(id, new ArrayList()));
            }
        }

        static void clearFolds(ReplyFoldMap replyFoldMap) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{replyFoldMap});
            } else {
                replyFoldMap.folds.clear();
            }
        }

        /**
         * Removes the reply with this id from every fold holding it. FoldEntry.getFoldId returns a
         * fold's reply list and getFoldReplies its key, so replies here is fold f's live list.
         */
        static void removeFoldReply(ReplyFoldMap replyFoldMap, String id) {
            if (InstrumentAPI.support($surgeonFlag, "8")) {
                $surgeonFlag.surgeon$dispatch("8", new Object[]{replyFoldMap, id});
                return;
            }
            int i = 0;
            while (i < replyFoldMap.folds.size()) {
                FoldEntry f = replyFoldMap.folds.get(i);
                List<ArticleComment2> replies = FoldEntry.getFoldId(f);
                Iterator<ArticleComment2> it = replies.iterator();
                while (it.hasNext()) {
                    ArticleComment2 comment = it.next();
                    if (comment != null && TextUtils.equals(comment.commentId, id)) {
                        it.remove();
                        // A fold left without replies is dropped
                        if (DataUtil.isEmpty(replies)) {
                            Iterator<FoldEntry> it2 = replyFoldMap.folds.iterator();
                            while (it2.hasNext()) {
                                FoldEntry fe = it2.next();
                                // Folds are matched by key, so every fold whose key equals f's is
                                // dropped from the list.
                                if (fe != null && TextUtils.equals(FoldEntry.getFoldReplies(fe), FoldEntry.getFoldReplies(f))) {
                                    it2.remove();
                                }
                            }
                        }
                    }
                }
                i++;
            }
        }

        /**
         * Returns the live reply list of the first fold with this key, or a new empty list.
         */
        static List getFoldReplies(ReplyFoldMap replyFoldMap, String id) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                return (List) $surgeonFlag.surgeon$dispatch("4", new Object[]{replyFoldMap, id});
            }
            Iterator<FoldEntry> it = replyFoldMap.folds.iterator();
            while (it.hasNext()) {
                FoldEntry fold = it.next();
                if (TextUtils.equals(FoldEntry.getFoldReplies(fold), id)) {
                    return FoldEntry.getFoldId(fold);
                }
            }
            return new ArrayList();
        }

        /**
         * Returns the key of the fold at position idx, or an empty string when idx is outside the
         * list.
         */
        static String getFoldIdAt(ReplyFoldMap replyFoldMap, int idx) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                return (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{replyFoldMap, Integer.valueOf(idx)});
            }
            for (int i = 0; i < replyFoldMap.folds.size(); i++) {
                FoldEntry entry = replyFoldMap.folds.get(i);
                if (i == idx) {
                    return FoldEntry.getFoldReplies(entry);
                }
            }
            return "";
        }

        /**
         * Returns the key of the fold right after the first fold keyed by id; folds keyed root,
         * r3, r13 map r3 to r13, while r13 or an unknown id gives an empty string.
         */
        static String getFoldIdAfter(ReplyFoldMap replyFoldMap, String id) {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{replyFoldMap, id});
            }
            boolean set = false;
            String targetId = "";
            for (int i = 0; i < replyFoldMap.folds.size(); i++) {
                FoldEntry entry = replyFoldMap.folds.get(i);
                if (set) {
                    return FoldEntry.getFoldReplies(entry);
                }
                if (TextUtils.equals(FoldEntry.getFoldReplies(entry), id)) {
                    set = true;
                }
            }
            return targetId;
        }

        static boolean containsFold(ReplyFoldMap replyFoldMap, String foldId) {
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{replyFoldMap, foldId})).booleanValue();
            }
            for (int i = 0; i < replyFoldMap.folds.size(); i++) {
                if (TextUtils.equals(foldId, FoldEntry.getFoldReplies(replyFoldMap.folds.get(i)))) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Rekeys the first fold keyed by foldId to the id of the last reply in the fold before it,
         * or to the root id when that fold is empty, and returns the new key. For the very first
         * fold it sets the root id but keeps scanning and, unless a later fold also matches,
         * returns foldId unchanged; with no match foldId is returned.
         */
        static String getPreviousFoldId(ReplyFoldMap replyFoldMap, String foldId) {
            if (InstrumentAPI.support($surgeonFlag, "9")) {
                return (String) $surgeonFlag.surgeon$dispatch("9", new Object[]{replyFoldMap, foldId});
            }
            for (int i = 0; i < replyFoldMap.folds.size(); i++) {
                FoldEntry entry = replyFoldMap.folds.get(i);
                if (TextUtils.equals(foldId, FoldEntry.getFoldReplies(entry))) {
                    int preIndex = i - 1;
                    if (preIndex < 0) {
                        FoldEntry.setFoldId(entry, replyFoldMap.rootComment.commentId);
                    }
                    if (preIndex >= 0) {
                        List<ArticleComment2> replies = FoldEntry.getFoldId(replyFoldMap.folds.get(preIndex));
                        if (!DataUtil.isEmpty(replies)) {
                            FoldEntry.setFoldId(entry, ((ArticleComment2) ListUtil.getFromEnd(replies, 1)).commentId);
                            return FoldEntry.getFoldReplies(entry);
                        }
                        FoldEntry.setFoldId(entry, replyFoldMap.rootComment.commentId);
                        return FoldEntry.getFoldReplies(entry);
                    }
                }
            }
            return foldId;
        }

        /**
         * Gives the static helpers the holder this map belongs to, needed to create FoldEntry
         * instances.
         */
        private ReplyDataHolder getOwner() {
            return ReplyDataHolder.this;
        }
    }

    /**
     * Pairs a fold key with its own reply list; getFoldId returns the replies and getFoldReplies
     * the key.
     */
    private class FoldEntry {
        private String foldId;
        private List<ArticleComment2> foldReplies;

        public FoldEntry(String id, List<ArticleComment2> replies) {
            this.foldId = id;
            // The list is copied, so later changes to a subList view or the caller's list do not
            // reach the fold.
            this.foldReplies = new ArrayList(replies);
        }

        static List getFoldId(FoldEntry foldEntry) {
            return foldEntry.foldReplies;
        }

        static String getFoldReplies(FoldEntry foldEntry) {
            return foldEntry.foldId;
        }

        static void setFoldId(FoldEntry foldEntry, String trueTargetId) {
            foldEntry.foldId = trueTargetId;
        }
    }
}
