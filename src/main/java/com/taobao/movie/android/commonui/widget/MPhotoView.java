/*
 * A zoomable image view that loads one picture, either a local "file" URL through ImageLoader2 or
 * a remote URL rewritten by CDNHelper, and then draws it through the zoom matrix kept by an inner
 * Attacher. When a load succeeds, the callback reports the decoded width and height to the
 * attacher through update(). In fit-width mode it also sets the scale limits and the starting zoom
 * from the screen and image proportions. Animated resources are kept and started only once
 * startPlay() has been called, whether that call comes before or after the load.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.commonui.widget.PhotoDraweeView.IAttacher;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.phenix.animate.AnimatedImageDrawable;

import unnamed.AppEntry;
import unnamed.ImagePreloader;
import unnamed.ImageLoader2;
import unnamed.DensityUtil4;
import unnamed.Logger4;

public class MPhotoView extends MoImageView implements IAttacher
{
  /**
   * Holds the zoom and pan state and the draw matrix that onDraw applies; init() replaces it
   * whenever it is null or its getDraweeView() returns null.
   */
  private Attacher mAttacher;
  private String fullUrl;
  private String mImageUrl;
  /**
   * Set by setImageUrl(url, boolean) before loading starts, because loadImageUrl reads it to
   * choose the CDN form and the load callbacks read it to decide on fit-width zooming.
   */
  private boolean showFitWidth;
  private MPhotoView.ImageLoadListener mImageLoadListener;
  /**
   * Turned off by a failed load, so onDraw draws without the zoom matrix, and turned back on by
   * every successful load.
   */
  private boolean mEnableDraweeMatrix = true;
  
  public MPhotoView(Context context) {
    super(context);
    init();
  }
  
  public MPhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  
  public MPhotoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
  
  public Attacher getAttacher() {
    return mAttacher;
  }
  /**
   * Runs init() again before attaching, so a re-attached view whose attacher has lost its view
   * gets a new one.
   */
  protected void onAttachedToWindow() {
    init();
    super.onAttachedToWindow();
  }
  
  protected void onDetachedFromWindow() {
    mAttacher.onDetachedFromWindow();
    super.onDetachedFromWindow();
  }
  
  protected void onDraw(@NonNull Canvas canvas) {
    // Saving and restoring the canvas keeps the zoom matrix limited to this view's drawing, so it
    // does not carry over into anything drawn later on the same canvas.
    int save = canvas.save();
    if (mEnableDraweeMatrix) {
      canvas.concat(mAttacher.getDrawMatrix());
    }
    super.onDraw(canvas);
    canvas.restoreToCount(save);
  }
  
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }
  
  /**
   * Called from every constructor and from onAttachedToWindow, so all delegating methods below can
   * assume mAttacher is non-null.
   */
  protected void init() {
    if ((mAttacher == null) || (mAttacher.getDraweeView() == null)) {
      mAttacher = new MPhotoView.Attacher(this);
    }
  }
  
  public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
    mAttacher.setAllowParentInterceptOnEdge(allowParentInterceptOnEdge);
  }
  
  public void setMinimumScale(float minimumScale) {
    mAttacher.setMinimumScale(minimumScale);
  }
  
  public void setMaximumScale(float maximumScale) {
    mAttacher.setMaximumScale(maximumScale);
  }
  
  public void setMediumScale(float mediumScale) {
    mAttacher.setMediumScale(mediumScale);
  }
  
  public float getMinimumScale() {
    return mAttacher.getMinimumScale();
  }
  
  public float getMaximumScale() {
    return mAttacher.getMaximumScale();
  }
  
  public float getMediumScale() {
    return mAttacher.getMediumScale();
  }
  
  public void setScale(float scale) {
    mAttacher.setScale(scale);
  }
  
  public void setScale(float scale, boolean animate) {
    mAttacher.setScale(scale, animate);
  }
  
  public void setScale(float scale, float focalX, float focalY, boolean animate) {
    mAttacher.setScale(scale, focalX, focalY, animate);
  }
  
  public float getScale() {
    return mAttacher.getScale();
  }
  
  public void setOrientation(int orientation) {
    mAttacher.setOrientation(orientation);
  }
  
  public void setZoomTransitionDuration(long duration) {
    mAttacher.setZoomTransitionDuration(duration);
  }
  
  public void setmOnTouchListener(View.OnTouchListener listener) {
    mAttacher.setmOnTouchListener(listener);
  }
  
  public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
    mAttacher.setOnDoubleTapListener(onDoubleTapListener);
  }
  
  public void setOnScaleChangeListener(PhotoDraweeView.OnScaleChangeListener onScaleChangeListener) {
    mAttacher.setOnScaleChangeListener(onScaleChangeListener);
  }
  
  public void setOnLongClickListener(View.OnLongClickListener l) {
    mAttacher.setOnLongClickListener(l);
  }
  
  public void setOnPhotoTapListener(PhotoDraweeView.OnPhotoTapListener listener) {
    mAttacher.setOnPhotoTapListener(listener);
  }
  
  public PhotoDraweeView.OnPhotoTapListener getOnPhotoTapListener() {
    return mAttacher.getOnPhotoTapListener();
  }
  
  public void setOnViewTapListener(PhotoDraweeView.OnViewTapListener listener) {
    mAttacher.setOnViewTapListener(listener);
  }
  
  public PhotoDraweeView.OnViewTapListener getOnViewTapListener() {
    return mAttacher.getOnViewTapListener();
  }
  
  public String getFullUrl() {
    return fullUrl;
  }
  
  public boolean isEnableDraweeMatrix() {
    return mEnableDraweeMatrix;
  }
  
  public void setEnableDraweeMatrix(boolean enableDraweeMatrix) {
    mEnableDraweeMatrix = enableDraweeMatrix;
  }
  
  /**
   * Tells the attacher the real image size so it can rebuild its matrix; the third argument is
   * always false from here.
   */
  public void update(int imageInfoWidth, int imageInfoHeight)
  {
    mAttacher.update(imageInfoWidth, imageInfoHeight, false);
  }
  
  /**
   * Chooses the remote URL form: a URL ending in "gif" gets only the CDN prefix, fit-width mode
   * asks for the default size, and anything else is bounded to 2200x2200. The result is stored in
   * fullUrl, and null is returned when it is empty. url must not be null, since endsWith is called
   * on it.
   */
  public String getImageUrl(String url) {
    if (url.endsWith("gif")) {
      fullUrl = CDNHelper.getInstance().prependCdnAddress(url);
    } else if (showFitWidth) {
      fullUrl = CDNHelper.getInstance().getDefaultImageUrl(getContext(), url);
    } else {
      fullUrl = CDNHelper.getInstance().getImageUrl(getContext(), 2200, 2200, url);
    }
    if (TextUtils.isEmpty(fullUrl)) {
      return null;
    }
    return getFullUrl();
  }
  
  /**
   * Installs the success and failure listener on the base view, then loads. The fit-width flag is
   * stored before loadImageUrl runs because that method reads it to pick the URL.
   */
  public String setImageUrl(String url, boolean showFitWidth) {
    if (showFitWidth) {
      setImageMatrix(mAttacher.getDrawMatrix());
    }
    this.showFitWidth = showFitWidth;
    setRequestListener(new MoImageView.SimpleRequestListener()
    {
      public boolean onLoadFailed(@Nullable Exception e, String path) {
        setEnableDraweeMatrix(false);
        return false;
      }
      
      // Reads the size from a Bitmap or from a Drawable's intrinsic size; any other resource type
      // leaves both at 0, and the zoom setup is skipped.
      public boolean onResourceReady(Object resource, String dataSource, int width, int height) {
        setEnableDraweeMatrix(true);
        int imageWidth = 0;
        int imageHeight = 0;
        if ((resource instanceof Bitmap)) {
          Bitmap bitmap = (Bitmap)resource;
          imageWidth = bitmap.getWidth();
          imageHeight = bitmap.getHeight();
        } else if ((resource instanceof Drawable)) {
          Drawable drawable = (Drawable)resource;
          imageWidth = drawable.getIntrinsicWidth();
          imageHeight = drawable.getIntrinsicHeight();
        }
        if (((resource instanceof Animatable)) || ((resource instanceof AnimatedImageDrawable)))
        {
          // Kept so startPlay() can start the animation later; startAniResPlay does nothing here
          // unless startPlay() has already been called.
          animatableRes = resource;
          startAniResPlay();
        }
        if ((imageWidth > 0) && (imageHeight > 0)) {
          update(imageWidth, imageHeight);
          if (MPhotoView.this.showFitWidth) {
            int screenWidth = DensityUtil4.getScreenWidth();
            int screenHeight = DensityUtil4.getScreenHeight();
            // scale that makes the image fill the screen width
            float scale = screenWidth * 1.0F / imageWidth / (screenHeight * 1.0F / imageHeight);
            if (scale > getMinimumScale()) {
              // With a minimum of 1.0 and a scale of 2, the medium level becomes 1.5 and the
              // maximum becomes 2.
              float mediumScale = (getMinimumScale() + scale) / 2.0F;
              // The order keeps medium below maximum at every step: if the old maximum is at or
              // below the new medium, the maximum is raised first; otherwise medium is set first
              // and then the maximum.
              if (getMaximumScale() <= mediumScale) {
                setMaximumScale(scale);
                setMediumScale(mediumScale);
              } else {
                setMediumScale(mediumScale);
                setMaximumScale(scale);
              }
              // Zooms at once, without animation, around the top-center point, so the top edge of
              // the image stays in view.
              setScale(scale, screenWidth / 2.0F, 0.0F, false);
            } else {
              // The image already fits the width at or below the minimum zoom, so fixed levels of
              // 0.5, 0.75 and 1.0 are used and the view is reset to 1.0.
              setMinimumScale(0.5F);
              setMediumScale(0.75F);
              setMaximumScale(1.0F);
              setScale(1.0F, screenWidth / 2.0F, 0.0F, false);
            }
          }
        }
        // Called on every successful load, even when no usable size was found.
        if (MPhotoView.this.mImageLoadListener != null) {
          MPhotoView.this.mImageLoadListener.onLoadSuccess();
        }
        return false;
      }
    });
    return loadImageUrl(url);
  }

  /** Loads the image; the base view's setter returns nothing, use setImageUrl(url, fit) for the full url. */
  @Override
  public void setImageUrl(String url) {
    loadImageUrl(url);
  }

  /**
   * Records the requested URL even when it is empty; an empty URL returns null without starting
   * any load.
   */
  private String loadImageUrl(String url) {
    mImageUrl = url;
    if (TextUtils.isEmpty(mImageUrl)) {
      return null;
    }
    int width;
    int height;
    ImageLoader2.Request load;
    // A local file is loaded by ImageLoader2 straight into this view, and fullUrl is the URL
    // unchanged, without any CDN rewriting.
    if (url.startsWith("file")) {
      load = ImageLoader2.with(getContext());
      // When this config switch is on, the image bounds are decoded first so that oversized files
      // are requested at a smaller size.
      if (AppEntry.getConfigCenter().isExpected("bitmap_draw_too_large_opt", "on", true)) {
        try {
          width = 2200;
          height = 2200;
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          ImagePreloader.instance.decodeBounds(getContext(), url, options);
          // shrink the target size so the longer side of the image fits into 2200 px
          if ((options.outWidth > 2200) || (options.outHeight > 2200)) {
            float xSub = options.outWidth / 2200.0F;
            float ySub = options.outHeight / 2200.0F;
            // Skips the resize when one side is 0, which would otherwise divide by zero.
            if ((xSub != 0.0F) && (ySub != 0.0F))
            {
              if (xSub > ySub) {
                height = (int)(options.outHeight / xSub);
              } else {
                width = (int)(options.outWidth / ySub);
              }
            }
          }
          load.load(url, width, height);
        } catch (Exception e) {
          Logger4.e("MPhotoView", e.toString());
          load.load(url);
        }
      } else {
        load.load(url);
      }
      // The same sizing, fit-width and animation handling as the listener in setImageUrl, attached
      // here to the local-file request instead of the base view.
      load
        .listener(new MoImageView.SimpleRequestListener()
          {
            public boolean onLoadFailed(@Nullable Exception e, @Nullable String path)
            {
              setEnableDraweeMatrix(false);
              return false;
            }
            
            public boolean onResourceReady(@Nullable Object resource, @Nullable String dataSource, int width, int height)
            {
              setEnableDraweeMatrix(true);
              int imageWidth = 0;
              int imageHeight = 0;
              if ((resource instanceof Bitmap)) {
                imageWidth = ((Bitmap)resource).getWidth();
                imageHeight = ((Bitmap)resource).getHeight();
              } else if ((resource instanceof Drawable)) {
                imageWidth = ((Drawable)resource).getIntrinsicWidth();
                imageHeight = ((Drawable)resource).getIntrinsicHeight();
              }
              if (((resource instanceof Animatable)) || ((resource instanceof AnimatedImageDrawable)))
              {
                animatableRes = resource;
                startAniResPlay();
              }
              if ((imageWidth > 0) && (imageHeight > 0)) {
                update(imageWidth, imageHeight);
                if (showFitWidth) {
                  int screenWidth = DensityUtil4.getScreenWidth();
                  int screenHeight = DensityUtil4.getScreenHeight();
                  float scale = screenWidth * 1.0F / imageWidth / (screenHeight * 1.0F / imageHeight);
                  if (scale > getMinimumScale()) {
                    float mediumScale = (getMinimumScale() + scale) / 2.0F;
                    if (getMaximumScale() <= mediumScale) {
                      setMaximumScale(scale);
                      setMediumScale(mediumScale);
                    } else {
                      setMediumScale(mediumScale);
                      setMaximumScale(scale);
                    }
                    setScale(scale, screenWidth / 2.0F, 0.0F, false);
                  } else {
                    setMinimumScale(0.5F);
                    setMediumScale(0.75F);
                    setMaximumScale(1.0F);
                    setScale(1.0F, screenWidth / 2.0F, 0.0F, false);
                  }
                }
              }
              if (MPhotoView.this.mImageLoadListener != null) {
                MPhotoView.this.mImageLoadListener.onLoadSuccess();
              }
              return false;
            }
          })
        .into(this);
      fullUrl = mImageUrl;
      return getFullUrl();
    }
    // Remote URLs follow the same selection rules as getImageUrl; an empty result returns null and
    // nothing is loaded.
    if (url.endsWith("gif")) {
      fullUrl = CDNHelper.getInstance().prependCdnAddress(url);
    } else if (showFitWidth) {
      fullUrl = CDNHelper.getInstance().getDefaultImageUrl(getContext(), url);
    } else {
      fullUrl = CDNHelper.getInstance().getImageUrl(getContext(), 2200, 2200, url);
    }
    if (TextUtils.isEmpty(fullUrl)) {
      return null;
    }
    // Both flags are set before setUrl so that they are in effect when the base view starts
    // loading fullUrl.
    setUseOriginalUrl(true);
    setLoadOriginImage(true);
    setUrl(fullUrl);
    return getFullUrl();
  }
  
  /**
   * The animated resource from the latest successful load; it plays only while isStartPlay is
   * true.
   */
  private Object animatableRes;
  private boolean isStartPlay;
  
  /**
   * Starts playback only when both a resource exists and startPlay() has been called, so either
   * event can come first.
   */
  private void startAniResPlay() {
    if ((animatableRes != null) && (isStartPlay)) {
      if ((animatableRes instanceof Animatable)) {
        ((Animatable)animatableRes).start();
      } else if ((animatableRes instanceof AnimatedImageDrawable)) {
        ((AnimatedImageDrawable)animatableRes).start();
      }
    }
  }
  
  /**
   * Stops the animation only if it is currently running, and only while isStartPlay is still true.
   */
  private void stopAniResPlay() {
    if ((animatableRes != null) && (isStartPlay)) {
      if ((animatableRes instanceof Animatable)) {
        if (((Animatable)animatableRes).isRunning()) {
          ((Animatable)animatableRes).stop();
        }
      } else if (((animatableRes instanceof AnimatedImageDrawable)) && (((AnimatedImageDrawable)animatableRes).isPlaying())) {
        ((AnimatedImageDrawable)animatableRes).stop();
      }
    }
  }
  
  public void startPlay() {
    isStartPlay = true;
    startAniResPlay();
  }
  
  public void stopPlay() {
    // Stops before clearing the flag, because stopAniResPlay checks isStartPlay; the reverse order
    // would leave the animation running.
    stopAniResPlay();
    isStartPlay = false;
  }
  
  /**
   * Extends the base attacher with an extra touch listener and a zero-height guard on bounds
   * checking.
   */
  public class Attacher
    extends PhotoDraweeView.Attacher
  {
    private OnTouchListener mOnTouchListener;
    
    public Attacher(MoImageView paramImageView)
    {
      super(paramImageView);
    }
    
    public void setmOnTouchListener(OnTouchListener paramOnTouchListener)
    {
      mOnTouchListener = paramOnTouchListener;
    }
    
    protected void onDetachedFromWindow()
    {
      super.onDetachedFromWindow();
    }
    
    /**
     * Returns false without running the base bounds check when the content height (view height
     * minus vertical padding) is 0, for example when there is no view or it has not been laid out.
     */
    public boolean checkMatrixBounds()
    {
      int i = 0;
      ImageView imageView = getDraweeView();
      if (imageView != null) {
        i = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
      }
      if (i == 0) {
        return false;
      }
      return super.checkMatrixBounds();
    }
    
    /**
     * The extra listener sees every touch first, but its return value is ignored; only the base
     * attacher's result decides whether the event is consumed.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
      if (mOnTouchListener != null) {
        mOnTouchListener.onTouch(v, event);
      }
      return super.onTouch(v, event);
    }
  }
  
  /**
   * Holds one listener; each call replaces the previous one, and passing null stops the
   * notifications.
   */
  public void setOnLoadSuccessLister(ImageLoadListener imageLoadListener) {
    mImageLoadListener = imageLoadListener;
  }
  
  public static abstract interface ImageLoadListener {
    public abstract void onLoadSuccess();
  }
}
