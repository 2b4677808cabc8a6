// Stand-in for the OnePlayer SDK's player service type (outside player SDK, not served here).
package com.youku.oneplayer.api;

public interface IPlayerService {
}
