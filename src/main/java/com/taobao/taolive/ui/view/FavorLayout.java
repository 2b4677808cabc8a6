/*
 * Floating like-icon animation drawn on a single View. Each addFavor call creates a FavorObject
 * that holds the next of 24 drawables in rotation. It animates the object along a Bezier path from
 * the bottom toward the top while it scales and fades, and drops the object when its animation
 * ends. The animators write position, alpha and scale into the FavorObject and invalidate the
 * view, and onDraw reads every live object to draw its drawable at those values. The favorObjects
 * list is shared by addFavor, the end listener and onDraw.
 */
package com.taobao.taolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.taobao.taolive.R;
import com.taobao.taolive.utils.BezierEvaluator;

import java.util.ArrayList;
import java.util.Random;

public class FavorLayout extends View {
    /**
     * Cached in onMeasure and zero before the first measure, so paths built earlier collapse
     * toward the origin.
     */
    private int viewHeight;
    private int viewWidth;
    private Random random = new Random();
    /**
     * The 70 defaults are overwritten in initFavorResources by the first drawable's intrinsic
     * size.
     */
    private int favorWidth = 70;
    private int favorHeight = 70;

    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    private Interpolator[] interpolators;

    /**
     * Live icons: added by addFavor, removed by AnimEndListener when their animator finishes, and
     * walked by onDraw on every frame.
     */
    private ArrayList<FavorObject> favorObjects;
    private ArrayList<Drawable> drawables;
    /**
     * Index of the next drawable to hand out. It wraps to 0 after the last one, so icons cycle
     * through the list in order.
     */
    private int drawableIndex = 0;

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFavorResources();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (favorObjects != null && favorObjects.size() > 0) {
            for (int i = 0; i < favorObjects.size(); i++) {
                // Each icon from the rotation shares its Drawable instance with others, so alpha
                // and bounds are applied right before each draw rather than kept on the drawable.
                // Alpha maps 0..1 to 0..255, e.g. 0.5 gives 127.
                favorObjects.get(i).getDrawable().setAlpha((int)(favorObjects.get(i).getAlpha() * 255));
                // Bounds are centred on (x, y) and scaled. For example, a 70px icon at scale 0.5
                // centred on (100, 200) gives a half-size of 17.5, so the bounds truncate to (82,
                // 182) to (117, 217).
                favorObjects.get(i).getDrawable().setBounds((int)(favorObjects.get(i).getX() - favorWidth * favorObjects
                    .get(i).getScaleX() / 2),
                    (int)(favorObjects.get(i).getY() - favorHeight * favorObjects.get(i).getScaleY() / 2),
                    (int)(favorObjects.get(i).getX() + favorWidth * favorObjects.get(i).getScaleX() / 2),
                    (int)(favorObjects.get(i).getY() + favorHeight * favorObjects.get(i).getScaleY() / 2));

                favorObjects.get(i).getDrawable().draw(canvas);
            }
        }
    }

    private void initFavorResources() {
        drawables = new ArrayList<>();
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_1));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_2));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_3));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_4));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_5));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_6));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_7));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_8));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_9));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_10));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_11));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_12));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_13));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_14));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_15));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_16));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_17));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_18));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_19));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_20));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_21));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_22));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_23));
        drawables.add(ContextCompat.getDrawable(getContext(), R.drawable.taolive_f_24));

        // Every icon is drawn at the first drawable's intrinsic size, whatever the sizes of the
        // others.
        favorHeight = drawables.get(0).getIntrinsicHeight();
        favorWidth = drawables.get(0).getIntrinsicWidth();
        interpolators = new Interpolator[] {linearInterpolator, accelerateInterpolator, decelerateInterpolator,
            accelerateDecelerateInterpolator,};

        favorObjects = new ArrayList<>();
    }

    public void addFavor() {
        // At most 50 icons are live at once. Calls made at the cap are dropped, not queued.
        if (favorObjects.size() < 50) {
            if (drawableIndex >= drawables.size()) {
                drawableIndex = 0;
            }
            FavorObject favor = new FavorObject();
            favor.setDrawable(drawables.get(drawableIndex));
            drawableIndex++;
            favorObjects.add(favor);
            Animator animator = createFavorAnimator(favor);
            animator.addListener(new AnimEndListener(favor));
            animator.start();
            invalidate();
        }
    }

    public void addFavor(int times) {
        if (times > 0) {
            // Spreads the icons over about two seconds with integer division. For example, times 4
            // gives a delay of 500 and posts at 0, 500, 1000 and 1500 ms, while times 3 gives 666.
            // Above 2000 the delay is 0, so all icons post at once and the 50 cap applies.
            int delay = 2000 / times;
            for (int i = 0; i < times; i++) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addFavor();
                    }
                }, i * delay);
            }
        }
    }

    private Animator createFavorAnimator(FavorObject favor) {
        // Start x lies one icon width from the right edge, jittered by about a quarter icon. For
        // example, width 300 and size 70 give 230 + (-17..17). favorWidth / 2 must be at least 1,
        // or nextInt throws.
        int pointX = viewWidth - favorWidth + (random.nextInt(favorWidth / 2) - favorWidth / 4);
        AnimatorSet scaleAlphaAnimator = createScaleAlphaAnimator(favor, pointX);
        ValueAnimator bezierAnimator = createBezierAnimator(favor, pointX);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(scaleAlphaAnimator, bezierAnimator);
        // An interpolator set on the AnimatorSet is applied to every child animation, the Bezier
        // path included.
        animationSet.setInterpolator(accelerateDecelerateInterpolator);
        animationSet.setTarget(favor);

        return animationSet;

    }

    private AnimatorSet createScaleAlphaAnimator(FavorObject favor, int pointX) {
        // Alpha and scale rise from 0.2 to 1 over the first 500 ms. The set's end listener fires
        // only when the 4000 ms path also ends.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(favor, "alpha", 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(favor, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(favor, "scaleY", 0.2f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(favor);
        return set;
    }

    private ValueAnimator createBezierAnimator(FavorObject favor, int pointX) {
        // Half the view width, used below as the horizontal distance between the two control
        // points.
        int heightUpperLimit = viewWidth / 2;
        int heightLowerLimit = (viewHeight - favorHeight) / 2;
        int upperBezierPointX = viewWidth;
        if (viewWidth > favorWidth) {
            // Random x in [0, viewWidth - favorWidth) when the view is wider than one icon.
            // Otherwise it is the view width.
            upperBezierPointX = random.nextInt(viewWidth - favorWidth);
        }
        // The lower control point lands half a width away on the other side. For example, width
        // 300 with an upper x of 200 gives 50, while an upper x of 100 gives 250.
        int lowerBezierPointX = upperBezierPointX >= heightUpperLimit ? upperBezierPointX - heightUpperLimit
            : upperBezierPointX + heightUpperLimit;
        int bezierPointY1 = 0;
        // When the icon is as tall as the view or taller, the offset stays 0 and both control
        // points sit at the same height.
        if (heightLowerLimit > 0) {
            bezierPointY1 = random.nextInt(heightLowerLimit / 2);
        }
        // For example, height 800 and icon 70 give a limit of 365. An offset of 100 then puts
        // point1 at y 465 and point2 at y 265, one below and one above the middle.
        int bezierPointY2 = heightLowerLimit - bezierPointY1;
        PointF point1 = createPoint(upperBezierPointX, heightLowerLimit + bezierPointY1);
        PointF point2 = createPoint(lowerBezierPointX, bezierPointY2);
        BezierEvaluator evaluator = new BezierEvaluator(point1, point2);

        // Both ends share the start x: the path begins 10px above the bottom edge and ends at the
        // top edge, bending toward the two control points in between.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(pointX, viewHeight - 10),
            new PointF(pointX, 0));
        animator.addUpdateListener(new BezierListener(favor));
        animator.setTarget(favor);
        // This 4000 ms duration sets each icon's lifetime, since removal waits for the longer
        // child of the set.
        animator.setDuration(4000);
        return animator;
    }

    private PointF createPoint(int x, int y) {
        PointF point = new PointF();
        point.x = x;
        point.y = y;
        return point;
    }

    /**
     * Plain holder written by the animators. The setter names must match the "alpha", "scaleX" and
     * "scaleY" strings, because ObjectAnimator finds the setters by those names, so renaming them
     * stops the fade and scale.
     */
    public static class FavorObject {
        private float alpha;
        private float scaleY;
        private float scaleX;
        private float x;
        private float y;
        private Drawable drawable;

        public float getAlpha() {
            return alpha;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public float getScaleY() {
            return scaleY;
        }

        public void setScaleY(float scaleY) {
            this.scaleY = scaleY;
        }

        public float getScaleX() {
            return scaleX;
        }

        public void setScaleX(float scaleX) {
            this.scaleX = scaleX;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable bitmap) {
            this.drawable = bitmap;
        }
    }

    class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private FavorObject target;

        public BezierListener(FavorObject target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF)animation.getAnimatedValue();
            target.setX(point.x);
            target.setY(point.y);
            // Alpha falls from 1 to 0 as the path progresses, e.g. 0.75 at fraction 0.25. The view
            // is invalidated on each update so onDraw repaints at the new position.
            target.setAlpha(1 - animation.getAnimatedFraction());
            FavorLayout.this.invalidate();
        }

    }

    class AnimEndListener extends AnimatorListenerAdapter {
        private FavorObject target;

        public AnimEndListener(FavorObject target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removal frees a slot under the 50 cap and stops onDraw from drawing this icon.
            favorObjects.remove(target);
        }
    }
}
