// Stand-in for the video player service's play tracking (outside player engine, not served here): records nothing.
package com.youku.playerservice;

public class PlayerTrack {
}
