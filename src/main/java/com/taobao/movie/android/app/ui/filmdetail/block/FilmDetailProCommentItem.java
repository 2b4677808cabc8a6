/*
 * Renders the professional-review block of a film detail list from a ShowMo. The first entry of
 * proScoreComment.proComments fills the reviewer name, avatar, text, date, role and score. The
 * block title comes from a config-center key, with a string resource as the fallback. When a list
 * URL is present, a "more" row shows the total count and carries that URL as its tag. The review
 * card and the more row both send taps back to this item, and onClick tells them apart by view id,
 * then dispatches the tag contents as an event and records a tracking call.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ProComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

import unnamed.AnimatedTextHelper;

public class FilmDetailProCommentItem extends FilmDetailDataItem<FilmDetailProCommentItem.ViewHolder, ShowMo> implements View.OnClickListener {
    private static transient IpChange $ipChange;

    public FilmDetailProCommentItem(ShowMo showMo) {
        super(showMo);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // Each overridden method first asks AndroidInstantRuntime whether ipChange supports its
        // key. If it does, the call and its arguments go to ipc$dispatch and the local body is
        // skipped; otherwise this returns the layout resource.
        return AndroidInstantRuntime.support(ipChange, "-753902166") ? ((Number) ipChange.ipc$dispatch("-753902166", new Object[]{this})).intValue() : R.layout.oscar_film_detail_pro_comment_block;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27032992")) {
            ipChange.ipc$dispatch("27032992", new Object[]{this, viewHolder});
        } else if (this.data != null && !DataUtil.isListEmpty(((ShowMo) this.data).proScoreComment.proComments) && isDataChanged((ShowMo) this.data)) {
            super.onBindViewHolder(viewHolder);
            FilmDetailUTHelper.exposeProfessionalComment(viewHolder.commentView, ((ShowMo) this.data).id);
            // Only the first review is shown, however many the list holds; get(0) cannot fail
            // because the emptiness check above has passed.
            ProComment proComment = ((ShowMo) this.data).proScoreComment.proComments.get(0);
            // The ProComment is stored as the card's tag so onClick can read its detailUrl and id
            // without going back to data.
            viewHolder.commentView.setTag(proComment);
            viewHolder.commentView.setOnClickListener(this);
            viewHolder.tvName.setText(proComment.nickname);
            viewHolder.ivHeadIcon.setUrl(proComment.avatar);
            viewHolder.tvContent.setText(proComment.comment);
            viewHolder.tvDate.setText(DateUtil.formatSmartShortOf(proComment.publishTime));
            viewHolder.tvRole.setText(proComment.identity);
            viewHolder.tvScore.setText(String.valueOf(proComment.score));
            // The title is read from the config-center key proCommentTitle, and the localized
            // film_detail_pro_comment string is the default when that key has no value.
            viewHolder.title.setText(ConfigUtil.getConfigCenterString("proCommentTitle", viewHolder.itemView.getContext().getString(R.string.film_detail_pro_comment)));
            // With a non-empty list URL, the more row is wired up and shown and the method returns
            // early; without one, the count, its icon and articleNum are hidden instead.
            if (!TextUtils.isEmpty(((ShowMo) this.data).proScoreComment.proCommentListUrl)) {
                // AnimatedTextHelper writes totalCount into proCommentNumTxt, using a fresh
                // StringBuilder and an empty suffix.
                AnimatedTextHelper.appendAndSetText(new StringBuilder(), ((ShowMo) this.data).proScoreComment.totalCount, "", viewHolder.proCommentNumTxt);
                viewHolder.proCommentMoreLayout.setOnClickListener(this);
                // This tag holds the list URL, which onClick forwards as the payload of event
                // 57345.
                viewHolder.proCommentMoreLayout.setTag(((ShowMo) this.data).proScoreComment.proCommentListUrl);
                FilmDetailUTHelper.exposeProfessionalCommentAll(viewHolder.proCommentNumTxt, ((ShowMo) this.data).id);
                // Visibility is set back to 0 (View.VISIBLE) on purpose, because a recycled holder
                // may have been hidden by an earlier bind that had no list URL.
                viewHolder.proCommentNumTxt.setVisibility(0);
                viewHolder.proCommentIconFont.setVisibility(0);
                return;
            }
            // 8 is View.GONE, which also frees the space these views took up.
            viewHolder.articleNum.setVisibility(8);
            viewHolder.proCommentNumTxt.setVisibility(8);
            viewHolder.proCommentIconFont.setVisibility(8);
        }
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1714388083") ? ((Number) ipChange.ipc$dispatch("1714388083", new Object[]{this})).intValue() : BlockOrder.sceneOrder;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "54976585")) {
            ipChange.ipc$dispatch("54976585", new Object[]{this, view});
        } else if (view.getId() == R.id.ll_pro_comment_number) {
            dispatchEvent(57345, view.getTag(), null);
            FilmDetailUTHelper.trackProfessionalCommentAllClick(this.data != null ? ((ShowMo) this.data).id : "");
        } else if (view.getId() == R.id.comment_view && (view.getTag() instanceof ProComment)) {
            ProComment proComment = (ProComment) view.getTag();
            dispatchEvent(57346, proComment.detailUrl, null);
            FilmDetailUTHelper.trackProfessionalCommentClick(this.data != null ? ((ShowMo) this.data).id : "", proComment.id);
        }
    }

    /**
     * Every child view is looked up once at construction so that binds reuse the references; an id
     * missing from the layout leaves its field null.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView articleNum;
        View commentView;
        SimpleDraweeView ivHeadIcon;
        IconFontTextView proCommentIconFont;
        LinearLayout proCommentMoreLayout;
        TextView proCommentNumTxt;
        TextView title;
        TextView tvContent;
        TextView tvDate;
        TextView tvName;
        TextView tvRole;
        TextView tvScore;

        public ViewHolder(View view) {
            super(view);
            this.ivHeadIcon = (SimpleDraweeView) view.findViewById(R.id.icon);
            this.tvName = (TextView) view.findViewById(R.id.nick);
            this.tvRole = (TextView) view.findViewById(R.id.role);
            this.tvContent = (TextView) view.findViewById(R.id.content);
            this.tvDate = (TextView) view.findViewById(R.id.time);
            this.tvScore = (TextView) view.findViewById(R.id.score);
            this.commentView = view.findViewById(R.id.comment_view);
            this.title = (TextView) view.findViewById(R.id.film_detail_block_title);
            this.articleNum = (TextView) view.findViewById(R.id.film_detail_pro_comment_num);
            this.proCommentMoreLayout = (LinearLayout) view.findViewById(R.id.ll_pro_comment_number);
            this.proCommentNumTxt = (TextView) view.findViewById(R.id.tv_pro_comment_number);
            this.proCommentIconFont = (IconFontTextView) view.findViewById(R.id.pro_comment_number_iconfont);
        }
    }
}
