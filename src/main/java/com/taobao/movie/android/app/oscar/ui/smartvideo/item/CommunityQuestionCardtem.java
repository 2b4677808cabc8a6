/*
 * Renders a community question card from a CommunityBattleModuleMo. bindContent fills in the
 * question text, show name and column name, hiding each one when it is empty. It also shows the
 * asker's avatar with nick and formatted answer count, and tags the card for exposure tracking.
 * The card root and the answer button share this item as click listener. onClick tells them apart
 * by comparing against the current holder's views, opens the discussion page through
 * navigateToDiscuss, and sends a click event with the same type, show_id and content_id parameters
 * used for exposure.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityQuestionUserTextView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.utils.NumberFormatUtil;
import com.taobao.movie.android.utils.DensityUtils;

import unnamed.UtTracker;

public class CommunityQuestionCardtem extends RecyclerExtDataItem implements View.OnClickListener {

    /**
     * Holds the card's views, looked up once by id when the holder is created, so binding never
     * searches the hierarchy.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView headIcon;
        public TextView mineAnswernBtn;
        public TextView columeName;
        public TextView filmName;
        public TextView title;
        public CommunityQuestionUserTextView mQuestionNumTips;

        public ViewHolder(View view) {
            super(view);
            this.headIcon = view.findViewById(R.id.head_icon_layout);
            this.mineAnswernBtn = view.findViewById(R.id.mine_answer_btn);
            this.columeName = view.findViewById(R.id.colum_name_txt);
            this.filmName = view.findViewById(R.id.film_name_txt);
            this.title = view.findViewById(R.id.title);
            this.mQuestionNumTips = view.findViewById(R.id.question_num_tips);
            // Caps the film name width at screen width minus 100dp converted to pixels; for
            // example, a 1080px screen at density 3 gives 1080 - 300 = 780px.
            filmName.setMaxWidth(DensityUtils.getScreenWidth()-(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, DensityUtils.getDisplayMetrics()));
        }
    }

    /************************************************************************************
     * bindView区
     **********************************************************************************/

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes the adapter built this item's own ViewHolder; any other holder type
        // throws ClassCastException.
        bindContent((CommunityQuestionCardtem.ViewHolder) viewHolder);
    }

    public CommunityQuestionCardtem(CommunityBattleModuleMo mCardModuleMo) {
        super(mCardModuleMo);
    }

    public void bindContent(CommunityQuestionCardtem.ViewHolder vh) {
        vh.title.setText(((CommunityBattleModuleMo) data).content);
        // Null or empty content collapses the title with GONE instead of leaving a blank row;
        // column and film name follow the same rule.
        vh.title.setVisibility(TextUtils.isEmpty(((CommunityBattleModuleMo) data).content) ? View.GONE : View.VISIBLE);
        vh.filmName.setText(((CommunityBattleModuleMo) data).showName);
        vh.columeName.setText(((CommunityBattleModuleMo) data).columnName);
        vh.columeName.setVisibility(TextUtils.isEmpty(((CommunityBattleModuleMo) data).columnName) ? View.GONE : View.VISIBLE);
        vh.filmName.setVisibility(TextUtils.isEmpty(((CommunityBattleModuleMo) data).showName) ? View.GONE : View.VISIBLE);
        // Both views share this item as listener, so onClick has to compare the clicked view;
        // rebinding a recycled holder replaces the listener with the current item.
        vh.itemView.setOnClickListener(this);
        vh.mineAnswernBtn.setOnClickListener(this);
        StringBuilder sb = new StringBuilder();
        // Without a user, the avatar is hidden and the nick and answer count are cleared.
        if (((CommunityBattleModuleMo) data).user != null) {
            vh.headIcon.setVisibility(View.VISIBLE);
            vh.headIcon.setUrl(((CommunityBattleModuleMo) data).user.avatar);
            // The suffix is a bullet, the count from NumberFormatUtil.formatCount and "个回答",
            // passed as the second text next to the nick.
            sb.append(" \u2022 ")
                    .append(NumberFormatUtil.formatCount(((CommunityBattleModuleMo) data).commentCount))
                    .append("个回答");
            // Concatenating with "" turns a null userNick into the text "null".
            vh.mQuestionNumTips.setText(""+((CommunityBattleModuleMo) data).user.userNick,sb.toString());
        }else {
            vh.headIcon.setVisibility(View.GONE);
            vh.mQuestionNumTips.setText("", "");
        }
        UtTracker.setExposeTag(vh.itemView,"InteractionCardExpose." + ((CommunityBattleModuleMo) data).id);
        // show_id is show.id when show is present, else referShowId, else ""; for example, with no
        // show and referShowId "123" it sends "123".
        UtTracker.setExposeParams(vh.itemView,new String[]{"type", ""+((CommunityBattleModuleMo) data).columnType,"show_id",((CommunityBattleModuleMo) data).show == null ? (TextUtils.isEmpty(((CommunityBattleModuleMo) data).referShowId) ? "" : ((CommunityBattleModuleMo) data).referShowId) : ((CommunityBattleModuleMo) data).show.id,"content_id", ""+((CommunityBattleModuleMo) data).id});
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_question_card_item;
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive while no holder is attached are ignored.
        if (getViewHolder() == null) {
            return;
        }
        if (((ViewHolder) getViewHolder()).itemView == view) {
            // The card body opens the discussion without the keyboard, while the answer button
            // passes true to show it; neither asks to scroll to comments.
            navigateToDiscuss(false,false);
            UtTracker.trackClick("InteractionCardClick",new String[]{"type", ""+((CommunityBattleModuleMo) data).columnType,"show_id",((CommunityBattleModuleMo) data).show == null ? (TextUtils.isEmpty(((CommunityBattleModuleMo) data).referShowId) ? "" : ((CommunityBattleModuleMo) data).referShowId) : ((CommunityBattleModuleMo) data).show.id,"content_id", ""+((CommunityBattleModuleMo) data).id});
        } else if (((ViewHolder) getViewHolder()).mineAnswernBtn == view) {
            navigateToDiscuss(true,false);
            UtTracker.trackClick("InteractionCardTopCommentBtnClick",new String[]{"type", ""+((CommunityBattleModuleMo) data).columnType,"show_id",((CommunityBattleModuleMo) data).show == null ? (TextUtils.isEmpty(((CommunityBattleModuleMo) data).referShowId) ? "" : ((CommunityBattleModuleMo) data).referShowId) : ((CommunityBattleModuleMo) data).show.id,"content_id", ""+((CommunityBattleModuleMo) data).id});
        }
    }

    /**
     * Builds the "discussquestion" route bundle: the discussion id as a string, whether to show
     * the keyboard, and whether to scroll to comments. It does nothing without a bound holder,
     * whose view context starts navigation.
     */
    private void navigateToDiscuss(boolean needKeyboard,boolean needComment) {
        if(null!=getBoundHolder()){
            Bundle bundle = new Bundle();
            bundle.putString("discussid", ((CommunityBattleModuleMo) data).referDiscussionId + "");
            bundle.putBoolean("needShowKeyboard",needKeyboard);
            bundle.putBoolean("needScrollToComment",needComment);
            MovieNavigator.navigate(((ViewHolder) getBoundHolder()).itemView.getContext(), "discussquestion", bundle);
        }

    }
}
