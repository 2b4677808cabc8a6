/*
 * Tracks the replies under one root comment: replies loaded so far, replies the user has just
 * posted, and bottom replies, along with a list of pages. A page's ID is the ID of the comment
 * just before it, or the root comment's ID for the first page, so a page ID also serves as the
 * cursor for fetching that page. An empty page keyed by the last reply's ID marks the anchor, and
 * isCursorAtAnchor reports when the cursor has reached it. New replies wait in newComments until
 * mergeAndPaginate appends them and rebuilds every page. removeComment keeps the lists, pages,
 * cursor, anchor and the root's reply count and reply list in step.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.CommentItemVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListUtils;
import unnamed.ReplyCommentPresenter;

/**
 * 管理一条主评论下的回复列表：已加载的回复、用户新添加的回复、底部回复，
 * 以及按页 ID 分页的数据和游标、锚点。
 */
public class CommentReplyManager {


    /**
     * Pages in load order, with an empty anchor page after the last one when the anchor is set.
     */
    private CommentPageList pageList;
    /**
     * 已加载的评论回复数据，合并后包括用户新添加的评论
     */
    List<ArticleComment2> loadedComments;
    /**
     * 底部评论回复数据
     */
    List<ArticleComment2> bottomReplies;
    /**
     * Replies queued through addNewComment since the last mergeAndPaginate; they are not yet in
     * loadedComments or in any page.
     */
    List<ArticleComment2> newComments;
    // 为 true 时回复已全部加载，锚点会被设置在最后一条回复上
    private boolean hasMore;
    /**
     * 游标：当前加载到的回复 ID，即上一页最后一条评论的 ID
     */
    private String cursorId;
    /**
     * Owning list item; its data is the fallback in getCurrentComment and the template in
     * removeComment.
     */
    private ArticleCommentItem2 articleItem;
    /**
     * Anchor ID, compared with the cursor in isCursorAtAnchor; it stays null until it is first
     * set.
     */
    private String pageEndId;
    /**
     * The root comment; its replyCount and replyList are changed directly by addNewComment and
     * removeComment.
     */
    ArticleComment2 rootComment;
    /**
     * 用户最近新添加的评论ID
     */
    private HashSet<String> newCommentIds;
    /**
     * IDs of bottomReplies, used for lookups in selectBottomReplies and cleared in removeComment.
     */
    private HashSet<String> bottomReplyIds;

    /**
     * Builds the first page from the root's inline replies, keyed by the root comment ID; bottom
     * replies are kept apart and never paged.
     */
    CommentReplyManager(ArticleCommentItem2 articleItem, ArticleComment2 commentVO1) {
        this.articleItem = articleItem;
        this.rootComment = commentVO1;
        this.newComments = new ArrayList<>();
        this.newCommentIds = new HashSet<>();

        this.pageList = new CommentPageList(rootComment);


        this.loadedComments = new ArrayList<>();
        this.bottomReplyIds = new HashSet<>();
        List<ArticleComment2> replys = ArticleCommentItem2.convertComments(rootComment.replyList, rootComment);
        this.bottomReplies = ArticleCommentItem2.convertComments(rootComment.bottomReplyList, rootComment);

        for (ArticleComment2 comment : bottomReplies) {
            this.bottomReplyIds.add(comment.commentId);
        }

        this.loadedComments.addAll(replys);

        // hasMore is false only when replyCount exceeds the inline plus bottom replies; e.g.
        // replyCount 5 with 2 inline and 1 bottom gives false, while replyCount 3 gives true.
        if (rootComment.replyCount > (replys.size() + bottomReplies.size())) {
            this.hasMore = false;
        } else {
            this.hasMore = true;
        }

        // 以主评论 ID 作为第一页的页 ID
        pageList.addPage(rootComment.commentId, replys);

        // The cursor starts at the last inline reply; with no inline replies it is the empty
        // string, and so is any anchor set below.
        int index = CollectionUtils.isEmpty(rootComment.replyList) ? 0 : rootComment.replyList.size() - 1;
        cursorId = CollectionUtils.isEmpty(rootComment.replyList) ? "" : rootComment.replyList.get(index).commentId;
        // When hasMore is true, the anchor is placed on the cursor right away, so isCursorAtAnchor
        // holds until the cursor moves.
        if (hasMore) {
            pageEndId = cursorId;
            pageList.addEmptyPage(cursorId);
        }
    }

    /**
     * Ignores null or ID-less replies; otherwise queues the reply and raises replyCount, but
     * leaves the pages unchanged until mergeAndPaginate.
     */
    public void addNewComment(ArticleComment2 no) {
        if (no == null || TextUtils.isEmpty(no.commentId)) {
            return;
        }
        newComments.add(no);
        newCommentIds.add(no.commentId);
        rootComment.replyCount++;
    }

    /**
     * 添加分页或者更多评论回复
     *
     * @param end 分页是否到达末尾，若到达说明该页最后一条评论的 ID 是锚点
     */
    public void appendComments(String pageId, List<ArticleComment2> pageComments, boolean end) {
        // addPage skips an empty list, and the cursor then stays where it was.
        pageList.addPage(pageId, pageComments);
        loadedComments.addAll(pageComments);
        if (!CollectionUtils.isEmpty(pageComments)) {
            // The cursor moves to this page's last comment, which is the ID the next page will be
            // keyed by.
            cursorId = ((ArticleComment2) ListUtils.getFromEnd(pageComments, 1)).commentId;
            // On the final page, that last comment also becomes the anchor and gets an empty page
            // after it.
            if (end) {
                pageEndId = cursorId;
                pageList.addEmptyPage(pageEndId);
            }
        }
    }

    /**
     * Removes in place every non-null comment whose ID is among the queued replies and returns the
     * same list, so mergeAndPaginate does not add those replies twice.
     */
    public List<ArticleComment2> filterNewComments(List<ArticleComment2> comments) {
        if (!CollectionUtils.isEmpty(comments)) {
            Iterator<ArticleComment2> iterator = comments.iterator();
            while (iterator.hasNext()) {
                ArticleComment2 commentVO = iterator.next();
                if (commentVO == null) {
                    continue;
                }
                if (newCommentIds.contains(commentVO.commentId)) {
                    iterator.remove();
                }
            }
        }
        return comments;
    }

    /**
     * Returns the comments whose IDs are bottom replies, copying the stored bottom reply's
     * displayStatus onto each; indexOf depends on ArticleComment2.equals, so the status is copied
     * only when that finds a match.
     */
    public ArrayList<ArticleComment2> selectBottomReplies(List<ArticleComment2> comments) {
        ArrayList<ArticleComment2> bottomFilters = new ArrayList<ArticleComment2>();

        for (ArticleComment2 comment : comments) {
            if (comment == null) {
                continue;
            }

            if (bottomReplyIds.contains(comment.commentId)) {
                int idx = bottomReplies.indexOf(comment);
                if (idx >= 0) {
                    ArticleComment2 willFillComment = bottomReplies.get(idx);
                    if (willFillComment != null) {
                        comment.displayStatus = willFillComment.displayStatus;
                    }
                }
                bottomFilters.add(comment);
            }
        }

        return bottomFilters;
    }

    /**
     * Counts merged replies only; queued new replies are left out until mergeAndPaginate.
     */
    public int getCommentCount() {
        return CollectionUtils.isEmpty(loadedComments) ? 0 : loadedComments.size();
    }

    public String getCursorId() {
        return cursorId;
    }

    /**
     * Finds the loaded reply whose ID equals the cursor; when none matches, it returns the owning
     * item's data.
     */
    public ArticleComment2 getCurrentComment() {
        String commentId = cursorId;
        for (ArticleComment2 comment : loadedComments) {
            if (TextUtils.equals(commentId, comment.commentId)) {
                return comment;
            }
        }

        return TextUtils.equals(commentId, rootComment.commentId) ? (ArticleComment2) articleItem.getData() : (ArticleComment2) articleItem.getData();
    }

    /**
     * Last loaded reply, or the root comment when no replies are loaded.
     */
    public ArticleComment2 getLastComment() {
        if (!CollectionUtils.isEmpty(loadedComments)) {
            return (ArticleComment2) ListUtils.getFromEnd(loadedComments, 1);
        }
        return rootComment;
    }

    /**
     * Takes the second page's ID, which is the last comment of the first page, and returns a copy
     * of that reply built with newInstance against the root; it falls back to the root when there
     * is no such page or reply.
     */
    public ArticleComment2 getNextComment() {
        String pageId = pageList.getPageIdAt(1);
        ArticleComment2 tempComment = null;
        for (ArticleComment2 comment : loadedComments) {
            if (TextUtils.equals(pageId, comment.commentId)) {
                tempComment = comment;
                break;
            }
        }

        return tempComment == null ? rootComment : ArticleComment2.newInstance(tempComment, rootComment);
    }

    /**
     * Returns the list held by the page itself, or a new empty list for an unknown ID.
     */
    public List<ArticleComment2> getPageComments(String pageId) {
        return pageList.getPageCommentsOf(pageId);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isCursorAtAnchor() {
        return !TextUtils.isEmpty(pageEndId) && TextUtils.equals(pageEndId, cursorId);
    }

    /**
     * Moves the anchor and the cursor to the last loaded reply, or to the root ID when none are
     * loaded; no empty anchor page is added here.
     */
    public void resetAnchor() {
        if (!CollectionUtils.isEmpty(loadedComments)) {
            pageEndId = ((ArticleComment2) ListUtils.getFromEnd(loadedComments, 1)).commentId;
        } else {
            pageEndId = rootComment.commentId;
        }
        cursorId = pageEndId;
    }

    public void setCursorId(String cursorId) {
        this.cursorId = cursorId;
    }

    /**
     * Sets the cursor to the ID of the page after currentPageId, or to the empty string when that
     * page is the last one or is unknown.
     */
    public void advanceCursor(String currentPageId) {
        cursorId = pageList.getNextPageId(currentPageId);
    }

    public void markHasMore() {
        hasMore = true;
    }

    /**
     * 合并评论同时分页
     */
    public void mergeAndPaginate() {
        // Loaded copies of queued replies are dropped before the queue is appended, so each new
        // reply appears once, at the end.
        loadedComments = filterNewComments(loadedComments);
        loadedComments.addAll(newComments);
        newComments.clear();
        // Once the queue and its IDs are cleared, later calls to filterNewComments no longer
        // remove these replies.
        newCommentIds.clear();
        // Pages are rebuilt from scratch; with nothing loaded, no pages remain and the cursor and
        // anchor keep their old values.
        pageList.clearPages();
        if (CollectionUtils.isEmpty(loadedComments)) {
            return;
        }
        int index = 0;
        while (true) {
            // The first page holds ReplyCommentPresenter.defaultReplyPageSize replies and each
            // later page holds 10; e.g. a size of 3 with 20 replies gives pages 0–3, 3–13 and
            // 13–20.
            int end = index != 0 ? index + 10 : index + ReplyCommentPresenter.defaultReplyPageSize;
            if (end >= loadedComments.size()) {
                end = loadedComments.size();
            }

            // subList is a view of loadedComments, but CommentPage copies it, so later changes to
            // loadedComments do not reach the page.
            List<ArticleComment2> list = loadedComments.subList(index, end);
            String pageId = rootComment.commentId;
            if (index > 0) {
                ArticleComment2 previousLast = loadedComments.get(index - 1);
                pageId = previousLast.commentId;
            }
            pageList.addPage(pageId, list);

            // After the last page, an empty anchor page keyed by the last reply is added, and the
            // cursor and the anchor both move there.
            if (end >= loadedComments.size()) {
                pageId = ((ArticleComment2) ListUtils.getFromEnd(loadedComments, 1)).commentId;
                pageList.addEmptyPage(pageId);
                cursorId = pageId;
                pageEndId = pageId;
                break;
            }
            index = end;
        }
    }

    public void removeComment(ArticleComment2 comment) {
        if (comment == null) {
            return;
        }

        String commentId = comment.commentId;
        // When the type differs from the owning item's data, the comment is rebuilt against that
        // data with newInstance; the object removals below use this instance, while the ID-based
        // removals use the ID saved before.
        if (comment.articleCommentType != ((ArticleComment2) articleItem.getData()).articleCommentType) {
            comment = ArticleComment2.newInstance(comment, (ArticleComment2) articleItem.getData());
        }

        newComments.remove(comment);
        loadedComments.remove(comment);
        newCommentIds.remove(commentId);
        bottomReplies.remove(comment);
        bottomReplyIds.remove(commentId);

        // Removes the comment from the page that holds it and drops any page this leaves empty.
        pageList.removePageComment(commentId);
        // When a page was keyed by the removed ID, getPrevPageId re-keys it, and a cursor that sat
        // on the removed comment takes the returned ID.
        if (pageList.hasPageComment(commentId)) {
            String prevPageId = pageList.getPrevPageId(commentId);

            if (TextUtils.equals(comment.commentId, cursorId)) {
                cursorId = prevPageId;
            }
        }

        // An anchor on the removed comment moves to the last remaining loaded reply, or to the
        // root ID; no empty page is added for it.
        if (TextUtils.equals(commentId, pageEndId)) {
            if (!CollectionUtils.isEmpty(loadedComments)) {
                pageEndId = ((ArticleComment2) ListUtils.getFromEnd(loadedComments, 1)).commentId;
            } else {
                pageEndId = rootComment.commentId;
            }
        }
        rootComment.replyCount--;

        // 需要把评论回复中的相关评论删除
        if (rootComment.replyList == null) {
            return;
        }
        CommentItemVO subComment = null;
        // The loop keeps the last reply with a matching ID, and only that entry is removed from
        // replyList.
        for (CommentItemVO subComment1 : rootComment.replyList) {
            if (TextUtils.equals(subComment1.commentId, comment.commentId)) {
                subComment = subComment1;
            }
        }
        if (subComment != null) {
            rootComment.replyList.remove(subComment);
        }
    }

    /**
     * A page ID plus its own copy of the comments on that page.
     */
    private class CommentPage {
        private String pageId;
        private List<ArticleComment2> comments;

        public CommentPage(String pageId, List<ArticleComment2> list) {
            this.pageId = pageId;
            this.comments = new ArrayList<>(list);
        }

    }

    /**
     * Ordered pages for one root comment; the lookups return the first page whose ID matches.
     */
    public class CommentPageList {
        ArticleComment2 rootComment;

        List<CommentPage> pages;

        public CommentPageList(ArticleComment2 comments) {
            this.rootComment = comments;
            this.pages = new ArrayList<>();
        }

        /**
         * Skips an empty ID or an empty list, so only addEmptyPage creates an empty page.
         */
        void addPage(String pageId, List pageComments) {
            if (TextUtils.isEmpty(pageId) || CollectionUtils.isEmpty(pageComments)) {
                return;
            }
            CommentPage page = new CommentPage(pageId, pageComments);
            this.pages.add(page);
        }

        /**
         * Adds an empty page without checking the ID; it serves as the anchor after the last page.
         */
        void addEmptyPage(String pageId) {
            List pageComments = new ArrayList();
            CommentPage page = new CommentPage(pageId, pageComments);
            this.pages.add(page);
        }

        public void clearPages() {
            this.pages.clear();
        }

        /**
         * Removes each comment with this ID from the pages; a page left empty is removed along
         * with every other page that shares its ID. The anchor page is never removed here because
         * it holds no comments.
         */
        void removePageComment(String commentId) {
            for (int index = 0; index < pages.size(); index++) {
                CommentPage page = pages.get(index);
                List<ArticleComment2> comments = page.comments;
                Iterator<ArticleComment2> iterator = comments.iterator();
                while (iterator.hasNext()) {
                    ArticleComment2 comment = iterator.next();
                    if (comment == null) {
                        continue;
                    }
                    if (TextUtils.equals(comment.commentId, commentId)) {
                        iterator.remove();
                        // 如果当前分页为空，则删除当前分页
                        if (CollectionUtils.isEmpty(comments)) {
                            Iterator<CommentPage> inIter = pages.iterator();
                            while (inIter.hasNext()) {
                                CommentPage innerPage = inIter.next();
                                if (innerPage == null) {
                                    continue;
                                }
                                if (TextUtils.equals(innerPage.pageId, page.pageId)) {
                                    inIter.remove();
                                }
                            }
                        }
                    }
                }
            }
        }

        List<ArticleComment2> getPageCommentsOf(String pageId) {
            for (CommentPage page : pages) {
                if (TextUtils.equals(page.pageId, pageId)) {
                    return page.comments;
                }
            }
            return new ArrayList();
        }

        /**
         * Returns the ID at that position, or the empty string when there is no such page; e.g.
         * index 1 with pages [root, c10, c20] gives c10.
         */
        String getPageIdAt(int index) {
            for (int slot = 0; slot < pages.size(); slot++) {
                CommentPage page = pages.get(slot);
                if (slot == index) {
                    return page.pageId;
                }
            }
            return "";
        }

        /**
         * Returns the ID of the page after the first page matching pageId; e.g. with pages [root,
         * c10, c20], c10 gives c20, while c20 gives the empty string.
         */
        String getNextPageId(String pageId) {
            int findNext = -1;
            for (int slot = 0; slot < pages.size(); slot++) {
                CommentPage page = pages.get(slot);
                if (slot == findNext) {
                    return page.pageId;
                }
                if (TextUtils.equals(page.pageId, pageId)) {
                    findNext = slot + 1;
                }
            }
            return "";
        }

        /**
         * True when some page has this ID, which is the case for a comment ID only when that
         * comment ends the page before.
         */
        boolean hasPageComment(String currentId) {
            for (int index = 0; index < pages.size(); index++) {
                CommentPage page = pages.get(index);
                if (TextUtils.equals(currentId, page.pageId)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * At position 0, a matching page is re-keyed to the root ID and the loop goes on, so
         * currentId is returned unless a later page matches. Otherwise the page takes the last
         * comment ID of the page before it, or the root ID when that page is empty, and the new ID
         * is returned. E.g. with pages root:{a,b} and b:{c}, after b is removed from the first
         * page, page b becomes a and a is returned.
         */
        public String getPrevPageId(String currentId) {
            for (int index = 0; index < pages.size(); index++) {
                CommentPage page = pages.get(index);
                if (TextUtils.equals(currentId, page.pageId)) {
                    int nextIndex = index - 1;
                    if (nextIndex < 0) {
                        // 使用主评论 ID 替换当前评论的页 ID
                        page.pageId = rootComment.commentId;
                    }
                    // 判断上一页的下标是否有效
                    if (nextIndex >= 0) {
                        List<ArticleComment2> prevComments = pages.get(nextIndex).comments;
                        // 上一页有评论时，用其最后一条评论的 ID 作为当前页的 ID
                        if (!CollectionUtils.isEmpty(prevComments)) {
                            page.pageId = ((ArticleComment2) ListUtils.getFromEnd(prevComments, 1)).commentId;
                        } else {
                            page.pageId = rootComment.commentId;
                        }
                        return page.pageId;
                    }
                }
            }
            return currentId;
        }

    }

}
