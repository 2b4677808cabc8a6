package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.widget.ImageView;

/**
 * One watermark logo of DWLogoController: its image and mask, their animations, and its state
 * (0 new, 1 views made, 2 animating, 3 shown, 4 hidden).
 */
public class DWLogoInfo {
    public int index;
    public int status;
    public boolean hasCollected;
    public ImageView logoImg;
    public ImageView maskImg;
    public AnimatorSet animatorSet;
    public AnimatorSet maskSet;
}
