/*
 * Uses the realtime data source base class as is, adding no members.
 */
package com.youku.gaiax.provider.module

import com.youku.gaiax.module.data.source.realtime.BaseRealtimeDataSource

class GaiaXRealTimeDataSource : BaseRealtimeDataSource()
