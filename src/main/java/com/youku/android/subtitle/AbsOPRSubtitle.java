/*
 * Defines the subtitle control interface as do-nothing defaults: methods returning int give 0,
 * GetSubtitleView gives null and GetRenderInfo gives an empty string. A subclass overrides only
 * the calls it supports, and the rest stay harmless no-ops. The nested enum lists the screen
 * positions a caller may request.
 */
package com.youku.android.subtitle;

import com.youku.android.subtitle.view.OPRSubtitleView;

import java.util.Map;

public abstract class AbsOPRSubtitle {

    private static final String TAG = "AbsOPRSubtitle";

    public int SetOPRSubtitleParams(Map<String, String> params) {
        return 0;
    }

    public int SetOPRSubtitle(OPRSubtitleParams params) {
        return 0;
    }

    public void DestroyOPRSubtitle() {

    }

    public int PauseOPRSubtitle() {
        return 0;
    }

    public int ResumeOPRSubtitle() {
        return 0;
    }

    /**
     * 设置背景的透明度和背景色
     */
    public void SetBackgroundColor(int backgroundColor) {
    }

    public void SetEnableSubtitle(boolean enable) {
    }

    public void SetPlaySpeed(float speed) {
    }

    public OPRSubtitleView GetSubtitleView() {
        return null;
    }

    public void SetFps(int fps) {
    }

    public void SetOPREffect(OPRSubtitleEffect effect) {
    }

    public void SetOPRSubtitleCallback(OPRSubtitleCallback callback) {
    }

    /**
     * 设置字幕的显示位置, 以及左右、底边的margin
     */
    public void SetSubtitlePosition(OPRSubtitleLayoutAlignment align, int leftMargin, int rightMargin, int vMargin) {
    }

    public void SetOPRExclusiveTimeRange(String ADPositions) {
    }

    public void SetOPRMinSetTimeRange(String skipTimeRanges) {
    }

    public int SetOPRSubtitleFontSize(int fontSize, int type) {
        return 0;
    }

    public int StartOPRSubtitle() {
        return 0;
    }

    public int StopOPRSubtitle() {
        return 0;
    }

    public int SwitchOPRSubtitle(String url) {
        return 0;
    }

    /**
     * 获取当前使用的渲染方式信息
     */
    public String GetRenderInfo() {
        return "";
    }

    /**
     * 字幕的显示位置
     */
    public enum OPRSubtitleLayoutAlignment {
        //字幕的显示位置, 居底部
        Auto(0), Left_Bottom(1), Center_Bottom(2), Right_Bottom(3),
        //字幕的显示位置, 居顶部
        Left_Top(5), Center_Top(6), Right_Top(7),
        //字幕的显示位置, 居中
        Left_Center(9), Center_Center(10), Right_Center(11);

        /**
         * The number given to each constant is not stored. Callers that need a numeric code use
         * ordinal(), which runs from 0 for Auto to 9 for Right_Center, so Center_Top is sent as 5,
         * not 6.
         */
        OPRSubtitleLayoutAlignment(int value) {
        }
    }

}
