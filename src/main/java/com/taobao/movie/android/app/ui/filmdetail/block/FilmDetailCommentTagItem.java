/*
 * Renders the film detail block with the comment keyword tags and the write-comment or my-comment
 * entry, and turns taps on it into navigation, login prompts, tracking calls and block events.
 * DataHolder carries the show and its comment tabs into the item, and onBindViewHolder fills
 * ViewHolder's views from them. Tag views are recycled through a shared pool across binds. Taps on
 * a tag are sent back as events by index, and taps on the edit entry or the notice icon are
 * handled in onClick. Every method first asks AndroidInstantRuntime whether its key is supported,
 * and if so forwards the call to ipc$dispatch instead of running the local body.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pools;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.common.widget.InterceptLinearLayout;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.widget.FilmCommentRuleTips;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentKeyWordTextView;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.List;

public class FilmDetailCommentTagItem
        extends FilmDetailDataItem<FilmDetailCommentTagItem.ViewHolder, FilmDetailCommentTagItem.DataHolder>
        implements View.OnClickListener {

    /**
     * Static dispatch handle checked at the top of every method; while AndroidInstantRuntime does
     * not report a key as supported, the local body runs.
     */
    private static transient IpChange $ipChange;
    /**
     * Created lazily on the first notice tap that has tips text, then reused for later taps, so
     * its text stays the tipsDesc seen at that first tap.
     */
    FilmCommentRuleTips commentRuleTips;
    /**
     * Holds up to 20 detached keyword views between binds, so a rebind reuses existing tags
     * instead of inflating new ones.
     */
    private Pools.Pool<CommentKeyWordTextView> keyWordPool
            = new Pools.SimplePool<CommentKeyWordTextView>(20);
    /**
     * Attached only to newly created tags; pooled tags keep it, so every tag built by this item
     * reports selection through dispatchTabInfoClick.
     */
    CommentKeyWordTextView.OnSelectedListener tabSelectListener
            = (tabTextView, tab, index) -> dispatchTabInfoClick(this, tabTextView, tab, index);
    /**
     * Set on each bind to "2" when the user already has a rated comment and "1" otherwise, then
     * reused as the type value in exposure and click tracking.
     */
    private String commentType;

    private ShowMo show;

    static {
        DisplayUtil.dpToPx(105.0F);
    }

    public FilmDetailCommentTagItem(DataHolder dataHolder) {
        super(dataHolder);
        // The show is cached separately from dataHolder and refreshed whenever setData is called.
        this.show = dataHolder.show;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-42294399")) {
            return (Integer) ipChange.ipc$dispatch("-42294399", new Object[]{this});
        }
        // The layout must contain every id that ViewHolder looks up, or those fields end up null.
        return R.layout.oscar_film_detail_comment_tag_block;
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1083956732")) {
            return (Integer) ipChange.ipc$dispatch("1083956732", new Object[]{this});
        }
        // Places this block at the session position in the film detail block ordering.
        return BlockOrder.sessionOrder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "2103829234")) {
            // Skips the whole rebind, including tag recycling and tracking exposure, when the data
            // holder is unchanged.
            if (!isDataChanged(dataHolder)) {
                // data is the same,no need to changed
                return;
            }
            super.onBindViewHolder(holder);
            //set comment edit info
            holder.editCommentLayout.setOnClickListener(this);
            // The tags are rebuilt before the edit entry is styled; setDataShowComment also sets
            // the notice icon's click listener and visibility.
            setDataShowComment(dataHolder.tabShowComment, holder);
            // A remark above zero is taken as the user having rated the show; for example, remark
            // 3 shows "我的影评" with the arrow, and remark 0 or no userComment shows "写影评" with the
            // arrow hidden.
            if (dataHolder.show != null && dataHolder.show.userComment != null && dataHolder.show.userComment.remark > 0) {
                holder.editCommentLayout.setBackgroundResource(R.drawable.film_detail_comment_edit_bg_owner);
                holder.rightTextView.setText("我的影评");
                holder.rightTextView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
                holder.editArrow.setVisibility(View.VISIBLE);
                holder.editArrow.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
                commentType = "2";
            } else {
                holder.editCommentLayout.setBackgroundResource(R.drawable.film_detail_comment_edit_bg);
                holder.rightTextView.setText("写影评");
                holder.rightTextView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_white));
                holder.editArrow.setVisibility(View.GONE);
                commentType = "1";
            }
            // The exposure uses the cached show field rather than dataHolder.show; a null show
            // reports an empty id.
            FilmDetailUTHelper.exposeAddComment(holder.rightTextView, show == null ? "" : show.id,
                    commentType);

            // Only the locally cached profile is read; if it is missing or has no icon, the image
            // view keeps whatever it already showed.
            UserProfile userProfile = UserProfileWrapper.getInstance().getCachedUserProfile();
            if (userProfile != null && !TextUtils.isEmpty(userProfile.userIcon)) {
                holder.userIcon.setUrl(userProfile.userIcon);
            }
        } else {
            ipChange.ipc$dispatch("2103829234", new Object[]{this, holder});
        }
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "971723154")) {
            // The same listener serves the edit entry and the notice icon, told apart by view id.
            if (v.getId() == R.id.ll_edit_comment) {
                // Opening the user's own comment needs both non-empty content and remark above
                // zero, which is stricter than the bind check: remark 3 with empty content is
                // labelled "我的影评" yet goes to the else branch here.
                if (dataHolder.show != null && dataHolder.show.userComment != null && !TextUtils
                        .isEmpty(dataHolder.show.userComment.getContent()) && dataHolder
                                .show.userComment.remark > 0) {
                    if (LoginHelper.isLoggedIn()) {
                        openSingleComment(v);
                    } else {
                        // After login, the callback's result code goes in as the position
                        // argument, and only 0 opens the comment page.
                        LoginHelper.loginFromActivitySimple((Activity) v.getContext(),
                                resultCode -> onCommentItemClick(this, v, resultCode));
                    }
                    UTFacade.trackControlDefault("write_critic", "showId",
                            dataHolder.show.id);
                    UTFacade.trackControlDefault("AddCommentHotsClick",
                            "showId", dataHolder.show.id, "show_id",
                            dataHolder.show.id, "type",
                            commentType);
                } else {
                    // Without a rated comment of the user's own, the tap is passed on as event
                    // 20481 with no payload for the block's event handler.
                    dispatchEvent(20481, null, null);
                    //ut
                    FilmDetailUTHelper.trackWriteCriticClick(dataHolder.show == null ? "" : dataHolder.show.id,
                            commentType);
                }
            } else if (v.getId() == R.id.if_notice) {
                // Nothing happens when there are no tips to show.
                if (dataHolder == null || dataHolder.tabShowComment == null || TextUtils
                        .isEmpty(dataHolder.tabShowComment.tipsDesc)) {
                    return;
                }
                if (commentRuleTips == null) {
                    commentRuleTips = new FilmCommentRuleTips(dataHolder.tabShowComment.tipsDesc,
                            "影评展示规则");
                }
                UTFacade.trackControlDefault("CommentRuleEntranceClick", "show_id",
                        show != null ? show.id : null);
                UTFacade.trackControlDefault("CommentRuleExpose", "show_id",
                        show != null ? show.id : null);
                // Anchors the rule tips to the notice icon, shifted by -1 dp horizontally.
                commentRuleTips.show2(holder.iconNotice, DisplayUtil.dpToPx(-1.0F), 0);
            }
        } else {
            ipChange.ipc$dispatch("971723154", new Object[]{this, v});
        }

    }

    private void openSingleComment(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "702976825")) {
            ipChange.ipc$dispatch("702976825", new Object[]{this, v});
        } else {
            // Passes the show id and name; the comment id and the forced keyboard flag are added
            // only when the user already has a comment.
            Intent intent = new Intent();
            intent.setClass(v.getContext(), FilmShowSingleCommentActivity.class);
            intent.putExtra("showid", dataHolder.show.id);
            intent.putExtra("showname", dataHolder.show.showName);
            ShowComment userComment = dataHolder.show.userComment;
            if (userComment != null) {
                intent.putExtra("commentid", userComment.id);
                intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
            }
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Fills the keyword tag container from the comment tabs.
     *
     * @param holder view holder of this block
     */
    private void setDataShowComment(TabShowComment tabShowComment, ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "983805773")) {
            // An empty or missing tab list hides the whole keyword area and leaves old tags in the
            // container untouched.
            if (tabShowComment != null && !DataUtil.isListEmpty(tabShowComment.tabs)) {
                holder.keyWordView.setVisibility(View.VISIBLE);
                List<TabShowComment.TabInfo> tabs = tabShowComment.tabs;

                holder.tagContainer.setVisibility(View.VISIBLE);
                //回收
                for (int i = 0; i < holder.tagContainer.getChildCount(); i++) {
                    View childAt = holder.tagContainer.getChildAt(i);
                    keyWordPool.release((CommentKeyWordTextView) childAt);
                }
                holder.tagContainer.removeAllViews();

                for (int i = 0; i < tabs.size(); i++) {
                    TabShowComment.TabInfo tabInfo = tabs.get(i);
                    if (tabInfo != null) {
                        // A pooled tag keeps the listener and flex layout params from when it was
                        // created, so only new tags need that setup.
                        CommentKeyWordTextView tag = keyWordPool.acquire();
                        if (tag == null) {
                            tag = new CommentKeyWordTextView(holder.itemView.getContext(), null);
                            tag.setOnSelectListener(tabSelectListener);
                            FlexboxLayout.LayoutParams lp
                                    = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // A flex shrink of 0 keeps each tag at its wrapped width, so the
                            // flexbox wraps tags to new lines instead of squeezing them.
                            lp.setFlexShrink(0.0F);
                            tag.setLayoutParams(lp);
                        }
                        // The index is the position in the tabs list, not among added views, so
                        // null entries leave gaps; with tabs [A, null, B], B gets index 2.
                        tag.setIndex(i);
                        tag.setCommentTabInfo(tabInfo);
                        // Every tag starts unselected on each bind, including reused ones that
                        // were selected before.
                        tag.setKeyWordUnselected();
                        holder.tagContainer.addView(tag);

                        if (show != null) {
                            //ut 评论tab（局部曝光点）
                            FilmDetailUTHelper.exposeCommentTab(tag, tabInfo.type, tabInfo.code,
                                    show.id, i);

                        }
                    }
                }
                // The notice icon is shown only when tipsDesc has text, read from dataHolder
                // rather than the tabShowComment argument.
                holder.iconNotice.setOnClickListener(this);
                if (!TextUtils.isEmpty(dataHolder.tabShowComment.tipsDesc)) {
                    holder.iconNotice.setVisibility(View.VISIBLE);
                } else {
                    holder.iconNotice.setVisibility(View.GONE);
                }
            } else {
                holder.keyWordView.setVisibility(View.GONE);

            }
        } else {
            ipChange.ipc$dispatch("983805773", new Object[]{this, tabShowComment, holder});
        }
    }

    /**
     * Static bridge used by tabSelectListener; it forwards the tapped tab and its list index as
     * event 20488.
     */
    public static void dispatchTabInfoClick(final FilmDetailCommentTagItem item, CommentKeyWordTextView tabTextView, TabShowComment.TabInfo tab, int index) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "702838007")) {
            ipChange.ipc$dispatch("702838007", new Object[]{item, tabTextView, tab, Integer.valueOf(index)});
        } else {
            item.dispatchEvent(20488, tab, index);
        }
    }

    /**
     * Runs as the login callback; position carries the login result code.
     */
    public static void onCommentItemClick(final FilmDetailCommentTagItem item, View view, int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2097925081")) {
            ipChange.ipc$dispatch("2097925081", new Object[]{item, view, Integer.valueOf(position)});
        } else if (UiUtils.isBaseActivityAlive((BaseActivity) view.getContext())) {
            if (position == 0) {
                item.openSingleComment(view);
            }
        }
    }

    @Override
    public void setData(DataHolder data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1201669177")) {
            ipChange.ipc$dispatch("-1201669177", new Object[]{this, data});
        } else {
            super.setData(data);
            // Keeps the cached show in step with the new data, and sets it to null when the data
            // is null.
            this.show = data == null ? null : data.show;
        }
    }

    /**
     * Looks up each child view once by id when the holder is created; the binding code reads these
     * fields directly.
     */
    public static class ViewHolder
            extends CustomRecyclerViewHolder {
        final FlexboxLayout tagContainer;
        MoImageView userIcon;
        InterceptLinearLayout editCommentLayout;
        TextView rightTextView;
        IconFontTextView editArrow;

        View keyWordView;
        FrameLayout keywordContainer;
        IconFontTextView iconNotice;

        public ViewHolder(View itemView) {
            super(itemView);
            rightTextView = (TextView) itemView.findViewById(R.id.film_detail_block_right_text);
            tagContainer = (FlexboxLayout) itemView.findViewById(R.id.fl_activity_key_word_container);

            keyWordView = itemView.findViewById(R.id.comment_keyword_block);
            keywordContainer = (FrameLayout) itemView.findViewById(R.id.keyword_container);
            iconNotice = (IconFontTextView) itemView.findViewById(R.id.if_notice);
            userIcon = (MoImageView) itemView.findViewById(R.id.user_icon);
            editCommentLayout = (InterceptLinearLayout) itemView.findViewById(R.id.ll_edit_comment);
            editArrow = (IconFontTextView) itemView.findViewById(R.id.edit_comment_arrow);
        }

    }

    /**
     * Pairs the show with its comment tabs; both may be null, and the bind code checks each before
     * use.
     */
    public static class DataHolder {
        ShowMo show;
        TabShowComment tabShowComment;

        public DataHolder(ShowMo show, TabShowComment tabShowComment) {
            this.show = show;
            this.tabShowComment = tabShowComment;
        }
    }

}
