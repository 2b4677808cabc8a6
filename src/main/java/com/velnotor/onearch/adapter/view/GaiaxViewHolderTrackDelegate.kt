/*
 * GaiaX track delegate set on each bound holder's params; onTrack does nothing.
 */
package com.velnotor.onearch.adapter.view

import com.youku.gaiax.GaiaX
import com.youku.gaiax.api.data.TrackParams

internal class GaiaxViewHolderTrackDelegate : GaiaX.ITrackDelegate3 {
    override fun onTrack(trackParams: TrackParams) {
    }
}
