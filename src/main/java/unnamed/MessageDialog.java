/*
 * Builds a centered message dialog from one inflated layout and lets callers fill it through
 * chained setters for the title, the message, extra content and up to two buttons. The constructor
 * finds the views, sizes the spacer and the content width, and applies button text colors;
 * onCreate then makes the window full width and wrap-content tall. The button setters record how
 * many distinct buttons were set, and show() reads that count to decide which dividers appear, so
 * all setters must run before show(). Every method first checks the instrumentation hook for its
 * key and, when it is supported, hands the call to surgeon$dispatch instead of running its own
 * body.
 */
package unnamed;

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

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.view.TBaseDialog;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

/**
 * 通用消息弹框
 * 消息弹框用法，其中标题和按钮都不是必须的。
 * <p>
 * MessageDialog messageDialog = new MessageDialog(mActivity);
 * messageDialog.setTitleText(title)
 * .setMessageResId(R.string.cancel_order_dialog_show_message)
 * .setPositiveButton("取消",new DialogInterface.OnClickListener() {
 *
 * @Override public void onClick(DialogInterface dialog, int which) {
 * ...
 * }
 * })
 * .setNegativeButton("取消",new DialogInterface.OnClickListener() {
 * @Override public void onClick(DialogInterface dialog, int which) {
 * ...
 * }
 * }).show();
 */
public class MessageDialog extends TBaseDialog {

    private static transient ISurgeon $surgeonFlag;

    private TextView cancelButton;

    private TextView confirmButton;

    private TextView titleView;

    private FrameLayout rootLayout;

    private LinearLayout messageLayout;

    private TextView messageView;

    private FrameLayout expandContainer;

    private FrameLayout secondaryContainer;

    private FrameLayout tertiaryContainer;

    private View topDivider;

    private View buttonDivider;

    private LinearLayout dialogContent;

    private FrameLayout messageContainer;

    boolean autoDismiss = true;

    /**
     * Counts distinct buttons that have been set. show() reads it to pick dividers,
     * so set buttons before showing.
     */
    private int buttonCount;

    /**
     * Set once the negative button has been counted, so setting it again with new text does not
     * raise buttonCount.
     */
    private boolean negativeCounted;

    /**
     * Same guard for the positive button; together the two flags keep buttonCount between 0 and 2.
     */
    private boolean positiveCounted;

    public MessageDialog(@NonNull Context context) {
        // Uses the DMDialogStyle theme. The hook check runs after super, so a dispatched
        // construction still has a base dialog but leaves every view field below null.
        super(context, R.style.DMDialogStyle);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        // Inflated without a parent; the fields below keep references to the child views that the
        // setters later fill or show.
        View contentView = getLayoutInflater().inflate(R.layout.damai_dialog, null);

        rootLayout = contentView.findViewById(R.id.damai_root_layout);
        dialogContent = contentView.findViewById(R.id.damai_dialog_content);
        titleView = contentView.findViewById(R.id.damai_dialog_title);
        messageLayout = contentView.findViewById(R.id.dialog_content_layout);
        messageContainer = contentView.findViewById(R.id.dialog_content_container2);
        ScrollView messageScrollContainer = contentView.findViewById(R.id.dialog_content_container);
        messageView = contentView.findViewById(R.id.damai_dialog_tip_content);
        expandContainer = contentView.findViewById(R.id.dialog_expand_content_container);
        secondaryContainer = contentView.findViewById(R.id.dialog_expand_content_container3);
        tertiaryContainer = contentView.findViewById(R.id.dialog_expand_content_container4);
        topDivider = contentView.findViewById(R.id.damai_dialog_btn_top_line);
        cancelButton = contentView.findViewById(R.id.damai_dialog_cancel_btn);
        buttonDivider = contentView.findViewById(R.id.damai_dialog_btn_line);
        confirmButton = contentView.findViewById(R.id.damai_dialog_confirm_btn);

        ImageView closeButton = contentView.findViewById(R.id.damai_dialog_close_btn);
        View betweenContentAndButton = contentView.findViewById(R.id.damai_dialog_bottom_space);

        // The spacer between content and buttons is 5% of the screen height in pixels, truncated;
        // for a 2000 px tall screen it is 100 px.
        int height = DisplayMetrics.getheightPixels(DisplayUtils9.getDisplayMetrics5(getContext()));
        int spaceHeight = (int) (0.05 * height);
        betweenContentAndButton.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        spaceHeight));

        // Button text colors depend on DarkModeChecker, and confirm and cancel get different
        // colors in each mode.
        if (DarkModeChecker.isEnabled()) {
            cancelButton.setTextColor(Color.parseColor("#030B1A"));
            confirmButton.setTextColor(Color.parseColor("#FF5000"));
        } else {
            cancelButton.setTextColor(Color.parseColor("#000000"));
            confirmButton.setTextColor(Color.parseColor("#ff2d79"));
        }
        // Runs before setContentView and needs dialogContent's parent to be a LinearLayout, since
        // adjustContentWidth casts its layout params to LinearLayout.LayoutParams.
        adjustContentWidth();
        setContentView(contentView);

        // Registers a DialogReloadAction built around this dialog with the base class.
        setResponsiveAction(new DialogReloadAction(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        // The window spans the full width and wraps its content height; the visible card is
        // narrower because adjustContentWidth subtracts side margins.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Returning early when the dialog is already showing keeps a second call from re-applying
        // the dividers or showing again.
        if (isShowing())
            return;
        //根据配置的数量来选择
        if (buttonCount == 0) {
            buttonDivider.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
            setDismissible(true);
        } else if (buttonCount == 1) {
            buttonDivider.setVisibility(View.GONE);
            topDivider.setVisibility(View.VISIBLE);
        } else if (buttonCount == 2) {
            buttonDivider.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Dismissing a dialog that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    final void adjustContentWidth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Width equals the dialog width minus 50 dp on each side; if getDialogWidth() returns 1080
        // px and 50 dp converts to 150 px, the content is 780 px wide.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogContent.getLayoutParams();
        int dialogPaddingPx = DensityUtils.dpToPx(context, 50.0f);
        params.width = getDialogWidth() - dialogPaddingPx * 2;
        dialogContent.setLayoutParams(params);
    }

    public MessageDialog setTopMargin(int topMargin) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (MessageDialog) surgeon.surgeon$dispatch("9", new Object[]{this, topMargin});
        }
        // Changes the top margin on topDivider's existing LinearLayout params object and returns
        // this for chaining.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topDivider.getLayoutParams();
        params.topMargin = topMargin;
        return this;
    }

    public MessageDialog setDismissible(boolean dismissible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (MessageDialog) surgeon.surgeon$dispatch("8", new Object[]{this, dismissible});
        }
        // Applies one flag to both back-key cancel and outside-touch cancel.
        this.setCancelable(dismissible);
        this.setCanceledOnTouchOutside(dismissible);
        return this;
    }

    public MessageDialog setMessageResId(int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (MessageDialog) surgeon.surgeon$dispatch("16", new Object[]{this, resId});
        }
        // A resId of 0 becomes an empty string, which setMessage ignores, so the message area
        // keeps its prior state.
        return setMessage(resId == 0 ? "" : ContextStringResolver.getString3(getContext(), resId));
    }

    public MessageDialog setMessage(CharSequence message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (MessageDialog) surgeon.surgeon$dispatch("17", new Object[]{this, message});
        }
        // Null or empty text changes nothing, so an earlier message stays; this method only shows
        // the message layout and never hides it.
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置富文本文案，指定字体颜色，字体大小
     */
    public MessageDialog setStyledMessage(CharSequence message, int color, float fontSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (MessageDialog) surgeon.surgeon$dispatch("18", new Object[]{this, message, color, fontSize});
        }
        // Same empty-text rule as setMessage; color and size are applied only together with the
        // text, and setTextSize reads fontSize as sp.
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setTextColor(color);
            messageView.setTextSize(fontSize);
            messageLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MessageDialog setMessageGravity(int gravity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (MessageDialog) surgeon.surgeon$dispatch("15", new Object[]{this, gravity});
        }
        if (messageView != null) {
            messageView.setGravity(gravity);
        }
        return this;
    }

    /**
     * 弹框标题
     */
    public MessageDialog setTitleText(CharSequence title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (MessageDialog) surgeon.surgeon$dispatch("11", new Object[]{this, title});
        }
        // An empty title leaves the title view unchanged, so it keeps whatever text and visibility
        // it had before.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MessageDialog allowTitleWrap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (MessageDialog) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        if (titleView != null) {
            // Lets long titles wrap onto several lines.
            titleView.setSingleLine(false);
        }
        return this;
    }

    public MessageDialog setExpandContent(View expandContent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (MessageDialog) surgeon.surgeon$dispatch("22", new Object[]{this, expandContent});
        }
        if (expandContainer != null) {
            // Clears the container first, so repeated calls replace the extra view rather than
            // stack a new one on top of it.
            expandContainer.removeAllViews();
            expandContainer.addView(expandContent);
            expandContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * 设置取消按钮的文案和点击回调
     */
    public MessageDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (MessageDialog) surgeon.surgeon$dispatch("27", new Object[]{this, text, listener});
        }
        // A second hook key is checked; when it is supported, dispatch gets an extra 0 argument
        // and the local update below is skipped.
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "28")) {
            innerSurgeon.surgeon$dispatch("28", new Object[]{this, text, 0, listener});
        } else if (cancelButton != null && !TextUtils.isEmpty(text)) {
            cancelButton.setText(text);

            cancelButton.setVisibility(View.VISIBLE);

            // Increments only the first time this button is set, so each button counts once.
            if (!negativeCounted) {
                negativeCounted = true;
                buttonCount++;
            }

            if (cancelButton != null) {
                // The listener gets this dialog and the caller's callback; each call installs a
                // new listener in place of the previous one.
                cancelButton.setOnClickListener(new DialogButtonClickListener(this, listener));
            }
        }

        return this;
    }

    /**
     * 设置确认按钮的文案和点击回调
     */
    public MessageDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return (MessageDialog) surgeon.surgeon$dispatch("31", new Object[]{this, text, listener});
        }
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "32")) {
            innerSurgeon.surgeon$dispatch("32", new Object[]{this, text, 0, listener});
        } else if (confirmButton != null && !TextUtils.isEmpty(text)) {
            confirmButton.setText(text);

            confirmButton.setVisibility(View.VISIBLE);
            // Counted once however many times the positive button is set; for example, setting it
            // twice and the negative once gives a buttonCount of 2.
            if (!positiveCounted) {
                positiveCounted = true;
                buttonCount++;
            }
            // The click goes to a ConfirmButtonClickListener holding this dialog and the caller's
            // callback, replacing any earlier listener.
            confirmButton.setOnClickListener(new ConfirmButtonClickListener(this, listener));
        }
        return this;
    }
}
