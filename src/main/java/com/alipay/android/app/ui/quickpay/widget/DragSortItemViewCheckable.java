/*
 * A drag-sort item view that takes its checked state from its first child. isChecked, setChecked
 * and toggle all forward to that child when it implements Checkable.
 */
package com.alipay.android.app.ui.quickpay.widget;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class DragSortItemViewCheckable extends DragSortItemView
  implements Checkable
{
  public DragSortItemViewCheckable(Context paramContext)
  {
    super(paramContext);
  }

  public boolean isChecked()
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // With no child or a child that is not Checkable, getChildAt gives null or a plain view, so
    // this reports false and the setters do nothing.
    View localView = getChildAt(0);
    if ((localView instanceof Checkable))
      return ((Checkable)localView).isChecked();
    return false;
  }

  public void setChecked(boolean paramBoolean)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    View localView = getChildAt(0);
    if ((localView instanceof Checkable))
      ((Checkable)localView).setChecked(paramBoolean);
  }

  public void toggle()
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    View localView = getChildAt(0);
    if ((localView instanceof Checkable))
      ((Checkable)localView).toggle();
  }
}
