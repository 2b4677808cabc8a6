/*
 * Binds the views of a rolling-number clock layout with day, hour, minute and second panels, so
 * callers reach them as typed fields instead of repeated lookups. The static inflate method
 * inflates the layout, optionally attaches it to a parent, then resolves four ViewFlipper panels,
 * three TextViews per unit (the current, desc and next ids) and two divider TextViews by id. It
 * hands them in a fixed order to the private constructor. The constructor stores those references,
 * exposes each unit's TextViews again under tv-prefixed names, and fetches two more views straight
 * from the root. Both inflate and getRoot first ask the static ISurgeon hook whether it handles
 * that entry point, and if so return the hook's result instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class WidgetRollingNumberDigtalClockViewBinding implements ViewBinding {
    /**
     * Static hook checked at the start of inflate and getRoot; when InstrumentAPI.support accepts
     * it for the method's key, the method returns the surgeon$dispatch result and skips its own
     * body.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final TextView dayCurrent;
    @NonNull
    public final TextView dayDesc;
    @NonNull
    public final TextView dayNext;
    /**
     * One ViewFlipper per time unit, each paired with the current, desc and next TextViews
     * resolved from the matching flipper_<unit>_* ids.
     */
    @NonNull
    public final ViewFlipper flipperDay;
    @NonNull
    public final ViewFlipper flipperHour;
    @NonNull
    public final ViewFlipper flipperMinute;
    @NonNull
    public final ViewFlipper flipperSecond;
    @NonNull
    public final TextView hourCurrent;
    @NonNull
    public final TextView hourDesc;
    @NonNull
    public final TextView hourMinuteDivider;
    @NonNull
    public final TextView hourNext;
    @NonNull
    public final TextView minuteCurrent;
    @NonNull
    public final TextView minuteDesc;
    @NonNull
    public final TextView minuteNext;
    @NonNull
    public final TextView minuteSecondDivider;
    /**
     * The inflated layout's top view, cast to LinearLayout in inflate and handed back by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView secondCurrent;
    @NonNull
    public final TextView secondDesc;
    @NonNull
    public final TextView secondNext;
    /**
     * The tv*Back, tv*Front and tv*Unit fields hold no views of their own: the constructor gives
     * them the same objects as the unit's next, current and desc fields, so a change made through
     * either name shows through both.
     */
    @NonNull
    public final TextView tvDayBack;
    @NonNull
    public final TextView tvDayFront;
    @NonNull
    public final TextView tvDayUnit;
    /**
     * tvEndLabel and tvEndUnit are the only fields not passed in; the constructor looks them up on
     * the root by tv_end_label and tv_end_unit without a null check, so they are null when the
     * layout lacks those ids.
     */
    @NonNull
    public final TextView tvEndLabel;
    @NonNull
    public final TextView tvEndUnit;
    @NonNull
    public final TextView tvHourBack;
    @NonNull
    public final TextView tvHourFront;
    @NonNull
    public final TextView tvHourUnit;
    @NonNull
    public final TextView tvMinuteBack;
    @NonNull
    public final TextView tvMinuteFront;
    @NonNull
    public final TextView tvMinuteUnit;
    @NonNull
    public final TextView tvSecondBack;
    @NonNull
    public final TextView tvSecondFront;
    @NonNull
    public final TextView tvSecondUnit;

    /**
     * Takes views by position: the root first, then for day, hour, minute and second in turn the
     * flipper followed by its current, desc and next TextViews, then the two dividers. Most
     * parameters share the TextView type, so reordering arguments still compiles but binds fields
     * to the wrong views.
     */
    private WidgetRollingNumberDigtalClockViewBinding(@NonNull LinearLayout linearLayout, @NonNull ViewFlipper viewFlipper, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ViewFlipper viewFlipper2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ViewFlipper viewFlipper3, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull ViewFlipper viewFlipper4, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14) {
        this.rootView = linearLayout;
        this.flipperDay = viewFlipper;
        this.dayCurrent = textView;
        this.dayDesc = textView2;
        this.dayNext = textView3;
        this.flipperHour = viewFlipper2;
        this.hourCurrent = textView4;
        this.hourDesc = textView5;
        this.hourNext = textView6;
        this.flipperMinute = viewFlipper3;
        this.minuteCurrent = textView7;
        this.minuteDesc = textView8;
        this.minuteNext = textView9;
        this.flipperSecond = viewFlipper4;
        this.secondCurrent = textView10;
        this.secondDesc = textView11;
        this.secondNext = textView12;
        this.hourMinuteDivider = textView13;
        this.minuteSecondDivider = textView14;
        // The aliases reuse objects already stored in the primary fields above, so they must stay
        // after those assignments.
        this.tvDayBack = this.dayNext;
        this.tvDayFront = this.dayCurrent;
        this.tvDayUnit = this.dayDesc;
        this.tvEndLabel = linearLayout.findViewById(R.id.tv_end_label);
        this.tvEndUnit = linearLayout.findViewById(R.id.tv_end_unit);
        this.tvHourBack = this.hourNext;
        this.tvHourFront = this.hourCurrent;
        this.tvHourUnit = this.hourDesc;
        this.tvMinuteBack = this.minuteNext;
        this.tvMinuteFront = this.minuteCurrent;
        this.tvMinuteUnit = this.minuteDesc;
        this.tvSecondBack = this.secondNext;
        this.tvSecondFront = this.secondCurrent;
        this.tvSecondUnit = this.secondDesc;
    }

    /**
     * Inflates widget_rolling_number_digtal_clock_view and binds it. The layout is always inflated
     * with attachToRoot false, and viewGroup still supplies layout params. The view is added to
     * viewGroup only when z is true, so z true needs a non-null viewGroup or addView throws
     * NullPointerException.
     */
    @NonNull
    public static WidgetRollingNumberDigtalClockViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Hook key "3" receives all three arguments and replaces the whole method, so nothing is
        // inflated locally.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (WidgetRollingNumberDigtalClockViewBinding) iSurgeon.surgeon$dispatch("3", new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        View view = layoutInflater.inflate(R.layout.widget_rolling_number_digtal_clock_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Bind the child views of the inflated layout
        ISurgeon iSurgeon2 = $surgeonFlag;
        // Second hook, key "4", gets only the inflated view; by this point the view is already
        // attached when z was true, so that attach has happened even when the hook supplies the
        // binding.
        if (InstrumentAPI.support(iSurgeon2, "4")) {
            return (WidgetRollingNumberDigtalClockViewBinding) iSurgeon2.surgeon$dispatch("4", new Object[]{view});
        }
        // Each id is stored in i before its lookup and the chain stops at the first null, so i
        // names the view that failed. For example, if flipper_hour is absent, the four day views
        // resolve, i becomes R.id.flipper_hour, that null check fails and control falls through to
        // the throw.
        int i = R.id.flipper_day;
        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, i);
        if (viewFlipper != null) {
            i = R.id.flipper_day_current;
            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView16 != null) {
                i = R.id.flipper_day_desc;
                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView17 != null) {
                    i = R.id.flipper_day_next;
                    TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView18 != null) {
                        i = R.id.flipper_hour;
                        ViewFlipper viewFlipper2 = (ViewFlipper) ViewBindings.findChildViewById(view, i);
                        if (viewFlipper2 != null) {
                            i = R.id.flipper_hour_current;
                            TextView textView19 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView19 != null) {
                                i = R.id.flipper_hour_desc;
                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView20 != null) {
                                    i = R.id.flipper_hour_next;
                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView21 != null) {
                                        i = R.id.flipper_minute;
                                        ViewFlipper viewFlipper3 = (ViewFlipper) ViewBindings.findChildViewById(view, i);
                                        if (viewFlipper3 != null) {
                                            i = R.id.flipper_minute_current;
                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView22 != null) {
                                                i = R.id.flipper_minute_desc;
                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView23 != null) {
                                                    i = R.id.flipper_minute_next;
                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView24 != null) {
                                                        i = R.id.flipper_second;
                                                        ViewFlipper viewFlipper4 = (ViewFlipper) ViewBindings.findChildViewById(view, i);
                                                        if (viewFlipper4 != null) {
                                                            i = R.id.flipper_second_current;
                                                            TextView textView25 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView25 != null) {
                                                                i = R.id.flipper_second_desc;
                                                                TextView textView26 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView26 != null) {
                                                                    i = R.id.flipper_second_next;
                                                                    TextView textView27 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView27 != null) {
                                                                        i = R.id.hour_minute_divider;
                                                                        TextView textView28 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView28 != null) {
                                                                            i = R.id.minute_second_divider;
                                                                            TextView textView29 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView29 != null) {
                                                                                // The root is cast to LinearLayout, so a layout
                                                                                // whose top element is another type fails here with
                                                                                // ClassCastException even after every child lookup
                                                                                // succeeded.
                                                                                return new WidgetRollingNumberDigtalClockViewBinding((LinearLayout) view, viewFlipper, textView16, textView17, textView18, viewFlipper2, textView19, textView20, textView21, viewFlipper3, textView22, textView23, textView24, viewFlipper4, textView25, textView26, textView27, textView28, textView29);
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
        // Reached only after a failed lookup; getResourceName turns i into the full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root stored by the constructor, unless hook key "1" handles the call, with this
     * binding as its argument.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }
}
