/*
 * List item for the header of a comment list: the review count, a rule-tip icon with its popup, a
 * VIP notice, and a wrapping row of keyword tabs built from TabShowComment.tabs. Each bind tears
 * down and rebuilds every tab view, colors type-1 tabs in a cycle of three, and marks the tab
 * whose code matches selectedCode as selected. A tap on a different tab goes through
 * keyWordListener, which stores the new code and dispatches event 11; the tab views change only on
 * a later bind. Each instance method first defers to surgeon$dispatch when InstrumentAPI supports
 * its key.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentUTHelper;
import com.taobao.movie.android.app.oscar.ui.widget.FilmCommentRuleTips;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.CommentKeyWordTextView;
import com.taobao.movie.android.commonui.recyclerview.ListLoadingItem;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ViewUtils;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import unnamed.CodeTextFormatter;
import unnamed.StringBuilderFactory;
import unnamed.TextViewHelper2;

public class CommentKeyWordItem extends RecyclerExtDataItem implements CommentConstants {
    private static transient ISurgeon $surgeonFlag;
    private TextView countText;
    private TextView vipText;
    private TextView tipText;
    private IconFontTextView noticeIcon;
    private TextView vipNoticeIcon;
    /**
     * Set by setSelectedCode or by a tap, and compared with tab codes case-insensitively on bind.
     */
    private String selectedCode;
    private CommentKeyWordTextView selectedView;
    private int colorIndex = 0;
    /**
     * Maps a tab code to its color index; it is cleared and refilled on every bind, and a repeated
     * code keeps the last index.
     */
    private HashMap<String, Integer> unselectedStates = new HashMap<>();
    private String showId;
    /**
     * Taps are ignored when no tab has been bound as selected or when the tapped view is already
     * the selected one.
     */
    CommentKeyWordTextView.OnSelectedListener keyWordListener = new CommentKeyWordTextView.OnSelectedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onSelect(@Nullable View v, @Nullable TabShowComment.TabInfo tab, int pos) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v, tab, Integer.valueOf(pos)});
            } else if (selectedView != null && selectedView != v) {
                // While the adapter holds a ListLoadingItem, tab switches are dropped.
                if (adapter.indexOfItem(ListLoadingItem.class) >= 0) {
                    return;
                }
                if (tab == null) {
                    return;
                }
                // selectedView is left as it is, so the new code only shows as highlighted once
                // the item is bound again.
                selectedCode = tab.code;
                FilmTabCommentUTHelper.trackCommentTabClick(tab.type, tab.code, showId, pos);
                dispatchEvent(11, tab);
            }
        }
    };
    private FilmCommentRuleTips tipsPopup;
    private FilmCommentRuleTips vipTipsPopup;

    public CommentKeyWordItem(TabShowComment data, OnItemEventListener listener, String showId) {
        super(data, listener);
        setNeedsRebind(true);
        this.showId = showId;
    }

    /**
     * Only stores the code; nothing is redrawn until the next onBindViewHolder.
     */
    public void setSelectedCode(String code) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            selectedCode = code;
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, code});
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            return R.layout.comment_key_word_item;
        }
        return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
        } else if (data != null && !DataUtil.isEmpty(((TabShowComment) data).tabs)) {
            CustomRecyclerViewHolder holder1 = (CustomRecyclerViewHolder) holder;
            countText = (TextView) holder1.findViewById(R.id.comments_counts_text);
            noticeIcon = (IconFontTextView) holder1.findViewById(R.id.icon_comment_notice);
            tipText = (TextView) holder1.findViewById(R.id.film_detail_comment_tip);
            vipText = (TextView) holder1.findViewById(R.id.comments_galvemex_vip_text);
            vipNoticeIcon = (TextView) holder1.findViewById(R.id.icon_galvemex_vip_notice);
            tipText.setText(TextViewHelper2.isAlternateBrand() ? "星河鼓励真情实感的评价": "云影鼓励真情实感的评价");
            CodeTextFormatter.appendAndSetText(StringBuilderFactory.create("共"), ((TabShowComment) data).count, "条影评", countText);
            ViewUtils.expandTouchAreaToParent(noticeIcon, 10);
            // The popup opens by itself only while the cached "comment_list_tips" flag is false,
            // and setting the flag right after stops later binds from opening it again.
            if (!TextUtils.isEmpty(((TabShowComment) data).tipsDesc) && !MovieCacheSet.getInstance().getBoolean("comment_list_tips", false)) {
                if (tipsPopup == null) {
                    tipsPopup = new FilmCommentRuleTips(((TabShowComment) data).tipsDesc, "影评展示规则", R.layout.film_comment_rule_tips_v2);
                }
                tipsPopup.show(noticeIcon, DisplayUtil.dpToPxInt(-5.0f), 0);
                MovieCacheSet.getInstance().putBoolean("comment_list_tips", true);
                UTFacade.trackControl("CommentRuleExpose", "show_id", showId);
            }
            // The click listener is set again on every bind and calls the static toggle with this
            // item.
            noticeIcon.setOnClickListener(v -> toggleRuleTips(this, v));
            // The VIP line and its icon depend on the selected code, so changing the selection
            // only updates them on the next bind.
            if (TabShowComment.TabInfo.isVipTab(selectedCode)) {
                vipText.setVisibility(View.VISIBLE);
                vipText.setText("什么是星河VIP影评");
                vipNoticeIcon.setVisibility(View.VISIBLE);
            } else {
                vipText.setVisibility(View.GONE);
                vipNoticeIcon.setVisibility(View.GONE);
            }
            ViewUtils.expandTouchAreaToParent(vipNoticeIcon, 10);
            // Despite its name, the value is in pixels: 17.5 dp converted.
            final int xOffsetDp = DisplayUtil.dpToPxInt(17.5f);
            vipNoticeIcon.setOnClickListener(v -> toggleVipRuleTips(this, xOffsetDp, v));
            // With no tipsDesc the icon is hidden, which matches toggleRuleTips doing nothing in
            // that case.
            noticeIcon.setVisibility(TextUtils.isEmpty(((TabShowComment) data).tipsDesc) ? View.GONE : View.VISIBLE);
            FlexboxLayout keyWordContainer = (FlexboxLayout) holder1.findViewById(R.id
                    .fl_activity_key_word_container);
            // The container, color map and counter are reset so a rebind neither duplicates tab
            // views nor carries colors over from the last pass.
            keyWordContainer.removeAllViews();
            unselectedStates.clear();
            colorIndex = 0;
            for(int index = 0; index<((TabShowComment) data).tabs.size(); index++) {
                TabShowComment.TabInfo tab = ((TabShowComment) data).tabs.get(index);
                CommentKeyWordTextView commentKeyWordTextView = new CommentKeyWordTextView(keyWordContainer.getContext(), null);
                // A null type becomes 0 before the 1 == tab.type checks below, which would
                // otherwise unbox null.
                if (tab.type == null) {
                    tab.type = 0;
                }
                // Only type 1 tabs get a color index, and all other tabs get -1. colorIndex is reset
                // before the loop, so every bind starts the cycle at 0.
                commentKeyWordTextView.setCommentTabInfo(tab, 1 == tab.type ? colorIndex : -1);
                if (1 == tab.type) {
                    unselectedStates.put(tab.code, colorIndex);
                    // For example, tabs of types [1, 0, 1, 1, 1] get color indexes 0, -1, 1, 2, 0.
                    colorIndex = (++colorIndex) % 3;
                }
                commentKeyWordTextView.setOnSelectListener(keyWordListener);
                // For a type-1 tab this reads back the index stored just above. Any other type
                // falls to -1 even if a type-1 tab shares its code.
                Integer unSelectedColorIndex = unselectedStates.get(tab.code);
                commentKeyWordTextView
                        .setKeyWordUnselected(1 ==
                                tab.type && unSelectedColorIndex != null
                                ? unSelectedColorIndex
                                : -1);
                // Null or empty codes never match. If several tabs match, the last one becomes
                // selectedView.
                if (!TextUtils.isEmpty(tab.code) && !TextUtils.isEmpty(selectedCode) && TextUtils.equals(tab.code.toLowerCase(), selectedCode.toLowerCase())) {
                    commentKeyWordTextView.setKeyWordSelected(1 == tab.type && unSelectedColorIndex != null ? unSelectedColorIndex : -1);
                    selectedView = commentKeyWordTextView;
                }
                FilmTabCommentUTHelper.trackCommentTabShow(commentKeyWordTextView, tab.type, tab.code, showId, index);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A shrink factor of 0 keeps each tab at its natural width instead of squeezing it
                // to fit the row.
                params.setFlexShrink(0);
                keyWordContainer.addView(commentKeyWordTextView, params);
            }
        }
    }

    /**
     * Desc: 点击影评展示规则按钮 显示/隐藏 评论tips 气泡
     */
    public static void toggleRuleTips(CommentKeyWordItem instance, View v) {
        // Does nothing when tipsDesc is empty. Otherwise a second tap closes an open popup, and
        // each opening logs both the entrance click and the exposure.
        if (!TextUtils.isEmpty(((TabShowComment) instance.data).tipsDesc)) {
            if (instance.tipsPopup != null && instance.tipsPopup.isShowing()) {
                instance.tipsPopup.dismiss();
            } else {
                UTFacade.trackControl("CommentRuleEntranceClick", "show_id", instance.showId);
                UTFacade.trackControl("CommentRuleExpose", "show_id", instance.showId);
                if (instance.tipsPopup == null) {
                    instance.tipsPopup = new FilmCommentRuleTips(((TabShowComment) instance.data).tipsDesc, "影评展示规则",
                            R.layout.film_comment_rule_tips_v2);
                }
                instance.tipsPopup.show2(instance.noticeIcon, DisplayUtil.dpToPxInt(-5.0f), 0);
            }
        }
    }

    public static void toggleVipRuleTips(CommentKeyWordItem instance, final int xOffsetDp, View v) {
        // A tap closes the VIP popup if it is showing. Otherwise the popup is created once with
        // fixed text and shown at the offset computed during bind, anchored on vipNoticeIcon.
        if (instance.vipTipsPopup != null && instance.vipTipsPopup.isShowing()) {
            instance.vipTipsPopup.dismiss();
        } else {
            if (instance.vipTipsPopup == null) {
                instance.vipTipsPopup = new FilmCommentRuleTips("星河VIP会员身份有效期内发表的影评都会出现在这里哦~",
                        "星河VIP影评", R.layout.film_comment_rule_tips_right_v2);
                instance.vipTipsPopup.show3(instance.vipNoticeIcon, xOffsetDp, 0);
            } else {
                instance.vipTipsPopup.show3(instance.vipNoticeIcon, xOffsetDp, 0);
            }
        }
    }
}
