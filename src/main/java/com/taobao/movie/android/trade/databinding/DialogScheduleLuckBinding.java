/*
 * Binds a luck dialog layout whose root is a LinearLayout and exposes sixteen child views as
 * public final fields. The static bind method looks up eighteen IDs in a fixed order. It stops at
 * the first absent view and throws a NullPointerException naming that ID. Only when every lookup
 * succeeds does bind build the binding through the private constructor. getRoot returns the stored
 * root. Both methods first offer the call to the static ISurgeon hook, under keys "4" and "1", and
 * return the hook's result whenever it is accepted.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.ArcImageView;
import com.taobao.movie.android.trade.R;

/**
 * Compared with DialogLotteryBinding, the root is a LinearLayout and the poster views
 * luckFilmPoster, luckTopLayout and posterTopPicView are added. It has no drawBtnLayout,
 * discountHintLabel, exchangeButtonText or multipleTimesText.
 */
public final class DialogScheduleLuckBinding implements ViewBinding {
    /**
     * One hook is shared by every instance. When InstrumentAPI.support accepts it for a key,
     * getRoot and bind return what the hook gives back instead of running their own bodies.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled from R.id.fl_win, the first ID that bind checks, so its absence is reported before
     * any other.
     */
    @NonNull
    public final FrameLayout winLayout;
    /**
     * Filled from R.id.iv_lottery_close_btn, the same ID that DialogLotteryBinding uses for its
     * close button.
     */
    @NonNull
    public final MoImageView closeButton;
    /**
     * Filled from R.id.iv_luck_film_poster. Because the generic lookup is assigned to
     * ArcImageView, a view of another class under that ID fails with a ClassCastException before
     * the null check.
     */
    @NonNull
    public final ArcImageView luckFilmPoster;
    @NonNull
    public final MoImageView ribbons;
    /**
     * Filled from R.id.ll_draw_btn.
     */
    @NonNull
    public final LinearLayout drawLayout;

    @NonNull
    public final LinearLayout initialLayout;

    @NonNull
    public final LinearLayout loseLayout;

    /**
     * Filled from R.id.ll_lose_logo, which is checked right after ll_lose.
     */
    @NonNull
    public final LinearLayout loseLogoLayout;

    /**
     * Filled from R.id.progress_loading.
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Filled from R.id.rl_luck_top.
     */
    @NonNull
    public final RelativeLayout luckTopLayout;

    @NonNull
    public final TextView amountText;


    @NonNull
    public final TextView drawButtonText;

    @NonNull
    public final TextView drawHintText;

    @NonNull
    public final TextView happyCoinNumText;

    @NonNull
    public final TextView hintText;


    /**
     * Filled from R.id.v_luck_poster_top_pic, the last ID checked. It is typed as a plain View, so
     * any view class under that ID is accepted.
     */
    @NonNull
    public final View posterTopPicView;
    /**
     * This is the view passed to bind, cast to LinearLayout. It is never looked up by ID, so no
     * null check covers it.
     */
    @NonNull
    private final LinearLayout rootView;

    // amountLayout and multipleHintText are checked by bind but not kept
    private DialogScheduleLuckBinding( @NonNull LinearLayout rootView, @NonNull FrameLayout winLayout, @NonNull MoImageView closeButton, @NonNull ArcImageView luckFilmPoster, @NonNull MoImageView ribbons,  @NonNull LinearLayout amountLayout, @NonNull LinearLayout drawLayout, @NonNull LinearLayout initialLayout, @NonNull LinearLayout loseLayout,  @NonNull LinearLayout loseLogoLayout, @NonNull ProgressBar loadingBar, @NonNull RelativeLayout luckTopLayout, @NonNull TextView amountText, @NonNull TextView drawButtonText, @NonNull TextView drawHintText, @NonNull TextView happyCoinNumText, @NonNull TextView hintText, @NonNull TextView multipleHintText, @NonNull View posterTopPicView) {
        // Each argument is stored without checks, relying on bind to have rejected missing views
        // first. Because the constructor is private, bind is the only caller.
        this.rootView = rootView;
        this.winLayout = winLayout;
        this.closeButton = closeButton;
        this.luckFilmPoster = luckFilmPoster;
        this.ribbons = ribbons;
        this.drawLayout = drawLayout;
        this.initialLayout = initialLayout;
        this.loseLayout = loseLayout;
        this.loseLogoLayout = loseLogoLayout;
        this.loadingBar = loadingBar;
        this.luckTopLayout = luckTopLayout;
        this.amountText = amountText;
        this.drawButtonText = drawButtonText;
        this.drawHintText = drawHintText;
        this.happyCoinNumText = happyCoinNumText;
        this.hintText = hintText;
        this.posterTopPicView = posterTopPicView;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" is the getRoot key. The hook receives this binding as its one argument, and its
        // result is cast to LinearLayout.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            // Returns the same object that was given to bind, so it is the tree all the fields
            // were found under.
            return this.rootView;
        }
    }

    @NonNull
    public static DialogScheduleLuckBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" is the bind key. The hook receives rootView, and its result is cast to
        // DialogScheduleLuckBinding.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (DialogScheduleLuckBinding)surgeon.surgeon$dispatch("4", new Object[]{rootView});
        } else {
            // id is reassigned just before each lookup, so when a check fails it still holds the
            // ID of that lookup for the error message.
            int id;

            String missingId;
            // The order is fixed. If both rl_luck_top and tv_hint were absent, rl_luck_top would
            // be checked first and only it would be named.
            id = R.id.fl_win;
            FrameLayout winLayout = ViewBindings.findChildViewById(rootView, id);
            if (winLayout != null) {
                id = R.id.iv_lottery_close_btn;
                MoImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.iv_luck_film_poster;
                    ArcImageView luckFilmPoster = ViewBindings.findChildViewById(rootView, id);
                    if (luckFilmPoster != null) {
                        id = R.id.iv_ribbons;
                        MoImageView ribbons = ViewBindings.findChildViewById(rootView, id);
                        if (ribbons != null) {
                            id = R.id.ll_amount;
                            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
                            if (amountLayout != null) {
                                id = R.id.ll_draw_btn;
                                LinearLayout drawLayout = ViewBindings.findChildViewById(rootView, id);
                                if (drawLayout != null) {
                                    id = R.id.ll_initial;
                                    LinearLayout initialLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (initialLayout != null) {
                                        id = R.id.ll_lose;
                                        LinearLayout loseLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (loseLayout != null) {
                                            id = R.id.ll_lose_logo;
                                            LinearLayout loseLogoLayout = ViewBindings.findChildViewById(rootView,id);
                                            if (loseLogoLayout != null) {
                                                id = R.id.progress_loading;
                                                ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                                if (loadingBar != null) {
                                                    id = R.id.rl_luck_top;
                                                    RelativeLayout luckTopLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (luckTopLayout != null) {
                                                        id = R.id.tv_amount;
                                                        TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                        if (amountText != null) {
                                                            id = R.id.tv_draw_btn;
                                                            TextView drawButtonText = ViewBindings.findChildViewById(rootView, id);
                                                            if (drawButtonText != null) {
                                                                id = R.id.tv_draw_hint;
                                                                TextView drawHintText = ViewBindings.findChildViewById(rootView, id);
                                                                if (drawHintText != null) {
                                                                    id = R.id.tv_happy_coin_num;
                                                                    TextView happyCoinNumText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (happyCoinNumText != null) {
                                                                        id = R.id.tv_hint;
                                                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (hintText != null) {
                                                                            id = R.id.tv_multiple_hint;
                                                                            TextView multipleHintText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (multipleHintText != null) {
                                                                                id = R.id.v_luck_poster_top_pic;
                                                                                View posterTopPicView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (posterTopPicView != null) {
                                                                                    // The root cast runs only after all eighteen lookups
                                                                                    // pass. A root that is not a LinearLayout therefore
                                                                                    // fails here with a ClassCastException, not the
                                                                                    // NullPointerException below.
                                                                                    return new DialogScheduleLuckBinding((LinearLayout)rootView, winLayout, closeButton, luckFilmPoster, ribbons, amountLayout, drawLayout, initialLayout, loseLayout, loseLogoLayout, loadingBar, luckTopLayout, amountText, drawButtonText, drawHintText, happyCoinNumText, hintText, multipleHintText, posterTopPicView);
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
            }

            // id holds the first view that could not be found
            missingId = rootView.getResources().getResourceName(id);
            // getResourceName gives the full name in the form package:id/entry, which is appended
            // to the fixed prefix. An ID unknown to the resources would make getResourceName throw
            // Resources.NotFoundException first.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
