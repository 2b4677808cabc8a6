// Stand-in for the video SDK's native player handle (com.youku.mediaplayer): a handle to a player that the SDK's own player drives.
package com.youku.mediaplayer;

public class PlayerHandle extends com.youku.core.Player {
}
