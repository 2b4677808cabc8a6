/*
 * Wraps a CommentItemVO as an article comment that also knows its category, an optional parent
 * comment and a vertical-video flag. The constructor is private, so instances come only from the
 * two static factories. newInstance copies the source comment's fields and takes category and
 * video orientation from the parent. Equality depends on category plus the commentId hash,
 * ordering depends on commentTime, and clone relies on super.clone.
 */
package com.taobao.movie.android.integration.oscar.model;

import androidx.annotation.NonNull;

public class ArticleComment2 extends CommentItemVO implements Cloneable, Comparable<ArticleComment2> {

    private ArticleComment2() {
    }

    public String replyToNickname;
    public String replyToContent;
    public String replyToMixUserId;

    //通过这个字段来控制是否显示被回复内容
    public Boolean displayReplyToContent;
    public ArticleCommentType articleCommentType;
    public String videoId;
    public String showId;

    public ArticleComment2 mParentArticleComment = null;//父评论
    public boolean isVerticalVideo = false;

    public static ArticleComment2 newEmptyInstance() {
        return  new ArticleComment2();
    }

    /**
     * parent must be non-null, since its articleCommentType and isVerticalVideo are read. The
     * copied list and object fields are assigned by reference, so they stay shared with comment.
     */
    public static ArticleComment2 newInstance(CommentItemVO comment, ArticleComment2 parent) {
        ArticleComment2 ac = newEmptyInstance();
        ac.insertValue(comment);

        ac.mParentArticleComment = parent;
        ac.articleCommentType = parent.articleCommentType;
        ac.isVerticalVideo = parent.isVerticalVideo;
        return ac;
    }

    /**
     * Copies the listed CommentItemVO fields one by one. A field added to CommentItemVO is not
     * carried over unless it is also assigned here.
     */
    private void insertValue(CommentItemVO comment) {
        this.userVO = comment.userVO;
        this.replyList= comment.replyList;
        this.bottomReplyList= comment.bottomReplyList;
        this.replyCount= comment.replyCount;
        this.commentId= comment.commentId;
        this.atUserVO= comment.atUserVO;
        this.commentTime= comment.commentTime;
        this.favorCount= comment.favorCount;
        this.type= comment.type;
        this.platform= comment.platform;
        this.content= comment.content;
        this.ipCityName= comment.ipCityName;
        this.pictures= comment.pictures;
        this.isFavor= comment.isFavor;
        this.displayStatus= comment.displayStatus;
        this.collapsed= comment.collapsed;

    }


    /**
     * Returns super.clone() cast to this type. If cloning is refused, the stack trace is printed
     * and null is returned, so callers may get null.
     */
    @Override
    public Object clone() {
        ArticleComment2 cloned = null;
        try {
            cloned = (ArticleComment2) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

    @Override
    public boolean equals(Object obj) {
        //通过两个对象引用地址是否相同判断对象是否相同，既如果两个对象的地址都相同，那么肯定是同一个对象，没必要再多此一举去判断内部属性值是否相同
        if (this == obj) {
            return true;
        }
        //判断传递过来的对象是否为空，空的话就表示两个不同的对象
        if (obj == null) {
            return false;
        }
        //判断当前对象地址值所属类型与obj是否为同一种类型，不是就表示不同对象
        if (!(obj instanceof ArticleComment2)) {
            return false;
        }

        // Two objects with the same commentId are equal only if their category also matches. For
        // example, one comment loaded under both HOT_COMMENT and LATEST_COMMENT yields two unequal
        // objects.
        ArticleComment2 other = (ArticleComment2)obj;

        return other.articleCommentType == articleCommentType && this.hashCode() == other.hashCode();

    }


    /**
     * Uses -1 for a null commentId, so all comments without an id share one hash. Since equals
     * compares these values, hashCode stays consistent with it.
     */
    @Override
    public int hashCode() {
        return commentId==null?-1:commentId.hashCode();
    }

    /**
     * Sorts by commentTime ascending, so an older comment (smaller commentTime) comes before a
     * newer one; equal times return 0.
     */
    @Override
    public int compareTo(@NonNull ArticleComment2 o) {
        if (this.commentTime<o.commentTime) return -1;
        if (this.commentTime>o.commentTime) return 1;
        return 0;
    }


    public enum ArticleCommentType {
        HOT_COMMENT, LATEST_COMMENT, TOP_COMMENT;
    }
}
