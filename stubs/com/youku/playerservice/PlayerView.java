// Stand-in for the video player service's video view type (outside player engine, not served here).
package com.youku.playerservice;

public class PlayerView {
}
