/*
 * Builds a ticket-list style alert dialog on top of MoAlertDialog: setTicketListAlertDialog
 * applies fixed window, dialog and bottom styles, then sets the title, an optional subtitle and up
 * to two action buttons, and returns the dialog for chaining. The two onCreat methods build plain
 * TextViews for the title and subtitle areas, and the two onBind methods hand binding straight to
 * the superclass. Every method first reads the static $surgeonFlag hook and, if it supports that
 * method's id string ("1" to "7"), returns or runs the hook's dispatch instead of the body below.
 */
package com.taobao.movie.android.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public final class TicketListAlertDialog extends MoAlertDialog {
    // Hot-patch hook: a supported method id routes the call to the patch instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Fixed at 1 and 2 and read only through the two getters below, which a hook supporting id "1"
     * or "2" can answer in their place.
     */
    private final int NEGATIVE_BUTTOM = 1;
    private final int POSITIVE_BUTTOM = 2;

    public TicketListAlertDialog() {
    }

    public final int getNEGATIVE_BUTTOM() {
        ISurgeon surgeon = $surgeonFlag;
        // The dispatched result is cast to Integer and unboxed, so the hook must return a non-null
        // Integer or this line throws.
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return this.NEGATIVE_BUTTOM;
    }

    public final int getPOSITIVE_BUTTOM() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return this.POSITIVE_BUTTOM;
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog
    public void onBindSubTitleView(@Nullable View customSubTitleView, @Nullable String msgTip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, customSubTitleView, msgTip});
        } else {
            // Without a hook this override only forwards to MoAlertDialog, so subtitle binding
            // behaves exactly as in the base dialog.
            super.onBindSubTitleView(customSubTitleView, msgTip);
        }
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog
    public void onBindTitleView(@Nullable View customTitleView, @Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, customTitleView, title});
        } else {
            // Title binding is likewise left entirely to the superclass unless hook "6" takes it.
            super.onBindTitleView(customTitleView, title);
        }
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog
    @NotNull
    public View onCreatSubTitleView(@Nullable LayoutInflater inflater, @Nullable LinearLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (View) surgeon.surgeon$dispatch("4", new Object[]{this, inflater, parent});
        }
        TextView textView = new TextView(getContext());
        // The top margin is -15dp, which pulls the subtitle up toward the view above it; the sides
        // get 20dp and the bottom 20dp, all converted to pixels before use.
        int dpToPx = DensityUtil4.dpToPx(-15.0f);
        int dpToPx2 = DensityUtil4.dpToPx(20.0f);
        int dpToPx3 = DensityUtil4.dpToPx(20.0f);
        // LinearLayout params are set first so that getLayoutParams below returns that subclass
        // and the margins can be applied.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        LinearLayout.LayoutParams params = null;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) layoutParams;
        }
        if (params != null) {
            params.setMargins(dpToPx3, dpToPx, dpToPx3, dpToPx2);
        }
        // The same params object is set again after setMargins so the view picks up the changed
        // margins.
        textView.setLayoutParams(layoutParams);
        // The subtitle uses the same styling helper as the title but with 15.0f where the title
        // passes 18.0f, and it gets no bold typeface.
        renderTitleTextStyle(textView, 15.0f, -10525070, 17);
        return textView;
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog
    @NotNull
    public View onCreatTitleView(@Nullable LayoutInflater inflater, @Nullable LinearLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, inflater, parent});
        }
        TextView textView = new TextView(getContext());
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        renderTitleTextStyle(textView, 18.0f, -13749442, 17);
        int dpToPx = DensityUtil4.dpToPx(21.0f);
        int dpToPx2 = DensityUtil4.dpToPx(21.0f);
        // One 21dp value is used for all four sides, so the title has equal padding all round.
        textView.setPadding(dpToPx2, dpToPx, dpToPx2, dpToPx);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @NotNull
    public final TicketListAlertDialog setTicketListAlertDialog(@Nullable String title, @Nullable String subtitle, @Nullable String negativeButtonText, @Nullable String positiveButtonText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // When the hook answers, the whole method is replaced, including the empty-title check
            // below.
            return (TicketListAlertDialog) surgeon.surgeon$dispatch("7", new Object[]{this, title, subtitle, negativeButtonText, positiveButtonText});
        }
        // A null or empty title returns the dialog untouched: no styles, subtitle or buttons are
        // applied, even if those arguments are non-empty.
        if (title == null || title.length() == 0) {
            return this;
        }
        // All three style calls run before any text is set, and only on the path where a title
        // exists.
        setSelfWindowStyle(Color.parseColor("#ffffffff"), 17, 21.0f);
        setDialogStyle(-1, 15.0f, 450.0f, ResourceUtils.getColor(R.color.tpp_primary_red));
        setDialogBottomStyle(0, 53.0f, true);
        setTitle(title);
        // Null or empty subtitle and button texts are skipped one by one, so any mix of them can
        // be shown; a skipped part is never set here.
        if (!(subtitle == null || subtitle.length() == 0)) {
            setSubTitle(subtitle);
        }
        if (!(negativeButtonText == null || negativeButtonText.length() == 0)) {
            setFirstActionBtnInfo(negativeButtonText, Color.parseColor("#ff5f6672"), 17.0f, true);
        }
        if (!(positiveButtonText == null || positiveButtonText.length() == 0)) {
            setSecondActionBtnInfo(positiveButtonText, Color.parseColor("#ffff4361"), 17.0f, true);
        }
        return this;
    }
}
