/*
 * Holds the mute widgets, together with the image resources and texts shown for the muted and
 * unmuted states, on top of the base controller holder.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.taobaoavsdk.widget.extra.ControllerHolder;

public class MVControllerHolder extends ControllerHolder {
    public ImageView muteIcon;
    public TextView muteText;
    public int mutedIconRes;
    public int unmutedIconRes;
    public String mutedText;
    public String unmutedText;
}
