/*
 * Renders the film-detail block that shows the viewer's own relation to a show: a want/watched
 * button pair, a want-to-see card with a count and text, or the viewer's posted rating and
 * comment. bindUserStatus reads data.userShowStatus and picks which of these three areas is
 * visible, handing the work to bindComboButtons, bindWantComment and bindMyComment. Each helper
 * fetches the current view holder itself and does nothing when it is null. onBindViewHolder binds
 * without animation, while bindData swaps in new data and rebinds with the left button's icon
 * animation. Clicks on the bound views become numeric event codes passed through onEvent.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.view.ComboLottieButton;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import unnamed.BaseScoreItem;
import unnamed.CollectionCountUtils;
import unnamed.DisplayUtils;
import unnamed.ItemSupplier;
import unnamed.RatingUtils;
import unnamed.StringResUtils;

public class FilmDetailMyCommentBPlanItem extends BaseScoreItem<ShowMo, FilmDetailMyCommentBPlanItem.ViewHolder>
    implements View.OnClickListener {

    public FilmDetailMyCommentBPlanItem(ShowMo data, ItemSupplier.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_mycomment_bplan_block;
    }

    /**
     * Each of the six views that get this item as click listener maps to its own code, and a click
     * on any other view id sends nothing.
     */
    @Override
    public void onClick(View v) {
        // event codes handled by the listener
        if (v.getId() == R.id.film_detail_comment_rightbtn) {
            onEvent(8194);
        } else if (v.getId() == R.id.film_detail_mycomment_block) {
            onEvent(8195);
        } else if (v.getId() == R.id.film_detail_comment_leftbtn) {
            onEvent(8193);
        } else if (v.getId() == R.id.want_comment_container) {
            onEvent(8196);
        } else if (v.getId() == R.id.want_comment_edit) {
            onEvent(8197);
        } else if (v.getId() == R.id.want_comment_share) {
            onEvent(8198);
        }
    }

    @Override
    public int getBlockType() {
        return 3;
    }

    /**
     * Replaces the data and redraws in place on the attached holder with animate on, so the left
     * button's icon animation starts or is cancelled to match the new status; with no holder
     * attached nothing is drawn.
     */
    public void bindData(ShowMo data) {
        this.data = data;
        bindUserStatus(true);
    }

    /**
     * The animate flag only decides whether the left button's icon animation is started or
     * cancelled; visibility of the three areas is set the same way either way.
     */
    private void bindUserStatus(boolean animate) {
        ViewHolder viewHolder = getViewHolder();
        if (viewHolder == null) {
            return;
        }
        // Missing data or a missing status hides all three areas, which differs from the initial
        // state, where the buttons stay visible.
        if (data != null && data.userShowStatus != null) {
            if (1 == data.userShowStatus.intValue()) { // 想看
                // Status 1 shows the buttons in their done form next to the want card, while the
                // my-comment block is hidden.
                bindComboButtons(true);
                viewHolder.mycommentBlock.setVisibility(View.GONE);
                bindWantComment(data);
                if (animate) {
                    viewHolder.leftbtn.showIconAnimation();
                }
            } else if (2 == data.userShowStatus.intValue()) {
                // 我的短评
                viewHolder.combobuttonBlock.setVisibility(View.GONE);
                viewHolder.wantCommentBlock.setVisibility(View.GONE);
                bindMyComment(data);
            } else { // 初始状态
                // Any status other than 1 or 2, for example 0, shows the buttons in their initial
                // form and hides both cards.
                bindComboButtons(false);
                viewHolder.mycommentBlock.setVisibility(View.GONE);
                viewHolder.wantCommentBlock.setVisibility(View.GONE);
                if (animate) {
                    viewHolder.leftbtn.cancelIconAnimation();
                }
            }

        } else { // 初始状态
            viewHolder.combobuttonBlock.setVisibility(View.GONE);
            viewHolder.wantCommentBlock.setVisibility(View.GONE);
            viewHolder.mycommentBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // Invalid data returns before anything is touched, so the views keep whatever an earlier
        // binding set.
        if(!isValid(data)) return;
        super.onBindViewHolder(viewHolder);
        // Edit and share get their listener here on every bind; the other clickable views get it
        // inside the helpers that show them.
        viewHolder.wantCommentEdit.setOnClickListener(this);
        viewHolder.wantCommentShare.setOnClickListener(this);
        // Passing false sets the layout without starting or cancelling the left button's icon
        // animation.
        bindUserStatus(false);
    }

    private void bindWantComment(ShowMo data) {
        ViewHolder viewHolder = getViewHolder();
        if (viewHolder == null) {
            return;
        }

        // A null or non-positive want count hides the whole card, e.g. wantShowIndex 0 gives GONE.
        if (data.wantShowIndex == null || data.wantShowIndex.intValue() <= 0) {
            viewHolder.wantCommentBlock.setVisibility(View.GONE);
        } else {
            viewHolder.wantCommentBlock.setVisibility(View.VISIBLE);
            viewHolder.wantCommentCountDesc.setText(StringResUtils.getString(R.string.want_count_desc, data.wantShowIndex));
            // Drops any listener left by an earlier binding of this recycled view; it is attached
            // again below only when the user's own comment is shown, which also makes the card
            // clickable again.
            viewHolder.wantCommentBlock.setOnClickListener(null);
            viewHolder.wantCommentBlock.setClickable(false);
            // The user's own comment wins over favorTip; every branch sets visibility, size, color
            // and the edit entry explicitly because the same views are reused across branches.
            if (data.userComment != null && !TextUtils.isEmpty(data.userComment.content)){
                viewHolder.wantComment.setVisibility(View.VISIBLE);
                viewHolder.viewPartWantComment.setVisibility(View.VISIBLE);
                viewHolder.wantComment.setText(data.userComment.content);
                viewHolder.wantCommentBlock.setOnClickListener(this);
                viewHolder.wantComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                viewHolder.wantComment.setTextColor(StringResUtils.getColor(R.color.white));
                viewHolder.wantCommentEdit.setVisibility(View.GONE);
            } else if(!TextUtils.isEmpty(data.favorTip)) {
                viewHolder.wantComment.setVisibility(View.VISIBLE);
                viewHolder.viewPartWantComment.setVisibility(View.VISIBLE);
                viewHolder.wantComment.setText(data.favorTip);
                viewHolder.wantComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                viewHolder.wantComment.setTextColor(StringResUtils.getColor(R.color.color_white_alpha_60));
                viewHolder.wantCommentEdit.setVisibility(View.VISIBLE);
            }else {
                // With neither text, the comment line and its divider are hidden and only the edit
                // entry remains.
                viewHolder.wantComment.setVisibility(View.GONE);
                viewHolder.viewPartWantComment.setVisibility(View.GONE);
                viewHolder.wantCommentEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The block is always made visible and clickable here; the rating, remark label and comment
     * text are then toggled one by one.
     */
    private void bindMyComment(ShowMo data) {
        ViewHolder viewHolder = getViewHolder(); 
        if (viewHolder == null) {
            return;
        }
        viewHolder.mycommentBlock.setVisibility(View.VISIBLE);
        viewHolder.mycommentBlock.setOnClickListener(this);
        viewHolder.mycommentDesc.setText(StringResUtils.getString(R.string.film_detail_comment_done));
        // A positive remark shows the colored rating bar and its remark label; a remark of 0 or a
        // missing comment falls to the grey branch.
        if(data.userComment != null && data.userComment.remark > 0) {
            viewHolder.score.setVisibility(View.VISIBLE);
            Drawable drawable = viewHolder.score.getResources().getDrawable(R.drawable.common_score_ratinbar);
            viewHolder.score.setProgressDrawable(WidgetHelper.getProgressBarDrawable(drawable, false));
            viewHolder.score.setRating(RatingUtils.remarkToRating(data.userComment.remark));
            viewHolder.commentRemark.setVisibility(View.VISIBLE);
            viewHolder.commentRemark.setText(CollectionCountUtils.getRemarkText(data.userComment.remark));
            viewHolder.zeroScoreTag.setVisibility(View.GONE);
            viewHolder.zeroScoreEdit.setVisibility(View.GONE);
        } else {
            viewHolder.score.setVisibility(View.GONE);
            // The hidden bar is still reset to a zero rating with the grey drawable, so a recycled
            // holder carries no old score.
            viewHolder.score.setRating(RatingUtils.remarkToRating(0.0));
            Drawable drawable = viewHolder.score.getResources().getDrawable(R.drawable.common_score_ratinbar_grey);
            viewHolder.score.setProgressDrawable(WidgetHelper.getProgressBarDrawable(drawable, false));
            viewHolder.commentRemark.setVisibility(View.GONE);
            viewHolder.zeroScoreTag.setVisibility(View.GONE);
            viewHolder.zeroScoreEdit.setVisibility(View.GONE);
        }

        // Pixel paddings: 20dp on every side when comment text shows, otherwise 20dp left and
        // right with 10dp top and bottom.
        int top_botton = (int) DisplayUtils.dp2px(20);
        int third_padding = (int) DisplayUtils.dp2px(10);
        if (data.userComment != null && !TextUtils.isEmpty(data.userComment.content)) {
            viewHolder.myComment.setText(data.userComment.content);
            viewHolder.myComment.setVisibility(View.VISIBLE);
            viewHolder.viewPart.setVisibility(View.VISIBLE);
            // This tracking event is sent on every bind that shows comment text, through either
            // onBindViewHolder or bindData, so one show can report it more than once.
            UTFacade.commitEvent("Page_MVFilmDetail", "MyCommentShown", new String[]{"showId", data.id});
            viewHolder.mycommentBlock.setPadding(top_botton, top_botton, top_botton, top_botton);
        } else {
            viewHolder.myComment.setVisibility(View.GONE);
            viewHolder.viewPart.setVisibility(View.GONE);
            viewHolder.mycommentBlock.setPadding(top_botton, third_padding, top_botton, third_padding);
        }
    }

    /**
     * done=true is the want state, with the done label, the want-watch icon and a highlight text
     * color; false uses the plain label and the want icon, and sets no text color. The right
     * button gets the watched icon and this listener in both cases.
     */
    private void bindComboButtons(boolean done) {
        ViewHolder viewHolder = getViewHolder();
        if (viewHolder == null) {
            return;
        }
        viewHolder.combobuttonBlock.setVisibility(View.VISIBLE);
        viewHolder.leftbtn.setOnClickListener(this);
        viewHolder.leftbtn.showIcon();
        if (done) {
            viewHolder.leftbtn.setButtonText(StringResUtils.getString(R.string.like_it_done));
            viewHolder.leftbtn.setIconRes(StringResUtils.getString(R.string.iconf_want_watch), false);
            viewHolder.leftbtn.setTxtColor(R.color.common_color_1045);
        } else {
            viewHolder.leftbtn.setButtonText(StringResUtils.getString(R.string.like_it));
            viewHolder.leftbtn.setIconRes(StringResUtils.getString(R.string.iconf_want_icon), false);
        }
        viewHolder.rightbtn.setOnClickListener(this);
        viewHolder.rightbtn.setIconRes(StringResUtils.getString(R.string.iconf_watched_icon), false);
        viewHolder.rightbtn.showIcon();
    }

    /**
     * Looks up every child view once per holder; the two button colors and the share label, an
     * iconfont glyph followed by a space and text, are set here rather than on each bind.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private RatingBar score;
        private TextView commentRemark;
        private TextView mycommentDesc;
        private View viewPart;
        private View viewPartWantComment;
        private TextView myComment;
        private View mycommentBlock;
        private TextView zeroScoreTag;
        private TextView zeroScoreEdit;

        private TextView wantCommentEdit;
        private TextView wantCommentCountDesc;
        private TextView wantComment;
        private MIconfontTextView wantCommentShare;
        private ComboLottieButton leftbtn;
        private ComboLottieButton rightbtn;
        private View combobuttonBlock;
        private View wantCommentBlock;

        public ViewHolder(View itemView) {
            super(itemView);
            combobuttonBlock = itemView.findViewById(R.id.combobutton_container);
            leftbtn = (ComboLottieButton) itemView.findViewById(R.id.film_detail_comment_leftbtn);
            rightbtn = (ComboLottieButton) itemView.findViewById(R.id.film_detail_comment_rightbtn);
            leftbtn.setButtonColor(StringResUtils.getColor(R.color.common_text_color46));
            rightbtn.setButtonColor(StringResUtils.getColor(R.color.common_text_color46));
            wantCommentBlock = itemView.findViewById(R.id.want_comment_container);
            wantCommentEdit = (TextView) itemView.findViewById(R.id.want_comment_edit);
            wantCommentCountDesc = (TextView) itemView.findViewById(R.id.want_comment_count_desc);
            wantComment = (TextView) itemView.findViewById(R.id.want_comment);
            wantCommentShare = (MIconfontTextView) itemView.findViewById(R.id.want_comment_share);
            wantCommentShare.setText(wantCommentShare.getContext().getString(R.string.iconf_share) + " 分享");
            score = (RatingBar) itemView.findViewById(R.id.film_detail_comment_score);
            commentRemark = (TextView) itemView.findViewById(R.id.film_remark_tag);
            mycommentDesc = (TextView) itemView.findViewById(R.id.film_detail_mycomment_des);
            viewPart = itemView.findViewById(R.id.film_detail_comment_divider);
            viewPartWantComment = itemView.findViewById(R.id.film_detail_comment_divider2);
            myComment = (TextView) itemView.findViewById(R.id.film_detail_mycomment);
            mycommentBlock = itemView.findViewById(R.id.film_detail_mycomment_block);
            zeroScoreTag = (TextView) itemView.findViewById(R.id.film_remark_zero_tag);
            zeroScoreEdit = (TextView) itemView.findViewById(R.id.want_comment_zreo_edit);
        }
    }
}
