/*
 * A search-style toolbar built on MToolBar: initToolbar inflates its layout and caches a left
 * button, three right buttons with their labels, and a search box. The public setters and getters
 * then work directly on those cached views, so they assume initToolbar has already run and fail
 * with a null reference before then. showSearchView and showSearchButton switch between the
 * right-hand buttons and the search box, and the search box grows in with one shared scale
 * animation. Each method first offers the call to the hot-patch hook under its own string id and
 * skips its body when the patch takes it.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

/**
 * Each right-hand button is a container whose label is the child with id titlebar_button; the
 * second container also holds an inner label, titlebar_button_inner.
 */
@Deprecated
public class MSearchToolBar extends MToolBar {
    // Hot-patch hook; when set, calls are dispatched to the patch instead.
    private static transient ISurgeon $surgeonFlag;
    private View leftButton;
    private TextView leftButtonTxt;
    private TextView right2ButtonInnerTxt;
    private TextView right2ButtonTxt;
    private View right2ComboButton;
    private View rightButton;
    private View rightButton3;
    private TextView rightButton3Txt;
    private TextView rightButtonTxt;
    private View searchView;
    /**
     * Built once in initToolbar and reused by every showSearchView call.
     */
    private ScaleAnimation searchViewAnimation;
    private TextView searchViewImg;
    private TextView searchViewText;

    public MSearchToolBar(Context context) {
        super(context);
    }

    public MSearchToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MSearchToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the label TextView inside the left button; getLeftButtonView returns the clickable
     * container.
     */
    public TextView getLeftButton() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (TextView)$surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
        return this.leftButtonTxt;
    }

    /**
     * Reads the label's current color, which is the layout's color until setLeftButtonTextColor
     * changes it.
     */
    public int getLeftButtonColor() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer)$surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return this.leftButtonTxt.getCurrentTextColor();
    }

    public View getLeftButtonView() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (View)$surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return this.leftButton;
    }

    public View getRight2ComboButton() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (View)$surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        return this.right2ComboButton;
    }

    public View getRightButton() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (View)$surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }
        return this.rightButton;
    }

    public View getRightButton3() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (View)$surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }
        return this.rightButton3;
    }

    public int getRightButtonColor() {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            return ((Integer)$surgeonFlag.surgeon$dispatch("22", new Object[]{this})).intValue();
        }
        return this.rightButtonTxt.getCurrentTextColor();
    }

    public View getSearchView() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (View)$surgeonFlag.surgeon$dispatch("17", new Object[]{this});
        }
        return this.searchView;
    }

    @Override
    protected void initToolbar(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // attachToRoot true places the inflated views under this toolbar, which is why the
        // findViewById calls below can be made on this.
        LayoutInflater.from(context).inflate(R.layout.search_toolbar, this, true);
        this.leftButton = this.findViewById(R.id.titlebar_left_btn);
        // The labels are looked up inside each button because all of the buttons reuse the id
        // titlebar_button, and a lookup on the toolbar would return only the first match.
        this.leftButtonTxt = this.leftButton.findViewById(R.id.titlebar_button);
        this.rightButton = this.findViewById(R.id.titlebar_right_btn);
        this.right2ComboButton = this.findViewById(R.id.titlebar_right_btn2);
        this.rightButton3 = this.findViewById(R.id.titlebar_right_btn3);
        this.rightButtonTxt = this.rightButton.findViewById(R.id.titlebar_button);
        this.right2ButtonTxt = this.right2ComboButton.findViewById(R.id.titlebar_button);
        this.right2ButtonInnerTxt = this.right2ComboButton.findViewById(R.id.titlebar_button_inner);
        this.rightButton3Txt = this.rightButton3.findViewById(R.id.titlebar_button);
        this.searchView = this.findViewById(R.id.search_view);
        this.searchViewText = this.findViewById(R.id.search_view_txt);
        this.searchViewImg = this.findViewById(R.id.search_view_img);
        // Scales x from 0 to 1 while y stays at 1; pivot type 1 is Animation.RELATIVE_TO_SELF, so
        // pivot (1.0, 0.5) is the box's right edge at mid-height and the box grows leftward from
        // there.
        this.searchViewAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, 1, 1.0f, 1, 0.5f);
        this.searchViewAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 200 ms per run.
        this.searchViewAnimation.setDuration(200L);
    }

    public void setLeftButtonListener(View.OnClickListener onClickListener) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, onClickListener});
            return;
        }
        this.leftButton.setOnClickListener(onClickListener);
    }

    public void setLeftButtonText(CharSequence text) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, text});
            return;
        }
        this.leftButtonTxt.setText(text);
    }

    public void setLeftButtonTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            // The int is boxed into the argument array for the patch.
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, color});
            return;
        }
        this.leftButtonTxt.setTextColor(color);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE and applies it to the whole container, not
     * just the label.
     */
    public void setLeftButtonVisible(int visibility) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, visibility});
            return;
        }
        this.leftButton.setVisibility(visibility);
    }

    public void setRight2ButtonInnerText(CharSequence text) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, text});
            return;
        }
        this.right2ButtonInnerTxt.setText(text);
    }

    public void setRight2ComboButtonListener(View.OnClickListener onClickListener) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            $surgeonFlag.surgeon$dispatch("25", new Object[]{this, onClickListener});
            return;
        }
        this.right2ComboButton.setOnClickListener(onClickListener);
    }

    /**
     * Sets the outer and inner labels of the second right button in one call; a null argument
     * shows as empty text.
     */
    public void setRight2ComboButtonText(CharSequence text, CharSequence innerText) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, text, innerText});
            return;
        }
        this.right2ButtonTxt.setText(text);
        this.right2ButtonInnerTxt.setText(innerText);
    }

    public void setRight2ComboButtonTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this, color});
            return;
        }
        // Both labels of the combo button are given the same color.
        this.right2ButtonTxt.setTextColor(color);
        this.right2ButtonInnerTxt.setTextColor(color);
    }

    /**
     * Same body as setRight2ComboButtonTextColor, but it has its own patch id ("18" instead of
     * "21"), so each name can be patched separately.
     */
    public void setRight2CommboButtonTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, color});
            return;
        }
        this.right2ButtonTxt.setTextColor(color);
        this.right2ButtonInnerTxt.setTextColor(color);
    }

    public void setRightButton3Listener(View.OnClickListener onClickListener) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24", new Object[]{this, onClickListener});
            return;
        }
        this.rightButton3.setOnClickListener(onClickListener);
    }

    public void setRightButton3Text(CharSequence text) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, text});
            return;
        }
        this.rightButton3Txt.setText(text);
    }

    public void setRightButton3TextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, color});
            return;
        }
        this.rightButton3Txt.setTextColor(color);
    }

    public void setRightButtonListener(View.OnClickListener onClickListener) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this, onClickListener});
            return;
        }
        this.rightButton.setOnClickListener(onClickListener);
    }

    public void setRightButtonText(CharSequence text) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, text});
            return;
        }
        this.rightButtonTxt.setText(text);
    }

    public void setRightButtonTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this, color});
            return;
        }
        this.rightButtonTxt.setTextColor(color);
    }

    public void setRightButtonVisible(int visibility) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, visibility});
            return;
        }
        this.rightButton.setVisibility(visibility);
    }

    public void setSearchViewBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            $surgeonFlag.surgeon$dispatch("27", new Object[]{this, color});
            return;
        }
        // mutate gives this drawable its own state, so changing its color does not recolor other
        // views that use the same resource; the cast requires the resource to be a
        // GradientDrawable, and each call loads a new instance.
        GradientDrawable gradientDrawable = (GradientDrawable)ContextCompat.getDrawable(this.getContext(), R.drawable.common_search_home_background).mutate();
        gradientDrawable.setColor(color);
        ViewCompat.setBackground(this.searchView, gradientDrawable);
    }

    public void setSearchViewListener(View.OnClickListener onClickListener) {
        if (InstrumentAPI.support($surgeonFlag, "28")) {
            $surgeonFlag.surgeon$dispatch("28", new Object[]{this, onClickListener});
            return;
        }
        this.searchView.setOnClickListener(onClickListener);
    }

    public void setSearchViewTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            $surgeonFlag.surgeon$dispatch("26", new Object[]{this, color});
            return;
        }
        // The icon view is a TextView too, so it is recolored with setTextColor together with the
        // text.
        this.searchViewImg.setTextColor(color);
        this.searchViewText.setTextColor(color);
    }

    public void showSearchButton() {
        if (InstrumentAPI.support($surgeonFlag, "30")) {
            $surgeonFlag.surgeon$dispatch("30", new Object[]{this});
            return;
        }
        // Restores all three right buttons that showSearchView hid.
        this.rightButton.setVisibility(View.VISIBLE);
        this.right2ComboButton.setVisibility(View.VISIBLE);
        this.rightButton3.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the search box's layout space while it is hidden.
        this.searchView.setVisibility(View.INVISIBLE);
        // Stops a scale that showSearchView may still be running, so the box does not keep
        // animating while hidden.
        this.searchView.clearAnimation();
    }

    public void showSearchView() {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            $surgeonFlag.surgeon$dispatch("29", new Object[]{this});
            return;
        }
        // GONE frees the buttons' space for the search box.
        this.rightButton.setVisibility(View.GONE);
        this.right2ComboButton.setVisibility(View.GONE);
        this.rightButton3.setVisibility(View.GONE);
        // Alpha is set back to 1 so an earlier change to it cannot leave the box see-through once
        // shown.
        this.searchView.setAlpha(1.0f);
        this.searchView.setVisibility(View.VISIBLE);
        // Restarts the shared animation from its start each time, even if the box was already
        // visible.
        this.searchView.startAnimation(this.searchViewAnimation);
    }
}
