// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class VideoInfo {
    private Video video;
    private Show show;
    private Ups ups;
    private Dvd dvd;
    private Playlog playlog;
    private PlayError error;
    private Stream[] stream;
    private FirstSlice[] firstSlice;
    private Controller controller;
    private Object clientAbility;
    private Object ps_trace;
    private Watermark[] watermarks;

    public Video getVideo() {
        return video;
    }

    public Show getShow() {
        return show;
    }

    public Ups getUps() {
        return ups;
    }

    public Dvd getDvd() {
        return dvd;
    }

    public Playlog getPlaylog() {
        return playlog;
    }

    public PlayError getError() {
        return error;
    }

    public Stream[] getStream() {
        return stream;
    }

    public FirstSlice[] getFirstSlice() {
        return firstSlice;
    }

    public Controller getController() {
        return controller;
    }

    public Object getClientAbility() {
        return clientAbility;
    }

    public Object getPs_trace() {
        return ps_trace;
    }

    public Watermark[] getWatermarks() {
        return watermarks;
    }
}
