/*
 * A centered dialog built from one inflated layout, with an optional title, tip text, expanded
 * content and up to two buttons, each filled in by a builder-style setter that returns this. The
 * button setters count each button once in buttonCount. show() uses that count to pick which
 * divider lines appear and whether a buttonless dialog becomes dismissable, so buttons must be set
 * before show(). Clicks go through DMDialogNegativeClickListener and
 * DMDialogPositiveClickListener, which read autoDismiss. The content width is set in the
 * constructor and recomputed by DMDialogResizeAction whenever TBaseDialog calls its reloadUI.
 * Every method first offers the call to the $surgeonFlag hook under its own key.
 */
package cn.ixtanix.common.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.ixtanix.common.utilcopy.ScreenInfo;
import cn.ixtanix.uikit.util.DensityUtil;
import cn.ixtanix.uikit.util.TextFormatUtil;

import com.alibaba.pictures.bricks.view.TBaseDialog;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

public class DMDialog extends TBaseDialog {
    private static transient  ISurgeon $surgeonFlag;
    /**
     * Number of distinct buttons that have been given text, from 0 to 2; the two flags below stop
     * repeated setter calls from counting the same button twice.
     */
    private int buttonCount;
    private boolean negativeCounted;
    private boolean positiveCounted;
    private FrameLayout rootLayout;
    private LinearLayout contentLayout;
    private TextView titleView;
    private LinearLayout tipContainer;
    private FrameLayout contentContainer2;
    private TextView tipView;
    private FrameLayout expandContainer;
    private FrameLayout expandContainer3;
    private FrameLayout expandContainer4;
    private View topLine;
    private TextView negativeButton;
    private View bottomLine;
    private TextView positiveButton;
    /**
     * Read by both button click listeners: when true, a click dismisses the dialog before the
     * caller's listener runs. It is package-private, and this class has no setter for it.
     */
    boolean autoDismiss = true;


    public DMDialog(@NonNull Context context) {
        super(context, R.style.DMDialogStyle);

        ISurgeon surgeon = $surgeonFlag;
        // If the hook accepts key "5", it replaces the rest of construction, and every view field
        // here stays null.
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        // Inflated with a null parent, so the root's final layout params come from setContentView
        // below.
        View view = getLayoutInflater().inflate(R.layout.damai_dialog, null);
        rootLayout = view.findViewById(R.id.damai_root_layout);
        //后面调整layout params
        contentLayout = view.findViewById(R.id.damai_dialog_content);
        titleView = view.findViewById(R.id.damai_dialog_title);
        tipContainer = view.findViewById(R.id.dialog_content_layout);
        contentContainer2 = view.findViewById(R.id.dialog_content_container2);
        ScrollView contentContainer = view.findViewById(R.id.dialog_content_container);
        tipView = view.findViewById(R.id.damai_dialog_tip_content);
        expandContainer = view.findViewById(R.id.dialog_expand_content_container);
        expandContainer3 = view.findViewById(R.id.dialog_expand_content_container3);
        expandContainer4 = view.findViewById(R.id.dialog_expand_content_container4);
        topLine = view.findViewById(R.id.damai_dialog_btn_top_line);
        negativeButton = view.findViewById(R.id.damai_dialog_cancel_btn);
        bottomLine = view.findViewById(R.id.damai_dialog_btn_line);
        positiveButton = view.findViewById(R.id.damai_dialog_confirm_btn);
        ImageView closeBtn = view.findViewById(R.id.damai_dialog_close_btn);
        View spaceView = view.findViewById(R.id.damai_dialog_bottom_space);
        // Spacer height is 5% of the reported display height, truncated to an int; a 2400 px
        // height gives 120 px.
        int spaceHeight = (int) (DisplayMetrics.getheightPixels(DensityUtil.getDisplayMetrics2(getContext())) * 0.05);
        spaceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spaceHeight));


        // The button text colours are chosen once here from isPioneerOpen(), and no setter in this
        // class changes them later.
        if (ExtensionsKt.isPioneerOpen()) {
            negativeButton.setTextColor(Color.parseColor("#030B1A"));
            positiveButton.setTextColor(Color.parseColor("#FF5000"));
        } else {
            negativeButton.setTextColor(Color.parseColor("#000000"));
            positiveButton.setTextColor(Color.parseColor("#ff2d79"));
        }

        // The content width must be set before the view becomes the dialog's content. It is set
        // again by the responsive action set below.
        updateContentWidth();
        setContentView(view);

        // The action calls updateContentWidth on each reloadUI, so the width set just above is
        // redone after screen width changes.
        setResponsiveAction(new DMDialogResizeAction(this));
    }


    /**
     * The 50 dp margin is converted once and taken off both sides. So the width is getDialogWidth() minus twice
     * that margin.
     */
    final void updateContentWidth() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});

            return;
        }
        // Needs contentLayout, which is found in the constructor. Example: if dpToPx returns 150
        // and getDialogWidth() is 1080, the width becomes 1080 - 2 * 150 = 780 px.
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        int margin = ScreenInfo.dpToPx(context, 50.0F);
        contentLayoutParams.width = getDialogWidth() - 2 * margin;
        contentLayout.setLayoutParams(contentLayoutParams);
    }


    @Override
    public void dismiss() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The isShowing guard makes a second dismiss a no-op, for example when a click listener
        // auto-dismisses and the caller's listener dismisses too.
        if (isShowing()) {
            super.dismiss();
        }
    }


    /**
     * Edits the top line's existing params in place without calling setLayoutParams, so the new
     * margin shows only when that view is next laid out.
     */
    public DMDialog setTopLineMargin(int topMargin) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (DMDialog)surgeon.surgeon$dispatch("9", new Object[]{this, topMargin});

        }
        ((LinearLayout.LayoutParams) topLine.getLayoutParams()).topMargin = topMargin;
        return this;
    }

    public DMDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (DMDialog)surgeon.surgeon$dispatch("27", new Object[]{this, text, listener});

        }

        // A second hook key, "28", with an extra 0 argument, can take over the step that applies
        // text and listener; only when it is not accepted does the local branch run.
        ISurgeon buttonSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(buttonSurgeon, "28")) {
            buttonSurgeon.surgeon$dispatch("28", new Object[]{this, text, 0, listener});
        } else if (null != negativeButton && !TextUtils.isEmpty(text)) {
            negativeButton.setText(text);
            negativeButton.setVisibility(View.VISIBLE);
            // Counted only on the first call that succeeds; later calls just replace the text and
            // listener, so this button adds at most 1 to buttonCount.
            if (!negativeCounted) {
                negativeCounted = true;
                buttonCount++;
            }
            if (negativeButton != null) {
                negativeButton.setOnClickListener(new DMDialogNegativeClickListener(this, listener));
            }
        }
        return this;
    }


    public DMDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return (DMDialog)surgeon.surgeon$dispatch("31", new Object[]{this, text, listener});

        }

        ISurgeon buttonSurgeon = $surgeonFlag;
        // Mirrors the negative path under hook key "32"; setting both buttons gives buttonCount 2,
        // which makes show() display both lines.
        if (InstrumentAPI.support(buttonSurgeon, "32")) {
            buttonSurgeon.surgeon$dispatch("32", new Object[]{this, text, 0, listener});
        } else if (null != positiveButton && !TextUtils.isEmpty(text)) {
            positiveButton.setText(text);
            positiveButton.setVisibility(View.VISIBLE);
            if (!positiveCounted) {
                positiveCounted = true;
                buttonCount++;
            }
            positiveButton.setOnClickListener(new DMDialogPositiveClickListener(this, listener));
        }
        return this;
    }

    public DMDialog setDismissable(boolean af) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (DMDialog)surgeon.surgeon$dispatch("8", new Object[]{this, af});

        }
        // One flag drives both back-key cancelling and cancelling on a touch outside.
        setCancelable(af);
        setCanceledOnTouchOutside(af);
        return this;
    }


    public DMDialog setMessageRes(@StringRes int stringRes) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (DMDialog)surgeon.surgeon$dispatch("16", new Object[]{this, stringRes});

        }
        // A resource id of 0 maps to an empty string, which setTipText ignores, so any earlier tip
        // stays.
        return setTipText(stringRes == 0 ? "" : TextFormatUtil.getResourceString(getContext(), stringRes));
    }


    public DMDialog setTipText(final CharSequence text) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (DMDialog)surgeon.surgeon$dispatch("17", new Object[]{this, text});

        }
        // Only non-empty text makes the tip container visible; because empty text is ignored,
        // these setters never hide it again.
        if (tipView != null && !TextUtils.isEmpty(text)) {
            tipView.setText(text);
            tipContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }


    public DMDialog setTipTextStyled(final CharSequence text, @ColorInt int color, float textSize) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (DMDialog)surgeon.surgeon$dispatch("18", new Object[]{this, text, color, textSize});

        }
        if (tipView != null && !TextUtils.isEmpty(text)) {
            tipView.setText(text);
            tipView.setTextColor(color);
            // TextView.setTextSize(float) reads the value in scaled-pixel units, so 14f means 14
            // sp.
            tipView.setTextSize(textSize);
            tipContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }


    public DMDialog setTipGravity(int gravity) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (DMDialog)surgeon.surgeon$dispatch("15", new Object[]{this, gravity});

        }
        // Changes alignment only, not visibility, so it can be called before or after the tip text
        // is set.
        if (tipView != null) {
            tipView.setGravity(gravity);
        }
        return this;
    }

    public DMDialog setTitleText(final CharSequence text) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (DMDialog)surgeon.surgeon$dispatch("11", new Object[]{this, text});

        }
        // Same rule as the tip: empty text leaves the title hidden or keeps its earlier text.
        if (titleView != null && !TextUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DMDialog setTitleSingleLine() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (DMDialog)surgeon.surgeon$dispatch("14", new Object[]{this});

        }
        if (titleView != null) {
            titleView.setSingleLine(true);
        }
        return this;
    }

    public DMDialog setExpandContent(final View view) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (DMDialog)surgeon.surgeon$dispatch("22", new Object[]{this, view});

        }
        // Replaces any earlier expanded view, so the container holds at most one child; a view
        // that already has a parent makes addView throw.
        if (expandContainer != null) {
            expandContainer.removeAllViews();
            expandContainer.addView(view);
            expandContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The window is centered, spans the full width and is as tall as its content, so the
        // visible width comes from the content params set in updateContentWidth.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    @Override
    public void show() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The lines are chosen only when the dialog is not already showing. With 0 buttons both
        // lines are hidden and the dialog is made cancellable, since nothing else in this class
        // would close it. With 1 button only the top line shows, and with 2 both show.
        if (!isShowing()) {
            if (buttonCount == 0) {
                bottomLine.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                setDismissable(true);
            } else if (buttonCount == 1) {
                bottomLine.setVisibility(View.GONE);
                topLine.setVisibility(View.VISIBLE);
            } else if (buttonCount == 2) {
                bottomLine.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
            }
            super.show();
        }
    }
}
