/*
 * Shows the first professional comment from a ProScoreComment in a film-detail block. The
 * comment's avatar, nickname, identity, content, formatted publish time and score are filled in
 * under a title that the proCommentTitle config value can override. DataHolder pulls the comment
 * list, total count and list URL out of the ProScoreComment. All clicks go through onClick. The
 * comment card sends its detail URL plus a tracking event. The counter link sends the list URL,
 * and it is shown only when more comments exist and a list URL is set.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockUTEvent;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ProComment;
import com.taobao.movie.android.integration.oscar.model.ProScoreComment;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;

import java.util.List;

/**
 * 专业点评
 */
public class FilmDetailProCommentBlock extends TbmovieBaseBlock implements View.OnClickListener {

    @Override protected void bindData(Object data) {
        bindProComment((DataHolder) data);
    }

    @Override protected void initView(View view) {
        //do nothing
    }

    protected void bindProComment(DataHolder proCommentResult) {
        // A null holder or an empty comment list returns before any view is touched, leaving the
        // previous content in place.
        if (proCommentResult == null || DataUtil.isEmpty(proCommentResult.comments)) {
            return;
        }
        // Only index 0 is displayed. The rest of the list only affects the counter, through its
        // size.
        ProComment proComment = proCommentResult.comments.get(0);
        SimpleDraweeView commentImg=(SimpleDraweeView)findView(R.id.icon);
        TextView commentNickView=(TextView)findView(R.id.nick);
        TextView commentRoleView=(TextView)findView(R.id.role);
        TextView contentView=(TextView)findView(R.id.content);
        TextView timeView=(TextView)findView(R.id.time);
        TextView scoreView=(TextView)findView(R.id.score);
        // The comment is stored as the card's tag so that onClick can read its detail URL, showId
        // and id back.
        findView(R.id.comment_view).setTag(proComment);
        findView(R.id.comment_view).setOnClickListener(this);
        commentNickView.setText(proComment.nickname);
        commentImg.setUrl(proComment.avatar);
        contentView.setText(proComment.comment);
        timeView.setText(DateUtil.formatTime(proComment.publishTime));
        commentRoleView.setText(proComment.identity);
        scoreView.setText(String.valueOf(proComment.score));
        // The configured title, or the film_detail_pro_comment string when no config value exists,
        // is used both as the block heading and as the counter's suffix.
        String proCommentTitle = ConfigUtil.getConfigValue("proCommentTitle",
                rootView.getContext().getString(R.string.film_detail_pro_comment));
        TextView titleView=(TextView)findView(R.id.film_detail_block_title);
        titleView.setText(proCommentTitle);
        TextView deepArticleNumView=(TextView)findView(R.id.film_detail_pro_comment_num);
        // Both conditions must hold. For example, a totalCount of 5 with 1 comment and a non-empty
        // listUrl shows the counter, while an empty listUrl hides it even when more comments
        // exist.
        if(proCommentResult.totalCount>proCommentResult.comments.size()
                && !TextUtils.isEmpty(proCommentResult.listUrl)) {
            // totalCount is passed as a String argument, and the title is appended after
            // formatting. With a total of 8, the counter reads as the formatted resource for "8"
            // followed by the title.
            String deepArticleText= rootView.getContext().getString(R.string.film_detail_pro_comment_num,
                    ""+proCommentResult.totalCount)+proCommentTitle;
            deepArticleNumView.setText(deepArticleText);
            deepArticleNumView.setOnClickListener(this);
            deepArticleNumView.setVisibility(View.VISIBLE);
            // The list URL is kept as the counter's tag, and onClick sends it as the item of event
            // 57345.
            deepArticleNumView.setTag(proCommentResult.listUrl);
        } else {
            deepArticleNumView.setVisibility(View.GONE);
        }
    }

    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_pro_comment_block;
    }

    @Override public int getBlockType() {
        return 13;
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.film_detail_pro_comment_num) {
            sendEvent(57345, v.getTag(), null);
        } else if (v.getId() == R.id.comment_view) {
            // The instanceof check skips the card click when no ProComment has been tagged yet,
            // which happens before any successful bind.
            if (v.getTag() instanceof ProComment) {
                ProComment comment = (ProComment) v.getTag();
                sendEvent(57346, comment.detailUrl, null);
                // A second event with code 1 carries a BlockUTEvent named ProfessCommentClick,
                // built from the showId and commentId key-value pairs of the clicked comment.
                sendEvent(1,
                        BlockUTEvent.create("ProfessCommentClick",
                                "showId", comment.showId, "commentId", comment.id), null);
            }
        }
    }

    public static class DataHolder {

        private List<ProComment> comments;

        private String listUrl;
        private int totalCount;
        /**
         * scoreComment must not be null. The holder keeps the same comment list object rather than
         * copying it.
         */
        public DataHolder(ProScoreComment scoreComment) {
            this.comments = scoreComment.proComments;
            this.totalCount = scoreComment.totalCount;
            this.listUrl = scoreComment.proCommentListUrl;
        }
    }
}
