/*
 * Collects the views of a dialog layout rooted at a FrameLayout into final fields, so callers
 * reach them without repeated lookups. The static bind factory searches for eighteen required
 * child views by resource id in a fixed order. Only when every one is found does it pass them,
 * with the cast root, to the private constructor. The first absent view ends the search and
 * becomes a NullPointerException naming its resource. Both getRoot and bind first ask
 * AndroidInstantRuntime whether the static $ipChange handler supports their key, and return that
 * handler's dispatched result instead when it does.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class DialogLotteryBinding implements ViewBinding {
    /**
     * Static handler shared by every instance. Each method reads it into a local once, so the
     * support check and the dispatch that follows use the same handler even if the field changes
     * in between.
     */
    private static transient IpChange $ipChange;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public field holds the child that bind found under the matching R.id, such as flDrawBtn
     * under fl_draw_btn and hint under tv_hint; all are final and set once by the constructor.
     */
    @NonNull
    public final LinearLayout amountLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout drawBtnLayout;
    @NonNull
    public final TextView drawBtnText;
    @NonNull
    public final FrameLayout flDrawBtn;
    @NonNull
    public final FrameLayout flWin;
    @NonNull
    public final TextView discountHintLabel;
    @NonNull
    public final TextView drawHint;
    @NonNull
    public final TextView exchangeBtn;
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
    public final ProgressBar progressLoading;
    @NonNull
    public final MoImageView ribbons;
    @NonNull
    public final TextView multipleHint;
    @NonNull
    public final TextView multipleTimes;

    /**
     * Private so that instances come only from bind, which has already rejected every null view.
     * The parameter order differs from the lookup order, and many parameters share the TextView
     * type, so swapping two arguments in bind would still compile but bind the wrong views.
     */
    private DialogLotteryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout amountLayout,
            @NonNull TextView amountText, @NonNull LinearLayout drawBtnLayout, @NonNull TextView drawBtnText,
            @NonNull FrameLayout flDrawBtn, @NonNull FrameLayout flWin, @NonNull TextView discountHintLabel,
            @NonNull TextView drawHint, @NonNull TextView exchangeBtn, @NonNull TextView happyCoinNum,
            @NonNull TextView hint, @NonNull LinearLayout initialLayout, @NonNull MoImageView lotteryCloseBtn,
            @NonNull LinearLayout loseLayout, @NonNull ProgressBar progressLoading,
            @NonNull MoImageView ribbons, @NonNull TextView multipleHint, @NonNull TextView multipleTimes) {
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.amountText = amountText;
        this.drawBtnLayout = drawBtnLayout;
        this.drawBtnText = drawBtnText;
        this.flDrawBtn = flDrawBtn;
        this.flWin = flWin;
        this.discountHintLabel = discountHintLabel;
        this.drawHint = drawHint;
        this.exchangeBtn = exchangeBtn;
        this.happyCoinNum = happyCoinNum;
        this.hint = hint;
        this.initialLayout = initialLayout;
        this.lotteryCloseBtn = lotteryCloseBtn;
        this.loseLayout = loseLayout;
        this.progressLoading = progressLoading;
        this.ribbons = ribbons;
        this.multipleHint = multipleHint;
        this.multipleTimes = multipleTimes;
    }

    /**
     * Returns the dispatched result when the handler supports this key, otherwise the root stored
     * at construction; the dispatched value is cast to FrameLayout, so a handler returning another
     * type fails here.
     */
    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-822248558")) {
            return (FrameLayout) change.ipc$dispatch("-822248558", new Object[]{this});
        }
        return rootView;
    }

    /**
     * Expects the root of this layout: if every child is found but rootView is not a FrameLayout,
     * the cast in the final return throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static DialogLotteryBinding bind(@NonNull View rootView) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1780295659")) {
            return (DialogLotteryBinding) change.ipc$dispatch("1780295659", new Object[]{rootView});
        }
        // The id of the last lookup is kept so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to that view's
        // resource id, skipping the constructor; the block ends in a return, so control reaches
        // the code after it only through a break.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the message names
            // the first one here; for example, a layout lacking both fl_win and tv_hint reports
            // fl_win.
            id = R.id.fl_draw_btn;
            // findChildViewById looks only among the descendants of rootView and returns null when
            // none has the id; its generic result is cast to the declared type, so a view of
            // another class under this id throws ClassCastException.
            FrameLayout flDrawBtn = ViewBindings.findChildViewById(rootView, id);
            if (flDrawBtn == null) {
                break missingId;
            }

            id = R.id.fl_win;
            FrameLayout flWin = ViewBindings.findChildViewById(rootView, id);
            if (flWin == null) {
                break missingId;
            }

            id = R.id.iv_lottery_close_btn;
            MoImageView lotteryCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (lotteryCloseBtn == null) {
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

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_discount_hint_label;
            TextView discountHintLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountHintLabel == null) {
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

            id = R.id.tv_exchange_btn;
            TextView exchangeBtn = ViewBindings.findChildViewById(rootView, id);
            if (exchangeBtn == null) {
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

            id = R.id.tv_multiple_times;
            TextView multipleTimes = ViewBindings.findChildViewById(rootView, id);
            if (multipleTimes == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeeded, so every argument is non-null
            // here.
            return new DialogLotteryBinding((FrameLayout) rootView, amountLayout, amountText, drawBtnLayout,
                    drawBtnText, flDrawBtn, flWin, discountHintLabel, drawHint, exchangeBtn, happyCoinNum, hint,
                    initialLayout, lotteryCloseBtn, loseLayout, progressLoading, ribbons, multipleHint,
                    multipleTimes);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable view id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a partly bound instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
