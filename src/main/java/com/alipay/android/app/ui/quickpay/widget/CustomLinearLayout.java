/*
 * A LinearLayout that sends the release of the back key to one stored key listener and passes
 * every other key event to normal dispatch.
 */
package com.alipay.android.app.ui.quickpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class CustomLinearLayout extends LinearLayout
{
  /**
   * Null until set, and while null the back key is dispatched like any other key.
   */
  private View.OnKeyListener keyListener = null;

  public CustomLinearLayout(Context paramContext)
  {
    super(paramContext);
  }

  public CustomLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public CustomLinearLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  /**
   * Only the back key's ACTION_UP reaches the listener, and its return value becomes the result;
   * the matching ACTION_DOWN still goes through super.dispatchKeyEvent.
   */
  public boolean dispatchKeyEvent(KeyEvent paramKeyEvent)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if ((paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getAction() == KeyEvent.ACTION_UP) && (this.keyListener != null))
      return this.keyListener.onKey(this, KeyEvent.KEYCODE_BACK, paramKeyEvent);
    return super.dispatchKeyEvent(paramKeyEvent);
  }

  /**
   * Stores the listener in this class's own field instead of calling View's setter, so
   * dispatchKeyEvent is where it is used.
   */
  public void setOnKeyListener(View.OnKeyListener paramOnKeyListener)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    this.keyListener = paramOnKeyListener;
  }
}
