// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): one animation step's description.
package com.taobao.avplayer.animation.data;

public class AnimationObject {
    public String type;
    public String orientation;
    public long duration;
    public String interpolatorType;
}
