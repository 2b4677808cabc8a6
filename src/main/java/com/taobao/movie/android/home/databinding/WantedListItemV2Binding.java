/*
 * Binds a list item layout rooted at a ConstraintLayout, exposing its film text views, its poster
 * image and two Groups as public fields. bind casts the root first, then looks up seventeen child
 * ids in a fixed order. The first absent id ends the chain, and the trailing throw names it in a
 * NullPointerException. Three Barriers and the want-count title must exist but are not kept after
 * construction. Both bind and getRoot defer to the $ipChange handler when
 * AndroidInstantRuntime.support accepts their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class WantedListItemV2Binding implements ViewBinding {
    /**
     * Read into a local at the start of each method, so the support check and the dispatch use one
     * handler object.
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView filmCommentContent;
    @NonNull
    public final TextView wantedFilmBuyBtn;
    @NonNull
    public final TextView wantedFilmCommentCountTitle;
    @NonNull
    public final TextView wantedFilmDirector;
    @NonNull
    public final TextView wantedFilmName;
    @NonNull
    public final TextView wantedFilmPlayDate;
    /**
     * Because this is a ConstraintLayout Group, changing its visibility changes the visibility of
     * each view it references. Callers can therefore show or hide a set of views with one call;
     * wantedFilmWantContainer works the same way.
     */
    @NonNull
    public final Group wantedFilmRatingContainer;
    @NonNull
    public final TextView wantedFilmRemarkTitle;
    @NonNull
    public final TextView wantedFilmTvRemark;
    @NonNull
    public final TextView wantedFilmTvTips;
    @NonNull
    public final Group wantedFilmWantContainer;
    @NonNull
    public final TextView wantedFilmWantCount;
    @NonNull
    public final MoImageView wantedPicPoster;
    /**
     * Holds the view passed to bind, and is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static WantedListItemV2Binding bind(@NonNull View view) {
        IpChange change = $ipChange;
        // A handler that accepts this key replaces the whole method, including the root cast and
        // all the lookups.
        if (AndroidInstantRuntime.support(change, "-885882763")) {
            return (WantedListItemV2Binding) change.ipc$dispatch("-885882763", new Object[]{view});
        }
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any id is checked, whereas a missing child throws NullPointerException.
        ConstraintLayout layout = (ConstraintLayout) view;
        int id = R.id.film_comment_content;
        // findChildViewById returns null when no view has the id. A view that has the id but is of
        // another type fails at this cast and never reaches the null check.
        TextView filmCommentContent = (TextView) ViewBindings.findChildViewById(view, id);
        if (filmCommentContent != null) {
            id = R.id.wanted_film_btn_line;
            // Barriers are looked up and null-checked like the other views, so a layout without
            // them cannot bind, yet the constructor does not store them.
            Barrier wantedFilmBtnLine = (Barrier) ViewBindings.findChildViewById(view, id);
            if (wantedFilmBtnLine != null) {
                id = R.id.wanted_film_buy_btn;
                TextView wantedFilmBuyBtn = (TextView) ViewBindings.findChildViewById(view, id);
                if (wantedFilmBuyBtn != null) {
                    id = R.id.wanted_film_comment_count_title;
                    TextView wantedFilmCommentCountTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (wantedFilmCommentCountTitle != null) {
                        id = R.id.wanted_film_director;
                        TextView wantedFilmDirector = (TextView) ViewBindings.findChildViewById(view, id);
                        if (wantedFilmDirector != null) {
                            id = R.id.wanted_film_horizontal_line;
                            Barrier wantedFilmHorizontalLine = (Barrier) ViewBindings.findChildViewById(view, id);
                            if (wantedFilmHorizontalLine != null) {
                                id = R.id.wanted_film_name;
                                TextView wantedFilmName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (wantedFilmName != null) {
                                    id = R.id.wanted_film_play_date;
                                    TextView wantedFilmPlayDate = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (wantedFilmPlayDate != null) {
                                        id = R.id.wanted_film_rating_container;
                                        // Fetched as a Group, so a view with this id of any other
                                        // type throws ClassCastException here.
                                        Group wantedFilmRatingContainer = (Group) ViewBindings.findChildViewById(view, id);
                                        if (wantedFilmRatingContainer != null) {
                                            id = R.id.wanted_film_remark_title;
                                            TextView wantedFilmRemarkTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (wantedFilmRemarkTitle != null) {
                                                id = R.id.wanted_film_tv_remark;
                                                TextView wantedFilmTvRemark = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (wantedFilmTvRemark != null) {
                                                    id = R.id.wanted_film_tv_tips;
                                                    TextView wantedFilmTvTips = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (wantedFilmTvTips != null) {
                                                        id = R.id.wanted_film_vertical_line;
                                                        Barrier wantedFilmVerticalLine = (Barrier) ViewBindings.findChildViewById(view, id);
                                                        if (wantedFilmVerticalLine != null) {
                                                            id = R.id.wanted_film_want_container;
                                                            Group wantedFilmWantContainer = (Group) ViewBindings.findChildViewById(view, id);
                                                            if (wantedFilmWantContainer != null) {
                                                                id = R.id.wanted_film_want_count;
                                                                TextView wantedFilmWantCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (wantedFilmWantCount != null) {
                                                                    id = R.id.wanted_film_want_count_title;
                                                                    // This view must be present, but the constructor
                                                                    // drops the reference and no public field exposes
                                                                    // it.
                                                                    TextView wantedFilmWantCountTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (wantedFilmWantCountTitle != null) {
                                                                        id = R.id.wanted_pic_poster;
                                                                        MoImageView wantedPicPoster = (MoImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (wantedPicPoster != null) {
                                                                            // layout is passed twice, filling both rootView and
                                                                            // the public layout field. The positional arguments
                                                                            // must follow the constructor's order; many
                                                                            // neighbouring parameters are TextViews, so a swap
                                                                            // would still compile.
                                                                            return new WantedListItemV2Binding(layout, layout, filmCommentContent, wantedFilmBtnLine, wantedFilmBuyBtn, wantedFilmCommentCountTitle, wantedFilmDirector, wantedFilmHorizontalLine, wantedFilmName, wantedFilmPlayDate, wantedFilmRatingContainer, wantedFilmRemarkTitle, wantedFilmTvRemark, wantedFilmTvTips, wantedFilmVerticalLine, wantedFilmWantContainer, wantedFilmWantCount, wantedFilmWantCountTitle, wantedPicPoster);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view id that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Receives the root twice plus seventeen children, and keeps rootView and fourteen public
     * references. The three Barrier parameters and wantedFilmWantCountTitle are not stored.
     */
    private WantedListItemV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView filmCommentContent, @NonNull Barrier wantedFilmBtnLine, @NonNull TextView wantedFilmBuyBtn, @NonNull TextView wantedFilmCommentCountTitle, @NonNull TextView wantedFilmDirector, @NonNull Barrier wantedFilmHorizontalLine, @NonNull TextView wantedFilmName, @NonNull TextView wantedFilmPlayDate, @NonNull Group wantedFilmRatingContainer, @NonNull TextView wantedFilmRemarkTitle, @NonNull TextView wantedFilmTvRemark, @NonNull TextView wantedFilmTvTips, @NonNull Barrier wantedFilmVerticalLine, @NonNull Group wantedFilmWantContainer, @NonNull TextView wantedFilmWantCount, @NonNull TextView wantedFilmWantCountTitle, @NonNull MoImageView wantedPicPoster) {
        this.rootView = rootView;
        this.layout = layout;
        this.filmCommentContent = filmCommentContent;
        this.wantedFilmBuyBtn = wantedFilmBuyBtn;
        this.wantedFilmCommentCountTitle = wantedFilmCommentCountTitle;
        this.wantedFilmDirector = wantedFilmDirector;
        this.wantedFilmName = wantedFilmName;
        this.wantedFilmPlayDate = wantedFilmPlayDate;
        this.wantedFilmRatingContainer = wantedFilmRatingContainer;
        this.wantedFilmRemarkTitle = wantedFilmRemarkTitle;
        this.wantedFilmTvRemark = wantedFilmTvRemark;
        this.wantedFilmTvTips = wantedFilmTvTips;
        this.wantedFilmWantContainer = wantedFilmWantContainer;
        this.wantedFilmWantCount = wantedFilmWantCount;
        this.wantedPicPoster = wantedPicPoster;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // Returns rootView unless the handler accepts this key, in which case the handler's result
        // is cast to ConstraintLayout and returned.
        return AndroidInstantRuntime.support(change, "-2069435873")
                ? (ConstraintLayout) change.ipc$dispatch("-2069435873", new Object[]{this}) : this.rootView;
    }
}
