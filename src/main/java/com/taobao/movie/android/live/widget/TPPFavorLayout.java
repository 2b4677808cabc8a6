/*
 * Draws floating heart drawables that rise from the lower right of the view along a random curve
 * while they fade. Each addFavor call creates a FavorObject with the next of ten drawables and
 * starts an animator set on it. Property animators write alpha and scale, and BezierListener
 * writes position and alpha; both then trigger invalidate so onDraw paints every live object.
 * AnimEndListener removes an object once its animation ends, which keeps the list under the cap of
 * 50.
 */
package com.taobao.movie.android.live.widget;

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

import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.utils.BezierEvaluator;

import java.util.ArrayList;
import java.util.Random;

public class TPPFavorLayout extends View {
	/**
	 * Time window over which addFavor(int) spreads its hearts.
	 */
	private static final int FAVOR_DURATION = 2000;
	private Random random = new Random();
	/**
	 * The defaults are replaced in init by the first drawable's intrinsic size.
	 */
	private int mDrawableHeight = 70;
	private int mDrawableWidth = 70;
	private Interpolator line = new LinearInterpolator();
	private Interpolator acc = new AccelerateInterpolator();
	private Interpolator dce = new DecelerateInterpolator();
	private Interpolator accdec = new AccelerateDecelerateInterpolator();

	private Interpolator[] interpolators;
	private ArrayList<Drawable> mDrawables;
	private ArrayList<FavorObject> mFavorObjects;

	private int mWidth;
	private int mHeight;
	/**
	 * Round-robin position in mDrawables for the next heart.
	 */
	private int mCurrentIndex = 0;
	/**
	 * Most hearts on screen at once.
	 */
	private static final int MAX_COUNT = 50;

	public TPPFavorLayout(Context context) {
		this(context, null);
	}

	public TPPFavorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TPPFavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width and height are kept for the start and control points in getAnimator; they stay 0
		// until the first measure.
		mWidth = getMeasuredWidth();
		mHeight = getMeasuredHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mFavorObjects != null && mFavorObjects.size() > 0) {
			for (int i = 0; i < mFavorObjects.size(); i++) {
				// Alpha in the range 0..1 becomes 0..255, and it is set just before drawing
				// because objects share Drawable instances.
				mFavorObjects.get(i).getDrawable().setAlpha((int) (255 * mFavorObjects.get(i).getAlpha()));
				// Bounds are centered on x and y at the scaled size, for example width 70, scale
				// 0.5 and x 100 give left 82 and right 117.
				mFavorObjects.get(i).getDrawable().setBounds((int) (mFavorObjects.get(i).getX() - mDrawableWidth * mFavorObjects.get(i).getScaleX() / 2),
						(int) (mFavorObjects.get(i).getY() - mDrawableHeight * mFavorObjects.get(i).getScaleY() / 2),
						(int) (mFavorObjects.get(i).getX() + mDrawableWidth * mFavorObjects.get(i).getScaleX() / 2),
						(int) (mFavorObjects.get(i).getY() + mDrawableHeight * mFavorObjects.get(i).getScaleY() / 2));
				mFavorObjects.get(i).getDrawable().draw(canvas);
			}
		}
	}

	private void init() {
		mDrawables = new ArrayList();
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_1));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_2));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_3));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_4));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_5));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_6));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_7));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_8));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_9));
		mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.live_favor_10));
		// Every heart is drawn at the first drawable's size.
		mDrawableWidth = mDrawables.get(0).getIntrinsicWidth();
		mDrawableHeight = mDrawables.get(0).getIntrinsicHeight();
		interpolators = new Interpolator[4];
		interpolators[0] = line;
		interpolators[1] = acc;
		interpolators[2] = dce;
		interpolators[3] = accdec;
		mFavorObjects = new ArrayList<>();
	}

	public void addFavor() {
		 // Once 50 hearts are in flight, further calls are dropped rather than queued.
		 if(mFavorObjects.size() < MAX_COUNT){
			 // Wraps the index so the ten drawables are used in turn.
			 if (mCurrentIndex >= mDrawables.size()) {
				 mCurrentIndex = 0;
			 }
			 FavorObject item = new FavorObject();
			 item.setDrawable(mDrawables.get(mCurrentIndex));
			 mCurrentIndex ++ ;
			 mFavorObjects.add(item);
			 Animator animator = getAnimator(item);
			 animator.addListener(new AnimEndListener(item));
			 animator.start();
			 invalidate();
		 }
	}

	public void addFavor(int count){
		if(count > 0){
			 // Staggers the hearts evenly over two seconds, for example count 4 gives 500ms steps
			 // at 0, 500, 1000 and 1500ms. Counts above 2000 give step 0, so all are posted at
			 // once and the cap decides how many appear.
			 int interval = FAVOR_DURATION/count;
			 for (int i = 0; i < count; i++) {
				 postDelayed(new Runnable() {
					 @Override
					 public void run() {
						 addFavor();
					 }
				 }, i * interval);
			 }
		}
	}

	private Animator getAnimator(FavorObject target) {
		int size = mDrawableWidth / 2;
		// Starts near the right edge with a random offset of about half a drawable, for example
		// width 300 and drawable 70 give size 35 and a start x from 213 to 247.
		int startPointX = mWidth + random.nextInt(size) - size / 2 - mDrawableWidth;
		AnimatorSet innerAnimtor = getEnterAnimtor(target, startPointX);
		ValueAnimator bezierValueAnimator = getBezierValueAnimator(target, startPointX);
		AnimatorSet finalSet = new AnimatorSet();
		finalSet.playTogether(innerAnimtor, bezierValueAnimator);
		// The interpolator set on the AnimatorSet is applied to both child animations.
		finalSet.setInterpolator(accdec);
		finalSet.setTarget(target);
		return finalSet;
	}


	private AnimatorSet getEnterAnimtor(FavorObject target, int startPointX) {
		// The property names resolve to FavorObject's setAlpha, setScaleX and setScaleY, so
		// renaming those setters stops the entry animation.
		ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.2f, 1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.2f, 1f);
		AnimatorSet set = new AnimatorSet();
		// The entry lasts 500ms, but the whole set runs until the 4000ms path ends.
		set.setDuration(500);
		set.playTogether(alpha, scaleX, scaleY);
		set.setTarget(target);
		return set;
	}

	private ValueAnimator getBezierValueAnimator(FavorObject target, int startPointX) {
		int left = mWidth / 2;
		int top = (mHeight - mDrawableHeight) / 2;
		int endX = mWidth;
		if (mWidth > mDrawableWidth)
		{
			// The curve's first control point takes a random x, and finalCenterX mirrors it across
			// half the width, for example width 300 with endX 200 gives 50, and endX 100 gives
			// 250.
			endX = random.nextInt(mWidth - mDrawableWidth);
		}
		int finalCenterX = endX >= left ? endX - left : endX + left;
		int size1 = 0;
		if (top > 0)
		{
			// With height 600 and drawable 70, top is 265; a random size1 of 100 puts the control
			// points at y 365 and 165.
			size1 = random.nextInt(top / 2);
		}
		int size2 = top - size1;
		top = top + size1;
		PointF p0 = getPointF(endX, top);
		PointF p1 = getPointF(finalCenterX, size2);
		BezierEvaluator evaluator = new BezierEvaluator(p0, p1);
		// The path runs from 10px above the bottom straight up to y 0 at the same x, bent by the
		// two control points.
		ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(startPointX, mHeight - 10), new PointF(startPointX, 0));
		animator.addUpdateListener(new BezierListener(target));
		animator.setTarget(target);
		animator.setDuration(4000);
		return animator;
	}

	private PointF getPointF(int x,int y){
		PointF pointF = new PointF();
		pointF.x = x;
		pointF.y = y;
		return pointF;
	}

	class AnimEndListener extends AnimatorListenerAdapter {
		private FavorObject target;
		public AnimEndListener(FavorObject target) {
			this.target = target;
		}
		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			// Removing the finished object frees a slot under the 50 cap and stops it from being
			// drawn.
			mFavorObjects.remove(target);
		}
	}

	class BezierListener implements ValueAnimator.AnimatorUpdateListener {
		private FavorObject target;
		public BezierListener(FavorObject target) {
			this.target = target;
		}
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			PointF pointF = (PointF) animation.getAnimatedValue();
			target.setX(pointF.x);
			target.setY(pointF.y);
			// Alpha falls from 1 to 0 as the path completes.
			target.setAlpha(1 - animation.getAnimatedFraction());
			invalidate();
		}
	}

	/**
	 * Mutable state written by the animators and read by onDraw.
	 */
	public static class FavorObject {
		private float alpha;
		private float scaleX;
		private float scaleY;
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

		public void setDrawable(Drawable drawable) {
			this.drawable = drawable;
		}

	}
}
