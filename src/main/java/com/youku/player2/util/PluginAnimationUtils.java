/*
 * Static helpers that run a one-shot 300 ms horizontal slide on a view, handing the caller's
 * listener and the view to a per-direction animation listener.
 */
package com.youku.player2.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class PluginAnimationUtils
{
  public static void slideIn(View view, PluginAnimationUtils.AnimationActionListener listener)
  {
    // A view that already has an animation attached is left alone, so repeated calls during a
    // running slide do nothing.
    if (view.getAnimation() == null)
    {
      // Type 1 means relative to the view's own size: x moves from its laid-out spot to one full
      // width to the right, and y stays put.
      TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 1.0F, 1, 0.0F, 1, 0.0F);
      animation.setDuration(300L);
      animation.setRepeatCount(0);
      animation.setFillAfter(false);
      animation.setAnimationListener(new SlideInAnimationListener(listener, view));
      view.startAnimation(animation);
    }
  }
  
  public static void slideOut(View view, PluginAnimationUtils.AnimationActionListener listener)
  {
    if (view.getAnimation() == null)
    {
      // The reverse path: it starts one width to the right and ends at the laid-out position.
      TranslateAnimation animation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
      animation.setDuration(300L);
      animation.setRepeatCount(0);
      animation.setFillAfter(false);
      animation.setAnimationListener(new SlideOutAnimationListener(listener, view));
      view.startAnimation(animation);
    }
  }
  
  public static abstract interface AnimationActionListener
  {
    public abstract void onAnimationEnd();
  }
}
