/*
 * Keeps descendants of the ScrollView's single content child pinned at the top edge while their
 * own place scrolls past, provided their tag text contains "sticky". Added or laid-out children
 * are scanned into a list. Each scroll change picks the view to pin from that list, plus an offset
 * that pushes it upward as the next tagged view arrives. dispatchDraw paints the pinned view, an
 * optional shadow and a film detail bitmap background over the scrolled content. The touch
 * overrides shift events so that touches on the pinned copy reach the real view in the content.
 * Tag suffixes switch on transparency handling and repeated redraws.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ScrollView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.WidgetHelper;

import java.util.ArrayList;

import unnamed.StickyRedrawTask;

public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";
    public static final String FLAG_NONCONSTANT = "-nonconstant";
    public static final String FLAG_HASTRANSPARANCY = "-hastransparancy";

    /**
     * Tagged views found under child 0, in tree order; rebuilt on every layout and appended to by
     * each addView.
     */
    private ArrayList<View> stickyViews;
    /**
     * View currently pinned, or null; set only by setStickyView and cleared only by
     * clearStickyView.
     */
    public View currentStickyView;
    /**
     * Vertical shift of the pinned view, always zero or negative, so it slides up under the next
     * tagged view.
     */
    public float stickyOffset;
    /**
     * Horizontal position of the pinned view within the content child, captured when it becomes
     * pinned.
     */
    private int stickyLeft;
    /**
     * True while the current gesture started inside the pinned view's drawn area; checked again on
     * every event.
     */
    private boolean stickyTouchActive;

    /**
     * Falls back to true after layout unless setClipToPadding has been called, and decides whether
     * top padding shifts the pinned position.
     */
    private boolean clipToPadding;
    private boolean clipToPaddingSet;
    /**
     * Posted when a view whose tag has the nonconstant flag becomes pinned, and removed when the
     * pin is cleared.
     */
    private final Runnable stickyUpdater = new StickyRedrawTask(this);
    /**
     * Bitmap shown as the film detail background inside the pinned view; replaced under a lock on
     * this view.
     */
    private Bitmap filmDetailBackground = null;
    private Drawable shadowDrawable;
    private int shadowHeight;
    /**
     * While set, the next touch event that is not an ACTION_DOWN is preceded by a simulated ACTION_DOWN.<br/>
     * Set again after ACTION_UP or ACTION_CANCEL.
     */
    private boolean touchPending=true;

    public void setShadowHeight(int shadowHeight) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.shadowHeight = shadowHeight;
    }

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    /**
     * Styled attribute 0 is the shadow height and attribute 1 the shadow drawable. With no
     * drawable, no shadow is painted, though shadowHeight still widens the clip.
     */
    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.StickyScrollView, defStyle, 0);


        // Ten density-independent pixels rounded to the nearest pixel, e.g. density 3 gives 30.5,
        // truncated to 30.
        int defaultShadowHeight = (int) (10 * (context.getResources().getDisplayMetrics().density) + 0.5f);
        shadowHeight = a.getDimensionPixelSize(0, defaultShadowHeight);

        int shadowDrawableRes = a.getResourceId(1, -1);
        if (shadowDrawableRes != -1) {
            shadowDrawable = context.getResources().getDrawable(shadowDrawableRes);
        }

        a.recycle();
    }

    public void setup() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        stickyViews = new ArrayList<View>();
    }

    /**
     * Sums getLeft up the parent chain until the parent is child 0, giving the position inside the
     * content child. v must be a descendant of child 0 for the walk to stop.
     */
    public final int getLeftOffset(View v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int leftOffset = v.getLeft();
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            leftOffset += v.getLeft();
        }
        return leftOffset;
    }

    private int getTopOffset(View v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int topOffset = v.getTop();
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            topOffset += v.getTop();
        }
        return topOffset;
    }

    /**
     * Uses the view's own right edge plus each ancestor's left, since both are measured in the
     * parent's coordinates.
     */
    public final int getRightOffset(View v){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int rightOffset = v.getRight();
        while(v.getParent() != getChildAt(0)){
            v = (View) v.getParent();
            rightOffset += v.getLeft();
        }
        return rightOffset;
    }

    public final int getBottomOffset(View v){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int bottomOffset = v.getBottom();
        while(v.getParent() != getChildAt(0)){
            v = (View) v.getParent();
            bottomOffset += v.getTop();
        }
        return bottomOffset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Rescanning after each layout keeps the list and pin in step with views that were moved,
        // added or removed.
        super.onLayout(changed, l, t, r, b);
        if (!clipToPaddingSet) {
            clipToPadding = true;
        }
        refreshStickyViews();
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setClipToPadding(clipToPadding);
        this.clipToPadding = clipToPadding;
        this.clipToPaddingSet = true;
    }

    @Override
    public void addView(View child) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.addView(child);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.addView(child, index);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.addView(child, index, params);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.addView(child, width, height);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.addView(child, params);
        collectStickyViews(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Content is drawn first so the pinned copy paints over it.
        super.dispatchDraw(canvas);
        if (currentStickyView != null) {
            canvas.save();
            // Moves the origin to where the pinned view appears on screen: the current scroll plus
            // the push-up offset, shifted by top padding when clipping to padding.
            canvas.translate(getPaddingLeft() + stickyLeft, getScrollY() + stickyOffset + (clipToPadding ? getPaddingTop() : 0));
            // This first clip is tall enough for the view, the shadow and one extra pixel. With
            // clipToPadding it starts at -stickyOffset, hiding the part pushed above the padding.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth() - stickyLeft, currentStickyView.getHeight() + shadowHeight + 1);

            View film_detail = currentStickyView.findViewById(R.id.film_detail);
            if (film_detail != null && filmDetailBackground != null) {
                // The background is applied again on every draw while a bitmap is set, and each
                // time through a new BitmapDrawable.
                BitmapDrawable bd = new BitmapDrawable(filmDetailBackground);
                WidgetHelper.setViewBackground(film_detail, bd);
            }

            if (shadowDrawable != null) {
                final int l = 0;
                final int t = currentStickyView.getHeight();
                final int r = currentStickyView.getWidth();
                final int b = currentStickyView.getHeight() + shadowHeight;
                shadowDrawable.setBounds(l, t, r, b);
                shadowDrawable.draw(canvas);
            }

            // Narrows the clip to the view's own height, so the shadow drawn above stays visible
            // but the view cannot paint into it.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth(), currentStickyView.getHeight());
            if (getTagString(currentStickyView).contains(FLAG_HASTRANSPARANCY)) {
                // A transparent-flagged view is kept invisible in place while pinned. It is made
                // opaque only for this draw so that only the pinned copy shows.
                makeOpaque(currentStickyView);
                currentStickyView.draw(canvas);
                makeTransparent(currentStickyView);
            } else {
                currentStickyView.draw(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * A null bitmap is ignored. The previous bitmap is recycled unless it is the same instance or
     * still the pinned film detail's background, so callers must not use it afterwards.
     */
    public void setFilmDetailBackgroundDrawable(Bitmap background) {
        if (background != null) {
            synchronized (this) {
                Bitmap old = filmDetailBackground;
                this.filmDetailBackground = background;
                // The old bitmap is spared while the pinned film detail still shows it.
                // clearStickyView swaps that background for a color, after which a later
                // replacement can recycle it.
                if (old != null && old != filmDetailBackground && !old.isRecycled() && !isFilmDetailBackground(old)) {
                    old.recycle();
                }
            }
        }
    }

    /**
     * Compares by instance the bitmap behind the pinned view's film detail background with the
     * given one; false when nothing is pinned or there is no such child.
     */
    private boolean isFilmDetailBackground(Bitmap bitmap) {
        View sticky = currentStickyView;
        View film_detail = sticky == null ? null : sticky.findViewById(R.id.film_detail);
        Drawable bg = film_detail == null ? null : film_detail.getBackground();
        return bg instanceof BitmapDrawable && ((BitmapDrawable) bg).getBitmap() == bitmap;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Every new gesture re-tests the hit, so a gesture that starts outside the pinned area
        // never turns it on later.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stickyTouchActive = true;
        }
        if (stickyTouchActive) {
            // Hit test against the pinned view's drawn box: below its bottom after the offset, or
            // outside its horizontal span, ends the redirection for the rest of the gesture.
            stickyTouchActive = currentStickyView != null && ev.getY() <= (stickyOffset + currentStickyView.getHeight()) && ev.getX() >= getLeftOffset(currentStickyView)
                    && ev.getX() <= getRightOffset(currentStickyView);
        } else if (currentStickyView == null) {
            stickyTouchActive = false;
        }
        if (stickyTouchActive) {
            // Moves the touch onto the real view's place in the content. Example: scrollY 500,
            // offset 0, view top 450: y is shifted by -50, so a touch at 20 maps to content 470,
            // inside the view.
            ev.offsetLocation(0, -1 * ((getScrollY() + stickyOffset) - getTopOffset(currentStickyView)));
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (stickyTouchActive) {
            // Undoes the shift from dispatchTouchEvent, so the ScrollView's own scrolling sees the
            // true screen position.
            ev.offsetLocation(0, (getScrollY() + stickyOffset) - getTopOffset(currentStickyView));
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPending = false;
        }
        if (touchPending) {
            // A copy of the event, turned into ACTION_DOWN, primes the ScrollView's drag state
            // when it never received the real down, e.g. after a child took it. The copy is
            // recycled at once.
            MotionEvent down = MotionEvent.obtain(ev);
            down.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(down);
            down.recycle();
            touchPending = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            touchPending = true;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyView();
    }

    /**
     * Pins the lowest tagged view whose top has reached the top edge. The nearest tagged view
     * still below the edge then sets the push-up offset.
     */
    private void updateStickyView() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        View stickyViewCandidate = null;
        View stickyCandidate = null;
        for (View v : stickyViews) {
            // Position of the view's top relative to the visible top; zero or less means it has
            // scrolled to or past the edge.
            final int vTop = getTopOffset(v) - getScrollY() + (clipToPadding ? 0 : getPaddingTop());
            if (vTop <= 0) {
                if (stickyCandidate != null) {
                    final int stickyTop = getTopOffset(stickyCandidate) - getScrollY();
                    // Among views past the edge, the one with the greatest top, meaning the
                    // closest to the edge, wins.
                    if ((vTop) > (stickyTop + (clipToPadding ? 0 : getPaddingTop()))) {
                        stickyCandidate = v;
                    }
                } else {
                    stickyCandidate = v;
                }
            } else {
                if (stickyViewCandidate != null) {
                    final int stickyTop = getTopOffset(stickyViewCandidate) - getScrollY();
                    // Among views still below the edge, the one with the smallest top wins, as the
                    // next to arrive.
                    if ((vTop) < (stickyTop + (clipToPadding ? 0 : getPaddingTop()))) {
                        stickyViewCandidate = v;
                    }
                } else {
                    stickyViewCandidate = v;
                }
            }
        }

        if (stickyCandidate != null) {
            final int stickyViewCandidateTop = stickyViewCandidate == null ? 0 : getTopOffset(stickyViewCandidate) - getScrollY();
            // Example: scrollY 500, tops 300, 450 and 620 give vTop -200, -50 and 120. The 450
            // view is pinned and the 620 view comes next. With a pinned height of 150, the offset
            // is min(0, 120-150) = -30.
            stickyOffset = stickyViewCandidate == null ? 0.f : Math.min(0, stickyViewCandidateTop + (clipToPadding ? 0 : getPaddingTop()) - stickyCandidate.getHeight());
            if (stickyCandidate != currentStickyView) {
                if (currentStickyView != null) {
                    clearStickyView();
                }
                // Captured only when the pinned view changes, so horizontal position updates for
                // the same view wait for a refresh.
                stickyLeft = getLeftOffset(stickyCandidate);
                setStickyView(stickyCandidate);
            }
        } else if (currentStickyView != null) {
            clearStickyView();
        }
    }

    private void setStickyView(View v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        currentStickyView = v;

        // The real view goes invisible in place; dispatchDraw draws the visible pinned copy.
        if (getTagString(currentStickyView).contains(FLAG_HASTRANSPARANCY)) {
            makeTransparent(currentStickyView);
        }

        if (((String) currentStickyView.getTag()).contains(FLAG_NONCONSTANT)) {
            post(stickyUpdater);
        }
    }

    private void clearStickyView() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (getTagString(currentStickyView).contains(FLAG_HASTRANSPARANCY)) {
            makeOpaque(currentStickyView);
        }

        // Resetting the film detail background to transparent removes the bitmap applied during
        // drawing, once the view scrolls back into the content.
        View film_detail = currentStickyView.findViewById(R.id.film_detail);
        if (film_detail != null) {
            film_detail.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        currentStickyView = null;
        removeCallbacks(stickyUpdater);
    }

    /**
     * Call after changing tags at runtime, since the list is otherwise rebuilt only on layout or
     * addView.
     */
    public void notifyStickyAttributeChanged() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        refreshStickyViews();
    }

    private void refreshStickyViews() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The pin is cleared first so a view dropped from the list is not left transparent or
        // holding the bitmap background.
        if (currentStickyView != null) {
            clearStickyView();
        }
        stickyViews.clear();
        collectStickyViews(getChildAt(0));
        updateStickyView();
        invalidate();
    }

    /**
     * Tagged views are collected without searching inside them, so a tagged view nested in another
     * is never pinned on its own. Untagged ViewGroups are searched recursively.
     */
    private void collectStickyViews(View v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int a = 0; a < vg.getChildCount(); a++) {
                String tag = getTagString(vg.getChildAt(a));
                if (tag != null && tag.contains(STICKY_TAG)) {
                    stickyViews.add(vg.getChildAt(a));
                } else if (vg.getChildAt(a) instanceof ViewGroup) {
                    collectStickyViews(vg.getChildAt(a));
                }
            }
        } else {
            String tag = (String) v.getTag();
            if (tag != null && tag.contains(STICKY_TAG)) {
                stickyViews.add(v);
            }
        }
    }

    private String getTagString(View v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A missing tag becomes the text "null", which contains none of the flags.
        return String.valueOf(v.getTag());
    }

    @SuppressWarnings("deprecation")
    private void makeTransparent(View child) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Below Honeycomb there is no setAlpha, so a zero-length animation that holds its end
        // state does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            child.setAlpha(0);
        } else {
            final AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(0);
            animation.setFillAfter(true);
            child.startAnimation(animation);
        }
    }

    @SuppressWarnings("deprecation")
    private void makeOpaque(View child) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            child.setAlpha(1);
        } else {
            final AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(0);
            animation.setFillAfter(true);
            child.startAnimation(animation);
        }
    }

}
