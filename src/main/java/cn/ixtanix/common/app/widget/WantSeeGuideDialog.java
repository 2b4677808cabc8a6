/*
 * Builds the whole dialog in code when it is created: a white rounded card holding a title, an
 * explanation and a pink button, inside a frame that also holds a close mark. Both buttons dismiss
 * first and then call the listener if one was given. A null listener is allowed, and the buttons
 * then only close the dialog. The window background is made transparent so only the card shows.
 * All sizes are given in dp and converted to pixels by dp.
 */
package cn.ixtanix.common.app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtanix.uikit.util.TDialog;

/**
 * First-visit guide after the user marks a show as "want to see": tells where the marked shows
 * are kept and offers a button to go there, plus a close button. Both buttons dismiss the dialog
 * and tell the listener.
 */
public class WantSeeGuideDialog extends TDialog {

    /** Told which button was tapped. */
    public interface Listener {
        void onWantSeeBtnClick();

        void onCloseBtnClick();
    }

    private final Listener listener;

    public WantSeeGuideDialog(Activity activity, Listener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A tap outside the card does not close the dialog; the two buttons close it.
        setCanceledOnTouchOutside(false);

        FrameLayout root = new FrameLayout(getContext());
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding is 24 dp at the sides, 28 dp on top and 20 dp at the bottom.
        card.setPadding(dp(24), dp(28), dp(24), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);

        TextView title = new TextView(getContext());
        title.setText("想看的演出都在这里");
        title.setTextColor(Color.parseColor("#111111"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(title);

        TextView content = new TextView(getContext());
        content.setText("在「我的-想看」中可以查看标记过的演出，开售时会提醒你");
        content.setTextColor(Color.parseColor("#5F6672"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setGravity(Gravity.CENTER);
        // The text box wraps its content, and the card's CENTER_HORIZONTAL gravity centres the
        // box. Gravity.CENTER on the text centres lines that wrap.
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = dp(12);
        card.addView(content, contentLp);

        TextView go = new TextView(getContext());
        go.setText("去看看");
        go.setTextColor(Color.WHITE);
        go.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        go.setGravity(Gravity.CENTER);
        GradientDrawable goBg = new GradientDrawable();
        goBg.setColor(Color.parseColor("#FF2D79"));
        goBg.setCornerRadius(dp(22));
        go.setBackground(goBg);
        // The button fills the card's inner width, 280 dp minus 2 × 24 dp of padding = 232 dp.
        // With a height of 44 dp, the 22 dp corner radius gives it fully round ends.
        LinearLayout.LayoutParams goLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        goLp.topMargin = dp(24);
        card.addView(go, goLp);
        // The dialog is already dismissed when onWantSeeBtnClick runs.
        go.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onWantSeeBtnClick();
            }
        });

        // The layout params set no gravity, so the 280 dp card sits at the frame's top start.
        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(card, cardLp);

        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextColor(Color.parseColor("#9C9CA5"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setGravity(Gravity.CENTER);
        // The close mark is added after the card, so it is drawn over the card at the frame's top
        // end corner in a 40 dp square.
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dp(40), dp(40));
        closeLp.gravity = Gravity.END | Gravity.TOP;
        root.addView(close, closeLp);
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCloseBtnClick();
            }
        });

        setContentView(root);
        // getWindow can return null, so the background is only changed when a window exists. A
        // transparent background keeps the window's own background from showing behind the card's
        // rounded corners.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Multiplies by the display density and truncates. On a density of 3, dp(24) gives 72 px; on a
     * density of 1.5, dp(12.5) gives 18.75, which becomes 18.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
