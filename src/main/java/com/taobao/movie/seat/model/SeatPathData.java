package com.taobao.movie.seat.model;

import java.util.List;

/**
 * A seat vector drawable parsed into paths: its size in dp, its viewport, and the scale from
 * viewport units to pixels.
 */
public class SeatPathData {
    public int width;
    public int height;
    public int viewportWidth;
    public int viewportHeight;
    public float scale;
    public List<PathData> paths;
}
