/*
 * Keeps player services in a HashMap keyed by service id. setService replaces any earlier service
 * under the same id, and getService returns null for an id that was never set.
 */
package com.youku.oneplayer;

import com.youku.kubus.NoProguard;
import com.youku.oneplayer.api.IPlayerService;
import com.youku.oneplayer.api.PlayerServiceProvider;

import java.util.HashMap;
import java.util.Map;

@NoProguard
public class DefaultPlayerServiceProvider
  implements PlayerServiceProvider
{
  /**
   * Plain HashMap with no synchronization; null ids and null services are accepted.
   */
  private Map<String, IPlayerService> mServices = new HashMap();

  @Override
  public IPlayerService getService(String serviceId)
  {
    return (IPlayerService)mServices.get(serviceId);
  }

  @Override
  public void setService(String serviceId, IPlayerService provider)
  {
    mServices.put(serviceId, provider);
  }
}
