/*
 * Shows a rule title and rule text in a dark, rounded, focusable popup anchored below a given
 * view. The two constructors differ in where the layout comes from and in width. One uses
 * getLayoutId and the screen width less 100dp; the other takes a layout id and a fixed width of
 * 220dp. The three show methods differ in timing and horizontal offset: show waits for the
 * anchor's next layout pass, while show2 and show3 display at once.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.AppEntry;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class FilmCommentRuleTips extends PopupWindow {
    private static transient ISurgeon $surgeonFlag;
    protected Activity context;
    protected LayoutInflater inflater;
    protected View parentView;
    private RelativeLayout rlTips;
    private TextView tvRuleContent;
    private TextView tvRuleTitle;

    /**
     * Inflates against the application context rather than an Activity. The popup is focusable and
     * touchable outside and has a background set, so a tap outside dismisses it. The transparent
     * background leaves only the rounded rl_tips shape visible.
     */
    public FilmCommentRuleTips(String str, String str2) {
        this.inflater = LayoutInflater.from(AppEntry.INSTANCE.getApplication());
        this.parentView = this.inflater.inflate(getLayoutId(), null);
        setWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(100.0f));
        // -2 is WRAP_CONTENT, so the height follows the text.
        setHeight(-2);
        setContentView(this.parentView);
        setOutsideTouchable(true);
        setFocusable(true);
        this.rlTips = this.parentView.findViewById(R.id.rl_tips);
        ShapeBuilder.create().setCornerRadius(DensityUtil.dp2pxRaw(10.0f)).setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_88_black)).applyTo(this.rlTips);
        this.tvRuleContent = this.parentView.findViewById(R.id.tv_rule_item);
        this.tvRuleContent.setText(str);
        this.tvRuleTitle = this.parentView.findViewById(R.id.tv_rule_title);
        this.tvRuleTitle.setText(str2);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called from the first constructor, so a subclass override runs before that subclass's own
     * fields are initialised.
     */
    protected int getLayoutId() {
        return InstrumentAPI.support(this.$surgeonFlag, "4") ? ((Integer) this.$surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.film_comment_rule_tips;
    }

    /**
     * Shows the popup at once, shifted 27dp left of the given x offset and aligned to the anchor's
     * start edge (8388611 is Gravity.START).
     */
    public void show2(View view, int i, int i2) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, view, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        PopupWindowCompat.showAsDropDown(this, view, i - DensityUtil.dp2px(27.0f), i2, 8388611);
    }

    /**
     * Defers display until the anchor's next global layout, so its position is final. The listener
     * removes itself first, so it runs only once.
     */
    public void show(final View view, final int i, final int i2) {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, view, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onGlobalLayout() {
                if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
                    this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Context context = view.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // Showing a popup over a destroyed Activity's window fails with a bad-token
                    // error, so the popup is simply not shown.
                    if (activity.isDestroyed()) {
                        return;
                    }
                }
                FilmCommentRuleTips.this.showAsDropDown(view, i - DensityUtil.dp2px(27.0f), i2);
            }
        });
    }

    /**
     * Shifts the popup 210dp left of i (i + 10dp - 220dp). With the 220dp-wide constructor, its
     * right edge then lands 10dp right of the offset point. Example: i = 0 gives an x offset of
     * -210dp.
     */
    public void show3(View view, int i, int i2) {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this, view, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        PopupWindowCompat.showAsDropDown(this, view, (DensityUtil.dp2px(10.0f) + i) - DensityUtil.dp2px(220.0f), i2, 0);
    }

    /**
     * Uses the given layout directly instead of getLayoutId. That layout must contain rl_tips,
     * tv_rule_item and tv_rule_title, because they are looked up and used without null checks.
     */
    public FilmCommentRuleTips(String str, String str2, int i) {
        this.inflater = LayoutInflater.from(AppEntry.INSTANCE.getApplication());
        this.parentView = this.inflater.inflate(i, null);
        setWidth(DensityUtil.dp2px(220.0f));
        setHeight(-2);
        setContentView(this.parentView);
        setOutsideTouchable(true);
        setFocusable(true);
        this.rlTips = this.parentView.findViewById(R.id.rl_tips);
        ShapeBuilder.create().setCornerRadius(DensityUtil.dp2pxRaw(10.0f)).setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_88_black)).applyTo(this.rlTips);
        this.tvRuleContent = this.parentView.findViewById(R.id.tv_rule_item);
        this.tvRuleContent.setText(str);
        this.tvRuleTitle = this.parentView.findViewById(R.id.tv_rule_title);
        this.tvRuleTitle.setText(str2);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
