/*
 * A horizontal row of star images shows a rating from 0 to starMax and lets the user set it by
 * touch. Drawables, star size, count, padding, the initial rating and touchability come from
 * styled attributes in the constructor. The constructor builds one ImageView per star once. Every
 * rating passes through regulateRatingNumber, which clamps it and rounds it up to a multiple of
 * stepSize. drawStar then chooses a full, half or empty drawable for each star. Touches turn the
 * finger's x position into a rating, notify an optional listener, and play a scale animation when
 * the gesture ends.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.Logger;
import unnamed.StringBuilderUtil;

public class MovieRatingBar extends LinearLayout implements View.OnTouchListener {
    /**
     * Duration in milliseconds of each star's scale pulse in both animations.
     */
    public static final long CLICK_ANIMATION_DURATION = 600;
    private static transient ISurgeon $surgeonFlag;
    private RatingChangeListener listener;
    private Context context;
    private Drawable starEmpty;
    private Drawable starFill;
    private float starHeight;
    private int starMax;
    private Drawable starHalf;
    private float starWidth;
    /**
     * Ratings are rounded up to multiples of this value; 0.5 allows half stars.
     */
    private float stepSize = 0.5f;
    /**
     * Kept between 0 and starMax and, when set through the constructor, setRating or onTouch,
     * rounded up to a multiple of stepSize.
     */
    private float rating;

    public MovieRatingBar(Context context) {
        this(context, null);
    }

    public MovieRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Styled attributes come from the XML attributes and the default style attribute; the
        // TypedArray is recycled once all values are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MovieRatingBar, defStyleAttr, 0);
        this.starEmpty = ta.getDrawable(R.styleable.MovieRatingBar_starEmpty);
        this.starFill = ta.getDrawable(R.styleable.MovieRatingBar_starFill);
        this.starHalf = ta.getDrawable(R.styleable.MovieRatingBar_starHalf);
        // Defaults 60, 120 and 9 are pixel values, used only when the attribute is absent.
        this.starWidth = ta.getDimension(R.styleable.MovieRatingBar_star_width, 60.0f);
        this.starHeight = ta.getDimension(R.styleable.MovieRatingBar_star_height, 120.0f);
        // The XML rating is read as an integer, so the initial rating can only be a whole number
        // before rounding.
        this.rating = (float) ta.getInteger(R.styleable.MovieRatingBar_rating, 0);
        this.starMax = ta.getInteger(R.styleable.MovieRatingBar_starMax, 5);
        float starPadding = ta.getDimension(R.styleable.MovieRatingBar_star_padding, 9.0f);
        // With touchable false no touch listener is set, and the bar only displays the rating.
        if (ta.getBoolean(R.styleable.MovieRatingBar_touchable, true)) {
            setOnTouchListener(this);
        }
        ta.recycle();
        // Orientation 0 is LinearLayout.HORIZONTAL, placing the stars side by side.
        setOrientation(0);
        // Rounding needs starMax already read, and drawStar needs the ImageViews from drawInit, so
        // these three steps must stay in this order.
        this.rating = regulateRatingNumber(this.rating);
        drawInit(context, starPadding);
        drawStar(this.rating);
    }

    public float getRating() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            return this.rating;
        }
        return ((Float) surgeon.surgeon$dispatch("3", new Object[]{this})).floatValue();
    }

    public MovieRatingBar setRatingChangeListener(RatingChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            this.listener = listener;
            return this;
        }
        return (MovieRatingBar) surgeon.surgeon$dispatch("1", new Object[]{this, listener});
    }

    /**
     * Affects only later rounding; the current rating is not re-rounded.
     */
    public void setStepSize(float stepSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.stepSize = stepSize;
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, new Float(stepSize)});
    }

    /**
     * Only stores the drawable; stars show it at the next drawStar, called from setRating or a
     * touch.
     */
    public MovieRatingBar setStarEmpty(int starEmpty) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            this.starEmpty = ContextCompat.getDrawable(this.context, starEmpty);
            return this;
        }
        return (MovieRatingBar) surgeon.surgeon$dispatch("5", new Object[]{this, new Integer(starEmpty)});
    }

    public MovieRatingBar setStarFill(int starFill) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.starFill = ContextCompat.getDrawable(this.context, starFill);
            return this;
        }
        return (MovieRatingBar) surgeon.surgeon$dispatch("4", new Object[]{this, new Integer(starFill)});
    }

    public MovieRatingBar setStarHalf(int starHalf) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.starHalf = ContextCompat.getDrawable(this.context, starHalf);
            return this;
        }
        return (MovieRatingBar) surgeon.surgeon$dispatch("6", new Object[]{this, new Integer(starHalf)});
    }

    /**
     * Only stores the count used by later rounding and drawing loops; the ImageViews were created
     * once in the constructor.
     */
    public MovieRatingBar setStarMax(int starMax) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            this.starMax = starMax;
            return this;
        }
        return (MovieRatingBar) surgeon.surgeon$dispatch("7", new Object[]{this, new Integer(starMax)});
    }

    public MovieRatingBar setRating(float rating) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            this.rating = regulateRatingNumber(rating);
            drawStar(this.rating);
            return this;
        }
        return (MovieRatingBar) surgeon.surgeon$dispatch("8", new Object[]{this, new Float(rating)});
    }

    /**
     * Star height and width are read only by drawInit, which runs during construction, so existing
     * stars keep their size.
     */
    public void setStarHeight(float starHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            this.starHeight = starHeight;
            return;
        }
        surgeon.surgeon$dispatch("10", new Object[]{this, new Float(starHeight)});
    }

    public void setStarWidth(float starWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            this.starWidth = starWidth;
            return;
        }
        surgeon.surgeon$dispatch("9", new Object[]{this, new Float(starWidth)});
    }

    /**
     * Creates starMax equally weighted ImageViews, each with half the padding as its left and
     * right margin, e.g. padding 9 gives 4 pixels on each side.
     */
    private void drawInit(Context context, float starPadding) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            for (int i = 0; i < this.starMax; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(this.starWidth), Math.round(this.starHeight), 1.0f);
                layoutParams.leftMargin = ((int) starPadding) / 2;
                layoutParams.rightMargin = ((int) starPadding) / 2;
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
            }
            return;
        }
        surgeon.surgeon$dispatch("11", new Object[]{this, context, new Float(starPadding)});
    }

    /**
     * With rating 3.5, stars 0 to 2 are full (i < 3.0), star 3 is half (3 < 3.5) and star 4 is
     * empty. With 3.0, stars 0 to 2 are full and 3 and 4 are empty.
     */
    private void drawStar(float rating) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            for (int i = 0; i < this.starMax; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                if (((double) i) < rating - 0.5) {
                    imageView.setImageDrawable(this.starFill);
                } else if (((float) i) < rating) {
                    imageView.setImageDrawable(this.starHalf);
                } else {
                    imageView.setImageDrawable(this.starEmpty);
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this, new Float(rating)});
    }

    /**
     * Clamps first, then rounds up: with step 0.5, 2.1 becomes ceil(4.2) = 5 steps = 2.5, and -1
     * becomes 0.
     */
    private float regulateRatingNumber(float rating) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "17")) {
            if (rating < 0.0f) {
                return 0.0f;
            }
            int i = this.starMax;
            if (rating > ((float) i)) {
                return (float) i;
            }
            // Round up to the next multiple of the step size
            return ((float) ((int) Math.ceil(rating / this.stepSize))) * this.stepSize;
        }
        return ((Float) surgeon.surgeon$dispatch("17", new Object[]{this, new Float(rating)})).floatValue();
    }

    /**
     * With forceMin, any value below one step, including negatives, becomes one step, so a touch
     * never lowers the rating to 0.
     */
    private float regulateRatingNumber(float rating, boolean forceMin) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "16")) {
            if (forceMin && rating < this.stepSize) {
                return this.stepSize;
            }
            return regulateRatingNumber(rating);
        }
        return ((Float) surgeon.surgeon$dispatch("16", new Object[]{this, new Float(rating), new Boolean(forceMin)})).floatValue();
    }

    public interface RatingChangeListener {
        void onRatingChange(float rating, boolean isFinal);
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            // Touch position as a fraction of the bar width, margins included. For example, x at
            // 62% with five stars gives 3.1, which rounds up to 3.5.
            float progress = event.getX() / ((float) v.getWidth());
            Logger.log("MovieRatingBar", StringBuilderUtil.create("action: ").append(event.getAction())
                    .append(", progress: ").append(progress).toString());
            float f = regulateRatingNumber(progress * ((float) this.starMax), true);
            drawStar(f);
            boolean isFinal = false;
            // UP and CANCEL end the gesture; only then is the change marked final and the click
            // animation played.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                isFinal = true;
            }
            // During a drag the listener hears only changed values, while the final event is
            // always reported even if the value is unchanged.
            if (isFinal || f != this.rating) {
                this.rating = f;
                if (isFinal) {
                    animClick();
                }
                RatingChangeListener ratingChangeListener = this.listener;
                if (ratingChangeListener != null) {
                    ratingChangeListener.onRatingChange(this.rating, isFinal);
                }
            }
            // Consuming every event, including DOWN, keeps the MOVE and UP events of the gesture
            // coming to this bar.
            return true;
        }
        return ((Boolean) surgeon.surgeon$dispatch("15", new Object[]{this, v, event})).booleanValue();
    }

    /**
     * Pulses each star to 1.2x and back, starting 200 ms after the previous one; with five stars
     * the last starts at 800 ms and ends at 1400 ms.
     */
    public void runEnterAnim() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            for (int i = 0; i < this.starMax; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.2f, 1.0f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.2f, 1.0f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animatorX, animatorY);
                set.setDuration(CLICK_ANIMATION_DURATION);
                set.setStartDelay((long) (i * 200));
                set.start();
            }
            return;
        }
        surgeon.surgeon$dispatch("12", new Object[]{this});
    }

    /**
     * Pulses all stars at once with linear timing, without the stagger of runEnterAnim.
     */
    private void animClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            for (int i = 0; i < this.starMax; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.2f, 1.0f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.2f, 1.0f);
                AnimatorSet set = new AnimatorSet();
                set.setInterpolator(new LinearInterpolator());
                set.playTogether(animatorX, animatorY);
                set.setDuration(CLICK_ANIMATION_DURATION);
                set.start();
            }
            return;
        }
        surgeon.surgeon$dispatch("14", new Object[]{this});
    }
}
