/*
 * Pairs an android Path with drawing style: fill and stroke colors, stroke width, a filled flag
 * and a kind.
 */
package com.taobao.movie.seat.model;

import android.graphics.Path;

public class PathData {
    public Path path;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public boolean filled;
    public int kind;

    public PathData(Path path, int kind){
        this.path = path;
        this.kind = kind;
    }
}
