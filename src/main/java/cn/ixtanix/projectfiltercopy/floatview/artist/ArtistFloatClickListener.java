/*
 * Bridges artist-item clicks from the selection lists back to the owning ArtistFloatLayer by
 * passing the chosen artist, which may be null, to the layer's static selectChannel helper. A
 * dispatcher that supports the key takes the call instead.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist;

import cn.ixtanix.projectfiltercopy.floatview.artist.data.ChannelArtistBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ArtistFloatClickListener implements OnArtistItemClickListener {
    private static transient ISurgeon $surgeonFlag;
    final ArtistFloatLayer layer;

    ArtistFloatClickListener(ArtistFloatLayer artistFloatLayer) {
        this.layer = artistFloatLayer;
    }

    @Override // cn.ixtanix.projectfiltercopy.floatview.artist.OnArtistItemClickListener
    public void onArtistClick(@Nullable ChannelArtistBean channelArtistBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, channelArtistBean});
        } else {
            ArtistFloatLayer.selectChannel(this.layer, channelArtistBean);
        }
    }
}
