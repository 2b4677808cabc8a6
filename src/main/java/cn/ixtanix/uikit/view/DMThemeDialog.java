package cn.ixtanix.uikit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.picturesbiz.R;

/**
 * A themed notice dialog: a picture on top chosen by the theme, a title, a text or a custom view,
 * one confirm button and an optional close button. The setters return this for chaining and may
 * be called before or after show().
 */
public class DMThemeDialog extends Dialog {

    /** Picks the picture at the top of the dialog. */
    public enum DMDialogTheme {
        THEME_NOTIFICATION(R.drawable.damai_theme_dialog_image_notification);

        final int imageRes;

        DMDialogTheme(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    private final ImageView topImage;
    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout customContainer;
    private final TextView confirmButton;
    private final TextView closeButton;
    private boolean outsideCancelable = true;

    public DMThemeDialog(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);

        topImage = new ImageView(context);
        topImage.setVisibility(View.GONE);
        card.addView(topImage, new LinearLayout.LayoutParams(dp(120), dp(90)));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#111111"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        card.addView(titleView, wrap(dp(12)));

        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#5F6672"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(View.GONE);
        card.addView(contentView, wrap(dp(8)));

        customContainer = new FrameLayout(context);
        customContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams customLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customLp.topMargin = dp(8);
        card.addView(customContainer, customLp);

        confirmButton = new TextView(context);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(Color.parseColor("#FF2D79"));
        btnBg.setCornerRadius(dp(22));
        confirmButton.setBackground(btnBg);
        confirmButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        btnLp.topMargin = dp(20);
        card.addView(confirmButton, btnLp);

        root.addView(card, new FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));

        closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setTextColor(Color.parseColor("#A4A4A4"));
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setVisibility(View.GONE);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dp(40), dp(40));
        closeLp.gravity = Gravity.END | Gravity.TOP;
        root.addView(closeButton, closeLp);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(outsideCancelable);
    }

    public DMThemeDialog setDialogTheme(DMDialogTheme theme) {
        if (theme != null) {
            topImage.setImageResource(theme.imageRes);
            topImage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DMThemeDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DMThemeDialog setContentText(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Shows {@code view} below the title in place of the text. */
    public DMThemeDialog setCustomView(View view) {
        customContainer.removeAllViews();
        if (view != null) {
            customContainer.addView(view);
            customContainer.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            customContainer.setVisibility(View.GONE);
        }
        return this;
    }

    /** The confirm button; the listener decides whether the dialog closes. */
    public DMThemeDialog setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
        return this;
    }

    /** The confirm button with its text color; the dialog closes after the listener runs. */
    public DMThemeDialog setConfirmButton(CharSequence text, int textColor, DialogInterface.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setTextColor(textColor);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        });
        return this;
    }

    /** Shows or hides the close button; a tap closes the dialog, then calls {@code listener}. */
    public DMThemeDialog setCloseButton(boolean show, View.OnClickListener listener) {
        closeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public DMThemeDialog setOutsideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    private LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
