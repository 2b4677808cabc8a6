/*
 * An ImageView that hands zoom, scale, rotation, matrix and tap-listener handling to a
 * MyPhotoViewAttacher, and after normal drawing can overlay a footnote string and a watermark
 * bitmap sized relative to the drawable's width. The one- and two-argument constructors chain to
 * the three-argument one. That constructor forces ScaleType.MATRIX on the ImageView and then
 * creates the attacher, so the attacher drives the display matrix from then on. The setImage*
 * overrides let the superclass swap the drawable first and then tell the attacher to update.
 * enableDisplayScale can replace normal measuring with a fixed width and an aspect divisor. Each
 * method first checks AndroidInstantRuntime.support for its key and, on a match, returns through
 * $ipChange.ipc$dispatch instead.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.shawshank.utils.ShawshankLog;

public class PhotoView extends ImageView implements IPhotoView {
    private static transient IpChange $ipChange;
    /**
     * Assigned only after super(...) returns in the three-argument constructor, so it is still
     * null while the ImageView constructor runs. setScaleType and the setImage* overrides check
     * for that case, while the other delegating methods assume the field is set.
     */
    private final MyPhotoViewAttacher mAttacher;
    /**
     * Text drawn near the bottom-right by drawFootnoteAndMark. Null or empty turns that part of
     * the overlay off, since TextUtils.isEmpty covers both.
     */
    private String mFootnote;
    /**
     * When true, onMeasure ignores the measure specs and uses the stored screen sizes and mScale
     * instead. Only enableDisplayScale changes it.
     */
    private boolean mIsEnable;
    /**
     * Divisor from width to height in onMeasure. A value of 0 makes the float division infinite,
     * and the int cast then saturates to Integer.MAX_VALUE.
     */
    private float mScale;
    /**
     * Width used by onMeasure in landscape, while mScreenSmall is used in every other orientation.
     */
    private int mScreenBig;
    private int mScreenSmall;
    /**
     * Holds a scale type requested before mAttacher exists. The end of the three-argument
     * constructor applies it and clears it.
     */
    private ScaleType mPendingScaleType;
    /**
     * The drawing helpers are allocated once in the constructor and reused on every draw. rect
     * receives the footnote's text bounds and rectf the watermark's destination.
     */
    private Paint paint;
    private Rect rect;
    private RectF rectf;
    /**
     * Gates the whole overlay. It starts false, so nothing extra is drawn until setShowMask(true)
     * is called.
     */
    private boolean showMask;
    private TextPaint textPaint;
    private int watermarkResId;

    public PhotoView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Draws nothing unless there is a drawable, showMask is set, and a watermark or a footnote is
     * present. The display matrix is concatenated onto the canvas so the overlay is placed in
     * drawable coordinates and pans, zooms and rotates with the image.
     */
    private void drawFootnoteAndMark(Canvas canvas) {
        Object[] args = {this, canvas};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1469112530")) {
            ipChange.ipc$dispatch("-1469112530", args);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null && this.showMask && (getmWatermark() != null || !TextUtils.isEmpty(getmFootnote()))) {
            // The count is taken before save() so that restoreToCount at the end drops the
            // concatenated matrix and returns the canvas exactly to the state the caller handed
            // over.
            int saveCount = canvas.getSaveCount();
            canvas.save();
            Matrix displayMatrix = getDisplayMatrix();
            if (displayMatrix != null) {
                canvas.concat(displayMatrix);
            }
            Rect bounds = drawable.getBounds();
            // getMinimumWidth gives the intrinsic width, or 0 when the drawable has none. A ratio
            // of 0 collapses every overlay size below to zero.
            int intrinsicWidth = drawable.getMinimumWidth();
            // sizes below are laid out for a 1080px wide image
            float ratio = ((float) intrinsicWidth) / 1080.0f;
            if (!TextUtils.isEmpty(getmFootnote())) {
                Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);
                this.textPaint.setColor(Color.parseColor("#f37a1d"));
                this.textPaint.setTypeface(typeface);
                // For example, a drawable 540 wide gives a ratio of 0.5, so the footnote text size
                // is 15 and its right margin is 20.5.
                this.textPaint.setTextSize(30.0f * ratio);
                // Fills this.rect with the footnote's tight bounds at the size just set. The
                // placement on the next line reads its width and height.
                this.textPaint.getTextBounds(getmFootnote(), 0, getmFootnote().length(), this.rect);
                // x right-aligns the text: bounds.right minus the text width minus 41*ratio. y is
                // the baseline, set one text height above the bounds height. With bounds
                // 1080x1920, ratio 1 and text bounds of 200x30, the text is drawn at (839, 1890).
                canvas.drawText(getmFootnote(), ((float) bounds.right) - ((float) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(this.rect)) - 41.0f * ratio, ((float) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds)) - ((float) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(this.rect)), this.textPaint);
            }
            // Every getmWatermark() call decodes the resource again, so the null check, the width,
            // the height and the drawn bitmap each come from their own decode.
            if (getmWatermark() != null) {
                int width = getmWatermark().getWidth();
                int height = getmWatermark().getHeight();
                // Bottom-left placement: the bitmap's size scaled by ratio, 28*ratio in from the
                // left and 14*ratio above the bottom. With ratio 0.5 and a 200x80 bitmap on bounds
                // 1600 high, rectf is left 14, top 1553, right 114, bottom 1593.
                this.rectf.left = 28.0f * ratio;
                this.rectf.top = (((float) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds)) - (((float) height) * ratio)) - (14.0f * ratio);
                this.rectf.right = (((float) width) * ratio) + this.rectf.left;
                this.rectf.bottom = this.rectf.top + (((float) height) * ratio);
                // A null source rect makes drawBitmap scale the whole bitmap into rectf.
                canvas.drawBitmap(getmWatermark(), (Rect) null, this.rectf, this.paint);
                ShawshankLog.log("ww:" + width, "wh:" + height);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public boolean canZoom() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "840951896")) {
            return this.mAttacher.canZoom();
        }
        return ((Boolean) ipChange.ipc$dispatch("840951896", args)).booleanValue();
    }

    /**
     * Only stores the four values and does not request a layout, so they take effect at the next
     * measure pass. Passing enable=false brings back normal measuring.
     */
    public void enableDisplayScale(float scale, boolean enable, int screenBig, int screenSmall) {
        Object[] args = {this, new Float(scale), new Boolean(enable), new Integer(screenBig), new Integer(screenSmall)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "188381820")) {
            ipChange.ipc$dispatch("188381820", args);
            return;
        }
        this.mIsEnable = enable;
        this.mScale = scale;
        this.mScreenBig = screenBig;
        this.mScreenSmall = screenSmall;
    }

    /**
     * drawFootnoteAndMark uses this to map the overlay onto the image, and it checks the result
     * for null before concatenating it.
     */
    @Override
    public Matrix getDisplayMatrix() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "61180978")) {
            return this.mAttacher.getCurrentDisplayMatrix();
        }
        return (Matrix) ipChange.ipc$dispatch("61180978", args);
    }

    @Override
    public RectF getDisplayRect() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1842791708")) {
            return this.mAttacher.getDisplayRect();
        }
        return (RectF) ipChange.ipc$dispatch("-1842791708", args);
    }

    @Override
    public IPhotoView getIPhotoViewImplementation() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1181868181")) {
            return this.mAttacher;
        }
        return (IPhotoView) ipChange.ipc$dispatch("-1181868181", args);
    }

    /**
     * The deprecated getters and setters (MaxScale, MidScale, MinScale) call the current Maximum,
     * Medium and Minimum methods, so both spellings reach the same attacher values.
     */
    @Override
    @Deprecated
    public float getMaxScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1809553237")) {
            return getMaximumScale();
        }
        return ((Float) ipChange.ipc$dispatch("-1809553237", args)).floatValue();
    }

    @Override
    public float getMaximumScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "241071975")) {
            return this.mAttacher.getMaximumScale();
        }
        return ((Float) ipChange.ipc$dispatch("241071975", args)).floatValue();
    }

    @Override
    public float getMediumScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1532707748")) {
            return this.mAttacher.getMediumScale();
        }
        return ((Float) ipChange.ipc$dispatch("1532707748", args)).floatValue();
    }

    @Override
    @Deprecated
    public float getMidScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1592310385")) {
            return getMediumScale();
        }
        return ((Float) ipChange.ipc$dispatch("-1592310385", args)).floatValue();
    }

    @Override
    @Deprecated
    public float getMinScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1807981465")) {
            return getMinimumScale();
        }
        return ((Float) ipChange.ipc$dispatch("1807981465", args)).floatValue();
    }

    @Override
    public float getMinimumScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-869366955")) {
            return this.mAttacher.getMinimumScale();
        }
        return ((Float) ipChange.ipc$dispatch("-869366955", args)).floatValue();
    }

    @Override
    public PhotoViewAttacher.OnPhotoTapListener getOnPhotoTapListener() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "451318102")) {
            return this.mAttacher.getOnPhotoTapListener();
        }
        return (PhotoViewAttacher.OnPhotoTapListener) ipChange.ipc$dispatch("451318102", args);
    }

    @Override
    public PhotoViewAttacher.OnViewTapListener getOnViewTapListener() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "889470256")) {
            return this.mAttacher.getOnViewTapListener();
        }
        return (PhotoViewAttacher.OnViewTapListener) ipChange.ipc$dispatch("889470256", args);
    }

    @Override
    public float getScale() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1181158415")) {
            return this.mAttacher.getScale();
        }
        return ((Float) ipChange.ipc$dispatch("1181158415", args)).floatValue();
    }

    @Override
    public ScaleType getScaleType() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1385942581")) {
            return this.mAttacher.getScaleType();
        }
        return (ScaleType) ipChange.ipc$dispatch("-1385942581", args);
    }

    @Override
    public Bitmap getVisibleRectangleBitmap() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1027085171")) {
            return this.mAttacher.getVisibleRectangleBitmap();
        }
        return (Bitmap) ipChange.ipc$dispatch("1027085171", args);
    }

    public String getmFootnote() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1375312036")) {
            return (String) ipChange.ipc$dispatch("1375312036", args);
        }
        return this.mFootnote;
    }

    /**
     * Setting both inDensity and inTargetDensity to 320 stops any density scaling, so the bitmap
     * keeps the resource's own pixel size, which drawFootnoteAndMark then multiplies by ratio.
     */
    public Bitmap getmWatermark() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-121361176")) {
            return (Bitmap) ipChange.ipc$dispatch("-121361176", args);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 320;
        options.inTargetDensity = 320;
        return BitmapFactory.decodeResource(getResources(), this.watermarkResId, options);
    }

    public boolean isShowMask() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-533360380")) {
            return this.showMask;
        }
        return ((Boolean) ipChange.ipc$dispatch("-533360380", args)).booleanValue();
    }

    /**
     * The attacher's onDetach runs before the superclass detach handling. mAttacher is final and
     * is never recreated, so the same instance is kept if the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1398099400")) {
            ipChange.ipc$dispatch("1398099400", args);
            return;
        }
        this.mAttacher.onDetach();
        super.onDetachedFromWindow();
    }

    /**
     * The overlay is drawn after super.onDraw so that it lands on top of the image.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Object[] args = {this, canvas};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1079934379")) {
            ipChange.ipc$dispatch("-1079934379", args);
            return;
        }
        super.onDraw(canvas);
        drawFootnoteAndMark(canvas);
    }

    /**
     * The enabled branch ignores both measure specs. Orientation value 2,
     * Configuration.ORIENTATION_LANDSCAPE, takes mScreenBig as the width, and any other
     * orientation takes mScreenSmall. The height is that width divided by mScale, truncated toward
     * zero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = {this, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-769218056")) {
            ipChange.ipc$dispatch("-769218056", args);
        } else if (this.mIsEnable) {
            if (getResources().getConfiguration().orientation == 2) {
                // For example, mScreenBig 1920 and mScale 1.5 measure 1920x1280. Because of
                // truncation, mScale 1.7 gives a height of 1129.
                setMeasuredDimension(this.mScreenBig, (int) (((float) this.mScreenBig) / this.mScale));
            } else {
                setMeasuredDimension(this.mScreenSmall, (int) (((float) this.mScreenSmall) / this.mScale));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allow) {
        Object[] args = {this, new Boolean(allow)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-203541110")) {
            ipChange.ipc$dispatch("-203541110", args);
            return;
        }
        this.mAttacher.setAllowParentInterceptOnEdge(allow);
    }

    @Override
    public boolean setDisplayMatrix(Matrix matrix) {
        Object[] args = {this, matrix};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-940300818")) {
            return this.mAttacher.setDisplayMatrix(matrix);
        }
        return ((Boolean) ipChange.ipc$dispatch("-940300818", args)).booleanValue();
    }

    /**
     * super runs first so that update() sees the new drawable. The null check covers calls made
     * from the ImageView constructor, before mAttacher is assigned.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        Object[] args = {this, drawable};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-455605728")) {
            ipChange.ipc$dispatch("-455605728", args);
            return;
        }
        super.setImageDrawable(drawable);
        if (this.mAttacher != null) {
            this.mAttacher.update();
        }
    }

    /**
     * Same order and null check as setImageDrawable, for images set by resource id.
     */
    @Override
    public void setImageResource(int resId) {
        Object[] args = {this, new Integer(resId)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-189042441")) {
            ipChange.ipc$dispatch("-189042441", args);
            return;
        }
        super.setImageResource(resId);
        if (this.mAttacher != null) {
            this.mAttacher.update();
        }
    }

    /**
     * Same order and null check as setImageDrawable, for images set by URI.
     */
    @Override
    public void setImageURI(Uri uri) {
        Object[] args = {this, uri};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1639978307")) {
            ipChange.ipc$dispatch("1639978307", args);
            return;
        }
        super.setImageURI(uri);
        if (this.mAttacher != null) {
            this.mAttacher.update();
        }
    }

    @Override
    @Deprecated
    public void setMaxScale(float maxScale) {
        Object[] args = {this, new Float(maxScale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "649204081")) {
            ipChange.ipc$dispatch("649204081", args);
            return;
        }
        setMaximumScale(maxScale);
    }

    @Override
    public void setMaximumScale(float maximumScale) {
        Object[] args = {this, new Float(maximumScale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1634563125")) {
            ipChange.ipc$dispatch("1634563125", args);
            return;
        }
        this.mAttacher.setMaximumScale(maximumScale);
    }

    @Override
    public void setMediumScale(float mediumScale) {
        Object[] args = {this, new Float(mediumScale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1189360640")) {
            ipChange.ipc$dispatch("1189360640", args);
            return;
        }
        this.mAttacher.setMediumScale(mediumScale);
    }

    @Override
    @Deprecated
    public void setMidScale(float midScale) {
        Object[] args = {this, new Float(midScale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1206202099")) {
            ipChange.ipc$dispatch("-1206202099", args);
            return;
        }
        setMediumScale(midScale);
    }

    @Override
    @Deprecated
    public void setMinScale(float minScale) {
        Object[] args = {this, new Float(minScale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1123630147")) {
            ipChange.ipc$dispatch("1123630147", args);
            return;
        }
        setMinimumScale(minScale);
    }

    @Override
    public void setMinimumScale(float minimumScale) {
        Object[] args = {this, new Float(minimumScale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1570694663")) {
            ipChange.ipc$dispatch("1570694663", args);
            return;
        }
        this.mAttacher.setMinimumScale(minimumScale);
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        Object[] args = {this, onDoubleTapListener};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "954809653")) {
            ipChange.ipc$dispatch("954809653", args);
            return;
        }
        this.mAttacher.setOnDoubleTapListener(onDoubleTapListener);
    }

    /**
     * The listener goes to the attacher rather than to View's own listener slot, because
     * super.setOnLongClickListener is never called here.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        Object[] args = {this, onLongClickListener};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1545159711")) {
            ipChange.ipc$dispatch("-1545159711", args);
            return;
        }
        this.mAttacher.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener onMatrixChangedListener) {
        Object[] args = {this, onMatrixChangedListener};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-380619220")) {
            ipChange.ipc$dispatch("-380619220", args);
            return;
        }
        this.mAttacher.setOnMatrixChangeListener(onMatrixChangedListener);
    }

    @Override
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        Object[] args = {this, onPhotoTapListener};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2120012888")) {
            ipChange.ipc$dispatch("2120012888", args);
            return;
        }
        this.mAttacher.setOnPhotoTapListener(onPhotoTapListener);
    }

    @Override
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        Object[] args = {this, onViewTapListener};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2132682094")) {
            ipChange.ipc$dispatch("-2132682094", args);
            return;
        }
        this.mAttacher.setOnViewTapListener(onViewTapListener);
    }

    /**
     * Has the same effect as setRotationTo, since both call the attacher's setRotationTo.
     */
    @Override
    public void setPhotoViewRotation(float degrees) {
        Object[] args = {this, new Float(degrees)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1703220800")) {
            ipChange.ipc$dispatch("-1703220800", args);
            return;
        }
        this.mAttacher.setRotationTo(degrees);
    }

    @Override
    public void setRotationBy(float degrees) {
        Object[] args = {this, new Float(degrees)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-627470304")) {
            ipChange.ipc$dispatch("-627470304", args);
            return;
        }
        this.mAttacher.setRotationBy(degrees);
    }

    @Override
    public void setRotationTo(float degrees) {
        Object[] args = {this, new Float(degrees)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-121380796")) {
            ipChange.ipc$dispatch("-121380796", args);
            return;
        }
        this.mAttacher.setRotationTo(degrees);
    }

    @Override
    public void setScale(float scale) {
        Object[] args = {this, new Float(scale)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-489775115")) {
            ipChange.ipc$dispatch("-489775115", args);
            return;
        }
        this.mAttacher.setScale(scale);
    }

    /**
     * Never calls super, so the ImageView itself keeps the MATRIX type set in the constructor, and
     * only the attacher receives the requested type.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        Object[] args = {this, scaleType};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1190464875")) {
            ipChange.ipc$dispatch("1190464875", args);
        } else if (this.mAttacher != null) {
            this.mAttacher.setScaleType(scaleType);
        } else {
            // the super constructor may set a scale type before the attacher exists
            this.mPendingScaleType = scaleType;
        }
    }

    /**
     * invalidate() makes the overlay appear or disappear on the next draw without waiting for some
     * other redraw.
     */
    public void setShowMask(boolean showMask) {
        Object[] args = {this, new Boolean(showMask)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-921411512")) {
            ipChange.ipc$dispatch("-921411512", args);
            return;
        }
        this.showMask = showMask;
        invalidate();
    }

    @Override
    public void setZoomTransitionDuration(int duration) {
        Object[] args = {this, new Integer(duration)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1592490666")) {
            ipChange.ipc$dispatch("1592490666", args);
            return;
        }
        this.mAttacher.setZoomTransitionDuration(duration);
    }

    @Override
    public void setZoomable(boolean zoomable) {
        Object[] args = {this, new Boolean(zoomable)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1933855124")) {
            ipChange.ipc$dispatch("-1933855124", args);
            return;
        }
        this.mAttacher.setZoomable(zoomable);
    }

    /**
     * Unlike setShowMask, this does not invalidate, so a changed footnote shows only when the view
     * next redraws.
     */
    public void setmFootnote(String footnote) {
        Object[] args = {this, footnote};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2014762578")) {
            ipChange.ipc$dispatch("2014762578", args);
            return;
        }
        this.mFootnote = footnote;
    }

    /**
     * Gives the touch listener to the attacher, which is separate from View.setOnTouchListener.
     */
    public void setmOnTouchListener(View.OnTouchListener onTouchListener) {
        Object[] args = {this, onTouchListener};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "736084404")) {
            ipChange.ipc$dispatch("736084404", args);
            return;
        }
        this.mAttacher.setTouchListener(onTouchListener);
    }

    /**
     * Stores only the resource id and does not invalidate. The bitmap is decoded later, on each
     * getmWatermark call during drawing.
     */
    public void setmWatermark(int resId) {
        Object[] args = {this, new Integer(resId)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2092335035")) {
            ipChange.ipc$dispatch("-2092335035", args);
            return;
        }
        this.watermarkResId = resId;
    }

    public PhotoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void setScale(float scale, boolean animate) {
        Object[] args = {this, new Float(scale), new Boolean(animate)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1996886399")) {
            ipChange.ipc$dispatch("1996886399", args);
            return;
        }
        this.mAttacher.setScale(scale, animate);
    }

    /**
     * The drawing helpers are allocated once super(...) has returned. Calling
     * super.setScaleType(MATRIX) bypasses this class's override, so the ImageView itself uses
     * matrix scaling. The attacher is then created with zooming enabled. Any scale type parked
     * while the superclass constructor ran is then routed to it and cleared.
     */
    public PhotoView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.rectf = new RectF();
        this.rect = new Rect();
        this.paint = new Paint();
        this.textPaint = new TextPaint();
        this.mIsEnable = false;
        super.setScaleType(ScaleType.MATRIX);
        this.mAttacher = new MyPhotoViewAttacher(this);
        this.mAttacher.setZoomable(true);
        if (this.mPendingScaleType != null) {
            setScaleType(this.mPendingScaleType);
            this.mPendingScaleType = null;
        }
    }

    /**
     * The fullest setScale overload, taking a focal point and an animation flag. The shorter
     * overloads leave those choices to the attacher's own matching overloads.
     */
    @Override
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        Object[] args = {this, new Float(scale), new Float(focalX), new Float(focalY), new Boolean(animate)};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-860153153")) {
            ipChange.ipc$dispatch("-860153153", args);
            return;
        }
        this.mAttacher.setScale(scale, focalX, focalY, animate);
    }
}
