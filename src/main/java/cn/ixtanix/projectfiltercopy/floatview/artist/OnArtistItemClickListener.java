/*
 * Callback through which artist list items report the tapped artist; the argument may be null.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist;

import cn.ixtanix.projectfiltercopy.floatview.artist.data.ChannelArtistBean;

import org.jetbrains.annotations.Nullable;

public interface OnArtistItemClickListener {
    void onArtistClick(@Nullable ChannelArtistBean channelArtistBean);
}
