/*
 * Passes the third argument and the first two joined together to TaoLog.a.
 */
package unnamed;

import android.taobao.windvane.util.TaoLog;

public final class LogUtils4
{
  public static void log(String paramString1, String paramString2, String paramString3)
  {
    TaoLog.a(paramString3, paramString1 + paramString2);
  }
}
