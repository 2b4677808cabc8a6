/*
 * Renders a two-sided vote card in a recycler list and routes its taps to tracking and to the
 * battle detail page. onBindViewHolder fills counts, titles and avatars from
 * CommunityBattleModuleMo. It switches between an unvoted layout, with avatars and a vote count,
 * and a voted layout, with a comment button, and it logs one exposure per battle id. The static
 * click handlers take the item explicitly and record a tracking event. They then open the detail
 * page through openBattleDetail or, for the comment button when an event listener is set, raise
 * event 209. Inside CommunityBattleDetailActivity the layout differs and openBattleDetail does
 * nothing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.community.CommunityBattleDetailActivity;
import com.taobao.movie.android.commonui.battle.BattleVoteView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.banner.FlowLayout;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.integration.oscar.model.UserVO;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.CommunityBattleClickListener;
import unnamed.DensityUtil4;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class CommunityBattleItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Screen width seen at the last bind. It starts at 0, so the first bind always recomputes
     * verticalPadding and refreshes the vote view's width.
     */
    private int screenWidth;
    /**
     * 24dp in pixels, e.g. 72px at density 3, used as top and bottom row padding only inside the
     * detail activity.
     */
    private int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, DensityUtil4.getDisplayMetrics());

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public BattleVoteView battleVoteView = ((BattleVoteView) findViewById(R.id.battle_vote_view));
        public TextView columeName = ((TextView) findViewById(R.id.colum_name_txt));
        public TextView discussCountTxt = ((TextView) findViewById(R.id.discuss_count_txt));
        public TextView filmName = ((TextView) findViewById(R.id.film_name_txt));
        public FlowLayout headIconLayout = ((FlowLayout) findViewById(R.id.head_icon_layout));
        public MIconfontTextView arrowTxt = ((MIconfontTextView) findViewById(R.id.right_arrow));
        /**
         * "1" when the row's context is the detail activity and not the main activity, otherwise
         * "0"; it is reported as the source field of the comment-button tracking event.
         */
        public String source;
        public Button talkYouReasonBtn = ((Button) findViewById(R.id.talk_reason_btn));
        public TextView title = ((TextView) findViewById(R.id.title));
        public TextView voteCountTxt = ((TextView) findViewById(R.id.vote_count_txt));

        public ViewHolder(View view) {
            super(view);
            this.source = (!OscarUtilV2.INSTANCE.isTppMainActivity(view.getContext()) && (view.getContext() instanceof CommunityBattleDetailActivity)) ? "1" : "0";
            // Caps the film name at the screen width minus 100dp, e.g. 1080 - 300 = 780px at
            // density 3.
            this.filmName.setMaxWidth(DensityUtil4.getScreenWidth() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, DensityUtil4.getDisplayMetrics()));
        }
    }

    public CommunityBattleItem(CommunityBattleModuleMo component, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(component, eventListener);
    }

    /**
     * Below 10000 the plain number is returned, e.g. 9999 gives "9999".
     */
    private String formatCount(int count) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            if (count < 10000) {
                return String.valueOf(count);
            }
            // Counts from 10000 on are shown in units of 万 with one decimal, dropping a trailing ".0"
            String contentStr = new DecimalFormat("#.0").format(((double) count) / 10000.0d);
            // Traces: 12345 formats to "1.2" and gives "1.2万". 20000 formats to "2.0", whose
            // fraction "0" is dropped, giving "2万". 99999 rounds to "10.0" and gives "10万". If the
            // formatted text has no ".", the whole string is used before 万.
            String[] result = contentStr.split("\\.");
            if (result.length == 1) {
                return result[0] + "万";
            } else if ("0".equals(result[1])) {
                return result[0] + "万";
            } else {
                return contentStr + "万";
            }
        } else {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(count)});
        }
    }

    /**
     * Opens the detail page only when a holder is bound and its context is not already the detail
     * activity. The bundle carries the battle id as a string, both flags, and the whole model cast
     * to Serializable, so the model's runtime type must implement it or the cast throws.
     */
    private void openBattleDetail(boolean needShowKeyboard, boolean needScrollToComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(needShowKeyboard), Boolean.valueOf(needScrollToComment)});
        } else if (this.boundHolder != null && !(((ViewHolder) this.boundHolder).itemView.getContext() instanceof CommunityBattleDetailActivity)) {
            Bundle bundle = new Bundle();
            bundle.putString("battleid", ((CommunityBattleModuleMo) this.data).id + "");
            bundle.putBoolean("needShowKeyboard", needShowKeyboard);
            bundle.putBoolean("needScrollToComment", needScrollToComment);
            bundle.putSerializable("battlemodel", (Serializable) this.data);
            // Navigates with the "battledetail" action under the TPP business type, starting from
            // the bound row's context.
            AppEntry.getNavigator().from(((ViewHolder) this.boundHolder).itemView.getContext()).withAction("battledetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            return R.layout.community_battle_item;
        }
        return ((Number) iSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        int width = DensityUtil4.getScreenWidth();
        // A changed width yields a fresh padding value, and the vote view recomputes its width
        // before it is re-initialised below.
        if (this.screenWidth != width) {
            this.screenWidth = width;
            this.verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, DensityUtil4.getDisplayMetrics());
            holder.battleVoteView.refreshWidth();
        }
        holder.voteCountTxt.setText(formatCount(((CommunityBattleModuleMo) this.data).answerCount) + "人参与投票");
        // A zero comment count shows the label "评论" instead of "0条讨论".
        holder.discussCountTxt.setText(((CommunityBattleModuleMo) this.data).commentCount == 0 ? "评论" : formatCount(((CommunityBattleModuleMo) this.data).commentCount) + "条讨论");
        holder.title.setText(((CommunityBattleModuleMo) this.data).content);
        holder.title.setVisibility(TextUtils.isEmpty(((CommunityBattleModuleMo) this.data).content) ? View.GONE : View.VISIBLE);
        holder.filmName.setText(((CommunityBattleModuleMo) this.data).showName);
        holder.columeName.setText(((CommunityBattleModuleMo) this.data).columnName);
        holder.columeName.setVisibility(TextUtils.isEmpty(((CommunityBattleModuleMo) this.data).columnName) ? View.GONE : View.VISIBLE);
        holder.filmName.setVisibility(TextUtils.isEmpty(((CommunityBattleModuleMo) this.data).showName) ? View.GONE : View.VISIBLE);
        holder.battleVoteView.initView((CommunityBattleModuleMo) this.data);
        // Tapping a vote switches the row to the voted layout at once, matching the voted branch
        // below, without waiting for a rebind.
        holder.battleVoteView.setOnVoteClickListener(() -> {
            holder.talkYouReasonBtn.setVisibility(View.VISIBLE);
            holder.headIconLayout.setVisibility(View.GONE);
            holder.voteCountTxt.setVisibility(View.GONE);
            holder.discussCountTxt.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, DensityUtil4.getDisplayMetrics()), 0, 0);
            holder.arrowTxt.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, DensityUtil4.getDisplayMetrics()), 0, 0);
        });
        // The lambda captures this holder, so the tracked source comes from the holder the item
        // was bound to.
        holder.talkYouReasonBtn.setOnClickListener(v -> onCommentBtnClick(this, holder, v));
        // One listener class serves three targets, told apart by the index: 0 for the discussion
        // count, 1 for the arrow, 2 for the whole card.
        holder.discussCountTxt.setOnClickListener(new CommunityBattleClickListener(this, 0));
        holder.arrowTxt.setOnClickListener(new CommunityBattleClickListener(this, 1));
        holder.itemView.setOnClickListener(new CommunityBattleClickListener(this, 2));
        // The voted state needs at least two options and a user selection on the first or second
        // one. The else branch resets every property the voted branch changes, because a recycled
        // holder may still carry the voted layout.
        if (!CollectionUtils6.isEmpty(((CommunityBattleModuleMo) this.data).battleList) && ((CommunityBattleModuleMo) this.data).battleList.size() > 1 && (((CommunityBattleModuleMo) this.data).battleList.get(0).userSelected || ((CommunityBattleModuleMo) this.data).battleList.get(1).userSelected)) {
            holder.talkYouReasonBtn.setVisibility(View.VISIBLE);
            holder.headIconLayout.setVisibility(View.GONE);
            holder.voteCountTxt.setVisibility(View.GONE);
            holder.discussCountTxt.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, DensityUtil4.getDisplayMetrics()), 0, 0);
            holder.arrowTxt.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, DensityUtil4.getDisplayMetrics()), 0, 0);
        } else {
            holder.discussCountTxt.setPadding(0, 0, 0, 0);
            holder.arrowTxt.setPadding(0, 0, 0, 0);
            holder.talkYouReasonBtn.setVisibility(View.GONE);
            holder.headIconLayout.setVisibility(View.VISIBLE);
            holder.voteCountTxt.setVisibility(View.VISIBLE);
        }
        // Inside the detail activity the arrow and discussion count are hidden and the row gets
        // verticalPadding at top and bottom.
        if (holder.itemView.getContext() instanceof CommunityBattleDetailActivity) {
            holder.arrowTxt.setVisibility(View.GONE);
            holder.discussCountTxt.setVisibility(View.GONE);
            holder.itemView.setPadding(0, this.verticalPadding, 0, this.verticalPadding);
        }
        // Only non-empty avatar URLs reach the flow layout, so the list can be shorter than
        // userList, or even empty.
        if (!CollectionUtils6.isEmpty(((CommunityBattleModuleMo) this.data).userList)) {
            ArrayList<String> headIconList = new ArrayList<>();
            for (UserVO userVO : ((CommunityBattleModuleMo) this.data).userList) {
                if (!TextUtils.isEmpty(userVO.avatar)) {
                    headIconList.add(userVO.avatar);
                }
            }
            if (!CollectionUtils6.isEmpty(((CommunityBattleModuleMo) this.data).userList)) {
                holder.headIconLayout.setUrls(headIconList);
            }
        } else {
            holder.headIconLayout.setVisibility(View.GONE);
        }
        // The unique key includes the battle id, so exposures of different battles stay distinct.
        ExposureDog y = DogCat.INSTANCE.createExposureDog(holder.itemView).setControlName("InteractionCardExpose").uniqueKey("InteractionCardExpose." + ((CommunityBattleModuleMo) this.data).id);
        String[] strArr = new String[6];
        strArr[0] = "type";
        strArr[1] = "1";
        strArr[2] = "show_id";
        // show_id prefers the attached show's id, then referShowId, then an empty string.
        strArr[3] = ((CommunityBattleModuleMo) this.data).show != null ? ((CommunityBattleModuleMo) this.data).show.id : TextUtils.isEmpty(((CommunityBattleModuleMo) this.data).referShowId) ? "" : ((CommunityBattleModuleMo) this.data).referShowId;
        strArr[4] = "content_id";
        strArr[5] = ((CommunityBattleModuleMo) this.data).id + "";
        y.setArgs(strArr).expose();
    }

    /**
     * Here show_id uses only show.id, with no referShowId fallback, and the event also reports
     * columnType and the holder's source. With an event listener set, event 209 goes to it and no
     * page opens. Otherwise the detail page opens with the keyboard shown and scrolled to the
     * comments.
     */
    public static void onCommentBtnClick(CommunityBattleItem item, ViewHolder holder, View v) {
        String[] strArr = new String[8];
        strArr[0] = "type";
        strArr[1] = ((CommunityBattleModuleMo) item.data).columnType + "";
        strArr[2] = "show_id";
        strArr[3] = ((CommunityBattleModuleMo) item.data).show == null ? "" : ((CommunityBattleModuleMo) item.data).show.id;
        strArr[4] = "source";
        strArr[5] = holder.source;
        strArr[6] = "content_id";
        strArr[7] = ((CommunityBattleModuleMo) item.data).id + "";
        UtTracker2.trackControl("InteractionCardTopCommentBtnClick", strArr);
        if (item.eventListener != null) {
            item.onEvent(209);
        } else {
            item.openBattleDetail(true, true);
        }
    }

    /**
     * Opens the detail page scrolled to the comments without the keyboard, then tracks
     * InteractionCardClick.
     */
    public static void onDiscussAreaClick(CommunityBattleItem item, View v) {
        item.openBattleDetail(false, true);
        String[] strArr = new String[6];
        strArr[0] = "type";
        strArr[1] = ((CommunityBattleModuleMo) item.data).columnType + "";
        strArr[2] = "show_id";
        strArr[3] = ((CommunityBattleModuleMo) item.data).show != null ? ((CommunityBattleModuleMo) item.data).show.id : TextUtils.isEmpty(((CommunityBattleModuleMo) item.data).referShowId) ? "" : ((CommunityBattleModuleMo) item.data).referShowId;
        strArr[4] = "content_id";
        strArr[5] = ((CommunityBattleModuleMo) item.data).id + "";
        UtTracker2.trackControl("InteractionCardClick", strArr);
    }

    /**
     * Opens the detail page at its top, with neither keyboard nor scroll, then tracks
     * InteractionCardClick.
     */
    public static void onCardClick(CommunityBattleItem item, View v) {
        item.openBattleDetail(false, false);
        String[] strArr = new String[6];
        strArr[0] = "type";
        strArr[1] = ((CommunityBattleModuleMo) item.data).columnType + "";
        strArr[2] = "show_id";
        strArr[3] = ((CommunityBattleModuleMo) item.data).show != null ? ((CommunityBattleModuleMo) item.data).show.id : TextUtils.isEmpty(((CommunityBattleModuleMo) item.data).referShowId) ? "" : ((CommunityBattleModuleMo) item.data).referShowId;
        strArr[4] = "content_id";
        strArr[5] = ((CommunityBattleModuleMo) item.data).id + "";
        UtTracker2.trackControl("InteractionCardClick", strArr);
    }

    /**
     * Tracks the same event as the card click, but before opening, and the page opens scrolled to
     * the comments.
     */
    public static void onArrowClick(CommunityBattleItem item, View v) {
        String[] strArr = new String[6];
        strArr[0] = "type";
        strArr[1] = ((CommunityBattleModuleMo) item.data).columnType + "";
        strArr[2] = "show_id";
        strArr[3] = ((CommunityBattleModuleMo) item.data).show != null ? ((CommunityBattleModuleMo) item.data).show.id : TextUtils.isEmpty(((CommunityBattleModuleMo) item.data).referShowId) ? "" : ((CommunityBattleModuleMo) item.data).referShowId;
        strArr[4] = "content_id";
        strArr[5] = ((CommunityBattleModuleMo) item.data).id + "";
        UtTracker2.trackControl("InteractionCardClick", strArr);
        item.openBattleDetail(false, true);
    }
}
