/*
 * Placement, size, scale (default 1) and path list of a drawable built from paths.
 */
package com.taobao.movie.seat.path;

import com.taobao.movie.seat.model.PathData;

import java.util.List;

public class DrawableInfo {
    public int left;
    public int width;
    public int top;
    public int height;
    public float scale = 1;
    public List<PathData> paths;
}
