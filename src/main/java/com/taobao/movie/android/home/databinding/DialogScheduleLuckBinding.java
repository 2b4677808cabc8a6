/*
 * Collects the views of a dialog layout rooted at a LinearLayout into final fields. The static
 * bind factory looks up eighteen child views by resource id in a fixed order. Once all are found,
 * it hands them with the cast root to the private constructor. The first missing view stops the
 * search and is reported as a NullPointerException naming its resource. Both getRoot and bind
 * first offer the call to the static $ipChange handler and return its dispatched result whenever
 * AndroidInstantRuntime reports support for their key.
 */
package com.taobao.movie.android.home.databinding;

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
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.ArcImageView;
import com.taobao.movie.android.home.R;

public final class DialogScheduleLuckBinding implements ViewBinding {
    /**
     * Static handler shared by every instance; it is read into a local once per call, so the
     * support check and the dispatch use the same handler.
     */
    private static transient IpChange $ipChange;

    /**
     * Root view given to bind, cast to LinearLayout; reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the child that bind found under its matching R.id, for example
     * luckTopLayout under rl_luck_top and posterTopPic under v_luck_poster_top_pic; all are final
     * and set once.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout drawBtnLayout;

    @NonNull
    public final TextView drawBtnText;

    @NonNull
    public final FrameLayout flWin;

    @NonNull
    public final TextView drawHint;

    @NonNull
    public final TextView happyCoinNum;

    @NonNull
    public final TextView hint;

    @NonNull
    public final LinearLayout initialLayout;

    @NonNull
    public final MoImageView lotteryCloseBtn;

    @NonNull
    public final LinearLayout loseLayout;

    @NonNull
    public final LinearLayout loseLogoLayout;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final MoImageView ribbons;

    /**
     * Typed as the commonui ArcImageView, so bind requires the view under iv_luck_film_poster to
     * be that class or a subclass.
     */
    @NonNull
    public final ArcImageView luckFilmPoster;

    /**
     * Declared as plain View, so any view class under v_luck_poster_top_pic satisfies bind; only
     * its absence can fail that lookup.
     */
    @NonNull
    public final View posterTopPic;

    @NonNull
    public final RelativeLayout luckTopLayout;

    /**
     * Private so that only bind creates instances, after each argument has passed its null check.
     * Bind lists the arguments in this parameter order, which is not the order it looked them up
     * in. Several share a type, so a swap would compile unnoticed.
     */
    private DialogScheduleLuckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountLayout,
                                      @NonNull TextView amountText, @NonNull LinearLayout drawBtnLayout,
                                      @NonNull TextView drawBtnText, @NonNull FrameLayout flWin,
                                      @NonNull TextView drawHint, @NonNull TextView happyCoinNum, @NonNull TextView hint,
                                      @NonNull LinearLayout initialLayout, @NonNull MoImageView lotteryCloseBtn,
                                      @NonNull LinearLayout loseLayout, @NonNull LinearLayout loseLogoLayout,
                                      @NonNull ProgressBar progressLoading, @NonNull MoImageView ribbons,
                                      @NonNull ArcImageView luckFilmPoster, @NonNull View posterTopPic,
                                      @NonNull RelativeLayout luckTopLayout,
                                      @NonNull TextView multipleHint) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.drawBtnLayout = drawBtnLayout;
        this.drawBtnText = drawBtnText;
        this.flWin = flWin;
        this.drawHint = drawHint;
        this.happyCoinNum = happyCoinNum;
        this.hint = hint;
        this.initialLayout = initialLayout;
        this.lotteryCloseBtn = lotteryCloseBtn;
        this.loseLayout = loseLayout;
        this.loseLogoLayout = loseLogoLayout;
        this.progressLoading = progressLoading;
        this.ribbons = ribbons;
        this.luckFilmPoster = luckFilmPoster;
        this.posterTopPic = posterTopPic;
        this.luckTopLayout = luckTopLayout;
    }

    /**
     * Returns the dispatched result when the handler supports this key, otherwise the root stored
     * at construction; the dispatched value is cast to LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1439782039")) {
            return (LinearLayout) change.ipc$dispatch("-1439782039", new Object[]{this});
        }
        return rootView;
    }

    /**
     * Expects the root of this layout: if every child is found but rootView is not a LinearLayout,
     * the cast in the final return throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static DialogScheduleLuckBinding bind(@NonNull View rootView) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1999547997")) {
            return (DialogScheduleLuckBinding) change.ipc$dispatch("1999547997", new Object[]{rootView});
        }
        // The id of the last lookup is kept so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding that view's
        // resource id, skipping the constructor; since the block ends in a return, only a break
        // reaches the code after it.
        missingId: {
            // Lookups run in this fixed order, and the first miss is the one reported; for
            // example, a layout lacking both ll_lose and ll_lose_logo reports ll_lose.
            id = R.id.fl_win;
            // findChildViewById searches only the descendants of rootView and returns null when
            // none has the id; its generic result is cast to the declared type, so a view of
            // another class under this id throws ClassCastException.
            FrameLayout flWin = ViewBindings.findChildViewById(rootView, id);
            if (flWin == null) {
                break missingId;
            }

            id = R.id.iv_lottery_close_btn;
            MoImageView lotteryCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (lotteryCloseBtn == null) {
                break missingId;
            }

            id = R.id.iv_luck_film_poster;
            ArcImageView luckFilmPoster = ViewBindings.findChildViewById(rootView, id);
            if (luckFilmPoster == null) {
                break missingId;
            }

            id = R.id.iv_ribbons;
            MoImageView ribbons = ViewBindings.findChildViewById(rootView, id);
            if (ribbons == null) {
                break missingId;
            }

            id = R.id.ll_amount;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.ll_draw_btn;
            LinearLayout drawBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawBtnLayout == null) {
                break missingId;
            }

            id = R.id.ll_initial;
            LinearLayout initialLayout = ViewBindings.findChildViewById(rootView, id);
            if (initialLayout == null) {
                break missingId;
            }

            id = R.id.ll_lose;
            LinearLayout loseLayout = ViewBindings.findChildViewById(rootView, id);
            if (loseLayout == null) {
                break missingId;
            }

            id = R.id.ll_lose_logo;
            LinearLayout loseLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (loseLogoLayout == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.rl_luck_top;
            RelativeLayout luckTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (luckTopLayout == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_draw_btn;
            TextView drawBtnText = ViewBindings.findChildViewById(rootView, id);
            if (drawBtnText == null) {
                break missingId;
            }

            id = R.id.tv_draw_hint;
            TextView drawHint = ViewBindings.findChildViewById(rootView, id);
            if (drawHint == null) {
                break missingId;
            }

            id = R.id.tv_happy_coin_num;
            TextView happyCoinNum = ViewBindings.findChildViewById(rootView, id);
            if (happyCoinNum == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.tv_multiple_hint;
            TextView multipleHint = ViewBindings.findChildViewById(rootView, id);
            if (multipleHint == null) {
                break missingId;
            }

            id = R.id.v_luck_poster_top_pic;
            View posterTopPic = ViewBindings.findChildViewById(rootView, id);
            if (posterTopPic == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root is cast because the
            // rootView field is typed LinearLayout.
            return new DialogScheduleLuckBinding((LinearLayout) rootView, amountLayout, amountText, drawBtnLayout,
            drawBtnText, flWin, drawHint, happyCoinNum, hint,
            initialLayout, lotteryCloseBtn, loseLayout, loseLogoLayout,progressLoading, ribbons,
                    luckFilmPoster, posterTopPic, luckTopLayout, multipleHint);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable view id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a partly bound instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
