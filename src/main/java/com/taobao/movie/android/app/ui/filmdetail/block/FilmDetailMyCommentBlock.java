/*
 * Shows a film-detail block whose layout follows the user's status toward a show: a like/watched
 * button pair, optionally with a want-to-see summary, or the user's own rating and comment.
 * onViewCreated looks up every view once, and the bind methods need that done first. onDataBound
 * and setShow both end in updateUserStatus, which reads the ShowMo held in the data field, picks
 * one of three layouts from userShowStatus and calls the bind helpers. Every click goes through
 * onClick to onEvent with a fixed numeric code per view, so this class only reports clicks.
 * setShow passes true so the like icon animates or cancels its animation, while plain data binding
 * passes false.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockUTEvent;
import com.taobao.movie.android.commonui.widget.ComboLottieButton;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.appinfo.util.DataUtil;

/**
 * 我要看/已观看/评论
 *
 */
public class FilmDetailMyCommentBlock extends TbmovieBaseBlock implements View.OnClickListener {
    /**
     * The left button sends code 8193 and the right sends 8194. Both sit in comboContainer, which
     * is hidden whenever the user's own comment is shown or there is no status.
     */
    private ComboLottieButton leftButton;
    private ComboLottieButton rightButton;
    private View comboContainer;

    private TextView wantCountDesc;
    private TextView wantComment;

    /**
     * Holds the want count, the comment text, the edit link and the share button. It is visible
     * only for status 1 with a positive wantShowIndex.
     */
    private View wantCommentContainer;

    /**
     * Visible only for status 2 when hasUserComment is true.
     */
    private View myCommentBlock;
    private TextView wantCommentEdit;
    private TextView myCommentText;
    private TextView myCommentDesc;
    private RatingBar ratingBar;
    private TextView remarkTag;
    private MIconfontTextView shareButton;

    @Override
    protected void onViewCreated(View createView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        comboContainer = createView.findViewById(R.id.combobutton_container);
        leftButton = (ComboLottieButton) createView.findViewById(R.id.film_detail_comment_leftbtn);
        rightButton = (ComboLottieButton) createView.findViewById(R.id.film_detail_comment_rightbtn);
        wantCommentContainer = createView.findViewById(R.id.want_comment_container);
        wantCommentEdit = (TextView)createView.findViewById(R.id.want_comment_edit);
        wantCommentEdit.setOnClickListener(this);
        wantCountDesc = (TextView)createView.findViewById(R.id.want_comment_count_desc);
        wantComment = (TextView)createView.findViewById(R.id.want_comment);
        shareButton = (MIconfontTextView)createView.findViewById(R.id.want_comment_share);
        // The label is the icon-font glyph string followed by a space and the text.
        shareButton.setText(shareButton.getContext().getString(R.string.iconf_share) + " 分享");
        shareButton.setOnClickListener(this);

        // These lookups go through the blockView field instead of createView, so they rely on
        // blockView already holding the inflated layout here.
        ratingBar = (RatingBar) blockView.findViewById(R.id.film_detail_comment_score);
        remarkTag = (TextView) blockView.findViewById(R.id.film_remark_tag);
        myCommentDesc = (TextView) blockView.findViewById(R.id.film_detail_mycomment_des);
        myCommentText = (TextView) blockView.findViewById(R.id.film_detail_mycomment);
        myCommentBlock = blockView.findViewById(R.id.film_detail_mycomment_block);

    }

    @Override
    protected void onDataBound(Object data) {
        // Any data that is not a ShowMo throws ClassCastException here.
        bindComment((ShowMo)data);
    }

    /**
     * The argument is not used; updateUserStatus picks the layout from the data field instead.
     */
    protected void bindComment(ShowMo show) {
        updateUserStatus(false);
    }

    /**
     * Needs non-empty text or a remark above zero. For example, remark 0 with empty content gives
     * false, so a status-2 user falls through to the plain button layout.
     */
    private boolean hasUserComment(ShowMo show) {
        return show.userComment != null &&
                (!TextUtils.isEmpty(show.userComment.content) || show.userComment.remark > 0);
    }

    private void bindWantComment(ShowMo show) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The boxed index is null-checked before it is unboxed; null or zero hides the whole
        // container.
        if (show.wantShowIndex != null && show.wantShowIndex > 0) {
            wantCommentContainer.setVisibility(View.VISIBLE);

            wantCountDesc.setText(wantCountDesc.getContext().getString(
                    R.string.want_count_desc, show.wantShowIndex));

            if (show.userComment != null && !TextUtils.isEmpty(show.userComment.content)) {
                wantComment.setVisibility(View.VISIBLE);
                wantComment.setText(show.userComment.content);
                // The container reports code 8196 only when there is comment text to open.
                wantCommentContainer.setOnClickListener(this);
            } else {
                wantComment.setVisibility(View.GONE);
                wantCommentContainer.setOnClickListener(null);
                // setOnClickListener(null) does not clear the clickable flag that an earlier
                // setOnClickListener set, so it is cleared here explicitly.
                wantCommentContainer.setClickable(false);
            }

        } else {
            wantCommentContainer.setVisibility(View.GONE);
        }
    }

    private void bindMyComment(ShowMo show) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        myCommentBlock.setVisibility(View.VISIBLE);
        myCommentBlock.setOnClickListener(this);
        myCommentDesc.setText(blockView.getResources().getText(R.string.film_detail_comment_done));

        // userComment is non-null here because the only caller checks hasUserComment first. A
        // remark of zero or less hides both the stars and the tag.
        if (show.userComment.remark <= 0) {
            ratingBar.setVisibility(View.GONE);
            remarkTag.setVisibility(View.GONE);
        } else {
            ratingBar.setRating(OscarBizUtil.remarkToRating(show.userComment.remark));
            ratingBar.setVisibility(View.VISIBLE);
            remarkTag.setVisibility(View.VISIBLE);
            remarkTag.setText(DataUtil.getRemarkTag(show.userComment.remark));
        }

        if (TextUtils.isEmpty(show.userComment.content)) {
            myCommentText.setVisibility(View.GONE);
        } else {
            myCommentText.setText(show.userComment.content);
            myCommentText.setVisibility(View.VISIBLE);
            // The event fires on every bind that shows comment text, not just the first.
            dispatchEvent(1, BlockUTEvent.create("MyCommentShown","showId", show.id), null);
        }

    }

    private void bindLikeButtons(boolean isLike) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        comboContainer.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        leftButton.setIconRes("film_love_lottie.json", true);
        leftButton.showIcon();
        if (isLike) {
            leftButton.setButtonText(blockView.getContext().getString(R.string.like_it_done));
            // Progress 1.0 shows the last animation frame and 0.0 the first, so the icon matches
            // the like state without playing.
            leftButton.setIconLottieProgress(1.0f);
        } else {
            leftButton.setButtonText(blockView.getContext().getString(R.string.like_it));
            leftButton.setIconLottieProgress(0.0f);
        }

        rightButton.setOnClickListener(this);
        rightButton.setIconRes(rightButton.getResources().getString(R.string.iconf_watched), false);
        rightButton.showIcon();

    }


    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_mycomment_block;
    }

    @Override
    public int getPlaceholderId() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Each view id maps to its own event code; clicks from any other view are ignored.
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
     * Replaces the bound show and rebuilds the layout with fromClickLike true, so a change to
     * status 1 plays the like animation and any other status cancels it.
     */
    public void setShow(ShowMo show) {
        this.data = show;
        updateUserStatus(true);
    }

    private void updateUserStatus(boolean fromClickLike) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Null data or a null status hides all three areas. Otherwise status 1 gives the liked
        // buttons and the want summary; status 2 with a comment gives the user's comment; anything
        // else, such as status 2 without a comment, gives the unliked buttons alone.
        if (data != null && ((ShowMo)data).userShowStatus != null) {
            if (1 == ((ShowMo)data).userShowStatus) { // 已想看
                // 绑定我要看、已观看按钮
                bindLikeButtons(true);
                // 隐藏我的评论
                myCommentBlock.setVisibility(View.GONE);
                // 绑定想看标语、评论
                bindWantComment((ShowMo) data);
                if (fromClickLike) {
                    leftButton.showIconAnimation();
                }
            } else if (2 == ((ShowMo)data).userShowStatus && hasUserComment(((ShowMo) data))) { // 已看过
                // 隐藏我要看、已观看按钮
                comboContainer.setVisibility(View.GONE);
                // A rebind from status 1 can leave this container visible, so it is hidden
                // explicitly.
                wantCommentContainer.setVisibility(View.GONE);
                // 我的评论
                bindMyComment(((ShowMo) data));
            } else {
                // 绑定我要看、已观看按钮
                bindLikeButtons(false);
                // 隐藏我的评论
                myCommentBlock.setVisibility(View.GONE);
                // 隐藏想看标语、评论
                wantCommentContainer.setVisibility(View.GONE);

                if (fromClickLike) {
                    leftButton.cancelIconAnimation();
                }
            }
        } else {
            comboContainer.setVisibility(View.GONE);
            wantCommentContainer.setVisibility(View.GONE);
            myCommentBlock.setVisibility(View.GONE);
        }
    }



}
