/*
 * Binds the comment header block of a film detail page, whose root is a LinearLayout. It holds an
 * edit arrow, hot and tab labels, a notice icon, an intercepting rating row, a rating bar and a
 * user avatar. The static bind looks up seven children by id in a fixed order and constructs the
 * binding only when all exist. Each public field has a second alias name that refers to the same
 * view. getRoot and bind first defer to the ISurgeon hook when InstrumentAPI reports support for
 * key "1" or "4".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.InterceptLinearLayout;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class OscarFilmDetailCommentHeadBlockV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final IconFontTextView editCommentArrow;

    @NonNull
    public final TextView mCommentHot;

    @NonNull
    public final TextView mCommentTab;

    @NonNull
    public final LinearLayout mCommentTop;

    @NonNull
    public final IconFontTextView notice;

    @NonNull
    public final InterceptLinearLayout ratingLayout;

    @NonNull
    public final MovieRatingBar sbFeedRating;

    @NonNull
    public final MoImageView userIcon;
    @NonNull
    public final IconFontTextView arrow;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final InterceptLinearLayout editComment;
    @NonNull
    public final IconFontTextView ifNotice;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final MovieRatingBar ratingBar;
    @NonNull
    public final TextView rightText;

    /**
     * Every original field gets an alias. arrow is editCommentArrow, container is mCommentTop,
     * editComment is ratingLayout, ifNotice is notice, leftText is mCommentHot, ratingBar is
     * sbFeedRating and rightText is mCommentTab. Changing either name's target means changing both
     * assignments.
     */
    private OscarFilmDetailCommentHeadBlockV2Binding(@NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull IconFontTextView iconFontTextView2, @NonNull InterceptLinearLayout interceptLinearLayout, @NonNull MovieRatingBar movieRatingBar, @NonNull MoImageView moImageView) {
        this.rootView = linearLayout;
        this.editCommentArrow = iconFontTextView;
        this.mCommentHot = textView;
        this.mCommentTab = textView2;
        this.mCommentTop = linearLayout2;
        this.notice = iconFontTextView2;
        this.ratingLayout = interceptLinearLayout;
        this.sbFeedRating = movieRatingBar;
        this.userIcon = moImageView;
        this.arrow = this.editCommentArrow;
        this.container = this.mCommentTop;
        this.editComment = this.ratingLayout;
        this.ifNotice = this.notice;
        this.leftText = this.mCommentHot;
        this.ratingBar = this.sbFeedRating;
        this.rightText = this.mCommentTab;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }

    @NonNull
    public static OscarFilmDetailCommentHeadBlockV2Binding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (OscarFilmDetailCommentHeadBlockV2Binding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // id is reassigned before each of the seven lookups, so the exception names the first
        // absent child. For example, if edit_comment_arrow is found but
        // film_detail_block_left_text is not, the message names the left text id.
        int id = R.id.edit_comment_arrow;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
        if (iconFontTextView != null) {
            id = R.id.film_detail_block_left_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.film_detail_block_right_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root is cast here, after the first three lookups succeed but before the
                    // rest. A non-LinearLayout root passes those checks and then throws
                    // ClassCastException at this point.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.if_notice;
                    IconFontTextView iconFontTextView2 = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                    if (iconFontTextView2 != null) {
                        // The ll_edit_comment child must be an InterceptLinearLayout. The binding
                        // stores it as ratingLayout, with editComment as its alias.
                        id = R.id.ll_edit_comment;
                        InterceptLinearLayout interceptLinearLayout = (InterceptLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (interceptLinearLayout != null) {
                            id = R.id.rating_bar;
                            MovieRatingBar movieRatingBar = (MovieRatingBar) ViewBindings.findChildViewById(view, id);
                            if (movieRatingBar != null) {
                                id = R.id.user_icon;
                                MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, id);
                                if (moImageView != null) {
                                    // The root is passed twice, so mCommentTop and container are
                                    // the root LinearLayout itself, not a separate child.
                                    return new OscarFilmDetailCommentHeadBlockV2Binding(linearLayout, iconFontTextView, textView, textView2, linearLayout, iconFontTextView2, interceptLinearLayout, movieRatingBar, moImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName converts the failing int id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
