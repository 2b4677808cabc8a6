/*
 * Declares a video view that gives out a session id and lets callers hook in before start, stop,
 * start reporting, video path change and mute. Each hook is a listener object with a register
 * method and an unregister method that take the same listener type.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

public interface IBaseVideoView {
    String getSessionId();

    void registerOnBeforeStartListener(OnBeforeStartListener beforeStartListener);

    /**
     * Takes an OnBeforeDoStopListener despite the Stopt spelling, and pairs with
     * unregisterOnBeforeStoptListener.
     */
    void registerOnBeforeStoptListener(OnBeforeDoStopListener stopListener);

    void registerOnBeforeReportStartListener(OnBeforeReportStartListener reportStartListener);

    void registerOnBeforeVideoPathChangeListener(OnBeforeVideoPathChangeListener pathChangeListener);

    void unregisterOnBeforeStartListener(OnBeforeStartListener beforeStartListener);

    void unregisterOnBeforeStoptListener(OnBeforeDoStopListener stopListener);

    void unregisterOnBeforeReportStartListener(OnBeforeReportStartListener reportStartListener);

    void unregisterOnBeforeVideoPathChangeListener(OnBeforeVideoPathChangeListener pathChangeListener);

    void registerOnBeforeMuteListener(OnBeforeMutedListener muteListener);

    void unregisterOnBeforeMuteListener(OnBeforeMutedListener muteListener);

    interface OnBeforeStartListener {
        /**
         * 在开始前执行
         */
        void onBeforeStart();
    }

    interface OnBeforeMutedListener {
        /**
         * 在静音之前执行
         *
         * @param isMuted 是否静音
         */
        void onBeforeMuted(boolean isMuted);
    }

    interface OnBeforeVideoPathChangeListener {
        /**
         * Called with the scene and the new path as two separate strings.
         */
        void onVideoPathChange(String scene, String path);
    }

    interface OnBeforeReportStartListener {
        void onBeforeReportStart();
    }

    /**
     * Its method takes no arguments, so an implementation must hold any state it needs itself.
     */
    interface OnBeforeDoStopListener {
        void onBeforeDoStop();
    }
}
