/*
 * Sizes a GL texture view from video metadata. The setters pass the aspect-ratio mode, rotation,
 * sample aspect ratio and video size into a MeasureHelper. onMeasure runs that helper on the
 * incoming measure specs and applies the width and height it reports.
 */
package com.taobao.movie.android.video.opengl.textureview;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.movie.android.video.opengl.base.GLTextureView;

import unnamed.MeasureHelper;

public class MovieTextureView extends GLTextureView {
   /**
    * Created in both constructors through initView, so onMeasure and the setters can use it
    * without a null check.
    */
   private MeasureHelper mMeasureHelper;

   public MovieTextureView(Context context) {
      super(context);
      this.initView();
   }

   public MovieTextureView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initView();
   }

   private void initView() {
      this.mMeasureHelper = new MeasureHelper();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.mMeasureHelper.measure(widthMeasureSpec, heightMeasureSpec);
      // New sizes take effect only here, which is why the setters call requestLayout after
      // updating the helper.
      this.setMeasuredDimension(this.mMeasureHelper.getMeasuredWidth(), this.mMeasureHelper.getMeasuredHeight());
   }

   public void setAspectRatio(int aspectRatioMode) {
      this.mMeasureHelper.setAspectRatio(aspectRatioMode);
      this.requestLayout();
   }

   @Override
   public void setOnTouchListener(OnTouchListener onTouchListener) {
      super.setOnTouchListener(onTouchListener);
   }

   public void setVideoRotation(int degree) {
      this.mMeasureHelper.setVideoRotation(degree);
      // Rotates the view itself as well as telling the helper, but requests no relayout.
      this.setRotation((float)degree);
   }

   public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
      // A zero or negative part, e.g. (0, 1), leaves the helper untouched and skips the relayout.
      if (videoSarNum > 0 && videoSarDen > 0) {
         this.mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
         this.requestLayout();
      }

   }

   public void setVideoSize(int videoWidth, int videoHeight) {
      if (videoWidth > 0 && videoHeight > 0) {
         this.mMeasureHelper.setVideoSize(videoWidth, videoHeight);
         this.requestLayout();
      }

   }
}
