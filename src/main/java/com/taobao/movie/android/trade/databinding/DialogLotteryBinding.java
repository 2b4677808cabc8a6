/*
 * Binds a lottery dialog layout whose root is a FrameLayout and exposes eighteen required child
 * views as public final fields. The static bind method looks up each child by resource ID in a
 * fixed order. It stops at the first absent child and throws a NullPointerException naming that
 * ID. Only when every lookup succeeds does bind build the binding through the private constructor,
 * which just stores the views. getRoot returns the stored root. Both bind and getRoot first offer
 * the call to the static ISurgeon hook, under keys "4" and "1", and return the hook's result
 * whenever it is accepted.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

/**
 * Field names do not always match their layout IDs, so the lookups in bind are where to check
 * which ID fills which field.
 */
public final class DialogLotteryBinding implements ViewBinding {
    /**
     * One hook is shared by every instance. When InstrumentAPI.support accepts it for a key,
     * getRoot and bind return what the hook gives back instead of running their own bodies.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled from R.id.fl_draw_btn, the first ID that bind checks, so a layout lacking it is
     * reported before any other missing view.
     */
    @NonNull
    public final FrameLayout drawBtnLayout;

    /**
     * Filled from R.id.fl_win.
     */
    @NonNull
    public final FrameLayout winLayout;
    /**
     * Filled from R.id.iv_lottery_close_btn, the same ID that DialogScheduleLuckBinding binds to
     * its close button.
     */
    @NonNull
    public final MoImageView closeButton;
    @NonNull
    public final MoImageView ribbons;
    @NonNull
    public final LinearLayout amountLayout;

    /**
     * Filled from R.id.ll_draw_btn, not from fl_draw_btn, which goes to drawBtnLayout.
     */
    @NonNull
    public final LinearLayout drawLayout;

    @NonNull
    public final LinearLayout initialLayout;

    @NonNull
    public final LinearLayout loseLayout;

    /**
     * Filled from R.id.progress_loading.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView discountHintLabel;

    @NonNull
    public final TextView drawButtonText;

    @NonNull
    public final TextView drawHintText;

    /**
     * Filled from R.id.tv_exchange_btn. This field, discountHintLabel and multipleTimesText have
     * no counterpart in DialogScheduleLuckBinding.
     */
    @NonNull
    public final TextView exchangeButtonText;

    @NonNull
    public final TextView happyCoinNumText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView multipleHintText;

    /**
     * Filled from R.id.tv_multiple_times, the last ID checked, so bind builds the binding only
     * after this lookup succeeds.
     */
    @NonNull
    public final TextView multipleTimesText;
    /**
     * This is the view passed to bind, cast to FrameLayout. It is never looked up by ID, so no
     * null check covers it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Because the constructor is private, bind is the only way to build an instance. It stores
     * each argument without checks and relies on bind to have rejected missing views first.
     */
    private DialogLotteryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout drawBtnLayout,  @NonNull FrameLayout winLayout, @NonNull MoImageView closeButton, @NonNull MoImageView ribbons, @NonNull LinearLayout amountLayout, @NonNull LinearLayout drawLayout, @NonNull LinearLayout initialLayout, @NonNull LinearLayout loseLayout, @NonNull ProgressBar loadingBar, @NonNull TextView amountText, @NonNull TextView discountHintLabel, @NonNull TextView drawButtonText, @NonNull TextView drawHintText, @NonNull TextView exchangeButtonText, @NonNull TextView happyCoinNumText, @NonNull TextView hintText, @NonNull TextView multipleHintText, @NonNull TextView multipleTimesText) {
        this.rootView = rootView;
        this.drawBtnLayout = drawBtnLayout;
        this.winLayout = winLayout;
        this.closeButton = closeButton;
        this.ribbons = ribbons;
        this.amountLayout = amountLayout;
        this.drawLayout = drawLayout;
        this.initialLayout = initialLayout;
        this.loseLayout = loseLayout;
        this.loadingBar = loadingBar;
        this.amountText = amountText;
        this.discountHintLabel = discountHintLabel;
        this.drawButtonText = drawButtonText;
        this.drawHintText = drawHintText;
        this.exchangeButtonText = exchangeButtonText;
        this.happyCoinNumText = happyCoinNumText;
        this.hintText = hintText;
        this.multipleHintText = multipleHintText;
        this.multipleTimesText = multipleTimesText;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" is the getRoot key. The hook receives this binding as its one argument, and its
        // result is cast to FrameLayout.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            // Returns the same object that was given to bind, so it is the tree all the fields
            // were found under.
            return this.rootView;
        }
    }

    @NonNull
    public static DialogLotteryBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" is the bind key. The hook receives rootView, and its result is cast to
        // DialogLotteryBinding.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (DialogLotteryBinding)surgeon.surgeon$dispatch("4", new Object[]{rootView});
        } else {
            // id is reassigned just before each lookup, so when a check fails it still holds the
            // ID of that lookup for the error message.
            int id;

            String missingId;
            // The order is fixed. If both fl_win and tv_hint were absent, the fl_win check would
            // fail first and only fl_win would be named.
            id = R.id.fl_draw_btn;
            FrameLayout drawBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawBtnLayout != null) {
                id = R.id.fl_win;
                FrameLayout winLayout = ViewBindings.findChildViewById(rootView, id);
                if (winLayout != null) {
                    id = R.id.iv_lottery_close_btn;
                    MoImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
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
                                            id = R.id.progress_loading;
                                            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                            if (loadingBar != null) {
                                                id = R.id.tv_amount;
                                                TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                if (amountText != null) {
                                                    id = R.id.tv_discount_hint_label;
                                                    TextView discountHintLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (discountHintLabel != null) {
                                                        id = R.id.tv_draw_btn;
                                                        TextView drawButtonText = ViewBindings.findChildViewById(rootView, id);
                                                        if (drawButtonText != null) {
                                                            id = R.id.tv_draw_hint;
                                                            TextView drawHintText = ViewBindings.findChildViewById(rootView, id);
                                                            if (drawHintText != null) {
                                                                id = R.id.tv_exchange_btn;
                                                                TextView exchangeButtonText = ViewBindings.findChildViewById(rootView, id);
                                                                if (exchangeButtonText != null) {
                                                                    id = R.id.tv_happy_coin_num;
                                                                    TextView happyCoinNumText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (happyCoinNumText != null) {
                                                                        id = R.id.tv_hint;
                                                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (hintText != null) {
                                                                            id = R.id.tv_multiple_hint;
                                                                            TextView multipleHintText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (multipleHintText != null) {
                                                                                id = R.id.tv_multiple_times;
                                                                                TextView multipleTimesText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (multipleTimesText != null) {
                                                                                    // The root cast runs only after all eighteen lookups
                                                                                    // pass. A root of another type therefore fails here
                                                                                    // with a ClassCastException, not the
                                                                                    // NullPointerException below.
                                                                                    return new DialogLotteryBinding((FrameLayout)rootView, drawBtnLayout, winLayout, closeButton, ribbons, amountLayout, drawLayout, initialLayout, loseLayout, loadingBar, amountText, discountHintLabel, drawButtonText, drawHintText, exchangeButtonText, happyCoinNumText, hintText, multipleHintText, multipleTimesText);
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
