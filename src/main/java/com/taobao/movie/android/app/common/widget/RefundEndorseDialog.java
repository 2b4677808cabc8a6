/*
 * Shows a full-window, non-cancelable dialog built from HTML protocol text in which the user must
 * tick an agreement box before continuing. Links in the text are rebuilt as AgreementSpan plus a
 * blue colour span, and the content area is capped at half the screen height on each layout.
 * Tapping the protocol zone toggles the checked state and its colours. Continuing while checked
 * records the agreement time in preferences and dismisses. Stopping dismisses and calls doCancle
 * when an interface was supplied.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.trade.R;

import unnamed.AgreementSpan;
import unnamed.AppEntry;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ToastHelper2;
import unnamed.UtTracker2;

public class RefundEndorseDialog extends AppCompatDialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    private TextView cancleTv, buyTv;
    private IconFontTextView checkTv;
    private TextView protocolTv;
    private View protocolZone, contentZone;

    private boolean checked;

    private String protocolText;

    private RefundEndorseInterface refundEndorseInterface;

    //对话框内容可展示的最大高度
    private double showHeight = DensityUtil4.getScreenHeight() * 0.5;

    /**
     * protocolText must be non-null, since onCreate calls replace on it.
     */
    public RefundEndorseDialog(Context context, String protocolText, RefundEndorseInterface refundEndorseInterface) {
        super(context, R.style.DialogTheme);
        this.refundEndorseInterface = refundEndorseInterface;
        this.protocolText = protocolText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then becomes the whole content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.refund_and_endorse_dialog, null);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With back press and outside touches disabled, the dialog's own ways to close are its two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);

        contentZone = view.findViewById(R.id.content_zone);


        protocolZone = view.findViewById(R.id.protocol_zone);
        protocolZone.setOnClickListener(this);
        checkTv = view.findViewById(R.id.check);
        cancleTv = view.findViewById(R.id.cancle);
        cancleTv.setOnClickListener(this);
        buyTv = (TextView) view.findViewById(R.id.buy);
        buyTv.setOnClickListener(this);

        protocolTv = view.findViewById(R.id.protocol_text);
        // Clickable spans respond to taps only when a link movement method is set.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Plain newlines are turned into <br> because HTML parsing would otherwise collapse them
        // into spaces.
        Spanned spanned = Html.fromHtml(protocolText.replace("\n", "<br>"));
        URLSpan[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        SpannableStringBuilder sb = new SpannableStringBuilder(spanned);
        // Clearing removes the original URLSpans and any other HTML styling, so the loop below can
        // place new spans on plain text. Start and end positions are taken from the untouched
        // spanned.
        sb.clearSpans();
        for (URLSpan span : spans) {
            AgreementSpan agreementSpan = new AgreementSpan(span.getURL(), 1);
            sb.setSpan(agreementSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF349CEC);
            sb.setSpan(foregroundColorSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        protocolTv.setText(sb);
        // Before the first toggle checked is false, so the buy button starts in the disabled
        // colour.
        buyTv.setTextColor(ResourceUtils.getColor(checked ? R.color.tpp_secondary_blue : R.color.refund_endorse_unable));

        // The listener stays registered and runs on every layout. The cap leaves the height at or
        // below showHeight, so later passes change nothing.
        contentZone.getViewTreeObserver().addOnGlobalLayoutListener(this::applyContentHeightLimit);

        // window属性设置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setGravity(Gravity.CENTER);
        // A dim amount of 0 leaves the area behind the dialog undimmed.
        window.setDimAmount(0);


    }

    // Caps the laid-out content area at showHeight.
    private void applyContentHeightLimit() {
        View contentZoneSafe = this.contentZone;
        if (contentZoneSafe.getHeight() > showHeight) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentZoneSafe.getLayoutParams();
            params.height = (int) showHeight;
            contentZoneSafe.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View view) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }

        if (view.getId() == R.id.cancle) {
            // With no interface supplied, the cancel button does nothing at all, not even dismiss.
            if (refundEndorseInterface != null) {
                UtTracker2.trackClick("StopBuyClick");
                dismiss();
                refundEndorseInterface.doCancle();
            }
        } else if (view.getId() == R.id.buy) {
            // Continuing dismisses without calling the interface. The only trace of agreement is
            // the stored time under "RefundEndorseDialogAgreeTime".
            if (checked) {
                UtTracker2.trackClick("ContinueBuyClick");
                AppEntry.getPreferences().putLong("RefundEndorseDialogAgreeTime", TimeSyncer.h.i());
                dismiss();
            } else {
                ToastHelper2.showResToast(R.string.refund_endorse_alert_not_checked);
            }
        } else if (view.getId() == R.id.protocol_zone) {
            // Toggles the flag, then updates the check icon text, its colour and the buy button
            // colour so they match the new state.
            checked = !checked;
            checkTv.setText(checked ? R.string.icon_font_checked : R.string.icon_font_selected_no);
            checkTv.setTextColor(checked ? ColorTheme.getThemeColor() : ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            buyTv.setTextColor(ResourceUtils.getColor(checked ? R.color.tpp_secondary_blue : R.color.refund_endorse_unable));
        }
    }

    public interface RefundEndorseInterface {
        void doCancle();
    }
}
