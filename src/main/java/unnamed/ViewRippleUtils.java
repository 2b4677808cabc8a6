/*
 * Builds state-based colours and ripple backgrounds for views, and defers selection changes to the
 * view's message queue. createSelectorColors derives two colours through getStateColor, which
 * resolves the colour for a state and doubles its alpha. applyRippleBackground waits for the
 * view's next pre-draw before swapping in a light grey ripple. Each method first checks
 * InstrumentAPI for its key on $surgeonFlag and, when the key is supported, hands its arguments to
 * surgeon$dispatch instead of running the body.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.StateSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewRippleUtils {
    private static transient ISurgeon $surgeonFlag;

    private static final int[] PRESSED_STATE = new int[]{
            android.R.attr.state_pressed,
    };

    private static final int[] SELECTED_PRESSED_STATE = new int[]{
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };

    private static final int[] SELECTED_STATE = new int[]{
            android.R.attr.state_selected,
    };

    /**
     * 创建selector color
     */
    @NonNull
    public static ColorStateList createSelectorColors(@Nullable ColorStateList color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ColorStateList) surgeon.surgeon$dispatch("1", new Object[]{color});
        }

        int selectedPressedColor = getStateColor(color, SELECTED_PRESSED_STATE);

        int pressedColor = getStateColor(color, PRESSED_STATE);

        // A ColorStateList takes the first entry whose states match, so the selected entry must
        // come before StateSet.NOTHING, which matches every state. A selected view gets the
        // selected-and-pressed colour, and any other view gets the pressed colour.
        int[][] states = new int[2][];
        int[] stateColors = new int[2];
        states[0] = SELECTED_STATE;
        stateColors[0] = selectedPressedColor;

        states[1] = StateSet.NOTHING;
        stateColors[1] = pressedColor;

        return new ColorStateList(states, stateColors);
    }

    @ColorInt
    private static int getStateColor(@Nullable ColorStateList color, int[] stateSet) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{color, stateSet});
        }
        // A null input gives 0, which is fully transparent; its alpha is 0, so doubling keeps it
        // transparent.
        int selectedPressedColor = 0; // 无色
        if (color != null) {
            int defaultColor = color.getDefaultColor();
            // When no entry matches the state set, the default colour is used.
            selectedPressedColor = color.getColorForState(stateSet, defaultColor);
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "3")) {
            return (Integer) surgeon1.surgeon$dispatch("3", new Object[]{selectedPressedColor});
        }
        // Alpha is doubled and capped at 0xff, so 0x40 becomes 0x80, while 0x90 would give 0x120
        // and is capped to 0xff. Key 3 replaces only this step.
        int pressedAlpha = Color.alpha(selectedPressedColor);
        selectedPressedColor = ColorUtils.setAlphaComponent(selectedPressedColor,
                Math.min(pressedAlpha * 2, 0xff)); // 透明度为常规状态的2倍
        return selectedPressedColor;
    }

    /**
     * 统一给View添加背景
     */
    public static void applyRippleBackground(@Nullable View view, @Nullable Drawable background) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view, background});
            return;
        }
        if (view != null) {
            // Each call adds its own listener, so two calls before the next draw wrap the
            // background twice.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onPreDraw() {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        return (Boolean) surgeon1.surgeon$dispatch("1", new Object[]{this});
                    }
                    boolean viewBackgroundIsNULL = false;
                    Drawable drawable = background;
                    // With no background given, the ripple wraps the view's current background as
                    // content, with no mask.
                    if (drawable == null) {
                        viewBackgroundIsNULL = true;
                        drawable = view.getBackground();
                    }
                    Drawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY),
                            drawable,
                            viewBackgroundIsNULL ? null : drawable);
                    view.setBackground(rippleDrawable);
                    // Removing the listener makes the swap happen only once, and returning true
                    // lets the current draw go ahead.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    /**
     * 通过 view.post 延后处理View的选中状态
     */
    public static void postViewState(@Nullable View view, final boolean selected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{view, selected});
            return;
        }
        if (view != null) {
            // Posting applies the selection after the work already queued on the view's thread; a
            // null view is ignored.
            view.post(() -> view.setSelected(selected));
        }
    }

}
