/*
 * Draws a NoiseRenderer into a translucent GL texture view and keeps it animating by reposting a
 * render request on the view's handler. onResume starts that loop and onPause removes it.
 * onDestroy removes it and also releases the renderer.
 */
package com.taobao.movie.android.video.opengl.textureview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;

import com.taobao.movie.android.video.opengl.base.GLTextureView;
import com.taobao.movie.android.video.opengl.render.NoiseRenderer;

public class NoiseTextureView extends GLTextureView {
   private NoiseRenderer mNoiseRenderer;
   // Re-requests a frame roughly every 17 ms while the view is attached to a handler.
   private Runnable mRequestRenderRunnable = new Runnable() {
      @Override
      public void run() {
         // Once the view is detached there is no handler, so the loop ends by itself instead of
         // rescheduling.
         if (NoiseTextureView.this.getHandler() != null) {
            NoiseTextureView.this.requestRender();
            NoiseTextureView.this.getHandler().postDelayed(this, 17L);
         }

      }
   };

   public NoiseTextureView(Context context) {
      super(context);
      this.initView();
   }

   public NoiseTextureView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initView();
   }

   private void initTextureView() {
      // Requests an OpenGL ES 2 context with 8 bits for each colour channel and for alpha, a
      // 16-bit depth buffer and no stencil buffer.
      this.setEGLContextClientVersion(2);
      this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
      this.mNoiseRenderer = new NoiseRenderer(this.getContext());
      // The listener does nothing, so the surface the renderer reports is not used by this view.
      this.mNoiseRenderer.setOnSurfacePrepareListener(new NoiseRenderer.OnSurfacePrepareListener() {
         @Override
         public void surfacePrepared(Surface surface) {
         }
      });
      this.setRenderer(this.mNoiseRenderer);
      this.setRenderMode(0);
      requestRender();
      bringToFront();
      setPreserveEGLContextOnPause(true);
      // Non-opaque, so the alpha in the rendered noise lets views behind this one show through.
      setOpaque(false);
   }

   private void initView() {
      this.initTextureView();
   }

   public void onDestroy() {
      // With no handler there is nothing to remove, but the renderer below is still released.
      if (this.getHandler() != null) {
         this.getHandler().removeCallbacks(this.mRequestRenderRunnable);
      }

      if (this.mNoiseRenderer != null) {
         this.mNoiseRenderer.release();
      }

   }

   @Override
   public void onPause() {
      if (this.getHandler() != null) {
         this.getHandler().removeCallbacks(this.mRequestRenderRunnable);
      }

   }

   @Override
   public void onResume() {
      if (this.getHandler() != null) {
         this.getHandler().post(this.mRequestRenderRunnable);
      }

   }
}
