/*
 * Factory for APM adapters that an int type controls. Type 2 picks between a WindVaneApmAdapter
 * and a DefaultApmAdapter(2) by the requested key and ApmSwitches flags. Every other type returns
 * DefaultApmAdapter(2). The class also implements Spdycb with three empty callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.monitor.performance.IApmAdapterFactory;
import com.taobao.monitor.performance.IWXApmAdapter;

import org.android.spdy.SpdySession;
import org.android.spdy.Spdycb;

public class WeexApmAdapterFactory
  implements IApmAdapterFactory, Spdycb
{
  public final int type;

  public WeexApmAdapterFactory(int type)
  {
    this.type = type;
  }

  @Override
  public IWXApmAdapter createApmAdapter()
  {
    switch (this.type) {
    case 2:
      // The fixed key matches neither named key, so ApmSwitches.generalEnabled decides the result.
      return createApmAdapterByType("weex_page");
    default:
      // Non-2 types ignore all switches.
      return new DefaultApmAdapter(2);
    }
  }

  @Override
  public IWXApmAdapter createApmAdapterByType(String paramString) {
    switch (this.type) {
    case 2:
    {
      IWXApmAdapter localObject;
      if (TextUtils.isEmpty(paramString)) {
        // A null or empty key falls back to the default adapter without reading any switch.
        localObject = new DefaultApmAdapter(2);
      }
      else if (paramString.equals("WindVane.H5")) {
        // With h5Enabled false, this key returns DefaultApmAdapter(2).
        localObject = ApmSwitches.h5Enabled ? new WindVaneApmAdapter(paramString) : new DefaultApmAdapter(2);
      }
      else if (paramString.equals("WindVane.UCT2")) {
        localObject = ApmSwitches.uct2Enabled ? new WindVaneApmAdapter(paramString) : new DefaultApmAdapter(2);
      }
      else {
        // Any other non-empty key is governed by generalEnabled alone.
        localObject = ApmSwitches.generalEnabled ? new WindVaneApmAdapter(paramString) : new DefaultApmAdapter(2);
      }
      return localObject;
    }
    default:
      // For non-2 types the key is ignored and the result matches createApmAdapter.
      return createApmAdapter();
    }
  }

  /**
   * Spdycb callbacks are implemented with empty bodies, and this one and the two below do nothing.
   */
  @Override
  public void spdyDataRecvCallback(SpdySession paramSpdySession, boolean paramBoolean, long paramLong1, int paramInt, Object paramObject)
  {
  }

  @Override
  public void spdyDataSendCallback(SpdySession paramSpdySession, boolean paramBoolean, long paramLong1, int paramInt, Object paramObject)
  {
  }

  @Override
  public void spdyRequestRecvCallback(SpdySession paramSpdySession, long paramLong, Object paramObject)
  {
  }
}
