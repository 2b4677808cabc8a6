/*
 * Wraps a PopupWindow that shows a short tip bubble whose layout and arrow background depend on a
 * scene code. The constructor picks and inflates the layout, configures the window and, once the
 * content view is set, fills the tip text, arrow background and a tap-to-dismiss handler. Callers
 * position and show the window themselves through getPopupWindow, and can resize it, change the
 * text or listen for dismissal through the other methods. Each method hands off to
 * surgeon$dispatch when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.app.popdialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;

public class OrderCommonTipPop {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays null if either dispatch branch in the constructor takes over the inflation, in which
     * case the text, background and click setup below is skipped.
     */
    protected View contentView;
    protected Context context;
    protected PopupWindow popupWindow;

    public interface CancleCallBack {
        void cancleCallBack();
    }

    public OrderCommonTipPop(Context mContext, String content, int scene) {
        this.context = mContext;
        this.popupWindow = new PopupWindow(mContext);
        WindowManager windowManager = (WindowManager) mContext.getSystemService("window");
        int layoutId = R.layout.arrow_down_pop_layout;
        // Scenes 1 and 2 use the up-arrow layout; any other value keeps the down-arrow layout.
        if (scene == 1 || scene == 2) {
            layoutId = R.layout.arrow_up_pop_layout;
        }
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(layoutId)});
        } else {
            View inflatedView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(layoutId, null);
            ISurgeon surgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon1, "1")) {
                surgeon1.surgeon$dispatch("1", new Object[]{this, inflatedView});
            } else {
                this.contentView = inflatedView;
                this.popupWindow.setContentView(this.contentView);
            }
        }
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A PopupWindow needs a background drawable for outside touches and the back key to
        // dismiss it on older platform versions; an empty bitmap provides one without drawing
        // anything.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        if (this.contentView != null) {
            TextView tvTip = this.contentView.findViewById(R.id.tv_tip);
            // Empty or null content keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(content)) {
                tvTip.setText(content);
            }
            // Scene 1 uses the up-left arrow background and scene 2 the up-right one, both with
            // 17dp top padding against 10dp bottom padding; other scenes keep the layout's
            // background and padding.
            if (scene == 1) {
                tvTip.setBackgroundResource(R.drawable.tips_arrow_up_left);
                tvTip.setPadding(DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(17.0f), DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(10.0f));
            } else if (scene == 2) {
                tvTip.setBackgroundResource(R.drawable.tips_arrow_up_right);
                tvTip.setPadding(DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(17.0f), DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(10.0f));
            }
            // Tapping anywhere in the content area closes the tip.
            this.contentView.findViewById(R.id.contentzone).setOnClickListener(new View.OnClickListener() {

                public final void onClick(View view) {
                    OrderCommonTipPop.dismissPop(OrderCommonTipPop.this, view);
                }
            });
        }
    }

    /**
     * The view argument is ignored, and nothing happens when the window is not showing, so
     * repeated taps only dismiss once.
     */
    public static void dismissPop(OrderCommonTipPop pop, View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{pop});
        } else if (pop.popupWindow.isShowing()) {
            pop.popupWindow.dismiss();
        }
    }

    public View getContentView() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? (View) surgeon.surgeon$dispatch("9", new Object[]{this}) : this.contentView;
    }

    public PopupWindow getPopupWindow() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "8") ? (PopupWindow) surgeon.surgeon$dispatch("8", new Object[]{this}) : this.popupWindow;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, dismissListener});
            return;
        }
        this.popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Requires contentView to have been set by the constructor; if it is null, this call throws.
     */
    public void setTipText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, text});
        } else {
            ((TextView) this.contentView.findViewById(R.id.tv_tip)).setText(text);
        }
    }

    public void setSize(int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        this.popupWindow.setWidth(width);
        this.popupWindow.setHeight(height);
    }
}
