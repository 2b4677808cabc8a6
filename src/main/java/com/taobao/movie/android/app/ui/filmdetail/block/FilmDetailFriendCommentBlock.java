/*
 * Shows a film's friend comments as a list of comment item views and passes user actions on as
 * numbered events through dispatchEvent. bindData reuses the container's existing children by
 * index and inflates new items only when there are too few, then rebinds each item to its
 * ShowComment. Each item gets listener objects that hold its comment, so favor, reply, tap, share
 * and report events carry that comment. A "more" counter appears only when the total count is
 * larger than the loaded list.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.report.CommentReportDataProvider;
import com.taobao.movie.android.app.ui.filmdetail.block.base.TbmovieBaseBlock;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.CommonCommentView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.UserNickView2;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.appinfo.LoginInfo;

public class FilmDetailFriendCommentBlock extends TbmovieBaseBlock<FriendCommentInfo> implements View.OnClickListener {
    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void bindData(FriendCommentInfo data) {
        // A null or empty list returns early, so views bound earlier are left as they were.
        if (data == null || data.commentList == null || data.commentList.size() == 0) {
            return;
        }

        LinearLayout container = (LinearLayout) findViewById(R.id.film_detail_comment_container);
        TextView moreBtn = (TextView) findViewById(R.id.film_detail_comment_count);
        int count = data.commentList.size();
        for (int i = 0; i < count; ++i) {
            CommonCommentView commentView;
            // Item views are reused by position; the click listener, text limits and separator are
            // set only when a view is first inflated.
            if (container.getChildCount() > i) {
                commentView = (CommonCommentView) container.getChildAt(i);
            } else {
                commentView = (CommonCommentView) LayoutInflater.from(rootView.getContext()).inflate(R.layout.oscar_film_detail_comment_item, container, false);
                TextView content = (TextView) commentView.findViewById(R.id.common_comment_content);
                content.setMaxLines(7);  //最多7行
                content.setEllipsize(TextUtils.TruncateAt.END);
                commentView.setOnClickListener(this);

                // The separator is hidden only on the last item when nothing lies beyond the list:
                // with 3 loaded and count 3 it is hidden, but with count 5 it stays visible above
                // the more button.
                if (i == count - 1 && count >= data.count) {
                    commentView.findViewById(R.id.comment_item_line).setVisibility(View.GONE);
                } else {
                    commentView.findViewById(R.id.comment_item_line).setVisibility(View.VISIBLE);
                }

                container.addView(commentView);
            }

            ShowComment comment = data.commentList.get(i);
            commentView.setTag(comment);
            // The avatar falls back to a URL built from the user id, and the mark name wins over
            // the nickname. Trade users get the "票" badge. A score is passed only when remark > 0
            // and wantStatus is not 1; otherwise -1 is passed.
            commentView.setUserNickInfo(!TextUtils.isEmpty(comment.avatar) ? comment.avatar : LoginInfo.getAvatarUrl("" + comment.userId),
                    comment.userLevel, TextUtils.isEmpty(comment.markName) ? comment.nickName : comment.markName, comment.userTag, comment.isTradeUser ? "票" : null,
                    comment.remark > 0 && comment.wantStatus != 1 ? OscarBizUtil.remarkToScore(comment.remark) : -1);
            // New listeners are attached on every bind so that a reused view acts on its current
            // comment, not the one it showed before.
            commentView.setExtraButton(new UserNickView2.ExtraButtonInfo(true), new CommentExtraButtonListener(comment));
            commentView.setCommentInfoContent(comment.content, comment.commentTime, comment.isFavor, comment.favorCount, comment.replyCount);

            commentView.setOnEventListener(new CommentEventListener(comment));
        }

        // For example, count 12 with 3 loaded shows the more text formatted with 12 and makes it
        // clickable.
        if (data.count > data.commentList.size()) {
            moreBtn.setText(rootView.getContext().getString(R.string.more1, data.count));
            moreBtn.setOnClickListener(this);
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_friend_comment_block;
    }

    @Override
    public void onClick(View v) {
        // Only the more button is matched here; clicks on item views reach this method but match
        // no id.
        if (v.getId() == R.id.film_detail_comment_count) {
            dispatchEvent(32773, null, null);
        }
    }

    /**
     * Holds one comment so each callback can pass it along with its event code.
     */
    class CommentEventListener implements CommonCommentView.OnCommentEventListener {
        private final ShowComment comment;

        public CommentEventListener(ShowComment comment) {
            this.comment = comment;
        }

        @Override
        public void onAddFavorEvent(View v) {
            // The event is sent before the toggle, so listeners see isFavor still in its old
            // state. The count and icon are then updated locally: a favored comment loses one, an
            // unfavored one gains one.
            dispatchEvent(32771, comment, null);
            TextView countTxt = (TextView) v.findViewById(R.id.common_comment_favor_count);
            MIconfontTextView iconFont = (MIconfontTextView) v.findViewById(R.id.common_comment_favor_btn);
            if (comment.isFavor) {
                comment.favorCount--;
                countTxt.setText(comment.favorCount + "");
                iconFont.setText(R.string.iconf_add_favor);
                iconFont.setTextColor(v.getResources().getColor(R.color.common_text_color11));
            } else {
                comment.favorCount++;
                countTxt.setText(comment.favorCount + "");
                iconFont.setText(R.string.iconf_is_add_favor);
                iconFont.setTextColor(v.getResources().getColor(R.color.color_fc3a3e));
            }
            // The flag is flipped last so the branch above reads the state from before the tap,
            // and the next tap reverses it.
            comment.isFavor = !comment.isFavor;
        }

        @Override
        public void onAddCommentEvent(View v) {
            dispatchEvent(32772, comment, null);
        }

        @Override
        public void onCommentTapEvent(View v) {
            dispatchEvent(32770, comment, null);
        }

        @Override
        public void onUserIconClickEvent(View v) {
            // Navigation to the user's homepage happens only when both are present and the user id
            // string is non-empty.
            if (comment != null && v != null) {
                String userId = comment.getUserIdString();
                if (!TextUtils.isEmpty(userId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    MovieNavigator.navigate(v.getContext(), "homepage", bundle);
                }
            }
        }
    }

    class CommentExtraButtonListener implements UserNickView2.ExtraButtonListener {
        private final ShowComment comment;

        public CommentExtraButtonListener(ShowComment comment) {
            this.comment = comment;
        }

        @Override
        public void share() {
            dispatchEvent(32774, comment, null);
        }

        @Override
        public void report(int reportId, String reportContent) {
            // The report event is dispatched first, then the report is sent with the comment id,
            // the chosen reason id and its text.
            dispatchEvent(32775, comment, null);
            CommentReportDataProvider.getInstance().reportComment(comment.id, reportId, reportContent);
        }
    }
}
