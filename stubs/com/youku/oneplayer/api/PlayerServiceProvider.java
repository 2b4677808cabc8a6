// Stand-in for the OnePlayer SDK's service registry type (outside player SDK, not served here).
package com.youku.oneplayer.api;

public interface PlayerServiceProvider {
    IPlayerService getService(String serviceId);

    void setService(String serviceId, IPlayerService service);
}
