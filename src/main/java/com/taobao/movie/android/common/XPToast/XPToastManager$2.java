/*
 * Runs on the main thread to show one experience-point toast for the first model of a received
 * list, skipping it while the top activity is a splash screen.
 */
package com.taobao.movie.android.common.XPToast;

import android.app.Activity;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.business.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.List;

class XPToastManager$2
  implements Runnable
{
  final XPToastManager manager;
  final List list;

  XPToastManager$2(XPToastManager manager, List list)
  {
    this.manager = manager;
    this.list = list;
  }
  
  public void run()
  {
	  dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    try
    {
      Activity activity = MovieAppInfo.getInstance().getTopActivity();
      // 启动页上不显示
      int showFlag = 1;
      // With no top activity, showFlag stays 1 and the toast is still shown.
      if (activity != null)
      {
        String className = activity.getLocalClassName();
        if ((!TextUtils.isEmpty(className)) && (className.endsWith("SplashActivity"))) {
          showFlag = 0;
        }
      }
      if (showFlag != 0)
      {
        // Only the first model is shown, and showToasts has already rejected empty lists, so index
        // 0 exists.
        XPToastModel model = (XPToastModel)this.list.get(0);
        // Both fields must be non-empty; the toast is the action on one line and the points on the
        // next.
        if ((!TextUtils.isEmpty(model.action)) && (!TextUtils.isEmpty(model.point))) {
          ToastUtil.showIconToast(R.string.iconf_member_xp, model.action + "\n经验值 +" + model.point, true);
        }
      }

    }
    catch (Exception e)
    {
    	  // Any failure while showing is only logged.
    	  LogUtil.logError("XPToastManager", e);
    }
  }
}
