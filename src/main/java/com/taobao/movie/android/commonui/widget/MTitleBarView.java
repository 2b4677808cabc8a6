/*
 * Builds a title bar from a left container holding two button slots, a title container with a text
 * view, two right button slots and a divider line, with each slot wrapped in a ButtonItem that
 * finds its inner button and badge by id on every call. The constructor calls afterInflate once
 * the superclass constructor returns, so every child id looked up there must already be in the
 * hierarchy. Most setters pass straight to the matching ButtonItem, while clicks on the bar or the
 * title feed a one-second double-click detector that forwards to the registered listener. setType
 * and updateStyle reapply text colors taken from the static default fields.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.bricks.R;

public class MTitleBarView extends MTitleBar {
    /**
     * Values stored by setType and returned by getType; IMMERSION_OVERLAY (2) is declared further
     * down with the overlay colors.
     */
    public static final int NORMAL = 0;
    public static final int IMMERSION = 1;

    /**
     * Mutable statics shared by every instance; a change only shows up when colors are next
     * applied, by afterInflate, setType or updateStyle.
     */
    public static int DEFAULT_COLOR_NORMAL_BTN_TEXT = 0xff000000;
    public static int DEFAULT_COLOR_NORMAL_TITLE_TEXT = 0xff000000;

    /**
     * Holds the two left slot views until setCustomLeft swaps them for a caller's view or layout.
     */
    protected LinearLayout leftContainer;
    private LinearLayout titleContainer;
    private ButtonItem leftItem;
    private ButtonItem left2Item;
    private TextView titleTv;
    private ButtonItem rightItem;
    private ButtonItem right2Item;

    private View lineView;
    /**
     * Starts at NORMAL without running the type styling, so the colors come from afterInflate and
     * a first setType(NORMAL) does nothing.
     */
    private int type = NORMAL;

    /**
     * True when the next click opens a new double-click window, false while a window is open.
     */
    private boolean firstClick = true;
    private OnDoubleClickListener listener;

    public MTitleBarView(Context context) {
        this(context, null);
    }

    public MTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        afterInflate();
        // With the title also set to this listener in afterInflate, a click on the bar itself or
        // on the title both reach onClick.
        setOnClickListener(this);
    }

    /**
     * Static access to the private flag, used by the delayed reset runnable.
     */
    static void setFirstClick(MTitleBarView instance, boolean firstClick) {
        instance.firstClick = firstClick;
    }

    @Override
    protected void afterInflate() {
        setOrientation(LinearLayout.VERTICAL);
        leftContainer = findViewById(R.id.titlebar_left_container);
        titleContainer = findViewById(R.id.titlebar_title_container);
        titleTv = findViewById(R.id.titlebar_title);
        // The left slot stays visible and the other three start GONE, so their first text, image
        // or background call reveals them.
        leftItem = new ButtonItem(findViewById(R.id.titlebar_left_btn));
        left2Item = new ButtonItem(findViewById(R.id.titlebar_left_btn2));
        left2Item.setButtonVisable(View.GONE);
        rightItem = new ButtonItem(findViewById(R.id.titlebar_right_btn));
        rightItem.setButtonVisable(View.GONE);
        right2Item = new ButtonItem(findViewById(R.id.titlebar_right_btn2));
        right2Item.setButtonVisable(View.GONE);

        // Matches the colors NORMAL styling would apply, keeping the initial state the same as
        // setType(NORMAL).
        titleTv.setTextColor(DEFAULT_COLOR_NORMAL_TITLE_TEXT);
        leftItem.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
        left2Item.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
        rightItem.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
        right2Item.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);

        titleTv.setOnClickListener(this);
        lineView = findViewById(R.id.line_view);
    }

    @Override
    public View getLeft2Button() {
        // Returns the slot's wrapper view, the one that receives the listener from
        // setButtonListener, not the inner button.
        return ButtonItem.getItemView(left2Item);
    }

    @Override
    public IconFontTextView getLeft2ButtonView() {
        return left2Item.getButtonView();
    }

    public BadgeView getLeftBadgeView() {
        return leftItem.getBadgeView();
    }

    @Override
    public View getLeftButton() {
        return ButtonItem.getItemView(leftItem);
    }

    @Override
    public IconFontTextView getLeftButtonView() {
        return leftItem.getButtonView();
    }

    public View getLeftView() {
        return leftContainer;
    }

    @Override
    public View getLineView() {
        return lineView;
    }

    @Override
    public BadgeView getRight2BadgeView() {
        return right2Item.getBadgeView();
    }

    @Override
    public View getRight2Button() {
        return ButtonItem.getItemView(right2Item);
    }

    @Override
    public IconFontTextView getRight2ButtonView() {
        return right2Item.getButtonView();
    }

    @Override
    public BadgeView getRightBadgeView() {
        return rightItem.getBadgeView();
    }

    @Override
    public View getRightButton() {
        return ButtonItem.getItemView(rightItem);
    }

    public boolean getRightButtonSelect() {
        // Reads the selected state of the inner right button, the same state setRightButtonSelect
        // writes.
        return rightItem.getButtonView().isSelected();
    }

    @Override
    public IconFontTextView getRightButtonView() {
        return rightItem.getButtonView();
    }

    @Override
    public TextView getTitleTextView() {
        return titleTv;
    }

    @Override
    public View getTitleView() {
        return titleContainer;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so a bar click and a title click count toward the same
        // double click.
        onMTitleBarTitleClick();
    }

    // A second click within one second counts as a double click.
    private void onMTitleBarTitleClick() {
        // Example: a click at 0 ms clears the flag and posts a reset for 1000 ms; a click at 600
        // ms finds it false, fires onDoubleClick and sets it true. The posted reset is never
        // cancelled, so it still runs at 1000 ms.
        if (firstClick) {
            firstClick = false;
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    MTitleBarView.setFirstClick(MTitleBarView.this, true);
                }
            }, 1000);
        } else {
            onDoubleClick();
            firstClick = true;
        }
    }

    @Override
    public void onDoubleClick() {
        // With no listener set, a detected double click has no effect.
        if (listener != null) {
            listener.onDoubleClick();
        }
    }

    /**
     * Both built-in left views are removed even when view is null, which just empties them out;
     * leftItem and left2Item keep their views, so their setters still act on the detached views.
     * Earlier custom views are not removed, so repeated calls add side by side.
     */
    public void setCustomLeft(View view) {
        leftContainer.removeView(ButtonItem.getItemView(leftItem));
        leftContainer.removeView(ButtonItem.getItemView(left2Item));

        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            leftContainer.addView(view, params);
        }
    }

    @Override
    public void setCustomTitle(View view) {
        // Removes titleTv first, so later setTitle calls update a text view that is no longer
        // shown; a null view leaves the title area empty.
        titleContainer.removeView(titleTv);
        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, params);
        }
    }

    @Override
    public void setLeft2ButtonBackground(int resId) {
        left2Item.setButtonBackground(resId);
    }

    @Override
    public void setLeft2ButtonImage(int resId) {
        left2Item.setButtonImage(resId);
    }

    @Override
    public void setLeft2ButtonListener(OnClickListener listener) {
        left2Item.setButtonListener(listener);
    }

    @Override
    public void setLeft2ButtonRightof(int resId) {
        left2Item.setButtonRightof(resId);
    }

    @Override
    public void setLeft2ButtonText(CharSequence text) {
        left2Item.setButtonText(text);
    }

    @Override
    public void setLeft2ButtonTextColor(int color) {
        left2Item.setButtonTextColor(color);
    }

    @Override
    public void setLeft2ButtonTextSize(int size) {
        left2Item.setButtonTextSize(size);
    }

    @Override
    public void setLeft2ButtonVisable(int visibility) {
        left2Item.setButtonVisable(visibility);
    }

    @Override
    public void setLeftButtonBackground(int resId) {
        leftItem.setButtonBackground(resId);
    }

    @Override
    public void setLeftButtonImage(int resId) {
        leftItem.setButtonImage(resId);
    }

    @Override
    public void setLeftButtonListener(OnClickListener listener) {
        leftItem.setButtonListener(listener);
    }

    @Override
    public void setLeftButtonRightof(int resId) {
        leftItem.setButtonRightof(resId);
    }

    @Override
    public void setLeftButtonText(CharSequence text) {
        leftItem.setButtonText(text);
    }

    @Override
    public void setLeftButtonTextColor(int color) {
        leftItem.setButtonTextColor(color);
    }

    @Override
    public void setLeftButtonTextSize(int size) {
        leftItem.setButtonTextSize(size);
    }

    @Override
    public void setLeftButtonVisable(int visibility) {
        leftItem.setButtonVisable(visibility);
    }

    @Override
    public void setLineVisable(boolean visible) {
        // Hiding uses INVISIBLE, so the line still takes up its space in the layout.
        lineView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRight2ButtonImage(int resId) {
        right2Item.setButtonImage(resId);
    }

    @Override
    public void setRight2ButtonListener(OnClickListener listener) {
        right2Item.setButtonListener(listener);
    }

    @Override
    public void setRight2ButtonRightof(int resId) {
        right2Item.setButtonRightof(resId);
    }

    @Override
    public void setRight2ButtonText(CharSequence text) {
        right2Item.setButtonText(text);
    }

    @Override
    public void setRight2ButtonTextColor(int color) {
        right2Item.setButtonTextColor(color);
    }

    @Override
    public void setRight2ButtonTextSize(int size) {
        right2Item.setButtonTextSize(size);
    }

    @Override
    public void setRight2ButtonVisable(int visibility) {
        right2Item.setButtonVisable(visibility);
    }

    @Override
    public void setRightButtonBackground(int resId) {
        rightItem.setButtonBackground(resId);
    }

    @Override
    public void setRightButtonImage(int resId) {
        rightItem.setButtonImage(resId);
    }

    @Override
    public void setRightButtonListener(OnClickListener listener) {
        rightItem.setButtonListener(listener);
    }

    @Override
    public void setRightButtonRightof(int resId) {
        rightItem.setButtonRightof(resId);
    }

    public void setRightButtonSelect(boolean selected) {
        rightItem.getButtonView().setSelected(selected);
    }

    @Override
    public void setRightButtonText(CharSequence text) {
        rightItem.setButtonText(text);
    }

    @Override
    public void setRightButtonTextColor(int color) {
        rightItem.setButtonTextColor(color);
    }

    @Override
    public void setRightButtonTextSize(int size) {
        rightItem.setButtonTextSize(size);
    }

    @Override
    public void setRightButtonVisable(int visibility) {
        rightItem.setButtonVisable(visibility);
    }

    @Override
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void setTitleColor(int color) {
        titleTv.setTextColor(color);
    }

    @Override
    public void setTitleTextSize(int size) {
        titleTv.setTextSize(size);
    }

    @Override
    public void setType(int newType) {
        // Setting the current type again does nothing; updateStyle is the way to reapply colors
        // after the static defaults change.
        if (type != newType) {
            setTittleBarViewTypeInternal(newType);
        }
    }

    private void setTittleBarViewTypeInternal(int newType) {
        type = newType;
        // NORMAL leaves lineView alone, so after IMMERSION or IMMERSION_OVERLAY the line stays
        // hidden until setLineVisable(true). Any other value is stored but changes nothing.
        if (type == NORMAL) {
            titleTv.setTextColor(DEFAULT_COLOR_NORMAL_TITLE_TEXT);
            leftItem.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            left2Item.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            rightItem.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            right2Item.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
        } else if (newType == IMMERSION) {
            // Same colors as NORMAL; only the hidden divider line differs.
            titleTv.setTextColor(DEFAULT_COLOR_NORMAL_TITLE_TEXT);
            leftItem.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            left2Item.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            rightItem.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            right2Item.setButtonTextColor(DEFAULT_COLOR_NORMAL_BTN_TEXT);
            lineView.setVisibility(View.INVISIBLE);
        } else if (newType == IMMERSION_OVERLAY) {
            // The overlay defaults are opaque white ARGB values, where the NORMAL defaults are
            // opaque black.
            titleTv.setTextColor(DEFAULT_COLOR_OVERLAY_TITLE_TEXT);
            leftItem.setButtonTextColor(DEFAULT_COLOR_OVERLAY_BTN_TEXT);
            left2Item.setButtonTextColor(DEFAULT_COLOR_OVERLAY_BTN_TEXT);
            rightItem.setButtonTextColor(DEFAULT_COLOR_OVERLAY_BTN_TEXT);
            right2Item.setButtonTextColor(DEFAULT_COLOR_OVERLAY_BTN_TEXT);
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateStyle() {
        // Reapplies the current type's styling directly, skipping setType's equality check.
        setTittleBarViewTypeInternal(type);
    }

    public static int DEFAULT_COLOR_OVERLAY_BTN_TEXT = 0xffffffff;
    public static int DEFAULT_COLOR_OVERLAY_TITLE_TEXT = 0xffffffff;
    public static final int IMMERSION_OVERLAY = 2;

    @Override
    public void setLeftButtonTextSize(int unit, float size) {
        leftItem.setButtonTextSize(unit, size);
    }

    public void setCustomLeft(int layoutId) {
        // Inflating with leftContainer as root attaches the new layout inside it, and only
        // afterwards are the built-in slots removed; views from earlier custom layouts stay.
        LayoutInflater.from(getContext()).inflate(layoutId, leftContainer);
        leftContainer.removeView(ButtonItem.getItemView(leftItem));
        leftContainer.removeView(ButtonItem.getItemView(left2Item));
    }

    @Override
    public void setCustomTitle(int layoutId) {
        // The inflated layout is attached to titleContainer, and then titleTv is detached, as in
        // the View overload.
        LayoutInflater.from(getContext()).inflate(layoutId, titleContainer);
        titleContainer.removeView(titleTv);
    }

    /**
     * Holds one slot's root view; the badge and the inner button are looked up by id on each call,
     * with no caching.
     */
    public static class ButtonItem {

        private View view;

        public ButtonItem(View view) {
            this.view = view;
        }

        public BadgeView getBadgeView() {
            return (BadgeView) view.findViewById(R.id.badge_item);
        }

        public IconFontTextView getButtonView() {
            return (IconFontTextView) view.findViewById(R.id.titlebar_button);
        }

        public int getButtonVisable() {
            return view.getVisibility();
        }

        public void setButtonBackground(int resId) {
            // Text, image and background setters reveal a GONE slot, but a slot that is INVISIBLE
            // stays hidden.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

            view.findViewById(R.id.titlebar_button).setBackgroundResource(resId);
        }

        /**
         * Sets the same background resource as setButtonBackground; no separate image view is
         * involved.
         */
        public void setButtonImage(int resId) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

            view.findViewById(R.id.titlebar_button).setBackgroundResource(resId);
        }

        public void setButtonListener(OnClickListener listener) {
            // The listener goes on the slot's root view, so the click area is the whole slot, not
            // only the inner button.
            view.setOnClickListener(listener);
        }

        /**
         * Puts the drawable in the right position of the compound drawables, after the text; resId
         * 0 clears it.
         */
        public void setButtonRightof(int resId) {
            ((TextView) view.findViewById(R.id.titlebar_button))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }

        public void setButtonText(CharSequence text) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

            ((TextView) view.findViewById(R.id.titlebar_button)).setText(text);
        }

        public void setButtonTextColor(int color) {
            ((TextView) view.findViewById(R.id.titlebar_button)).setTextColor(color);
        }

        /**
         * TextView.setTextSize with one argument treats the value as scaled pixels (sp).
         */
        public void setButtonTextSize(int size) {
            ((TextView) view.findViewById(R.id.titlebar_button)).setTextSize(size);
        }

        /**
         * Unlike the text, image and background setters, this sets visibility as given, and a
         * later one of those calls undoes GONE.
         */
        public void setButtonVisable(int visibility) {
            view.setVisibility(visibility);
        }

        /**
         * The unit is a TypedValue complex unit constant, for example COMPLEX_UNIT_DIP, applied to
         * the inner button's text.
         */
        public void setButtonTextSize(int unit, float size) {
            ((TextView) view.findViewById(R.id.titlebar_button))
                    .setTextSize(unit, size);
        }

        /**
         * Gives the outer class the private wrapper view, which the custom left setters remove
         * from leftContainer.
         */
        static View getItemView(ButtonItem item) {
            return item.view;
        }
    }

}
