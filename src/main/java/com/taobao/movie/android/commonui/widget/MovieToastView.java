/*
 * A vertical, horizontally centred toast body inflated from a layout that holds an icon-font view
 * and a tip text view. Every constructor runs init, which inflates the layout, finds both views
 * and applies the icon style, so the fields are set before any setData call. The setData overloads
 * fill the icon and tip from resource ids, a CharSequence or a success flag. Depending on whether
 * an icon is shown, they switch between two sets of background and padding. Each method first
 * hands its call to surgeon$dispatch when InstrumentAPI supports its slot.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil;

public class MovieToastView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shows an icon-font glyph taken from a string resource. It is hidden when setData receives an
     * icon id of 0.
     */
    private IconFontTextView iconf;
    private TextView tip;

    public MovieToastView(Context context) {
        super(context);
        init(context);
    }

    /**
     * With an icon: the icon background, 18 dp padding on all sides and 14 sp tip text. Without
     * one: the plain background, 18 dp left and right, 11 dp top and bottom, and 13 sp text.
     */
    private void hasIconfStyle(boolean has) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            int c = DensityUtil.dip2px(18.0f);
            if (has) {
                setBackgroundResource(R.drawable.movie_toast_bg_with_iconf);
                setPadding(c, DensityUtil.dip2px(18.0f), c, DensityUtil.dip2px(18.0f));
                this.tip.setTextSize(14.0f);
                return;
            }
            int c2 = DensityUtil.dip2px(11.0f);
            int c3 = DensityUtil.dip2px(11.0f);
            setBackgroundResource(R.drawable.movie_toast_bg_without_iconf);
            setPadding(c, c2, c, c3);
            this.tip.setTextSize(13.0f);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, new Boolean(has)});
    }

    private void init(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // 1 is LinearLayout.VERTICAL, so the inflated children stack from top to bottom.
            setOrientation(1);
            setGravity(Gravity.CENTER_HORIZONTAL);
            // The layout is inflated with the application context and attached directly to this
            // view, so its views become children of the toast.
            LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.movie_toast_view, this, true);
            this.iconf = findViewById(R.id.show_icon);
            this.tip = findViewById(R.id.show_tip);
            // Starts in the icon style; a setData call with icon id 0 switches to the plain style
            // later.
            hasIconfStyle(true);
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this, context});
    }

    /**
     * An icon id of 0 selects the plain style and hides the icon. A null or empty tip hides the
     * tip view, so both views can end up hidden.
     */
    public void setData(int resIcon, CharSequence resTip) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            if (resIcon != 0) {
                hasIconfStyle(true);
                this.iconf.setVisibility(View.VISIBLE);
                this.iconf.setText(resIcon);
            } else {
                hasIconfStyle(false);
                this.iconf.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resTip)) {
                this.tip.setVisibility(View.VISIBLE);
                this.tip.setText(resTip);
                return;
            }
            this.tip.setVisibility(View.GONE);
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, new Integer(resIcon), resTip});
    }

    public MovieToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovieToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Works like the CharSequence overload, except that a tip id of 0 means no tip.
     */
    public void setData(int resIcon, int resTip) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            if (resIcon != 0) {
                hasIconfStyle(true);
                this.iconf.setVisibility(View.VISIBLE);
                this.iconf.setText(resIcon);
            } else {
                hasIconfStyle(false);
                this.iconf.setVisibility(View.GONE);
            }
            if (resTip != 0) {
                this.tip.setVisibility(View.VISIBLE);
                this.tip.setText(resTip);
                return;
            }
            this.tip.setVisibility(View.GONE);
            return;
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{this, new Integer(resIcon), new Integer(resTip)});
    }

    /**
     * Changes only the text of the two views. Visibility and style stay as earlier calls left
     * them, so if a previous setData hid the icon or tip, it stays hidden.
     */
    public void setData(boolean res) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            if (res) {
                this.iconf.setText(R.string.icon_font_success);
                this.tip.setText("已保存到图库");
                return;
            }
            this.iconf.setText(R.string.icon_font_failed);
            this.tip.setText("照片保存失败");
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this, new Boolean(res)});
    }

    /**
     * Like setData(boolean), but the caller supplies the tip text. The text is set even when
     * empty, and visibility is not touched.
     */
    public void setData(boolean res, String text) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            if (res) {
                this.iconf.setText(R.string.icon_font_success);
            } else {
                this.iconf.setText(R.string.icon_font_failed);
            }
            this.tip.setText(text);
            return;
        }
        iSurgeon.surgeon$dispatch("6", new Object[]{this, new Boolean(res), text});
    }
}
