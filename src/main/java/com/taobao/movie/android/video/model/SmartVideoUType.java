/*
 * Tracking events for the short video player, with the same shared per-constant name and argument
 * state as the long video events. Values set on a constant persist across all users of it.
 */
package com.taobao.movie.android.video.model;

import android.text.TextUtils;

import java.util.Arrays;

public enum SmartVideoUType implements IVideoUType {


    //---------------------------短视频--------------------------
    PlayButtonClicked,

    MuteButtonClicked,

    ShowTipsClicked,

    ShowTipsExpanded,

    WWANPlayButtonClicked,

    SmartVideoCount,

    FullScreenButtonClicked,

    AutoPlayNext,

    VideoPlayError;

    private String[] args;
    private String name;

    @Override
    public String[] getArgs() {
        // An unset list reads as an empty array, never null.
        return args == null ? new String[0] : args;
    }

    @Override
    public String getName() {
        // An unset or empty name falls back to the constant's own name.
        return TextUtils.isEmpty(name) ? toString() : name;
    }

    @Override
    public void setArgs(String... args) {
        setArgs(true, args);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setArgs(boolean replace, String... args) {
        if (replace) {
            // Replace mode keeps the passed array reference, including null.
            this.args = args;
        } else if (this.args == null) {
            this.args = args;
        } else if (args == null || args.length == 0) {
            // Appending nothing leaves the existing list as it is.
            return;
        } else {
            int l = this.args.length;
            int l2 = args.length;
            // Example: {"x"} appended with {"y"} becomes {"x",null}, then {"x","y"} after the copy
            // at offset 1.
            this.args = Arrays.copyOf(this.args, this.args.length + args.length);
            System.arraycopy(args, 0, this.args, l, l2);
        }
    }

}
