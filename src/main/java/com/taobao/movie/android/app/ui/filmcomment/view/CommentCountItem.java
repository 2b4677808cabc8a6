/*
 * Binds one header row of a film comment list: the comment count, an optional link explaining
 * comment masters, and a notice icon that shows the comment display rules. The row's
 * TabShowComment data drives the count and the rule text, and masterTipVisible must be set before
 * binding to affect the link. One FilmCommentRuleTips popup per item is created on demand and
 * shared by the automatic display and the icon click, so a tap can find and dismiss the popup that
 * is already open. A boolean stored under "comment_list_tips" in the default MovieCacheSet makes
 * the automatic display happen only while that flag is unset.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.widget.FilmCommentRuleTips;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentMasterImageView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import unnamed.StringBuilderFactory;

public class CommentCountItem extends RecyclerExtDataItem implements CommentConstants {
    private static transient IpChange $ipChange;
    /**
     * Read only during binding; it stays false, so the link stays hidden, until
     * setMasterTipVisible(true) is called.
     */
    boolean masterTipVisible;
    /**
     * Stays null until rules are first shown, then is reused by later binds and clicks.
     */
    FilmCommentRuleTips ruleTips;
    /**
     * Used only as the value of the tracking events.
     */
    String showId;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView countText;
        public TextView masterTip;
        public IconFontTextView ifNotice;

        public ViewHolder(View view) {
            super(view);
            this.countText = view.findViewById(R.id.comments_counts_text);
            this.masterTip = view.findViewById(R.id.comments_master_tip);
            this.ifNotice = view.findViewById(R.id.icon_notice);
        }
    }

    /**
     * The data passed here is cast back to TabShowComment each time the row is bound.
     */
    public CommentCountItem(TabShowComment tabShowComment, OnItemEventListener onItemEventListener, String showId) {
        super(tabShowComment, onItemEventListener);
        this.showId = showId;
    }

    @Override
    public int getLayoutId() {
        // When a replacement is registered for this method id, the call is forwarded to it and the
        // layout below is not returned.
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "426237863") ? ((Integer) ipChange.ipc$dispatch("426237863", new Object[]{this})).intValue() : R.layout.oscar_film_adapter_comment_counts;
    }

    public void onBindViewHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2129536422")) {
            ipChange.ipc$dispatch("2129536422", new Object[]{this, viewHolder});
            return;
        }
        TextView textView = viewHolder.countText;
        // The count is printed followed by a fixed suffix, so a count of 25 shows as "25" plus
        // that suffix.
        StringBuilder countBuilder = StringBuilderFactory.create("");
        countBuilder.append(((TabShowComment) this.data).count);
        countBuilder.append("条");
        textView.setText(countBuilder.toString());
        // 0 and 8 are View.VISIBLE and View.GONE.
        viewHolder.masterTip.setVisibility(this.masterTipVisible ? 0 : 8);
        TextView textView2 = viewHolder.masterTip;
        StringBuilder tipBuilder = StringBuilderFactory.create("什么是影评达人 ");
        // Appends an icon-font glyph from resources after the label text.
        tipBuilder.append(viewHolder.masterTip.getResources().getString(R.string.iconf_question_mark));
        textView2.setText(tipBuilder.toString());
        viewHolder.masterTip.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1750785863")) {
                    ipChange.ipc$dispatch("-1750785863", new Object[]{this, view});
                    return;
                }
                // Reports event code 8 to the item listener before any navigation.
                CommentCountItem.this.onEvent(8);
                String randDescUrls = CommentMasterImageView.getRandDescUrls();
                // Navigation is skipped when there is no URL or the view has no context.
                if (!TextUtils.isEmpty(randDescUrls) && viewHolder.masterTip.getContext() != null) {
                    MovieNavigator.canHandleUrl(viewHolder.masterTip.getContext(), randDescUrls);
                }
            }
        });
        // The rule tips pop up by themselves only once; afterwards only on tapping the notice icon
        if (!TextUtils.isEmpty(((TabShowComment) this.data).tipsDesc) && !MovieCacheSet.getDefaultInstance().getBoolean("comment_list_tips", false)) {
            if (this.ruleTips == null) {
                this.ruleTips = new FilmCommentRuleTips(((TabShowComment) this.data).tipsDesc, "影评展示规则");
            }
            this.ruleTips.show(viewHolder.ifNotice, DisplayUtil.dpToPxInt(-4.5f), 0);
            // Setting the flag right after showing means later binds, including those of new item
            // instances, skip this block.
            MovieCacheSet.getDefaultInstance().putBoolean("comment_list_tips", true);
            UTFacade.trackControlDefault("CommentRuleExpose", "show_id", this.showId);
        }
        // The icon shows only when there is rule text to display.
        viewHolder.ifNotice.setVisibility(TextUtils.isEmpty(((TabShowComment) this.data).tipsDesc) ? 8 : 0);
        viewHolder.ifNotice.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "360504506")) {
                    ipChange.ipc$dispatch("360504506", new Object[]{this, view});
                    return;
                }
                // Nothing happens on a tap when the rule text is empty.
                if (!TextUtils.isEmpty(((TabShowComment) CommentCountItem.this.data).tipsDesc)) {
                    FilmCommentRuleTips filmCommentRuleTips = CommentCountItem.this.ruleTips;
                    // Acts as a toggle: a missing or closed popup is opened and tracked, and an
                    // open one is dismissed.
                    if (filmCommentRuleTips == null || !filmCommentRuleTips.isShowing()) {
                        UTFacade.trackControlDefault("CommentRuleEntranceClick", "show_id", CommentCountItem.this.showId);
                        UTFacade.trackControlDefault("CommentRuleExpose", "show_id", CommentCountItem.this.showId);
                        if (CommentCountItem.this.ruleTips == null) {
                            CommentCountItem commentCountItem = CommentCountItem.this;
                            commentCountItem.ruleTips = new FilmCommentRuleTips(((TabShowComment) commentCountItem.data).tipsDesc, "影评展示规则");
                        }
                        // Opens with show2, while the automatic display uses show; both use the
                        // same -4.5dp offset.
                        CommentCountItem.this.ruleTips.show2(viewHolder.ifNotice, DisplayUtil.dpToPxInt(-4.5f), 0);
                        return;
                    }
                    CommentCountItem.this.ruleTips.dismiss();
                }
            }
        });
    }

    /**
     * Has effect only if called before the next onBindViewHolder.
     */
    public void setMasterTipVisible(boolean visible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-707712493")) {
            ipChange.ipc$dispatch("-707712493", new Object[]{this, Boolean.valueOf(visible)});
            return;
        }
        this.masterTipVisible = visible;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be this class's nested ViewHolder, or the cast throws
        // ClassCastException.
        onBindViewHolder((ViewHolder) viewHolder);
    }
}
