/*
 * A title bar view that inflates the titlebar layout into itself and wraps its four button slots
 * (two left, two right) in ButtonItem helpers. It paints the bar, title and buttons from static
 * palettes picked by type: main, sub, overlay or overlay-mine. The palettes are static and shared
 * by every instance, and updateColor and resetColor change them. A bar picks up new colors only
 * when applyType runs, through setType with a different type or through updateStyle. Clicks on the
 * bar or its title go through a one-second window, and a second click inside it is reported to the
 * double-click listener.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.StatusBarManager;
import com.taobao.movie.android.component.R;

public class MTitleBar extends LinearLayout implements View.OnClickListener{

    public static final int TYPE_MAIN = 1;// 顶层页面
    public static final int TYPE_SUB = 2;// 二级页面
    public static final int TYPE_OVERLAY = 3;// 覆盖在头图上面的标题
    public static final int TYPE_OVERLAY_MINE = 4;// me页里头图覆盖的标题 显示效果与二级一致

    /**
     * updateColor accepts only arrays of exactly this length: indices 0 to 3 fill the main palette
     * (background, title text, button text, status bar) and 4 to 7 fill the sub palette in the
     * same order.
     */
    public static final int COLOR_NUM = 8;

    /**
     * Colors are ARGB ints, and resetColor copies these defaults back into the live COLOR_ fields.
     */
    public static int DEFAULT_COLOR_MAIN_BG = 0xffffffff;// 默认主色
    public static int DEFAULT_COLOR_MAIN_TITLE_TEXT = 0xff222227;
    public static int DEFAULT_COLOR_MAIN_BTN_TEXT = 0xff50505a;
    public static int DEFAULT_COLOR_MAIN_STATUS_BAR_BG = 0xff000000;

    /**
     * These copy the main default values when the class initialises, so the sub defaults equal the
     * main ones.
     */
    public static int DEFAULT_COLOR_SUB_BG = DEFAULT_COLOR_MAIN_BG;// 二次弹层
    public static int DEFAULT_COLOR_SUB_TITLE_TEXT = DEFAULT_COLOR_MAIN_TITLE_TEXT;
    public static int DEFAULT_COLOR_SUB_BTN_TEXT = DEFAULT_COLOR_MAIN_BTN_TEXT;
    public static int DEFAULT_COLOR_SUB_STATUS_BAR_BG = DEFAULT_COLOR_MAIN_STATUS_BAR_BG;
    
    /**
     * Alpha is zero, so the overlay bar is fully transparent over whatever lies beneath it.
     */
    public static int DEFAULT_COLOR_OVERLAY_BG = 0x00ffffff;//覆盖在头图上面的标题
    public static int DEFAULT_COLOR_OVERLAY_TITLE_TEXT = 0xffffffff;
    public static int DEFAULT_COLOR_OVERLAY_BTN_TEXT = 0xffffffff;
    public static int DEFAULT_COLOR_OVERLAY_STATUS_BAR_BG = 0x4D222222;


    /**
     * Live palette read by initViews and applyType; being static, a change affects every bar, but
     * only at its next applyType.
     */
    public static int COLOR_MAIN_BG = DEFAULT_COLOR_MAIN_BG;
    public static int COLOR_MAIN_TITLE_TEXT = DEFAULT_COLOR_MAIN_TITLE_TEXT;
    public static int COLOR_MAIN_BTN_TEXT = DEFAULT_COLOR_MAIN_BTN_TEXT;
    public static int COLOR_MAIN_STATUS_BAR_BG = DEFAULT_COLOR_MAIN_STATUS_BAR_BG;

    public static int COLOR_SUB_BG = DEFAULT_COLOR_SUB_BG;
    public static int COLOR_SUB_TITLE_TEXT = DEFAULT_COLOR_SUB_TITLE_TEXT;
    public static int COLOR_SUB_BTN_TEXT = DEFAULT_COLOR_SUB_BTN_TEXT;
    public static int COLOR_SUB_STATUS_BAR_BG = DEFAULT_COLOR_SUB_STATUS_BAR_BG;
    
    /**
     * updateColor never writes the overlay values; only resetColor assigns them.
     */
    public static int COLOR_OVERLAY_BG = DEFAULT_COLOR_OVERLAY_BG;
    public static int COLOR_OVERLAY_TITLE_TEXT = DEFAULT_COLOR_OVERLAY_TITLE_TEXT;
    public static int COLOR_OVERLAY_BTN_TEXT = DEFAULT_COLOR_OVERLAY_BTN_TEXT;
    public static int COLOR_OVERLAY_STATUS_BAR_BG = DEFAULT_COLOR_OVERLAY_STATUS_BAR_BG;

    /**
     * Holds the default title TextView; setCustomTitle swaps its content and getTitleView returns
     * it.
     */
    protected LinearLayout titleContainer;
    private TextView titleView;
    private ButtonItem leftButton;
    private ButtonItem left2Button;
    private ButtonItem rightButton;
    private ButtonItem right2Button;
    private View lineView;
    private OnDoubleClickListener doubleClickListener;

    /**
     * Starts as TYPE_SUB to match the sub colors initViews paints, so setType(TYPE_SUB) on a fresh
     * bar does nothing.
     */
    private int type = TYPE_SUB;

    /**
     * Inflating with attachToRoot true puts the layout's children under this bar, which must
     * happen before initViews looks them up; the bar listens to its own clicks to detect double
     * clicks.
     */
    public MTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.titlebar, this, true);
        initViews();
        setOnClickListener(this);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public MTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTitleBar(Context context) {
        this(context, null);
    }

    /**
     * Re-runs initViews: the three extra slots are hidden again and sub colors are repainted
     * whatever the current type is, while the type field stays unchanged.
     */
    protected void afterInflate() {
        initViews();
    }

    /**
     * The left slot keeps the visibility given in the layout, while the other three start GONE
     * until text, an image or a background is set on them.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        titleContainer = findViewById(R.id.titlebar_title_container);
        titleView = (TextView) findViewById(R.id.titlebar_title);
        leftButton = new ButtonItem(findViewById(R.id.titlebar_left_btn));
        left2Button = new ButtonItem(findViewById(R.id.titlebar_left_btn2));
        left2Button.setButtonVisable(GONE);
        rightButton = new ButtonItem(findViewById(R.id.titlebar_right_btn));
        rightButton.setButtonVisable(GONE);
        right2Button = new ButtonItem(findViewById(R.id.titlebar_right_btn2));
        right2Button.setButtonVisable(GONE);
        setBackgroundColor(COLOR_SUB_BG);
        titleView.setTextColor(COLOR_SUB_TITLE_TEXT);
        leftButton.setButtonTextColor(COLOR_SUB_BTN_TEXT);
        left2Button.setButtonTextColor(COLOR_SUB_BTN_TEXT);
        rightButton.setButtonTextColor(COLOR_SUB_BTN_TEXT);
        right2Button.setButtonTextColor(COLOR_SUB_BTN_TEXT);
        // Title taps go to the same handler as bar taps, so they also count toward a double click.
        titleView.setOnClickListener(this);
        lineView = findViewById(R.id.line_view);
    }

    public int getType() {
        return type;
    }

    /**
     * Applies nothing when the type is unchanged; use updateStyle to repaint after changing the
     * palette.
     */
    public void setType(int newtype) {
        if (type != newtype) {
            applyType(newtype);
        }
    }

    /**
     * The field is stored even for values that match no branch, and then nothing is repainted. The
     * main and sub branches do not touch the line view or the status bar, so after switching from
     * an overlay type the line stays INVISIBLE until setLineVisable(true) is called.
     */
    private void applyType(int type) {
        this.type = type;
        if (type == TYPE_MAIN) {
            setBackgroundColor(COLOR_MAIN_BG);
            titleView.setTextColor(COLOR_MAIN_TITLE_TEXT);
            leftButton.setButtonTextColor(COLOR_MAIN_BTN_TEXT);
            left2Button.setButtonTextColor(COLOR_MAIN_BTN_TEXT);
            rightButton.setButtonTextColor(COLOR_MAIN_BTN_TEXT);
            right2Button.setButtonTextColor(COLOR_MAIN_BTN_TEXT);
        } else if (type == TYPE_SUB) {
            setBackgroundColor(COLOR_SUB_BG);
            titleView.setTextColor(COLOR_SUB_TITLE_TEXT);
            leftButton.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            left2Button.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            rightButton.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            right2Button.setButtonTextColor(COLOR_SUB_BTN_TEXT);
        } else if (type == TYPE_OVERLAY) {
            setBackgroundColor(COLOR_OVERLAY_BG);
            // The status bar color is set before the full-screen layout is enabled; both calls do
            // nothing unless the context is a BaseActivity with a status bar manager.
            setStatusBarColor(COLOR_OVERLAY_STATUS_BAR_BG);
            applyOverlayStatusBar();
            titleView.setTextColor(COLOR_OVERLAY_TITLE_TEXT);
            leftButton.setButtonTextColor(COLOR_OVERLAY_BTN_TEXT);
            left2Button.setButtonTextColor(COLOR_OVERLAY_BTN_TEXT);
            rightButton.setButtonTextColor(COLOR_OVERLAY_BTN_TEXT);
            right2Button.setButtonTextColor(COLOR_OVERLAY_BTN_TEXT);
            lineView.setVisibility(INVISIBLE);
        } else if (type == TYPE_OVERLAY_MINE) {
            setBackgroundColor(COLOR_OVERLAY_BG);
            titleView.setTextColor(COLOR_SUB_TITLE_TEXT);
            leftButton.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            left2Button.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            rightButton.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            right2Button.setButtonTextColor(COLOR_SUB_BTN_TEXT);
            lineView.setVisibility(INVISIBLE);
        }
    }

    public void setLineVisable(boolean visable) {
        lineView.setVisibility(visable ? VISIBLE : INVISIBLE);
    }

    public View getLineView() {
        return lineView;
    }

    public void updateStyle() {
        applyType(type);
    }

    /**
     * A null array or one of any other length is ignored without error. For example, an array of
     * eight entries sets COLOR_SUB_BG from colors[4]. Bars already shown keep their colors until
     * updateStyle or setType repaints them.
     */
    public static void updateColor(int[] colors) {
        if (colors != null && colors.length == COLOR_NUM) {
            COLOR_MAIN_BG = colors[0];
            COLOR_MAIN_TITLE_TEXT = colors[1];
            COLOR_MAIN_BTN_TEXT = colors[2];
            COLOR_MAIN_STATUS_BAR_BG = colors[3];

            COLOR_SUB_BG = colors[4];
            COLOR_SUB_TITLE_TEXT = colors[5];
            COLOR_SUB_BTN_TEXT = colors[6];
            COLOR_SUB_STATUS_BAR_BG = colors[7];
        }
    }


    /**
     * Restores all twelve live colors, the overlay ones included.
     */
    public static void resetColor() {
        COLOR_MAIN_BG = DEFAULT_COLOR_MAIN_BG;
        COLOR_MAIN_TITLE_TEXT = DEFAULT_COLOR_MAIN_TITLE_TEXT;
        COLOR_MAIN_BTN_TEXT = DEFAULT_COLOR_MAIN_BTN_TEXT;
        COLOR_MAIN_STATUS_BAR_BG = DEFAULT_COLOR_MAIN_STATUS_BAR_BG;

        COLOR_SUB_BG = DEFAULT_COLOR_SUB_BG;
        COLOR_SUB_TITLE_TEXT = DEFAULT_COLOR_SUB_TITLE_TEXT;
        COLOR_SUB_BTN_TEXT = DEFAULT_COLOR_SUB_BTN_TEXT;
        COLOR_SUB_STATUS_BAR_BG = DEFAULT_COLOR_SUB_STATUS_BAR_BG;
        
        COLOR_OVERLAY_BG = DEFAULT_COLOR_OVERLAY_BG;
        COLOR_OVERLAY_TITLE_TEXT = DEFAULT_COLOR_OVERLAY_TITLE_TEXT;
        COLOR_OVERLAY_BTN_TEXT = DEFAULT_COLOR_OVERLAY_BTN_TEXT;
        COLOR_OVERLAY_STATUS_BAR_BG = DEFAULT_COLOR_OVERLAY_STATUS_BAR_BG;
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * TextView.setTextSize with a single value reads it as scaled pixels (sp).
     */
    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftButtonVisable(int visable) {
        leftButton.setButtonVisable(visable);
    }

    public void setLeftButtonText(CharSequence text) {
        leftButton.setButtonText(text);
    }

    /**
     * Passed straight to TextView.setTextColor, so this is a color value, not a resource id.
     */
    public void setLeftButtonTextColor(int colorId) {
        leftButton.setButtonTextColor(colorId);
    }


    public void setLeftButtonTextSize(int size) {
        leftButton.setButtonTextSize(size);
    }

    /**
     * Puts the drawable at the right of the button text and clears the other three compound
     * drawables, since 0 means none.
     */
    public void setLeftButtonRightof(int drawableId) {
        leftButton.setButtonRightof(drawableId);
    }

    public void setLeftButtonImage(int imageId) {
        leftButton.setButtonImage(imageId);
    }

    public void setLeftButtonBackground(int drawableId) {
        leftButton.setButtonBackground(drawableId);
    }

    public void setLeftButtonListener(OnClickListener listener) {
        leftButton.setButtonListener(listener);
    }

    /**
     * Lets the caller pick the unit, such as a TypedValue dip or px constant, unlike the sp-only
     * overload.
     */
    public void setLeftButtonTextSize(int unit, float size) {
        ((TextView) leftButton.view.findViewById(R.id.titlebar_button)).setTextSize(unit, size);
    }

    public void setLeft2ButtonVisable(int visable) {
        left2Button.setButtonVisable(visable);
    }

    public void setLeft2ButtonText(CharSequence text) {
        left2Button.setButtonText(text);
    }

    public void setLeft2ButtonTextColor(int colorId) {
        left2Button.setButtonTextColor(colorId);
    }


    public void setLeft2ButtonTextSize(int size) {
        left2Button.setButtonTextSize(size);
    }

    public void setLeft2ButtonRightof(int drawableId) {
        left2Button.setButtonRightof(drawableId);
    }

    public void setLeft2ButtonImage(int imageId) {
        left2Button.setButtonImage(imageId);
    }

    public void setLeft2ButtonBackground(int drawableId) {
        left2Button.setButtonBackground(drawableId);
    }


    public void setLeft2ButtonListener(OnClickListener listener) {
        left2Button.setButtonListener(listener);
    }

    public void setRightButtonVisable(int visable) {
        rightButton.setButtonVisable(visable);
    }

    public void setRightButtonText(CharSequence text) {
        rightButton.setButtonText(text);
    }

    public void setRightButtonTextColor(int colorId) {
        rightButton.setButtonTextColor(colorId);
    }


    public void setRightButtonTextSize(int size) {
        rightButton.setButtonTextSize(size);
    }
    public void setRightButtonRightof(int drawableId) {
        rightButton.setButtonRightof(drawableId);
    }

    public void setRightButtonImage(int imageId) {
        rightButton.setButtonImage(imageId);
    }

    public void setRightButtonBackground(int drawableId) {
        rightButton.setButtonBackground(drawableId);
    }

    public void setRightButtonListener(OnClickListener listener) {
        rightButton.setButtonListener(listener);
    }

    public void setRight2ButtonVisable(int visable) {
        right2Button.setButtonVisable(visable);
    }

    public void setRight2ButtonText(CharSequence text) {
        right2Button.setButtonText(text);
    }

    public void setRight2ButtonTextColor(int colorId) {
        right2Button.setButtonTextColor(colorId);
    }


    public void setRight2ButtonTextSize(int size) {
        right2Button.setButtonTextSize(size);
    }

    public void setRight2ButtonRightof(int drawableId){
        right2Button.setButtonRightof(drawableId);
    }

    public void setRight2ButtonImage(int imageId) {
        right2Button.setButtonImage(imageId);
    }

    public void setRight2ButtonListener(OnClickListener listener) {
        right2Button.setButtonListener(listener);
    }

    /**
     * The default title is removed even when null is passed, which leaves the container empty. The
     * titleView field still points to the detached TextView, so setTitle then changes a view that
     * is not shown. The new view fills the container.
     */
    public void setCustomTitle(View titleView) {
        titleContainer.removeView(this.titleView);
        if (titleView != null) {
            LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(titleView, lp);
        }
    }

    /**
     * Inflating with titleContainer as root attaches the new layout before the default title is
     * removed; a second call appends another layout beside the first.
     */
    public void setCustomTitle(int resourceId) {
        LayoutInflater.from(getContext()).inflate(resourceId, titleContainer);
        titleContainer.removeView(this.titleView);
    }

    /**
     * Returns the container, not the title TextView.
     */
    public View getTitleView() {
        return titleContainer;
    }

    public View getLeftButton() {
        return leftButton.view;
    }

    public View getLeft2Button() {
        return left2Button.view;
    }

    public IconFontTextView getLeftButtonView() {
        return leftButton.getButtonView();
    }

    public IconFontTextView getLeft2ButtonView() {
        return left2Button.getButtonView();
    }

    public View getRightButton() {
        return rightButton.view;
    }

    public IconFontTextView getRightButtonView() {
        return rightButton.getButtonView();
    }

    /**
     * Looks the badge up on every call, so the result is null when the slot layout has no
     * badge_item view.
     */
    public BadgeView getRightBadgeView() {
        return rightButton.getBadgeView();
    }

    public View getRight2Button() {
        return right2Button.view;
    }

    public IconFontTextView getRight2ButtonView() {
        return right2Button.getButtonView();
    }

    public BadgeView getRight2BadgeView() {
        return right2Button.getBadgeView();
    }

    /**
     * Works only when the view's context is a BaseActivity itself; with any other context, such as
     * a wrapper around one, the call does nothing.
     */
    public void setStatusBarColor(int color) {
        if (getContext() instanceof BaseActivity) {
            StatusBarManager sm = ((BaseActivity) getContext()).getStatusBarManager();
            if (sm != null) {
                sm.setStatusBarColor(color);
            }
        }
    }


    private void applyOverlayStatusBar() {
        if (getContext() instanceof BaseActivity) {
            StatusBarManager sm = ((BaseActivity) getContext()).getStatusBarManager();
            if (sm != null) {
                sm.enableFullscreenLayout();
            }
        }
    }

    @Override
    public void onClick(View v) {
        handleClick();
    }

    /**
     * True means the next click opens a new one-second window instead of completing a double
     * click.
     */
    private boolean doubleClickReady = true;

    // A second click within one second of the first counts as a double click.
    private void handleClick() {
        // Trace: a click at 0 ms clears the flag and posts a reset for 1000 ms, and a click at 400
        // ms fires onDoubleClick and sets the flag again. The reset posted earlier still runs at
        // 1000 ms. So a window opened at 700 ms is cut short at 1000 ms, and a click at 1200 ms
        // counts as a first click.
        if (doubleClickReady) {
            doubleClickReady = false;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleClickReady = true;
                }
            }, 1000);
        } else {
            onDoubleClick();
            doubleClickReady = true;
        }
    }

    public interface OnDoubleClickListener {
        public void onDoubleClick();
    }

    /**
     * Public, so callers can also trigger it directly; nothing happens when no listener is set.
     */
    public void onDoubleClick() {
        if (null != doubleClickListener) {
            doubleClickListener.onDoubleClick();
        }
    }

    /**
     * The wrapped view is the slot container, which takes visibility and the click listener; its
     * child titlebar_button shows the text or image, and badge_item holds the badge.
     */
    class ButtonItem {
        private View view;

        public ButtonItem(View view) {
            this.view = view;
        }

        public int getButtonVisable() {
            return view.getVisibility();
        }

        public void setButtonVisable(int visable) {
            view.setVisibility(visable);
        }


        public BadgeView getBadgeView(){
            return (BadgeView) view.findViewById(R.id.badge_item);
        }

        /**
         * Only a GONE slot is made visible here; an INVISIBLE slot stays hidden. Setting color,
         * size or the right drawable never changes visibility.
         */
        public void setButtonText(CharSequence text) {
            if (view.getVisibility() == GONE) {
                view.setVisibility(VISIBLE);
            }
            ((TextView)view.findViewById(R.id.titlebar_button)).setText(text);
        }

        public void setButtonRightof(int drawableId) {
            ((TextView)view.findViewById(R.id.titlebar_button)).setCompoundDrawablesWithIntrinsicBounds(0,0,drawableId,0);
        }

        /**
         * Does the same as setButtonBackground: it sets a background resource on the inner button
         * view, not an image source.
         */
        public void setButtonImage(int imageId) {
            if (view.getVisibility() == GONE) {
                view.setVisibility(VISIBLE);
            }
            view.findViewById(R.id.titlebar_button).setBackgroundResource(imageId);
        }

        public void setButtonTextColor(int colorId) {
            ((TextView)view.findViewById(R.id.titlebar_button)).setTextColor(colorId);
        }


        public void setButtonTextSize(int size) {
            ((TextView)view.findViewById(R.id.titlebar_button)).setTextSize(size);
        }

        /**
         * Casts the inner view, so the layout's titlebar_button must be an IconFontTextView or
         * this throws ClassCastException.
         */
        public IconFontTextView getButtonView(){
            return (IconFontTextView) view.findViewById(R.id.titlebar_button);
        }

        public void setButtonBackground(int drawableId){
            if (view.getVisibility() == GONE) {
                view.setVisibility(VISIBLE);
            }
            view.findViewById(R.id.titlebar_button).setBackgroundResource(drawableId);
        }

        /**
         * The listener goes on the slot container, so a tap anywhere in the slot triggers it, not
         * just a tap on the text.
         */
        public void setButtonListener(OnClickListener listener) {
            view.setOnClickListener(listener);
        }
    }
}
