/*
 * Renders the viewer's own-status block for a show, chosen by the show's userShowStatus: a pair of
 * toggle buttons, a want summary, or the user's posted rating and comment. Both bind paths go
 * through renderViewHolder, which binds the base data and then calls refreshButtons. bindShow
 * swaps the data and refreshes with the init flag set, which also starts or cancels the left
 * button's icon animation. The want and my-comment sections sit in ViewStubs that are inflated on
 * first need and cached in the holder. Their view fields stay null until then, so code that can
 * run before inflation checks for null. Clicks on the wired views map by view id to separate item
 * events.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.ComboLottieButton;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import unnamed.BaseScoreItem;
import unnamed.CollectionCountUtils;
import unnamed.ItemSupplier;
import unnamed.RatingUtils;
import unnamed.StringResUtils;

public class FilmDetailMyCommentItem extends BaseScoreItem implements View.OnClickListener {

    public FilmDetailMyCommentItem(ShowMo videoMo, ItemSupplier.OnItemEventListener callback) {
        super(videoMo, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_mycomment_block;
    }


    @Override
    public void onClick(View v) {
        // Each wired view id maps to its own event code; a view with none of these ids raises
        // nothing.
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

    /**
     * Replaces the data directly and refreshes with isInit true; unlike renderViewHolder it skips
     * isDataValid and the base binding.
     */
    public void bindShow(ShowMo showMo) {
        this.data = showMo;
        refreshButtons(true);
    }

    /**
     * Status 1 shows checked buttons plus the want summary. Status 2 hides the buttons and shows
     * the posted comment. Any other value shows unchecked buttons only. Null data or a null status
     * hides all three sections. Nothing happens while no holder is bound.
     */
    private void refreshButtons(boolean isInit) {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (this.data != null && ((ShowMo) this.data).userShowStatus != null) {
                // intValue on the boxed status is reached only after the null check above.
                if (1 == ((ShowMo) this.data).userShowStatus.intValue()) {
                    bindComboButtons(true);
                    if (holder.mycommentBlock != null) {
                        holder.mycommentBlock.setVisibility(View.GONE);
                    }
                    bindWantComment((ShowMo) this.data);

                    if (isInit) {
                        // Gated by isInit, so ordinary rebinds while scrolling don't replay the
                        // icon animation.
                        holder.leftbtn.showIconAnimation();
                    }
                } else if (2 == ((ShowMo) this.data).userShowStatus.intValue()) {
                    // combobuttonBlock is found in the constructor and needs no null check, unlike
                    // the stub-backed blocks.
                    holder.combobuttonBlock.setVisibility(View.GONE);
                    if (holder.wantCommentBlock != null) {
                        holder.wantCommentBlock.setVisibility(View.GONE);
                    }
                    bindMyComment((ShowMo) this.data);
                    // 无需刷新动画
                } else {
                    bindComboButtons(false);

                    if (holder.mycommentBlock != null) {
                        holder.mycommentBlock.setVisibility(View.GONE);
                    }
                    if (holder.wantCommentBlock != null) {
                        holder.wantCommentBlock.setVisibility(View.GONE);
                    }

                    if (isInit) {
                        holder.leftbtn.cancelIconAnimation();
                    }
                }
            } else {
                // Without data or status, every section of this block is hidden.
                holder.combobuttonBlock.setVisibility(View.GONE);
                if (holder.wantCommentBlock != null) {
                    holder.wantCommentBlock.setVisibility(View.GONE);
                }
                if (holder.mycommentBlock != null) {
                    holder.mycommentBlock.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * isWant picks the checked look (done text, icon progress 1f, selected color and background)
     * or the unchecked look (icon progress 0f). The right button always gets the watched icon.
     * Listeners and icons are set again on every call.
     */
    private void bindComboButtons(boolean isWant) {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            holder.combobuttonBlock.setVisibility(View.VISIBLE);
            holder.leftbtn.setOnClickListener(this);

            holder.leftbtn.setIconRes("film_love_lottie.json", true);
            holder.leftbtn.showIcon();

            if (isWant) {
                holder.leftbtn.setButtonText(StringResUtils.getString(R.string.like_it_done));

                holder.leftbtn.setIconLottieProgress(1f);
                holder.leftbtn.setButtonColor(StringResUtils.getColor(R.color.text_comment_evaluate_btn_selected));

                holder.leftbtn.setBackgroundResource(R.drawable.film_want_btn_check_bg);
            } else {
                holder.leftbtn.setButtonText(StringResUtils.getString(R.string.like_it));
                holder.leftbtn.setIconLottieProgress(0f);
                holder.leftbtn.setButtonColor(StringResUtils.getColor(R.color.common_color_1000));
                holder.leftbtn.setBackgroundResource(R.drawable.film_want_btn_uncheck_bg);
            }
            holder.rightbtn.setOnClickListener(this);
            holder.rightbtn.setIconRes(StringResUtils.getString(R.string.iconf_watched), false);
            holder.rightbtn.showIcon();
        }
    }

    /**
     * Inflates the comment stub if needed and fills it. A rating appears only when userComment
     * exists and remark is above 0.
     */
    private void bindMyComment(ShowMo videoMo) {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            inflateMyComment(holder);
            holder.mycommentBlock.setOnClickListener(this);
            holder.mycommentDesc.setText(StringResUtils.getString(R.string.film_detail_comment_done));

            // 设置评分 & 评分文案
            if (videoMo.userComment != null && videoMo.userComment.remark > 0) {
                // The bar value comes from RatingUtils.toRating(remark), while the label beside it
                // uses CollectionCountUtils.formatRemark of the same remark.
                holder.score.setVisibility(View.VISIBLE);
                holder.score.setProgressDrawable(WidgetHelper.getProgressBarDrawable(holder.score.getResources().getDrawable(R.drawable.common_score_ratinbar), false));
                holder.score.setRating(RatingUtils.toRating(videoMo.userComment.remark));

                holder.commentRemark.setVisibility(View.VISIBLE);
                holder.commentRemark.setText(CollectionCountUtils.formatRemark(videoMo.userComment.remark));

                // 为0分的评分标签
                holder.zeroScoreTag.setVisibility(View.GONE);
                // Both zero-score views are hidden in either branch, so neither ever appears from
                // this method.
                holder.zeroScoreEdit.setVisibility(View.GONE);
            } else {
                // The hidden bar is still reset to rating 0 with the grey drawable, so a recycled
                // row doesn't keep an earlier score.
                holder.score.setVisibility(View.GONE);
                holder.score.setRating(RatingUtils.toRating(0.0));
                holder.score.setProgressDrawable(WidgetHelper.getProgressBarDrawable(holder.score.getResources().getDrawable(R.drawable.common_score_ratinbar_grey), false));

                holder.commentRemark.setVisibility(View.GONE);

                holder.zeroScoreTag.setVisibility(View.GONE);
                holder.zeroScoreEdit.setVisibility(View.GONE);
            }

            // The comment text is shown only when non-empty, and each such bind fires a tracking
            // event keyed by the show id.
            if (videoMo.userComment != null && !TextUtils.isEmpty(videoMo.userComment.content)) {
                holder.myComment.setText(videoMo.userComment.content);
                holder.myComment.setVisibility(View.VISIBLE);

                UTFacade.trackEvent("Page_MVFilmDetail", "MyCommentShown", "showId", videoMo.id);
            } else {
                holder.myComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The want section appears only when wantShowIndex is non-null and above 0; a null or 0 index
     * hides it, if it was ever inflated.
     */
    private void bindWantComment(ShowMo videoMo) {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (videoMo.wantShowIndex != null && videoMo.wantShowIndex > 0) {
                inflateWantComment(holder);

                holder.wantCommentCountDesc.setText(StringResUtils.formatString(R.string.want_count_desc, videoMo.wantShowIndex));
                // The block's click is cleared first and reattached only when the user has comment
                // content, so the whole block is tappable only then.
                holder.wantCommentBlock.setOnClickListener(null);
                holder.wantCommentBlock.setClickable(false);
                if (videoMo.userComment != null && !TextUtils.isEmpty(videoMo.userComment.content)) {
                    holder.wantComment.setVisibility(View.VISIBLE);
                    holder.wantComment.setText(videoMo.userComment.content);
                    holder.wantCommentBlock.setOnClickListener(this);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the user's own text is 14sp and the
                    // favorTip prompt below is 12sp.
                    holder.wantComment.setTextSize(1, 14);
                    holder.wantCommentEdit.setVisibility(View.GONE);
                } else {
                    // Without the user's own text, the edit link is shown, with favorTip above it
                    // when present and no text otherwise.
                    if (!TextUtils.isEmpty(videoMo.favorTip)) {
                        holder.wantComment.setVisibility(View.VISIBLE);
                        holder.wantComment.setText(videoMo.favorTip);
                        holder.wantComment.setTextSize(1, 12);
                        holder.wantCommentEdit.setVisibility(View.VISIBLE);
                    } else {
                        holder.wantComment.setVisibility(View.GONE);
                        holder.wantCommentEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Null check because the stub may never have been inflated for this holder.
                if (holder.wantCommentBlock != null) {
                    holder.wantCommentBlock.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When isDataValid rejects the data, nothing is touched and the holder keeps what it last
     * showed.
     */
    public void renderViewHolder(ViewHolder viewHolder) {
        if (isDataValid(data)) {
            super.bindHolder(viewHolder);
            refreshButtons(false);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the result is cached in wantCommentBlock and later
     * calls just make it visible. The edit and share listeners are set once here because those
     * views persist with the holder.
     */
    private void inflateWantComment(ViewHolder holder) {
        if (holder.wantCommentBlock == null) {
            holder.wantCommentBlock = holder.wantStub.inflate();

            holder.wantCommentCountDesc = holder.itemView.findViewById(R.id.want_comment_count_desc);
            holder.wantCommentEdit = holder.itemView.findViewById(R.id.want_comment_edit);

            holder.wantCommentShare = holder.itemView.findViewById(R.id.want_comment_share);
            holder.wantComment = holder.itemView.findViewById(R.id.want_comment);

            // The share label is the icon-font glyph string followed by the text.
            holder.wantCommentShare.setText(holder.wantCommentShare.getContext().getString(R.string.iconf_share) + " 分享");
            holder.wantCommentEdit.setOnClickListener(this);
            holder.wantCommentShare.setOnClickListener(this);
        }
        holder.wantCommentBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Same once-per-holder inflation as for the want section; the block's own click listener is
     * set by bindMyComment on each bind.
     */
    private void inflateMyComment(ViewHolder holder) {
        if (holder.mycommentBlock == null) {
            holder.mycommentBlock = holder.myCommentStub.inflate();
            holder.mycommentDesc = holder.itemView.findViewById(R.id.film_detail_mycomment_des);
            holder.score = holder.itemView.findViewById(R.id.film_detail_comment_score);
            holder.commentRemark = holder.itemView.findViewById(R.id.film_remark_tag);

            holder.zeroScoreTag = holder.itemView.findViewById(R.id.film_remark_zero_tag);
            holder.zeroScoreEdit = holder.itemView.findViewById(R.id.want_comment_zreo_edit);
            holder.myComment = holder.itemView.findViewById(R.id.film_detail_mycomment);
        }
        holder.mycommentBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindHolder(CustomRecyclerViewHolder customRecyclerViewHolder) {
        renderViewHolder((ViewHolder) customRecyclerViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder customHolder) {
        renderViewHolder((ViewHolder) customHolder);
    }

    @Override
    public int getItemType() {
        return 3;
    }

    /**
     * Views outside the stubs are found in the constructor; stub-backed fields stay null until the
     * matching inflate helper runs.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private View wantCommentBlock;
        private TextView wantCommentCountDesc;
        private TextView wantCommentEdit;
        private MIconfontTextView wantCommentShare;
        private TextView wantComment;
        private View mycommentBlock;
        private TextView mycommentDesc;
        private TextView commentRemark;
        private RatingBar score;
        private TextView myComment;
        private View combobuttonBlock;
        private ComboLottieButton leftbtn;
        private ComboLottieButton rightbtn;
        private ViewStub wantStub;
        private ViewStub myCommentStub;

        //0.0分
        private TextView zeroScoreTag;
        private TextView zeroScoreEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            combobuttonBlock = itemView.findViewById(R.id.combobutton_container);
            leftbtn = itemView.findViewById(R.id.film_detail_comment_leftbtn);
            rightbtn = itemView.findViewById(R.id.film_detail_comment_rightbtn);

            wantStub = itemView.findViewById(R.id.vs_home_want_comment_container);
            myCommentStub = itemView.findViewById(R.id.vs_home_film_detail_mycomment_block);
        }
    }
}
