/*
 * Forwards each list of XPToastModel delivered by the sync callback to the owning manager's
 * showToasts, which does all the filtering.
 */
package com.taobao.movie.android.common.XPToast;

import com.taobao.movie.android.common.sync.usage.ISyncDataCallback;

import java.util.List;

class XPToastManager$1
  implements ISyncDataCallback<XPToastModel>
{
  final XPToastManager manager;

  XPToastManager$1(XPToastManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onDataReceived(List<XPToastModel> list)
  {
    this.manager.showToasts(list);
  }
}
