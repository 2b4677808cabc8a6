/*
 * A tip bar that slides in horizontally, widens to show a title and an optional buy label, and
 * slides back out. It moves through three states: hidden at first, shown in collapsed form by
 * show, and expanded by showFull or a tap. Each slide is a 200 ms TranslateAnimation from
 * createSlideAnimation, which first cancels any pending slide. The hide slide resets the view to
 * invisible and collapsed when it ends. Taps report ACTION_TYPE_EXPAND or ACTION_TYPE_TO_DETAIL
 * through ActionListener, depending on state. canExpand must be true before show or showFull do
 * anything.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandTipsView extends LinearLayout implements View.OnClickListener{
    static final int STATE_SHOW = 1;
    static final int STATE_SHOW_FULL = 2;
    static final int STATE_SHOW_HIDE = 3;

    public static final int ACTION_TYPE_EXPAND = 0;
    public static final int ACTION_TYPE_TO_DETAIL = 1;
    //top tips
    private TextView titleView;
    private TextView buyView;
    private boolean canExpand;
    private boolean canBuy;
    /**
     * Width of the collapsed tip, captured in show and subtracted in showFull so only the added
     * width slides in.
     */
    private int tipsWidth;
    private int state;
    private ActionListener listener;
    /**
     * Slides created but not yet ended; createSlideAnimation cancels and clears them before
     * building a new one.
     */
    private List<Animation> animations = new ArrayList<Animation>();
    private boolean animating;

    public ExpandTipsView(Context context) {
        super(context);
        initLayout();
    }

    public ExpandTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ExpandTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** 收缩布局 */
    private void initViews(){
        titleView = (TextView) findViewById(R.id.tv_tips_title);;
        titleView.setVisibility(GONE);
        buyView = findViewById(R.id.tv_tips_buy);
        buyView.setVisibility(GONE);
    }


    /***********
    init view
     ************/

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.smart_expand_tips, this, true);
        initViews();

        setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the view laid out, so show can read its collapsed width
        // from getWidth.
        setVisibility(View.INVISIBLE);

        state = STATE_SHOW_HIDE;
    }

    /****
     * 动画操作
     **************/
    public void show() {
        if(!canExpand){
            return;
        }
        setVisibility(VISIBLE);
        tipsWidth = getWidth();
        // Starts one full width to the right and slides to its resting place.
        TranslateAnimation animation = createSlideAnimation(tipsWidth, 0, false);
        startAnimation(animation);
        state = STATE_SHOW;
    }

    public void hide() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        // Only a visible tip slides out. The state switches to hidden at once, while visibility
        // and the collapsed layout are reset when the slide ends.
        TranslateAnimation animation = createSlideAnimation(0, getWidth(), true);
        startAnimation(animation);
        state = STATE_SHOW_HIDE;
    }

    /****
     * init data
     ***********/

    public void setTipsTitle(String title) {
        titleView.setText(title);
    }


    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    /****
     * action
     *****************/

    @Override
    public void onClick(View v) {
        // Only reacts when this view carries the expand_tips id. A tap while shown expands the tip
        // and reports ACTION_TYPE_EXPAND, a tap while expanded reports ACTION_TYPE_TO_DETAIL, and
        // taps while hidden do nothing.
        if (v.getId() == R.id.expand_tips) {
            if (state == STATE_SHOW) {
                if (showFull()) {
                    if (listener != null) {
                        listener.onAction(ACTION_TYPE_EXPAND);
                    }
                }
            } else if (state == STATE_SHOW_FULL) {
                if (listener != null) {
                    listener.onAction(ACTION_TYPE_TO_DETAIL);
                }
            }
        }
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    public boolean showFull() {
        if (!canExpand) {
            return false;
        }
        setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        if (canBuy) {
            buyView.setVisibility(VISIBLE);
        }
        // Unspecified specs measure the content at its natural width, now that the title and buy
        // label are visible.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        measure(widthSpec, heightSpec);
        // Example: a collapsed width of 120 px and an expanded width of 300 px give 180. The view
        // starts 180 px to the right and slides back to 0, so only the new part appears to slide
        // in.
        int width = getMeasuredWidth() - tipsWidth;
        TranslateAnimation animation = createSlideAnimation(width, 0, false);
        startAnimation(animation);
        state = STATE_SHOW_FULL;
        return true;
    }

    private TranslateAnimation createSlideAnimation(float from, float to, final boolean hide) {
        if (!animations.isEmpty()) {
            for (Animation animation : animations) {
                if (animation != null) {
                    animation.cancel();
                }
            }
            animations.clear();
        }
        TranslateAnimation animation = new TranslateAnimation(from, to, 0f, 0f);
        animation.setDuration(200);
        // fillAfter keeps the view at the end position once the slide finishes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (hide) {
                    ExpandTipsView.this.setVisibility(INVISIBLE);
                    // Must come after setVisibility, because the setVisibility override re-enables
                    // clicks.
                    setClickable(false);
                    titleView.setVisibility(GONE);
                    buyView.setVisibility(GONE);
                }
                animations.remove(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animations.add(animation);
        return animation;
    }


    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, including to INVISIBLE or GONE, makes the view clickable again.
        setClickable(true);
        super.setVisibility(visibility);
    }

    public interface ActionListener {

        void onAction(int actionType);
    }
}
