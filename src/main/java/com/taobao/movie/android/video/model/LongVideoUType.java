/*
 * Tracking events for the long video player, each constant carrying an optional name and argument
 * list. Because enum constants are single shared instances, any name or args set here stay
 * attached to the constant for every later user until they are replaced.
 */
package com.taobao.movie.android.video.model;

import android.text.TextUtils;

import java.util.Arrays;

public enum LongVideoUType implements IVideoUType {

    //---------------------------长视频--------------------------
    BackButtonClick,

    PlayPauseButtonClick,

    NextButtonClick,

    SliderSlide,

    LandscapeButtonClick,

    LowResButtonClick,

    DefaultResButtonClick,

    ResolutionChanged,

    ResolutionButtonClick,

    VideoPlayListControlClicked,

    AdjustLightByGesture,

    DoubleClick,

    AdjustVolumeByGesture,

    SeekByGesture,

    UserGuideShow,

    VideoPayTipClick,

    TrialEndBuyClick,

    WatchFreeAgainClick,

    PlayerNeedPayShow,

    VideoPayTipShow,

    FilmVideoAutoPlayNext,

    //share button
    ShareButtonClick,

    MuteButtonClicked,

    MultiScreenButtonClick;


    /**
     * Mutable state on a shared constant; null means no args set yet.
     */
    private String[] args;
    private String name;


    @Override
    public String[] getArgs() {
        // Never returns null: an unset list reads as a new empty array.
        return args == null ? new String[0] : args;
    }

    @Override
    public String getName() {
        // Falls back to the constant's own name when no name, or an empty one, was set.
        return TextUtils.isEmpty(name) ? toString() : name;
    }

    @Override
    public void setArgs(String... args) {
        // The one-argument form always replaces the stored list.
        setArgs(true, args);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setArgs(boolean replace, String... args) {
        if (replace) {
            // Stores the given array itself; passing null clears the list, which getArgs then
            // reports as empty.
            this.args = args;
        } else if (this.args == null) {
            this.args = args;
        } else if (args != null && args.length != 0) {
            // Append example: stored {"a"} plus {"b","c"} grows to {"a",null,null}, then the copy
            // at offset 1 gives {"a","b","c"}; null or empty input leaves the list unchanged.
            int l = this.args.length;
            int l2 = args.length;
            this.args = Arrays.copyOf(this.args, this.args.length + args.length);
            System.arraycopy(args, 0, this.args, l, l2);
        }
    }
}
