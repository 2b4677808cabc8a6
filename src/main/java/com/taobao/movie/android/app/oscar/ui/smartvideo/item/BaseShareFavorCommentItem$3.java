/*
 * Widens the tap area of a child view inside a list item by installing a TouchDelegate on the
 * item. It measures both views in window coordinates and takes the child's offset inside the item.
 * It sizes the target from the child's hit rect, then grows it by vexpand on the top and bottom
 * and by hexpand on the left and right. Any throwable from the measuring or setup escapes
 * unchanged through rethrow.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BaseShareFavorCommentItem$3
  implements Runnable
{

  private static transient ISurgeon $surgeonFlag;
  /**
   * Captured when the Runnable is built; the views are measured only when run executes.
   */
  final BaseShareFavorCommentItem item;
  final float vexpand;
  final float hexpand;
  final View view;
  final View itemView;

  BaseShareFavorCommentItem$3(BaseShareFavorCommentItem item, View view, View itemView, float vexpand, float hexpand)
  {
    this.item = item;
    this.view = view;
    this.itemView = itemView;
    this.vexpand = vexpand;
    this.hexpand = hexpand;
  }

  public void run()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1"))
    {
      surgeon.surgeon$dispatch("1", new Object[]{this});
      return;
    }
    try
    {
      // Subtracting the item's window position from the child's puts the rectangle in itemView's
      // own coordinates, which is what a TouchDelegate set on itemView expects.
      int[] viewLocation = new int[2];
      this.view.getLocationInWindow(viewLocation);
      int[] itemLocation = new int[2];
      this.itemView.getLocationInWindow(itemLocation);
      Rect touchRect = new Rect();
      Rect hitRect = new Rect();
      // Only the width and height of the hit rect are used; its position is replaced by the
      // window-based offset.
      this.view.getHitRect(hitRect);
      touchRect.left = (viewLocation[0] - itemLocation[0]);
      touchRect.top = (viewLocation[1] - itemLocation[1]);
      touchRect.right = (touchRect.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(hitRect));
      touchRect.bottom = (touchRect.top + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(hitRect));
      // The compound assignments cast the float result back to int, truncating. Example: top 200,
      // bottom 248 and vexpand 15.5 give a top of 184 (from 184.5) and a bottom of 263 (from
      // 263.5).
      touchRect.top -= this.vexpand;
      touchRect.bottom += this.vexpand;
      touchRect.left -= this.hexpand;
      touchRect.right += this.hexpand;
      TouchDelegate touchDelegate = new TouchDelegate(touchRect, this.view);
      // An item view holds one TouchDelegate, so this replaces any delegate set on it before.
      this.itemView.setTouchDelegate(touchDelegate);
      return;
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
